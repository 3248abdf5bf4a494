// Stand-in for the cocos2d-android engine (shortened names): runs actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
    private final CCIntervalAction[] actions;
    private int index;
    private float offset;
    private boolean started;

    private CCSequence(CCIntervalAction[] actions, float duration) {
        super(duration);
        this.actions = actions;
    }

    public static CCSequence a(CCIntervalAction... actions) {
        float duration = 0;
        for (CCIntervalAction action : actions) {
            duration += action.duration();
        }
        return new CCSequence(actions, duration);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        index = 0;
        offset = 0;
        started = false;
    }

    @Override
    public void update(float t) {
        float time = t * duration();
        while (index < actions.length) {
            CCIntervalAction action = actions[index];
            if (!started) {
                action.start(target);
                started = true;
            }
            float local = time - offset;
            if (t < 1 && local < action.duration()) {
                action.update(local / action.duration());
                return;
            }
            action.update(1);
            action.stop();
            offset += action.duration();
            index++;
            started = false;
        }
    }
}
