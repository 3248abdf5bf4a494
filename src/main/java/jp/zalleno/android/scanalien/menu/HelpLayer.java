/*
 * Shows a single help image in a scene built by createScene, and sends the player back to a new
 * title scene on any touch or on the back key. c_ registers the layer with NodeHolder after
 * super.c_(), and b_ removes it before super.b_().
 */
package jp.zalleno.android.scanalien.menu;

import android.view.KeyEvent;
import android.view.MotionEvent;

import jp.zalleno.android.scanalien.game.NodeHolder;
import jp.zalleno.android.scanalien.game.SpriteFactory;

import org.cocos2d.nodes.CCSprite;

/**
 * ヘルプレイヤー<br>
 * 
 * スタートレイヤーに遷移する
 */
public final class HelpLayer extends org.cocos2d.layers.a {

    /**
     * コンストラクタ
     */
    public HelpLayer() {
        n_3 = true;
        org.cocos2d.f.g size = org.cocos2d.nodes.c.g().h();
        CCSprite sprite = SpriteFactory.createSprite("help.png");
        // The y value is (size.b - 100) / 2, which is 50 below half the height: on an 800-high
        // screen it is 350.
        sprite.d(size.a / 2f, (size.b - 100f) / 2f);
        a(sprite);
        c(true);
    }

    /**
     * シーンを作る
     * 
     * @return org.cocos2d.layers.c CCScene
     */
    public static org.cocos2d.layers.c createScene() {
        org.cocos2d.layers.c scene = org.cocos2d.layers.c.a();
        org.cocos2d.layers.a layer = new HelpLayer();
        scene.a(layer);
        return scene;
    }

    @Override
    public final void c_() {
        super.c_();
        System.gc();
        NodeHolder.getInstance().setNode(this);
    }

    @Override
    public final void b_() {
        NodeHolder.getInstance().removeNode(this);
        super.b_();
    }

    @Override
    public final boolean a(MotionEvent event) {
        // The event is not inspected, so the first event passed here starts the transition and is
        // reported as handled.
        org.cocos2d.transitions.e transition = org.cocos2d.transitions.e.a(TitleLayer.createScene());
        org.cocos2d.nodes.c.g().b(transition);
        return true;
    }

    @Override
    public final boolean a(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            org.cocos2d.transitions.e transition = org.cocos2d.transitions.e.a(TitleLayer.createScene());
            org.cocos2d.nodes.c.g().b(transition);
            return true;
        }
        return false;
    }
}
