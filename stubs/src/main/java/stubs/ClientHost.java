// Stand-in for the client that hosts the plug-in: loads it as the client loads plug-ins, posts a game tick every
// 600 ms, turns a press on the canvas into a clicked menu option, and takes the game's state from commands on stdin.
package stubs;

import PelveVex.PelveVexPlugin;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.KeyStroke;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.MenuEntry;
import net.runelite.api.NPC;
import net.runelite.api.Point;
import net.runelite.api.Varbits;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;
import net.runelite.client.input.KeyManager;

public class ClientHost {
    public final Injector injector = Guice.createInjector(binder -> {
        binder.bind(Client.class).in(Singleton.class);
        binder.bind(EventBus.class).in(Singleton.class);
        binder.bind(ClientThread.class).in(Singleton.class);
        binder.bind(ConfigManager.class).in(Singleton.class);
        binder.bind(ItemManager.class).in(Singleton.class);
        binder.bind(KeyManager.class).in(Singleton.class);
    });
    public final PelveVexPlugin plugin = new PelveVexPlugin();
    private final Client client = injector.getInstance(Client.class);
    private final EventBus eventBus = injector.getInstance(EventBus.class);
    private final ScheduledExecutorService ticks = Executors.newSingleThreadScheduledExecutor();

    public ClientHost() throws Exception {
        injector.createChildInjector(binder -> {
            binder.bind(PelveVexPlugin.class).toInstance(plugin);
            binder.install(plugin);
        });
        client.getCanvas().addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Every press becomes a Walk here click at the press position with no menu shown,
                // unlike the client, which posts the option the player picked.
                eventBus.post(new MenuOptionClicked(new MenuEntry("Walk here", "", 0, 23, e.getX(), e.getY(), false)));
            }
        });
        plugin.startUp();
        // Ticks come from this executor's own thread, while the client posts GameTick on its
        // client thread, so handlers may run alongside the stdin and mouse threads.
        ticks.scheduleAtFixedRate(() -> eventBus.post(new GameTick()), 600, 600, TimeUnit.MILLISECONDS);
    }

    // Takes one command line; returns false at quit.
    public boolean command(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        String rest = line.trim().substring(words[0].length()).trim();
        switch (words[0]) {
            case "key":
                injector.getInstance(KeyManager.class).processKeyPressed(KeyStroke.getKeyStroke(rest));
                break;
            case "bank":
                client.setWidget(WidgetInfo.BANK_ITEM_CONTAINER, words.length > 1 ? items(words) : null);
                break;
            case "inventory":
                client.setWidget(WidgetInfo.BANK_INVENTORY_ITEMS_CONTAINER, items(words));
                break;
            case "npc":
                client.getNpcs().add(new NPC(words[1], client.getNpcs().size(), point(words, 2)));
                break;
            case "object":
                client.addObject(new GameObject(Integer.parseInt(words[1]), point(words, 3)), words[2]);
                break;
            case "var":
                client.setVar(Varbits.WITHDRAW_X_AMOUNT, Integer.parseInt(words[1]));
                break;
            case "set":
                String[] key = words[1].split("\\.", 2);
                injector.getInstance(ConfigManager.class).setConfiguration(key[0], key[1],
                        rest.substring(words[1].length()).trim().replace("\\n", "\n"));
                break;
            case "wait":
                Thread.sleep(Long.parseLong(words[1]));
                break;
            case "quit":
                return false;
            default:
                System.out.println("unknown command: " + line);
        }
        return true;
    }

    public void stop() throws Exception {
        plugin.shutDown();
        ticks.shutdownNow();
    }

    private static Widget items(String[] words) {
        Widget[] slots = new Widget[words.length - 1];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Widget(Integer.parseInt(words[i + 1]), i, null);
        }
        return new Widget(-1, -1, slots);
    }

    private static Point point(String[] words, int at) {
        return new Point(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]));
    }

    public static void main(String[] args) throws Exception {
        ClientHost host = new ClientHost();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && (line.isBlank() || host.command(line))) {
        }
        host.stop();
        System.exit(0);
    }
}
