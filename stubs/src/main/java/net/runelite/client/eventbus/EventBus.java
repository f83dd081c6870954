// Stand-in for the client's event bus.
package net.runelite.client.eventbus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> subscriptions = new CopyOnWriteArrayList<>();

    public <T> void subscribe(Class<T> eventClass, Object subscriber, Consumer<T> consumer) {
        // The subscriber is ignored here, while the client's bus keeps it to unsubscribe later.
        subscriptions.add(Map.entry(eventClass, event -> consumer.accept(eventClass.cast(event))));
    }

    public void post(Object event) {
        for (Map.Entry<Class<?>, Consumer<Object>> subscription : subscriptions) {
            if (subscription.getKey().isInstance(event)) {
                try {
                    subscription.getValue().accept(event);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
