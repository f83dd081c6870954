package PelveVex;

import com.google.common.base.Splitter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Varbits;
import net.runelite.api.events.GameTick;
import net.runelite.api.queries.GameObjectQuery;
import net.runelite.api.queries.NPCQuery;
import net.runelite.api.util.Text;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.game.ItemManager;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BankWithdrawTask implements Runnable {

    private static final Logger logger;
    private static final Splitter splitter;
    private static final String[] strings;
    private static final Pattern setLine = Pattern.compile("Withdraw:(\\d+)(?::(\\d+))?|Equip:(\\d+)");

    private final Client client;
    private final PelveVexPlugin plugin;
    private final ItemManager itemManager;
    private final List<Pair<Integer,Integer>> withdrawals;
    private final List<Integer> equips;
    private final ClientThread clientThread;

    private volatile boolean busy;
    private volatile boolean running;
    private volatile boolean bankOpen;
    private volatile boolean active;
    private volatile boolean amountSet;
    private volatile boolean waitingForBank;
    private volatile boolean pendingClose;
    private int delay;
    private int targetAmount;

    @Inject
    BankWithdrawTask(final Client client, final PelveVexPlugin plugin, final EventBus eventBus,
                     final ItemManager itemManager, final ClientThread clientThread) {
        this.client = client;
        this.clientThread = clientThread;
        this.itemManager = itemManager;
        this.plugin = plugin;
        this.withdrawals = new CopyOnWriteArrayList<>();
        this.equips = new CopyOnWriteArrayList<>();
        eventBus.subscribe(GameTick.class, this, e -> onGameTick(e));
        this.running = true;
    }

    private void onGameTick(GameTick ev) {
        boolean bankOpen = false;
        final Widget container = this.client.getWidget(WidgetInfo.BANK_ITEM_CONTAINER);

        if (container != null) {
            if (!container.isHidden()) {
                if (container.getDynamicChildren() != null) {
                    bankOpen = true;
                }
            }
        }

        this.setBankOpen(bankOpen);
        if (waitingForBank) this.waitingForBank = false;

        // Wear the set's Equip items once its withdrawals are done; an item not in the inventory yet waits a tick.
        if (bankOpen && !busy && withdrawals.isEmpty()) {
            for (Integer itemId : equips) {
                int slot = findItemSlot(WidgetInfo.BANK_INVENTORY_ITEMS_CONTAINER, itemManager.canonicalize(itemId));
                if (slot != -1) {
                    sendAction(new MenuEntryModel("", "", 9, 1007, slot,
                            WidgetInfo.BANK_INVENTORY_ITEMS_CONTAINER.getId()));
                    equips.remove(itemId);
                }
            }
        }
    }

    @Override
    public void run() {
        while (running) {
            if (!waitingForBank) {
                if (pendingClose) {
                    plugin.getConfigStore().addAction(new MenuEntryModel(strings[7], "", 1, 57,
                            -1, 786466));
                    pendingClose = false;
                }

                if (active && bankOpen) {
                    plugin.getConfigStore().addAction(new MenuEntryModel(strings[2], "", 1, 57, -1, 786472));
                    active = false;
                    waitingForBank = true;
                    sleepMillis(plugin.getConfigStore().getTargetDelay() + 20);
                } else if (busy) {
                    if (sleepMillis(60)) {
                        setRunning(false);
                    }
                } else {
                    if (!withdrawals.isEmpty() && bankOpen) {
                        clientThread.invoke(() -> submitMenuEntries(buildMenuEntries()));
                    }
                    if (sleepMillis(60)) {
                        setRunning(false);
                    }
                }
            } else {
                sleepMillis(5);
            }
        }
    }

    public void reset(boolean active) {
        withdrawals.clear();
        this.active = active;
    }

    public void addWithdrawal(final Pair<Integer, Integer> item) {
        this.withdrawals.add(item);
    }

    // Deposits the inventory, then withdraws the set's items and wears its Equip items; opens the bank first.
    public void withdrawSet(final String set) {
        final List<Pair<Integer, Integer>> items = new ArrayList<>();
        final List<Integer> wear = new ArrayList<>();
        for (String line : splitter.split(set)) {
            Matcher item = setLine.matcher(line);
            if (!item.matches()) {
                continue;
            }
            final boolean equip = item.group(3) != null;
            final int itemId = Integer.parseInt(equip ? item.group(3) : item.group(1));
            items.add(Pair.of(itemId, item.group(2) == null ? 1 : Integer.parseInt(item.group(2))));
            if (equip) {
                wear.add(itemId);
            }
        }
        reset(true);
        items.forEach(this::addWithdrawal);
        equips.clear();
        equips.addAll(wear);
        if (!bankOpen) {
            final MenuEntryModel bank = findNearestBank();
            if (bank != null) {
                sendAction(bank);
            }
        }
    }

    private void submitMenuEntries(final List<MenuEntryModel> entries) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(() -> {
                setBusy(true);
                for (var entry : entries) {
                    if (entry.getIdentifier() == 5) {
                        // The option holds the wanted amount; switch to identifier 6
                        // when the stored withdraw-X amount differs from it.
                        int targetAmount = Integer.parseInt(entry.getOption());
                        if (client.getVar(Varbits.WITHDRAW_X_AMOUNT) != targetAmount) {
                            entry.setIdentifier(6);
                        }

                    }
                    if (entry.getIdentifier() == 6) {
                        sendAction(entry);
                        Instant timer = Instant.now().plusSeconds(3);
                        setAmountSet(true);
                        this.targetAmount = Integer.parseInt(entry.getOption());
                        entry.setOption(strings[3] + targetAmount);
                        sendAction(entry);
                        // Wait until the amount flag is cleared, giving up after three seconds.
                        while (true) {
                            try {
                                if (!Instant.now().isAfter(timer)) {
                                    Thread.sleep(10);
                                } else {
                                    setAmountSet(false);
                                }
                            } catch (InterruptedException iex) {
                                iex.printStackTrace();
                            }
                            if (!isAmountSet()) {
                                break;
                            }
                        }
                    } else {
                        sendAction(entry);
                    }
                }
                setBusy(false);
            });
            executor.shutdown();
    }

    private List<MenuEntryModel> buildMenuEntries() {
        setBusy(true);
        List<MenuEntryModel> result = new ArrayList<>();
        for (var withdrawal : withdrawals) {
            int itemId = this.itemManager.canonicalize(withdrawal.getKey());
            int amount = withdrawal.getValue();
            int itemSlot = findItemSlot(WidgetInfo.BANK_ITEM_CONTAINER, itemId);
            String itemName = Text.removeTags(client.getItemDefinition(itemId).getName());
            if (itemSlot == -1) {
                logger.error(strings[9], itemId);
                continue;
            }
            switch (amount) {
                case 1:
                    MenuEntryModel oneWithdrawEntry = new BankItemMenuEntry(2, itemSlot);
                    oneWithdrawEntry.setTarget(strings[1] + itemName + strings[4]);
                    result.add(oneWithdrawEntry);
                    break;
                case 5:
                    MenuEntryModel fiveWithdrawEntry = new BankItemMenuEntry(3, itemSlot);
                    fiveWithdrawEntry.setTarget(strings[5] + itemName + strings[8]);
                    result.add(fiveWithdrawEntry);
                    break;
                case 10:
                    MenuEntryModel tenWithdrawEntry = new BankItemMenuEntry(4, itemSlot);
                    tenWithdrawEntry.setTarget(strings[5] + itemName + strings[8]);
                    result.add(tenWithdrawEntry);
                    break;
                case 28:
                    MenuEntryModel allWithdrawEntry = new BankItemMenuEntry(7, 1007, itemSlot);
                    allWithdrawEntry.setTarget(strings[5] + itemName + strings[8]);
                    result.add(allWithdrawEntry);
                    break;
                default:
                    if (client.getVar(Varbits.WITHDRAW_X_AMOUNT) == amount) {
                        if (client.getVar(Varbits.WITHDRAW_X_AMOUNT) > 10) {
                            MenuEntryModel customEntry = new BankItemMenuEntry(5, itemSlot);
                            customEntry.setTarget(strings[5] + itemName + strings[8]);
                            customEntry.setOption(String.valueOf(amount));
                            result.add(customEntry);
                            break;
                        }
                        for (int i = 0; i < client.getVar(Varbits.WITHDRAW_X_AMOUNT); i++) {
                            MenuEntryModel repeatActionEntry = new BankItemMenuEntry(2, itemSlot);
                            repeatActionEntry.setTarget(strings[5] + itemName + strings[8]);
                            result.add(repeatActionEntry);
                        }
                        break;
                    }
                    MenuEntryModel customValueEntry = new BankItemMenuEntry(6, 1007, itemSlot);
                    customValueEntry.setTarget(strings[5] + itemName + strings[8]);
                    customValueEntry.setOption(String.valueOf(amount));
                    result.add(customValueEntry);
                    break;
            }
        }
        withdrawals.clear();
        setBusy(false);
        return result;
    }

    private boolean sleepMillis(final int amount) {
        try {
            Thread.sleep(amount);
        } catch (InterruptedException iex) {
            iex.printStackTrace();
            return true;
        }
        return false;
    }

    private int findItemSlot(final WidgetInfo containerInfo, final int itemId) {
        final Widget container = this.client.getWidget(containerInfo);
        if (container == null) return -1;
        if (!container.isHidden()) {
            Widget[] children = container.getChildren();
            if (children == null) return -1;
            for (Widget c : children) {
                if (itemManager.canonicalize(c.getItemId()) == itemId) {
                    return c.getIndex();
                }
            }
        }
        return -1;
    }

    @Nullable
    public MenuEntryModel findNearestBank() {
        Player player = client.getLocalPlayer();

        if (player == null) {
            return null;
        }

        NPC npc = new NPCQuery()
                .nameContains(strings[0])
                .isWithinDistance(player.getWorldLocation(), 3)
                .result(client)
                .nearestTo(player);
        if (npc != null) return new ActionMenuEntry(strings[10], npc.getName(), npc.getIndex());

        GameObject gameObject = new GameObjectQuery()
                .filter((o) ->
                {
                    String name = client.getObjectDefinition(o.getId()).getName();
                    if (name == null) {
                        return false;
                    }
                    name = Text.removeTags(name).toLowerCase();
                    return name.startsWith(strings[6]);
                })
                .isWithinDistance(player.getWorldLocation(), 3)
                .result(client)
                .nearestTo(player);
        if (gameObject != null) {
            return new CountedMenuEntry(gameObject.getId(), 3, gameObject.getSceneMinLocation().getX(),
                    gameObject.getSceneMinLocation().getY());
        }

        return null;
    }

    private void sendAction(final MenuEntryModel action) {
        this.plugin.getConfigStore().addAction(action);
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBankOpen(boolean open) {
        this.bankOpen = open;
    }

    public void setAmountSet(boolean amountSet) {
        this.amountSet = amountSet;
    }

    public void setWaitingForBank(boolean waitingForBank) {
        this.waitingForBank = waitingForBank;
    }

    public void setPendingClose(boolean pendingClose) { this.pendingClose = pendingClose; }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setTargetAmount (int targetAmount) {
        this.targetAmount = targetAmount;
    }

    public Client getClient() {
        return client;
    }

    public PelveVexPlugin getPlugin() {
        return plugin;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public List<Pair<Integer, Integer>> getWithdrawals() {
        return withdrawals;
    }

    public ClientThread getClientThread() {
        return clientThread;
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isBankOpen() {
        return bankOpen;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAmountSet() {
        return amountSet;
    }

    public boolean isWaitingForBank() {
        return waitingForBank;
    }

    public boolean isPendingClose() {
        return pendingClose;
    }

    public int getDelay() {
        return delay;
    }

    public int getTargetAmount() {
        return targetAmount;
    }

    // Splits a packed block into length-prefixed chunks and unmasks each one into the output array.
    private static int unpack(String packed, int firstLength, String[] out, int count) {
        int length = packed.length();
        int chunkLength = firstLength;
        int pos = 0;
        while (true) {
            out[count++] = unmask(packed.substring(pos, Math.min(pos + chunkLength, length)));
            pos += chunkLength;
            if (pos >= length) {
                return count;
            }
            chunkLength = packed.charAt(pos);
            pos++;
        }
    }

    private static String unmask(String chunk) {
        char[] chars = chunk.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ maskAt(i));
        }
        return new String(chars).intern();
    }

    private static int maskAt(int index) {
        switch (index % 7) {
            case 0:
                return 2;
            case 1:
                return 103;
            case 2:
                return 26;
            case 3:
                return 104;
            case 4:
                return 82;
            case 5:
                return 74;
            default:
                return 13;
        }
    }

    static {
        String[] decoded = new String[11];
        Arrays.fill(decoded, "");
        int count = unpack("", 6, decoded, 0);
        unpack("", 18, decoded, count);
        strings = decoded;
        logger = LoggerFactory.getLogger(BankWithdrawTask.class);
        splitter = Splitter.on("\n").omitEmptyStrings().trimResults();
    }
}
