// Stand-in for the cocos2d-android engine (shortened names): runs a progress timer's percentage
// from one value to another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCProgressTimer;

public class CCProgressFromTo extends CCIntervalAction {
    private final float from;
    private final float to;

    private CCProgressFromTo(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    public static CCProgressFromTo a(float duration, float from, float to) {
        return new CCProgressFromTo(duration, from, to);
    }

    @Override
    public void update(float t) {
        ((CCProgressTimer) target).setPercentage(from + (to - from) * t);
    }
}
