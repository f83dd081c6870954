package PelveVex;

import java.util.function.Supplier;

import net.runelite.client.config.Keybind;
import net.runelite.client.util.HotkeyListener;

class HotkeyListenerTwo extends HotkeyListener {
    final PelveVexPlugin plugin;

    HotkeyListenerTwo(PelveVexPlugin plugin, Supplier<Keybind> supplier) {
        super(supplier);
        this.plugin = plugin;
    }

    public void hotkeyPressed() {
        if (this.plugin.running) {
            this.plugin.withdrawTask.withdrawSet(this.plugin.keybindConfig.getSet2Items());
            return;
        }
        this.plugin.sessionHelper.sendAction(this.plugin.keybindConfig.getSet2Items());
    }
}
