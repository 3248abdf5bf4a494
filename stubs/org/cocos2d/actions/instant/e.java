// Stand-in for the cocos2d-android engine (shortened names): places a node at a point.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;

public class e extends CCIntervalAction {
    private final org.cocos2d.f.e point;

    private e(org.cocos2d.f.e point) {
        super(0);
        this.point = point;
    }

    public static e a(org.cocos2d.f.e point) {
        return new e(point);
    }

    @Override
    public void update(float t) {
        target.e(point);
    }
}
