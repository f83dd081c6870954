// Stand-in for a point on the canvas or in the game world.
package net.runelite.api;

public class Point {
    private final int x;
    private final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int distanceTo(Point other) {
        return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
    }
}
