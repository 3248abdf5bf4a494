// Stand-in for the cocos2d-android engine (shortened names): an RGB colour.
package org.cocos2d.f;

public final class j {
    public static final j g = a(0, 0, 0);

    private int rgb;

    public static j a(int r, int g, int b) {
        j colour = new j();
        colour.rgb = (r << 16) | (g << 8) | b;
        return colour;
    }
}
