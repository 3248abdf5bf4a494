// Stand-in for the cocos2d-android engine (shortened names): a menu item shown by a normal and a
// selected sprite, with optional user data.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class f extends b {
    private final CCSprite normal;
    private final CCSprite selected;
    private Object userData;

    private f(CCSprite normal, CCSprite selected, Object target, String selector) {
        super(target, selector);
        this.normal = normal;
        this.selected = selected;
        setContentSize(normal.b().a, normal.b().b);
        for (CCSprite sprite : new CCSprite[] {normal, selected}) {
            sprite.c(0, 0);
            sprite.d(0, 0);
            a(sprite);
        }
        selected.e(false);
    }

    public static f a(CCSprite normal, CCSprite selected, Object target, String selector) {
        return new f(normal, selected, target, selector);
    }

    /** Sets the user data. */
    public void a(Object data) {
        userData = data;
    }

    public Object F() {
        return userData;
    }

    @Override
    public void selected() {
        normal.e(false);
        selected.e(true);
    }

    @Override
    public void unselected() {
        normal.e(true);
        selected.e(false);
    }
}
