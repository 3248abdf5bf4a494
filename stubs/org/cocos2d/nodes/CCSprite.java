// Stand-in for the cocos2d-android engine (shortened names): a sprite showing an image or a frame
// of one. Its content size is the image's or the frame's size; nothing is drawn.
package org.cocos2d.nodes;

import android.graphics.Bitmap;

import org.cocos2d.f.j;

public class CCSprite extends CCNode {
    private l frame;
    private j colour;
    private int opacity = 255;
    private boolean flipX;

    protected CCSprite() {
        c(0.5f, 0.5f);
    }

    public CCSprite(String file, byte unused) {
        this();
        b(l.whole(o.a().a(file)));
    }

    public static CCSprite b(String file) {
        return new CCSprite(file, (byte) 0);
    }

    public static CCSprite a(l frame) {
        CCSprite sprite = new CCSprite();
        sprite.b(frame);
        return sprite;
    }

    public static CCSprite a(Bitmap image) {
        return a(l.whole(image));
    }

    /** Shows the frame. */
    public void b(l frame) {
        this.frame = frame;
        setContentSize(frame.rect.b.a, frame.rect.b.b);
    }

    public void a(j colour) {
        this.colour = colour;
    }

    public void a(int opacity) {
        this.opacity = opacity;
    }

    public void g(boolean flipX) {
        this.flipX = flipX;
    }
}
