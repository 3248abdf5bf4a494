// Stand-in for the cocos2d-android engine (shortened names): a number label drawn from a character
// map image, one cell of itemW x itemH per character from firstChar on. Nothing is drawn; the label
// keeps its text and its size.
package org.cocos2d.nodes;

public final class g extends CCNode {
    private final int itemWidth;
    private final int itemHeight;
    private String text;

    private g(int itemWidth, int itemHeight) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public static g a(String text, String mapFile, int itemWidth, int itemHeight, char firstChar) {
        o.a().a(mapFile);
        g label = new g(itemWidth, itemHeight);
        label.a(text);
        return label;
    }

    public void a(String text) {
        this.text = text;
        setContentSize(text.length() * itemWidth, itemHeight);
    }

    public String getText() {
        return text;
    }

    public float g() {
        return b().a;
    }

    public float h() {
        return b().b;
    }
}
