// Stand-in for the cocos2d-android engine (shortened names): a point.
package org.cocos2d.f;

public final class e {
    public float a;
    public float b;

    public static e a(float x, float y) {
        e point = new e();
        point.a = x;
        point.b = y;
        return point;
    }
}
