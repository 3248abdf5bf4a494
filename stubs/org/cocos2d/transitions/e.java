// Stand-in for the cocos2d-android engine (shortened names): a transition scene. It shows nothing
// and hands over to its scene as soon as it has entered.
package org.cocos2d.transitions;

public class e extends org.cocos2d.layers.c {
    private final org.cocos2d.layers.c scene;

    private e(org.cocos2d.layers.c scene) {
        this.scene = scene;
    }

    public static e a(org.cocos2d.layers.c scene) {
        return new e(scene);
    }

    @Override
    public void c_() {
        super.c_();
        org.cocos2d.nodes.c.g().b(scene);
    }
}
