// Stand-in for the cocos2d-android engine (shortened names): a toggle item. Activating it selects
// the next of its items, then calls the selector.
package org.cocos2d.menus;

public class g extends b {
    private final f[] items;
    private int index;

    private g(Object target, String selector, f[] items) {
        super(target, selector);
        this.items = items;
        setContentSize(items[0].b().a, items[0].b().b);
        for (f item : items) {
            item.d(item.b().a * 0.5f, item.b().b * 0.5f);
            item.e(item == items[0]);
            a(item);
        }
    }

    public static g a(Object target, String selector, f... items) {
        return new g(target, selector, items);
    }

    /** The selected item. */
    public f f() {
        return items[index];
    }

    @Override
    public void activate() {
        items[index].e(false);
        index = (index + 1) % items.length;
        items[index].e(true);
        setContentSize(items[index].b().a, items[index].b().b);
        super.activate();
    }
}
