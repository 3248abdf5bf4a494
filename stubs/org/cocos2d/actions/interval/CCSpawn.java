// Stand-in for the cocos2d-android engine (shortened names): runs actions side by side.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCSpawn extends CCIntervalAction {
    private final CCIntervalAction[] actions;
    private boolean[] finished;

    private CCSpawn(CCIntervalAction[] actions, float duration) {
        super(duration);
        this.actions = actions;
    }

    public static CCSpawn a(CCIntervalAction... actions) {
        float duration = 0;
        for (CCIntervalAction action : actions) {
            duration = Math.max(duration, action.duration());
        }
        return new CCSpawn(actions, duration);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        finished = new boolean[actions.length];
        for (CCIntervalAction action : actions) {
            action.start(target);
        }
    }

    @Override
    public void update(float t) {
        float time = t * duration();
        for (int i = 0; i < actions.length; i++) {
            if (finished[i]) {
                continue;
            }
            float share = t >= 1 || actions[i].duration() <= 0 ? 1 : Math.min(1, time / actions[i].duration());
            actions[i].update(share);
            if (share >= 1) {
                finished[i] = true;
                actions[i].stop();
            }
        }
    }
}
