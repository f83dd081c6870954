// Stand-in for the results of a query over the things in the game world.
package net.runelite.api.queries;

import java.util.Comparator;
import java.util.List;

import net.runelite.api.Locatable;

public class LocatableQueryResults<T extends Locatable> {
    private final List<T> results;

    LocatableQueryResults(List<T> results) {
        this.results = results;
    }

    public T nearestTo(Locatable from) {
        return results.stream()
                .min(Comparator.comparingInt(t -> t.getWorldLocation().distanceTo(from.getWorldLocation())))
                .orElse(null);
    }
}
