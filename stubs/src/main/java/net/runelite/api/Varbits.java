// Stand-in for the game's varbits.
package net.runelite.api;

public enum Varbits {
    WITHDRAW_X_AMOUNT
}
