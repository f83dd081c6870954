// Stand-in for an item's definition.
package net.runelite.api;

public class ItemDefinition {
    private final String name;

    public ItemDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
