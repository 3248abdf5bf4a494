// Stand-in for the cocos2d-android engine (shortened names): a layer, the size of the window, that
// can take touches (through the touch dispatcher) and keys (through the director).
package org.cocos2d.layers;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class a extends CCNode implements org.cocos2d.d.d {
    /** Touch enabled; set it before the layer enters. */
    protected boolean n_3;
    private boolean keyEnabled;

    public a() {
        org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
        setContentSize(winSize.a, winSize.b);
        d(false);
        c(0.5f, 0.5f);
    }

    public static a i() {
        return new a();
    }

    public void a_(boolean enabled) {
        if (n_3 == enabled) {
            return;
        }
        n_3 = enabled;
        if (isRunning()) {
            if (enabled) {
                a();
            } else {
                org.cocos2d.b.d.a().b(this);
            }
        }
    }

    public void c(boolean enabled) {
        keyEnabled = enabled;
        if (isRunning()) {
            if (enabled) {
                org.cocos2d.nodes.c.g().addKeyLayer(this);
            } else {
                org.cocos2d.nodes.c.g().removeKeyLayer(this);
            }
        }
    }

    /** Registers with the touch dispatcher. */
    protected void a() {
        org.cocos2d.b.d.a().a(this, 0, false);
    }

    @Override
    public void k() {
        if (n_3) {
            a();
        }
        if (keyEnabled) {
            org.cocos2d.nodes.c.g().addKeyLayer(this);
        }
        super.k();
    }

    @Override
    public void b_() {
        org.cocos2d.b.d.a().b(this);
        org.cocos2d.nodes.c.g().removeKeyLayer(this);
        super.b_();
    }

    @Override
    public boolean a(MotionEvent event) {
        return false;
    }

    @Override
    public boolean b(MotionEvent event) {
        return false;
    }

    @Override
    public boolean c(MotionEvent event) {
        return false;
    }

    @Override
    public boolean d(MotionEvent event) {
        return false;
    }

    /** Key down; true when taken. */
    public boolean a(int keyCode, KeyEvent event) {
        return false;
    }
}
