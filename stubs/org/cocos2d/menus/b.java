// Stand-in for the cocos2d-android engine (shortened names): a menu item. Activating it calls the
// target's public method named by the selector, with the item.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class b extends CCNode {
    private final Object target;
    private final String selector;
    private boolean enabled = true;

    protected b(Object target, String selector) {
        this.target = target;
        this.selector = selector;
        c(0.5f, 0.5f);
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void selected() {
    }

    public void unselected() {
    }

    public void activate() {
        if (target != null && selector != null) {
            org.cocos2d.actions.instant.b.invoke(target, selector, this);
        }
    }
}
