package PelveVex;

// An option on a scene object: its id, the option's opcode, and its scene x and y.
public class CountedMenuEntry extends MenuEntryModel {
    public CountedMenuEntry(int identifier, int opcode, int param0, int param1) {
        super("", "", identifier, opcode, param0, param1);
    }
}
