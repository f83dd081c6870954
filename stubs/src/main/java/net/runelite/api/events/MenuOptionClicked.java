// Stand-in for the event posted when a menu entry is clicked.
package net.runelite.api.events;

import net.runelite.api.MenuEntry;

public class MenuOptionClicked {
    private MenuEntry menuEntry;

    public MenuOptionClicked(MenuEntry menuEntry) {
        this.menuEntry = menuEntry;
    }

    public MenuEntry getMenuEntry() {
        return menuEntry;
    }

    public void setMenuEntry(MenuEntry menuEntry) {
        this.menuEntry = menuEntry;
    }
}
