// Stand-in for the client's settings store: a settings interface reads the stored value, else its default.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.swing.KeyStroke;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

public class ConfigManager {
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final EventBus eventBus;

    @Inject
    public ConfigManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setConfiguration(String group, String key, String value) {
        values.put(group + "." + key, value);
        eventBus.post(new ConfigChanged(group));
    }

    public <T> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            String value = item == null ? null : values.get(group + "." + item.keyName());
            if (value == null) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            // Only int and Keybind values are converted here; any other stored type comes back as
            // the raw string, unlike RuneLite, which also converts booleans, enums and more.
            if (method.getReturnType() == int.class) {
                return Integer.parseInt(value);
            }
            if (method.getReturnType() == Keybind.class) {
                return new Keybind(KeyStroke.getKeyStroke(value));
            }
            return value;
        }));
    }
}
