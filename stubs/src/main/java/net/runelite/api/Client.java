// Stand-in for the game client: holds the game state that the runner sets, and prints each menu action and chat line.
package net.runelite.api;

import java.awt.Canvas;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Client {
    private final Canvas canvas = new Canvas();
    private final Map<Integer, Widget> widgets = new ConcurrentHashMap<>();
    private final Map<Varbits, Integer> vars = new ConcurrentHashMap<>();
    private final Map<Integer, String> objectNames = new ConcurrentHashMap<>();
    private final List<NPC> npcs = new CopyOnWriteArrayList<>();
    private final List<GameObject> gameObjects = new CopyOnWriteArrayList<>();
    private final Player localPlayer = new Player(new Point(0, 0));
    private boolean showMouseCross = true;
    private boolean stretchedEnabled;

    public Widget getWidget(WidgetInfo info) {
        return widgets.get(info.getId());
    }

    public Widget getWidget(int groupId, int childId) {
        return widgets.get(groupId << 16 | childId);
    }

    public void setWidget(WidgetInfo info, Widget widget) {
        if (widget == null) {
            widgets.remove(info.getId());
        } else {
            widgets.put(info.getId(), widget);
        }
    }

    public void setWidget(int groupId, int childId, Widget widget) {
        widgets.put(groupId << 16 | childId, widget);
    }

    public int getVar(Varbits varbit) {
        return vars.getOrDefault(varbit, 0);
    }

    public void setVar(Varbits varbit, int value) {
        vars.put(varbit, value);
    }

    public ItemDefinition getItemDefinition(int id) {
        return new ItemDefinition(String.valueOf(id));
    }

    public ObjectDefinition getObjectDefinition(int id) {
        return new ObjectDefinition(objectNames.get(id));
    }

    public void addObject(GameObject object, String name) {
        objectNames.put(object.getId(), name);
        gameObjects.add(object);
    }

    public List<GameObject> getGameObjects() {
        return gameObjects;
    }

    public List<NPC> getNpcs() {
        return npcs;
    }

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public Point getMouseCanvasPosition() {
        return new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
    }

    public boolean isStretchedEnabled() {
        return stretchedEnabled;
    }

    public void setStretchedEnabled(boolean stretchedEnabled) {
        this.stretchedEnabled = stretchedEnabled;
    }

    public void setShowMouseCross(boolean show) {
        this.showMouseCross = show;
    }

    public void addChatMessage(ChatMessageType type, String name, String message, String sender) {
        System.out.printf("addChatMessage %s '%s' '%s' '%s'%n", type, name, message, sender);
    }

    public void invokeMenuAction(int param0, int param1, int opcode, int identifier, String option, String target,
                                 int canvasX, int canvasY) {
        System.out.printf("invokeMenuAction %d %d %d %d '%s' '%s'%n", param0, param1, opcode, identifier, option, target);
    }
}
