// Stand-in: something in the game world with a location.
package net.runelite.api;

public interface Locatable {
    Point getWorldLocation();
}
