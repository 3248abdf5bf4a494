// Stand-in for the cocos2d-android engine (shortened names): shows an animation's frames on a
// sprite, each for the animation's delay.
package org.cocos2d.actions.interval;

import java.util.List;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.l;

public class CCAnimate extends CCIntervalAction {
    private final List<l> frames;

    private CCAnimate(org.cocos2d.nodes.a animation) {
        super(animation.getDelay() * animation.getFrames().size());
        this.frames = animation.getFrames();
    }

    public static CCAnimate a(org.cocos2d.nodes.a animation) {
        return new CCAnimate(animation);
    }

    @Override
    public void update(float t) {
        int index = Math.min(frames.size() - 1, (int) (t * frames.size()));
        ((CCSprite) target).b(frames.get(index));
    }
}
