// Stand-in for a hotkey setting.
package net.runelite.client.config;

import javax.swing.KeyStroke;

public class Keybind {
    public static final Keybind NOT_SET = new Keybind(null);

    private final KeyStroke keyStroke;

    public Keybind(KeyStroke keyStroke) {
        this.keyStroke = keyStroke;
    }

    /**
     * Takes a KeyStroke, not RuneLite's KeyEvent.
     */
    public boolean matches(KeyStroke pressed) {
        return keyStroke != null && keyStroke.equals(pressed);
    }
}
