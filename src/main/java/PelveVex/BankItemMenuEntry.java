package PelveVex;

import net.runelite.api.widgets.WidgetInfo;

// An option on the item in the given bank slot.
public class BankItemMenuEntry extends MenuEntryModel {
    public BankItemMenuEntry(int identifier, int slot) {
        this(identifier, 57, slot);
    }

    public BankItemMenuEntry(int identifier, int opcode, int slot) {
        super("", "", identifier, opcode, slot, WidgetInfo.BANK_ITEM_CONTAINER.getId());
    }
}
