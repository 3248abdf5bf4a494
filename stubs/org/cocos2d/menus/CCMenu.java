// Stand-in for the cocos2d-android engine (shortened names): a menu. It takes touches first
// (priority -128, swallowing) and activates an item when a touch begins and ends on it.
package org.cocos2d.menus;

import android.view.MotionEvent;

import java.util.List;

import org.cocos2d.nodes.CCNode;

public class CCMenu extends org.cocos2d.layers.a {
    private b selectedItem;

    private CCMenu(b[] items) {
        n_3 = true;
        org.cocos2d.f.g winSize = org.cocos2d.nodes.c.g().h();
        d(winSize.a * 0.5f, winSize.b * 0.5f);
        for (b item : items) {
            a(item);
        }
    }

    public static CCMenu a(b[] items) {
        return new CCMenu(items);
    }

    /** Stacks the items, centred on the menu's origin. */
    public void alignItemsVertically(float padding) {
        List<CCNode> items = E();
        float height = -padding;
        for (CCNode item : items) {
            height += item.b().b * item.n() + padding;
        }
        float y = height * 0.5f;
        for (CCNode item : items) {
            float itemHeight = item.b().b * item.n();
            item.d(0, y - itemHeight * 0.5f);
            y -= itemHeight + padding;
        }
    }

    @Override
    protected void a() {
        org.cocos2d.b.d.a().a(this, -128, true);
    }

    @Override
    public boolean a(MotionEvent event) {
        for (CCNode node = this; node != null; node = node.B()) {
            if (!node.isVisible()) {
                return false;
            }
        }
        selectedItem = itemAt(event);
        if (selectedItem == null) {
            return false;
        }
        selectedItem.selected();
        return true;
    }

    @Override
    public boolean b(MotionEvent event) {
        b item = selectedItem;
        selectedItem = null;
        if (item != null) {
            item.unselected();
            if (item == itemAt(event)) {
                item.activate();
            }
        }
        return true;
    }

    @Override
    public boolean c(MotionEvent event) {
        b item = itemAt(event);
        if (item != selectedItem) {
            if (selectedItem != null) {
                selectedItem.unselected();
            }
            selectedItem = item;
            if (item != null) {
                item.selected();
            }
        }
        return true;
    }

    @Override
    public boolean d(MotionEvent event) {
        if (selectedItem != null) {
            selectedItem.unselected();
            selectedItem = null;
        }
        return true;
    }

    private b itemAt(MotionEvent event) {
        org.cocos2d.f.e point = e(event);
        for (CCNode node : E()) {
            if (node instanceof b && node.isVisible() && ((b) node).isEnabled()
                    && org.cocos2d.f.f.a(node.v(), point)) {
                return (b) node;
            }
        }
        return null;
    }
}
