package PelveVex;

import java.util.function.Supplier;

import net.runelite.client.config.Keybind;
import net.runelite.client.util.HotkeyListener;

class HotkeyListenerThree extends HotkeyListener {
    final PelveVexPlugin plugin;

    HotkeyListenerThree(PelveVexPlugin plugin, Supplier<Keybind> supplier) {
        super(supplier);
        this.plugin = plugin;
    }

    public void hotkeyPressed() {
        if (this.plugin.running) {
            this.plugin.withdrawTask.withdrawSet(this.plugin.keybindConfig.getSet3Items());
            return;
        }
        this.plugin.sessionHelper.sendAction(this.plugin.keybindConfig.getSet3Items());
    }
}
