// Stand-in for a listener that fires when its hotkey setting is pressed.
package net.runelite.client.util;

import java.util.function.Supplier;

import javax.swing.KeyStroke;

import net.runelite.client.config.Keybind;

public abstract class HotkeyListener {
    private final Supplier<Keybind> keybind;

    public HotkeyListener(Supplier<Keybind> keybind) {
        this.keybind = keybind;
    }

    public void keyPressed(KeyStroke key) {
        if (keybind.get().matches(key)) {
            hotkeyPressed();
        }
    }

    public abstract void hotkeyPressed();
}
