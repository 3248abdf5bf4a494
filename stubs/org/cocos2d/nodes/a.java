// Stand-in for the cocos2d-android engine (shortened names): an animation, frames shown one after
// another for a fixed delay each.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public final class a {
    private final float delay;
    private final List<l> frames;

    private a(float delay, List<l> frames) {
        this.delay = delay;
        this.frames = frames;
    }

    public static a a(String name, float delay, ArrayList<l> frames) {
        return new a(delay, new ArrayList<>(frames));
    }

    public float getDelay() {
        return delay;
    }

    public List<l> getFrames() {
        return frames;
    }
}
