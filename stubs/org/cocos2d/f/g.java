// Stand-in for the cocos2d-android engine (shortened names): a size.
package org.cocos2d.f;

public final class g {
    public float a;
    public float b;

    public static g a(float width, float height) {
        g size = new g();
        size.a = width;
        size.b = height;
        return size;
    }
}
