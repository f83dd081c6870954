// Stand-in for a query over the things in the game world.
package net.runelite.api.queries;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.Locatable;
import net.runelite.api.Point;

public abstract class LocatableQuery<T extends Locatable, Q extends LocatableQuery<T, Q>> {
    private Predicate<T> predicate = t -> true;

    @SuppressWarnings("unchecked")
    public Q filter(Predicate<T> filter) {
        predicate = predicate.and(filter);
        return (Q) this;
    }

    public Q isWithinDistance(Point to, int distance) {
        return filter(t -> t.getWorldLocation().distanceTo(to) <= distance);
    }

    protected abstract List<T> all(Client client);

    public LocatableQueryResults<T> result(Client client) {
        return new LocatableQueryResults<>(all(client).stream().filter(predicate).collect(Collectors.toList()));
    }
}
