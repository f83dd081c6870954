// Stand-in for an object's definition.
package net.runelite.api;

public class ObjectDefinition {
    private final String name;

    public ObjectDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
