// Stand-in for the client's key manager: hands each pressed key to the registered hotkey listeners.
package net.runelite.client.input;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.KeyStroke;

import net.runelite.client.util.HotkeyListener;

public class KeyManager {
    private final List<HotkeyListener> listeners = new CopyOnWriteArrayList<>();

    public void registerKeyListener(HotkeyListener listener) {
        listeners.add(listener);
    }

    public void unregisterKeyListener(HotkeyListener listener) {
        listeners.remove(listener);
    }

    public void processKeyPressed(KeyStroke key) {
        listeners.forEach(listener -> listener.keyPressed(key));
    }
}
