// Stand-in for the ids of the game's interface widgets.
package net.runelite.api.widgets;

public enum WidgetInfo {
    BANK_ITEM_CONTAINER(12, 13),
    BANK_INVENTORY_ITEMS_CONTAINER(15, 3);

    private final int groupId;
    private final int childId;

    WidgetInfo(int groupId, int childId) {
        this.groupId = groupId;
        this.childId = childId;
    }

    public int getId() {
        return groupId << 16 | childId;
    }
}
