// Stand-in for the cocos2d-android engine (shortened names): the director. It is attached to the
// activity's view, runs one scene at a time and steps the actions about 60 times a second on the
// main looper. The view's touches go to the touch dispatcher; the activity hands it its keys.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCActionManager;

public final class c {
    private static final long FRAME_MILLIS = 16;
    private static c sharedDirector;

    private Activity activity;
    private org.cocos2d.f.g winSize = org.cocos2d.f.g.a(0, 0);
    private org.cocos2d.layers.c runningScene;
    private org.cocos2d.layers.c nextScene;
    private final List<org.cocos2d.layers.a> keyLayers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::mainLoop;
    private boolean paused;
    private long lastTick;

    public static c g() {
        if (sharedDirector == null) {
            sharedDirector = new c();
        }
        return sharedDirector;
    }

    /** The window size: the size of the view the activity shows. */
    public org.cocos2d.f.g h() {
        return org.cocos2d.f.g.a(winSize.a, winSize.b);
    }

    public static Activity b() {
        return g().activity;
    }

    /** Replaces the running scene at the next frame. */
    public void b(org.cocos2d.layers.c scene) {
        nextScene = scene;
    }

    /** Resumes after pause(); a no-op when not paused. */
    public void n() {
        if (paused) {
            paused = false;
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    public void attachInView(View view) {
        activity = (Activity) view.getContext();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        winSize = org.cocos2d.f.g.a(metrics.widthPixels, metrics.heightPixels);
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right > left && bottom > top) {
                winSize = org.cocos2d.f.g.a(right - left, bottom - top);
            }
        });
        view.setOnTouchListener((v, event) -> {
            org.cocos2d.b.d.a().touch(event);
            return true;
        });
    }

    public void runWithScene(org.cocos2d.layers.c scene) {
        runningScene = scene;
        scene.k();
        scene.c_();
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    public org.cocos2d.layers.c runningScene() {
        return runningScene;
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(frame);
    }

    /** Ends the running scene and forgets every node, action, touch and sound. */
    public void end() {
        handler.removeCallbacks(frame);
        if (runningScene != null) {
            runningScene.b_();
            runningScene.N();
        }
        CCActionManager.a().removeAllActions();
        org.cocos2d.b.d.a().removeAllDelegates();
        org.cocos2d.e.a.a().release();
        sharedDirector = null;
    }

    /** Hands a key to the key-enabled layers, the most recently enabled first, until one takes it. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (org.cocos2d.layers.a layer : new ArrayList<>(keyLayers)) {
            if (layer.a(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    public void addKeyLayer(org.cocos2d.layers.a layer) {
        keyLayers.remove(layer);
        keyLayers.add(0, layer);
    }

    public void removeKeyLayer(org.cocos2d.layers.a layer) {
        keyLayers.remove(layer);
    }

    private void mainLoop() {
        long now = SystemClock.uptimeMillis();
        float dt = (now - lastTick) / 1000f;
        lastTick = now;
        if (nextScene != null) {
            org.cocos2d.layers.c scene = nextScene;
            nextScene = null;
            runningScene.b_();
            runningScene.N();
            runningScene = scene;
            scene.k();
            scene.c_();
        }
        CCActionManager.a().update(dt);
        visit(runningScene);
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    private static void visit(CCNode node) {
        if (!node.isVisible()) {
            return;
        }
        node.i_();
        List<CCNode> children = node.E();
        if (children != null) {
            for (CCNode child : children) {
                visit(child);
            }
        }
    }
}
