// Stand-in for the cocos2d-android engine (shortened names): the base of every node. It keeps the
// node tree, geometry, visibility and the enter/exit calls; it draws nothing.
package org.cocos2d.nodes;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.f.e;
import org.cocos2d.f.f;

public class CCNode {
    private CCNode parent;
    private final List<CCNode> children = new ArrayList<>();
    private final List<Integer> childOrders = new ArrayList<>();
    private int tag = -1;
    private int vertexZ;
    private float x;
    private float y;
    private float anchorX;
    private float anchorY;
    private boolean relativeAnchor = true;
    private float scaleX = 1;
    private float scaleY = 1;
    private float width;
    private float height;
    private boolean visible = true;
    private boolean running;

    // children

    public void a(CCNode child) {
        a(child, 0, child.tag);
    }

    public void a(CCNode child, int z) {
        a(child, z, child.tag);
    }

    public void a(CCNode child, int z, int tag) {
        int index = 0;
        while (index < childOrders.size() && childOrders.get(index) <= z) {
            index++;
        }
        children.add(index, child);
        childOrders.add(index, z);
        child.parent = this;
        child.tag = tag;
        if (running) {
            child.k();
            child.c_();
        }
    }

    public void a(CCNode child, boolean cleanup) {
        int index = children.indexOf(child);
        if (index < 0) {
            return;
        }
        if (running) {
            child.b_();
        }
        if (cleanup) {
            child.N();
        }
        children.remove(index);
        childOrders.remove(index);
        child.parent = null;
    }

    public void H() {
        if (parent != null) {
            parent.a(this, true);
        }
    }

    /** A copy of the children, or null when there are none. */
    public List<CCNode> E() {
        // The stub hands back a copy, so adding to or removing from the returned list leaves the
        // node's children unchanged; the engine returns the node's own child list.
        return children.isEmpty() ? null : new ArrayList<>(children);
    }

    public CCNode f(int tag) {
        for (CCNode child : children) {
            if (child.tag == tag) {
                return child;
            }
        }
        return null;
    }

    public CCNode B() {
        return parent;
    }

    public void c(int tag) {
        this.tag = tag;
    }

    public int C() {
        return tag;
    }

    // actions

    public void a(CCAction action) {
        CCActionManager.a().addAction(action, this, !running);
    }

    public void K() {
        CCActionManager.a().c(this);
    }

    public void L() {
        CCActionManager.a().d(this);
    }

    // geometry

    public void d(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void e(e position) {
        d(position.a, position.b);
    }

    public e w() {
        return e.a(x, y);
    }

    public void c(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public void d(e anchor) {
        c(anchor.a, anchor.b);
    }

    public e t() {
        return e.a(anchorX, anchorY);
    }

    public void d(boolean relative) {
        relativeAnchor = relative;
    }

    public void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    public float o() {
        return scaleX;
    }

    public float m() {
        return scaleX;
    }

    public float n() {
        return scaleY;
    }

    public org.cocos2d.f.g b() {
        return org.cocos2d.f.g.a(width, height);
    }

    protected void setContentSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The bounding box in the parent's space. */
    public f v() {
        e origin = toParent(0, 0);
        return f.a(origin.a, origin.b, width * scaleX, height * scaleY);
    }

    public void e(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The depth is only stored here and nothing reads it, since this stub draws nothing; in the
     * engine the vertex z sets the node's depth when it is drawn.
     */
    public void d(int z) {
        vertexZ = z;
    }

    /** The touch's location in this node's space. */
    public e e(MotionEvent event) {
        org.cocos2d.f.g winSize = c.g().h();
        return toNodeSpace(e.a(event.getX(), winSize.b - event.getY()));
    }

    private e toNodeSpace(e world) {
        e point = parent == null ? world : parent.toNodeSpace(world);
        float ax = anchorX * width;
        float ay = anchorY * height;
        float ox = x + (relativeAnchor ? 0 : ax);
        float oy = y + (relativeAnchor ? 0 : ay);
        return e.a((point.a - ox) / scaleX + ax, (point.b - oy) / scaleY + ay);
    }

    private e toParent(float px, float py) {
        float ax = anchorX * width;
        float ay = anchorY * height;
        float ox = x + (relativeAnchor ? 0 : ax);
        float oy = y + (relativeAnchor ? 0 : ay);
        return e.a(ox + scaleX * (px - ax), oy + scaleY * (py - ay));
    }

    // lifecycle

    public boolean isRunning() {
        return running;
    }

    /** Enter. */
    public void k() {
        running = true;
        CCActionManager.a().c(this);
        for (CCNode child : new ArrayList<>(children)) {
            child.k();
        }
    }

    /** Entered and the transition finished. */
    public void c_() {
        for (CCNode child : new ArrayList<>(children)) {
            child.c_();
        }
    }

    /** Exit. */
    public void b_() {
        for (CCNode child : new ArrayList<>(children)) {
            child.b_();
        }
        CCActionManager.a().d(this);
        running = false;
    }

    /** Cleanup: stops the actions of this node and its children. */
    public void N() {
        CCActionManager.a().a(this);
        for (CCNode child : new ArrayList<>(children)) {
            child.N();
        }
    }

    /** Per-frame draw hook; the stand-in draws nothing. */
    public void i_() {
    }
}
