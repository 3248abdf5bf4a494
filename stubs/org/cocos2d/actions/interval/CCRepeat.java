// Stand-in for the cocos2d-android engine (shortened names): repeats an action a number of times.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRepeat extends CCIntervalAction {
    private final CCIntervalAction inner;
    private final int times;
    private int count;

    private CCRepeat(CCIntervalAction inner, int times) {
        super(inner.duration() * times);
        this.inner = inner;
        this.times = times;
    }

    public static CCRepeat a(CCIntervalAction action, int times) {
        return new CCRepeat(action, times);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        count = 0;
        inner.start(target);
    }

    @Override
    public void update(float t) {
        float time = t * duration();
        while (count < times && (t >= 1 || time >= (count + 1) * inner.duration())) {
            inner.update(1);
            inner.stop();
            count++;
            if (count < times) {
                inner.start(target);
            }
        }
        if (count < times) {
            inner.update((time - count * inner.duration()) / inner.duration());
        }
    }
}
