// Stand-in for the cocos2d-android engine (shortened names): moves a node by an offset.
package org.cocos2d.actions.interval;

import org.cocos2d.f.e;

public class c extends CCMoveTo {
    private final e by;

    private c(float duration, e by) {
        super(duration, null);
        this.by = by;
    }

    public static c a(float duration, e by) {
        return new c(duration, by);
    }

    @Override
    protected e delta(e from) {
        return by;
    }
}
