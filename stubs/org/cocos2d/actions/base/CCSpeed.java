// Stand-in for the cocos2d-android engine (shortened names): runs an action at a speed factor.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCSpeed extends CCAction {
    private final CCIntervalAction inner;
    private float speed;

    private CCSpeed(CCIntervalAction inner, float speed) {
        this.inner = inner;
        this.speed = speed;
    }

    public static CCSpeed a(CCIntervalAction action, float speed) {
        return new CCSpeed(action, speed);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        inner.start(target);
    }

    @Override
    public void stop() {
        inner.stop();
    }

    @Override
    public void step(float dt) {
        inner.step(dt * speed);
    }

    @Override
    public boolean isDone() {
        return inner.isDone();
    }
}
