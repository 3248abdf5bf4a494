// Stand-in for the icon-ad SDK: one icon ad, a caption and an image.
package jp.maru.mrd;

import android.graphics.Bitmap;

public class d {
    private String caption;
    private Bitmap image;

    public d() {
    }

    public void a(String caption) {
        this.caption = caption;
    }

    public String a() {
        return caption;
    }

    public void a(Bitmap image) {
        this.image = image;
    }

    public Bitmap b() {
        return image;
    }
}
