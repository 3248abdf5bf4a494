// Stand-in for the cocos2d-android engine (shortened names): a sprite frame, a texture and a
// rectangle in it.
package org.cocos2d.nodes;

import android.graphics.Bitmap;

import org.cocos2d.f.f;

public final class l {
    final Bitmap texture;
    final f rect;

    l(Bitmap texture, f rect) {
        this.texture = texture;
        this.rect = rect;
    }

    static l whole(Bitmap texture) {
        return new l(texture, f.a(0, 0, texture.getWidth(), texture.getHeight()));
    }
}
