package PelveVex;

// An option on an NPC, which the identifier names by its index.
public class ActionMenuEntry extends MenuEntryModel {
    public ActionMenuEntry(String option, String target, int identifier) {
        super(option, target, identifier, 11, 0, 0);
    }
}
