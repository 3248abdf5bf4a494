// Stand-in for the icon-ad SDK: the icon-ad loader. It serves no real ads: each slot gets one
// plain ad (a caption and a one-colour image), and opening an ad only logs it.
package jp.maru.mrd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class f {
    private static final String TAG = "IconAd";
    private static final int[] COLOURS = {Color.RED, Color.BLUE, Color.MAGENTA, Color.CYAN};
    private final String mediaCode;
    private final Map<Integer, e> slots = new LinkedHashMap<>();
    private final Map<Integer, d> shown = new LinkedHashMap<>();

    public f(String mediaCode, Context context) {
        this.mediaCode = mediaCode;
    }

    /** Adds a slot. */
    public void a(Integer tag, e listener) {
        slots.put(tag, listener);
    }

    /** Starts: hands each slot its ad. */
    public void a() {
        for (Map.Entry<Integer, e> slot : slots.entrySet()) {
            d ad = new d();
            ad.a("広告" + (slot.getKey() + 1));
            Bitmap image = Bitmap.createBitmap(57, 57, Bitmap.Config.ARGB_8888);
            image.eraseColor(COLOURS[Math.abs(slot.getKey()) % COLOURS.length]);
            ad.a(image);
            shown.put(slot.getKey(), ad);
            slot.getValue().a(slot.getKey(), ad);
        }
    }

    /** Stops. */
    public void b() {
        shown.clear();
    }

    /** Opens the ad of that slot. */
    public void b(Integer tag) {
        d ad = shown.get(tag);
        Log.i(TAG, "open ad " + tag + " (" + (ad == null ? "none" : ad.a()) + ") media " + mediaCode);
    }
}
