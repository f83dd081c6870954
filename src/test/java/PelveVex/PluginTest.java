package PelveVex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.runelite.api.Client;
import net.runelite.api.MenuEntry;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.EventBus;

import org.junit.jupiter.api.Test;

class PluginTest {
    private static final String KEY_CHECK_FAILED = "ERROR PelveVex.ClientInfoReporter";

    @Test
    void startRegistersHotkeysRunsLoopsAndChecksTheKeyThenStopUndoesThem() throws Exception {
        try (TestHost t = new TestHost()) {
            t.run("set BankHelperConfig.withdraw1 F1");
            t.await(KEY_CHECK_FAILED);
            t.plugin.getConfigStore().addAction(new MenuEntryModel("", "", 1, 57, 4, 5));
            t.await("4 5 57 1");
            t.run("key F1");
            t.await(KEY_CHECK_FAILED, 2);

            t.host.stop();
            t.plugin.getConfigStore().addAction(new MenuEntryModel("", "", 1, 57, 6, 7));
            t.run("key F1", "wait 1500");
            assertEquals(1, t.actions().size());
            assertEquals(2, t.count(KEY_CHECK_FAILED));
            assertFalse(t.plugin.getDataLoader().isRunning());
        }
    }

    @Test
    void queuedActionRunsOnTheNextClickAndTheClickIsCancelled() throws Exception {
        try (TestHost t = new TestHost()) {
            List<MenuEntry> clicked = new CopyOnWriteArrayList<>();
            t.host.injector.getInstance(EventBus.class).subscribe(MenuOptionClicked.class, this,
                    e -> clicked.add(e.getMenuEntry()));
            t.plugin.getConfigStore().addAction(new MenuEntryModel("Use", "Coins", 7, 57, 3, 786445));
            t.await("3 786445 57 7 'Use' 'Coins'");
            assertEquals(1006, clicked.get(0).getOpcode());
        }
    }

    @Test
    void stretchedModeScalesTheClickPointInTheWidgetOnce() throws Exception {
        try (TestHost t = new TestHost()) {
            Client client = t.host.injector.getInstance(Client.class);
            List<Point> pressed = new CopyOnWriteArrayList<>();
            client.getCanvas().addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    pressed.add(e.getPoint());
                }
            });
            client.setStretchedEnabled(true);
            client.setWidget(160, 2, new Widget(-1, -1, null) {
                @Override
                public Rectangle getBounds() {
                    return new Rectangle(100, 40, 0, 0);
                }
            });
            t.run("wait 700");
            t.plugin.getConfigStore().addAction(new MenuEntryModel("", "", 1, 57, 0, 0));
            t.await("0 0 57 1");
            assertEquals(new Point(150, 60), pressed.get(0));
        }
    }

    @Test
    void delaySettingsApplyAtStartAndOnChange() throws Exception {
        try (TestHost t = new TestHost()) {
            ClickDispatcher dispatcher = t.plugin.getConfigStore();
            assertEquals(80, dispatcher.getTargetDelay());
            t.run("set BankHelperConfig.miniDelay 30", "set BankHelperConfig.maxiDelay 40",
                    "set BankHelperConfig.target 35", "set BankHelperConfig.deviation 2");
            assertEquals(List.of(30, 40, 35, 2), List.of(dispatcher.getMinDelay(), dispatcher.getMaxDelay(),
                    dispatcher.getTargetDelay(), dispatcher.getDeviation()));
        }
    }

    @Test
    void clickDelaysAreClampedToTheirBounds() throws Exception {
        try (TestHost t = new TestHost()) {
            t.run("set BankHelperConfig.miniDelay 250", "set BankHelperConfig.maxiDelay 250",
                    "set BankHelperConfig.target 5000");
            for (int i = 0; i < 3; i++) {
                t.plugin.getConfigStore().addAction(new MenuEntryModel("", "", i, 57, 0, 0));
            }
            t.await("57 0");
            long first = System.nanoTime();
            t.await("57 2");
            long millis = (System.nanoTime() - first) / 1_000_000;
            assertTrue(millis >= 450 && millis < 2000, millis + " ms");
        }
    }
}
