// Stand-in for the client's text helpers.
package net.runelite.api.util;

public class Text {
    public static String removeTags(String text) {
        return text.replaceAll("<[^>]*>", "");
    }
}
