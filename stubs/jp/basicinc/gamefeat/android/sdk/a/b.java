// Stand-in for the offer-wall SDK: showing the offer wall only logs it.
package jp.basicinc.gamefeat.android.sdk.a;

import android.content.Context;
import android.util.Log;

public final class b {
    public static void b(Context context) {
        Log.i("OfferWall", "show offer wall for " + context.getPackageName());
    }
}
