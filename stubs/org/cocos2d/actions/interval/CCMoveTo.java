// Stand-in for the cocos2d-android engine (shortened names): moves a node to a point.
package org.cocos2d.actions.interval;

import org.cocos2d.f.e;
import org.cocos2d.nodes.CCNode;

public class CCMoveTo extends CCIntervalAction {
    private final e to;
    private e from;
    private e delta;

    protected CCMoveTo(float duration, e to) {
        super(duration);
        this.to = to;
    }

    public static CCMoveTo b(float duration, e to) {
        return new CCMoveTo(duration, to);
    }

    /** The offset to move by, from where the node starts. */
    protected e delta(e from) {
        return e.a(to.a - from.a, to.b - from.b);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        from = target.w();
        delta = delta(from);
    }

    @Override
    public void update(float t) {
        target.d(from.a + delta.a * t, from.b + delta.b * t);
    }
}
