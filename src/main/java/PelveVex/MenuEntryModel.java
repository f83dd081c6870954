package PelveVex;

import net.runelite.api.MenuEntry;

public class MenuEntryModel {
    private String option;
    private String target;
    private int identifier;
    private final int opcode;
    private final int param0;
    private final int param1;

    public MenuEntryModel(String option, String target, int identifier, int opcode, int param0, int param1) {
        this.option = option;
        this.target = target;
        this.identifier = identifier;
        this.opcode = opcode;
        this.param0 = param0;
        this.param1 = param1;
    }

    public MenuEntry toMenuEntry() {
        return new MenuEntry(this.option, this.target, this.identifier, this.opcode, this.param0, this.param1, false);
    }

    public String getOption() {
        return this.option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getIdentifier() {
        return this.identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }
}
