// Stand-in for the cocos2d-android engine (shortened names): a batch node whose children are
// sprites from one texture.
package org.cocos2d.nodes;

import android.graphics.Bitmap;

public class n extends CCNode {
    private final Bitmap texture;

    public n(Bitmap texture, int capacity) {
        this.texture = texture;
    }
}
