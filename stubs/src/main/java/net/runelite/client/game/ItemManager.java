// Stand-in for the item manager: the stand-in game has no noted or placeholder items, so every id is canonical.
package net.runelite.client.game;

public class ItemManager {
    public int canonicalize(int itemId) {
        return itemId;
    }
}
