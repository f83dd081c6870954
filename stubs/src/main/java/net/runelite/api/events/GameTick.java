// Stand-in for the event posted on every game tick.
package net.runelite.api.events;

public class GameTick {
}
