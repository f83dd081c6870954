// Stand-in for a query over the scene's game objects.
package net.runelite.api.queries;

import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.GameObject;

public class GameObjectQuery extends LocatableQuery<GameObject, GameObjectQuery> {
    @Override
    protected List<GameObject> all(Client client) {
        return client.getGameObjects();
    }
}
