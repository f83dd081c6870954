// Stand-in for an interface widget: a container of item slots, or one slot.
package net.runelite.api.widgets;

import java.awt.Rectangle;

public class Widget {
    private final int itemId;
    private final int index;
    private final Widget[] children;

    public Widget(int itemId, int index, Widget[] children) {
        this.itemId = itemId;
        this.index = index;
        this.children = children;
    }

    public boolean isHidden() {
        return false;
    }

    public Widget[] getChildren() {
        return children;
    }

    public Widget[] getDynamicChildren() {
        return children;
    }

    public int getItemId() {
        return itemId;
    }

    public int getIndex() {
        return index;
    }

    public Rectangle getBounds() {
        return new Rectangle();
    }
}
