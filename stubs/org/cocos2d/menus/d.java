// Stand-in for the cocos2d-android engine (shortened names): makes image menu items.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public final class d {
    public static f a(CCSprite normal, CCSprite selected, Object target, String selector) {
        return f.a(normal, selected, target, selector);
    }
}
