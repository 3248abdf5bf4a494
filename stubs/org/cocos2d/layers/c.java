// Stand-in for the cocos2d-android engine (shortened names): a scene, the root of a screen.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class c extends CCNode {
    public c() {
        org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
        setContentSize(winSize.a, winSize.b);
        d(false);
        c(0.5f, 0.5f);
    }

    public static c a() {
        return new c();
    }
}
