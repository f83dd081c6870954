package PelveVex;

import com.google.inject.Provides;

import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.util.HotkeyListener;

@PluginDescriptor(name = "Bank Helper")
public class PelveVexPlugin extends Plugin {
    @Inject
    private Client client;
    @Inject
    private EventBus eventBus;
    @Inject
    private KeyManager keyManager;
    @Inject
    private ClickDispatcher clickDispatcher;
    @Inject
    BankHelperConfig keybindConfig;
    @Inject
    BankWithdrawTask withdrawTask;
    @Inject
    ClientInfoReporter sessionHelper;
    volatile boolean running;
    private List<HotkeyListener> hotkeys;

    @Provides
    BankHelperConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(BankHelperConfig.class);
    }

    @Override
    public void startUp() {
        this.applyDelays();
        this.eventBus.subscribe(ConfigChanged.class, this, e -> this.onConfigChanged(e));
        new Thread(this.clickDispatcher).start();
        new Thread(this.withdrawTask).start();
        this.hotkeys = List.of(new HotkeyListenerFive(this, this.keybindConfig::getWithdrawSet5),
                new HotkeyListenerFour(this, this.keybindConfig::getWithdrawSet4),
                new HotkeyListenerTwo(this, this.keybindConfig::getWithdrawSet2),
                new HotkeyListenerOne(this, this.keybindConfig::getWithdrawSet1),
                new HotkeyListenerThree(this, this.keybindConfig::getWithdrawSet3));
        this.hotkeys.forEach(this.keyManager::registerKeyListener);
        this.sessionHelper.sendAction("");
    }

    @Override
    public void shutDown() {
        this.hotkeys.forEach(this.keyManager::unregisterKeyListener);
        this.clickDispatcher.setRunning(false);
        this.withdrawTask.setRunning(false);
    }

    private void onConfigChanged(ConfigChanged event) {
        if (event.getGroup().equals("BankHelperConfig")) {
            this.applyDelays();
        }
    }

    private void applyDelays() {
        this.clickDispatcher.setDelays(this.keybindConfig.getMinDelay(), this.keybindConfig.getMaxDelay(),
                this.keybindConfig.getTargetDelay(), this.keybindConfig.getDeviation());
    }

    public Client getClient() {
        return this.client;
    }

    public ClickDispatcher getConfigStore() {
        return this.clickDispatcher;
    }

    public BankWithdrawTask getDataLoader() {
        return this.withdrawTask;
    }

    public ClientInfoReporter getSessionHelper() {
        return this.sessionHelper;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
