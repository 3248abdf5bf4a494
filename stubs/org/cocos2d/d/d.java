// Stand-in for the cocos2d-android engine (shortened names): a touch delegate.
package org.cocos2d.d;

import android.view.MotionEvent;

public interface d {
    /** Began; true claims the touch. */
    boolean a(MotionEvent event);

    /** Ended. */
    boolean b(MotionEvent event);

    /** Moved. */
    boolean c(MotionEvent event);

    /** Cancelled. */
    boolean d(MotionEvent event);
}
