// Stand-in for the cocos2d-android engine (shortened names): an action that a node runs, stepped
// by the action manager every frame.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
    protected CCNode target;
    private int tag = -1;

    /** Sets the tag. */
    public void a(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void start(CCNode target) {
        this.target = target;
    }

    public void stop() {
    }

    public abstract void step(float dt);

    public abstract boolean isDone();
}
