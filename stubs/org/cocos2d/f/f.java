// Stand-in for the cocos2d-android engine (shortened names): a rectangle.
package org.cocos2d.f;

public final class f {
    public e a;
    public g b;

    public static f a(float x, float y, float width, float height) {
        f rect = new f();
        rect.a = e.a(x, y);
        rect.b = g.a(width, height);
        return rect;
    }

    /** Whether the point lies inside the rectangle. */
    public static boolean a(f rect, e point) {
        return point.a >= rect.a.a && point.a <= rect.a.a + rect.b.a
                && point.b >= rect.a.b && point.b <= rect.a.b + rect.b.b;
    }
}
