// Stand-in for the cocos2d-android engine (shortened names): repeats an action for ever.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
    private final CCIntervalAction inner;

    private CCRepeatForever(CCIntervalAction inner) {
        this.inner = inner;
    }

    public static CCRepeatForever a(CCIntervalAction action) {
        return new CCRepeatForever(action);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        inner.start(target);
    }

    @Override
    public void step(float dt) {
        inner.step(dt);
        if (inner.isDone()) {
            float overrun = inner.elapsed() - inner.duration();
            inner.stop();
            inner.start(target);
            inner.step(overrun);
        }
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
