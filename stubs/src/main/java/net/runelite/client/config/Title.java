// Stand-in: the value of a settings title.
package net.runelite.client.config;

public class Title {
}
