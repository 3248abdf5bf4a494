// Stand-in for the cocos2d-android engine (shortened names): a node showing an image cut to a
// percentage. It keeps its type and percentage; nothing is drawn.
package org.cocos2d.actions;

import android.graphics.Bitmap;

import org.cocos2d.nodes.CCNode;

public class CCProgressTimer extends CCNode {
    private int type;
    private float percentage;

    private CCProgressTimer(Bitmap texture) {
        setContentSize(texture.getWidth(), texture.getHeight());
    }

    public static CCProgressTimer a(String file) {
        return new CCProgressTimer(org.cocos2d.nodes.o.a().a(file));
    }

    public void a(int type) {
        this.type = type;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
