// Stand-in for the cocos2d-android engine (shortened names): moves a node to a point.
package org.cocos2d.actions.interval;

import org.cocos2d.f.e;
import org.cocos2d.nodes.CCNode;

public class CCMoveTo extends CCIntervalAction {
    private final e to;
    private e from;

    private CCMoveTo(float duration, e to) {
        super(duration);
        this.to = to;
    }

    public static CCMoveTo b(float duration, e to) {
        return new CCMoveTo(duration, to);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        from = target.w();
    }

    @Override
    public void update(float t) {
        target.d(from.a + (to.a - from.a) * t, from.b + (to.b - from.b) * t);
    }
}
