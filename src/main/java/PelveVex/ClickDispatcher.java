package PelveVex;

import com.google.inject.Inject;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.runelite.api.Client;
import net.runelite.api.MenuEntry;
import net.runelite.api.Point;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.widgets.Widget;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.stretchedmode.StretchedModeConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClickDispatcher implements Runnable {
    private static final String cancelOption = decode("");
    private static final Logger logger = LoggerFactory.getLogger(ClickDispatcher.class);
    private final Client client;
    private final ConfigManager configManager;
    private final EventBus eventBus;
    private final ClientThread clientThread;
    private final List<MenuEntryModel> actionQueue;
    private MenuEntryModel currentAction;
    private Rectangle clickBounds;
    private Widget bankWidget;
    private Random random;
    private boolean paused;
    private boolean running;
    private int tickCountdown;
    private int maxDelay;
    private int minDelay;
    private int targetDelay;
    private int deviation;

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 68;
                    break;
                case 4:
                    key = 119;
                    break;
                case 5:
                    key = 83;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Inject
    ClickDispatcher(Client client, ConfigManager configManager, EventBus eventBus, ClientThread clientThread) {
        this.eventBus = eventBus;
        this.client = client;
        this.configManager = configManager;
        this.clientThread = clientThread;
        this.actionQueue = new ArrayList<>();
        this.running = true;
        this.minDelay = 20;
        this.maxDelay = 150;
        this.targetDelay = 60;
        this.deviation = 10;
        this.bankWidget = null;
        this.clickBounds = null;
        this.currentAction = null;
        this.random = new Random();
        eventBus.subscribe(MenuOptionClicked.class, this, e -> this.onMenuOptionClicked(e));
        eventBus.subscribe(GameTick.class, this, e -> this.onGameTick(e));
    }

    @Override
    public void run() {
        while (this.running) {
            // Only click while the countdown started by the last game tick is still running
            if (!this.actionQueue.isEmpty() && this.tickCountdown > 0) {
                this.currentAction = this.actionQueue.remove(0);
                this.dispatchClick();
            }
            if (this.pauseForDelay()) {
                return;
            }
        }
    }

    private void onGameTick(GameTick event) {
        this.tickCountdown = 20;
        this.bankWidget = this.client.getWidget(160, 2);
        if (this.bankWidget != null) {
            this.clickBounds = this.bankWidget.getBounds();
        }
    }

    private void onMenuOptionClicked(MenuOptionClicked event) {
        if (this.tickCountdown > 0) {
            --this.tickCountdown;
        }
        if (this.currentAction == null) {
            return;
        }
        this.invokeMenuEntry(this.currentAction.toMenuEntry());
        this.currentAction = null;
        event.setMenuEntry(new MenuEntry(cancelOption, "", 0, 1006, 0, 0, false));
    }

    private void invokeMenuEntry(MenuEntry entry) {
        this.client.invokeMenuAction(entry.getParam0(), entry.getParam1(), entry.getOpcode(), entry.getIdentifier(), entry.getOption(), entry.getTarget(), 1, 1);
    }

    public void addAction(MenuEntryModel action) {
        this.actionQueue.add(action);
    }

    private boolean pauseForDelay() {
        long delay = this.nextDelay();
        try {
            Thread.sleep(delay);
            return false;
        }
        catch (InterruptedException e) {
            this.running = false;
            return true;
        }
    }

    public void setDelays(int min, int max, int target, int deviation) {
        this.minDelay = min;
        this.maxDelay = max;
        this.targetDelay = target;
        this.deviation = deviation;
    }

    private long nextDelay() {
        return (long)this.clampDelay(Math.round(this.random.nextGaussian() * this.deviation + this.targetDelay));
    }

    private double clampDelay(double gaussianDelay) {
        return Math.max(this.minDelay, Math.min(this.maxDelay, gaussianDelay));
    }

    private void dispatchClick() {
        this.client.setShowMouseCross(false);
        Point point = this.client.getMouseCanvasPosition();
        if (this.bankWidget != null) {
            point = this.randomPointIn(this.clickBounds);
        }
        // randomPointIn has already scaled a point in the bank widget
        if (this.client.isStretchedEnabled() && this.bankWidget == null) {
            StretchedModeConfig config = configManager.getConfig(StretchedModeConfig.class);
            double scalingFactor = 1.0 + config.scalingFactor() / 100.0;
            MouseEvent press = new MouseEvent(this.client.getCanvas(), MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, (int)(point.getX() * scalingFactor), (int)(point.getY() * scalingFactor), 1, false, MouseEvent.BUTTON1);
            this.client.getCanvas().dispatchEvent(press);
            MouseEvent release = new MouseEvent(this.client.getCanvas(), MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, (int)(point.getX() * scalingFactor), (int)(point.getY() * scalingFactor), 1, false, MouseEvent.BUTTON1);
            this.client.getCanvas().dispatchEvent(release);
            MouseEvent click = new MouseEvent(this.client.getCanvas(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, (int)(point.getX() * scalingFactor), (int)(point.getY() * scalingFactor), 1, false, MouseEvent.BUTTON1);
            this.client.getCanvas().dispatchEvent(click);
            this.client.setShowMouseCross(true);
            return;
        }
        MouseEvent press = new MouseEvent(this.client.getCanvas(), MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, point.getX(), point.getY(), 1, false, MouseEvent.BUTTON1);
        this.client.getCanvas().dispatchEvent(press);
        MouseEvent release = new MouseEvent(this.client.getCanvas(), MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, point.getX(), point.getY(), 1, false, MouseEvent.BUTTON1);
        this.client.getCanvas().dispatchEvent(release);
        MouseEvent click = new MouseEvent(this.client.getCanvas(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, point.getX(), point.getY(), 1, false, MouseEvent.BUTTON1);
        this.client.getCanvas().dispatchEvent(click);
        this.client.setShowMouseCross(true);
    }

    private Point randomPointIn(Rectangle box) {
        int x = (int)(box.x + ClickDispatcher.randomInt((-1) * (int)box.getWidth() / 6, (int)box.getWidth() / 6) + box.width / 2.0);
        int y = (int)(box.y + ClickDispatcher.randomInt((-1) * (int)box.getHeight() / 6, (int)box.getHeight() / 6) + box.height / 2.0);
        if (this.client.isStretchedEnabled()) {
            StretchedModeConfig config = configManager.getConfig(StretchedModeConfig.class);
            double scalingFactor = 1.0 + config.scalingFactor() / 100.0;
            return new Point((int)(x * scalingFactor), (int)(y * scalingFactor));
        }
        return new Point(x, y);
    }

    private static int randomInt(int min, int max) {
        return (int)(Math.random() * (max - min + 1) + min);
    }

    public Client getClient() {
        return this.client;
    }

    public ConfigManager getConfigManager() {
        return this.configManager;
    }

    public EventBus getEventBus() {
        return this.eventBus;
    }

    public ClientThread getClientThread() {
        return this.clientThread;
    }

    public List<MenuEntryModel> getActionQueue() {
        return this.actionQueue;
    }

    public MenuEntryModel getCurrentAction() {
        return this.currentAction;
    }

    public Rectangle getClickBounds() {
        return this.clickBounds;
    }

    public Widget getBankWidget() {
        return this.bankWidget;
    }

    public Random getRandom() {
        return this.random;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isRunning() {
        return this.running;
    }

    public int getTickCountdown() {
        return this.tickCountdown;
    }

    public int getMaxDelay() {
        return this.maxDelay;
    }

    public int getMinDelay() {
        return this.minDelay;
    }

    public int getTargetDelay() {
        return this.targetDelay;
    }

    public int getDeviation() {
        return this.deviation;
    }

    public void setCurrentAction(MenuEntryModel currentAction) {
        this.currentAction = currentAction;
    }

    public void setClickBounds(Rectangle clickBounds) {
        this.clickBounds = clickBounds;
    }

    public void setBankWidget(Widget bankWidget) {
        this.bankWidget = bankWidget;
    }

    public void setRandom(Random random) {
        this.random = random;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setTickCountdown(int tickCountdown) {
        this.tickCountdown = tickCountdown;
    }

    public void setMaxDelay(int maxDelay) {
        this.maxDelay = maxDelay;
    }

    public void setMinDelay(int minDelay) {
        this.minDelay = minDelay;
    }

    public void setTargetDelay(int targetDelay) {
        this.targetDelay = targetDelay;
    }

    public void setDeviation(int deviation) {
        this.deviation = deviation;
    }
}
