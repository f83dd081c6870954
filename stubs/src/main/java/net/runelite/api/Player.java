// Stand-in for the local player.
package net.runelite.api;

public class Player implements Locatable {
    private final Point location;

    public Player(Point location) {
        this.location = location;
    }

    @Override
    public Point getWorldLocation() {
        return location;
    }
}
