// Stand-in for the cocos2d-android engine (shortened names): a text menu item. Its size is the
// text's measured width and the font size; nothing is drawn.
package org.cocos2d.menus;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.f.j;

public class c extends b {
    private static String fontName = "DroidSans";
    private static int fontSize = 32;
    private final String text;
    private j colour;

    private c(String text) {
        super(null, null);
        this.text = text;
        Paint paint = new Paint();
        paint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
        paint.setTextSize(fontSize);
        setContentSize(paint.measureText(text), fontSize);
    }

    /** Sets the font of new items. */
    public static void a(String font) {
        fontName = font;
    }

    /** Sets the font size of new items. */
    public static void b(int size) {
        fontSize = size;
    }

    public static c b(String text) {
        return new c(text);
    }

    public void b(j colour) {
        this.colour = colour;
    }

    /** Enables or disables the item. */
    public void a(boolean enabled) {
        setEnabled(enabled);
    }
}
