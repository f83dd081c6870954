// Stand-in for an object in the scene; the scene and the world share coordinates here.
package net.runelite.api;

public class GameObject implements Locatable {
    private final int id;
    private final Point location;

    public GameObject(int id, Point location) {
        this.id = id;
        this.location = location;
    }

    public int getId() {
        return id;
    }

    public Point getSceneMinLocation() {
        return location;
    }

    @Override
    public Point getWorldLocation() {
        return location;
    }
}
