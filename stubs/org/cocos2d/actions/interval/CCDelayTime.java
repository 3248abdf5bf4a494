// Stand-in for the cocos2d-android engine (shortened names): waits.
package org.cocos2d.actions.interval;

public class CCDelayTime extends CCIntervalAction {
    private CCDelayTime(float duration) {
        super(duration);
    }

    public static CCDelayTime a(float duration) {
        return new CCDelayTime(duration);
    }
}
