// Stand-in for the cocos2d-android engine (shortened names): moves a node by an offset.
package org.cocos2d.actions.interval;

import org.cocos2d.f.e;
import org.cocos2d.nodes.CCNode;

public class c extends CCIntervalAction {
    private final e by;
    private e from;

    private c(float duration, e by) {
        super(duration);
        this.by = by;
    }

    public static c a(float duration, e by) {
        return new c(duration, by);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        from = target.w();
    }

    @Override
    public void update(float t) {
        target.d(from.a + by.a * t, from.b + by.b * t);
    }
}
