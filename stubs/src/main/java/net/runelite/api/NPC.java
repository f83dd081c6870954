// Stand-in for a non-player character.
package net.runelite.api;

public class NPC implements Locatable {
    private final String name;
    private final int index;
    private final Point location;

    public NPC(String name, int index, Point location) {
        this.name = name;
        this.index = index;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public Point getWorldLocation() {
        return location;
    }
}
