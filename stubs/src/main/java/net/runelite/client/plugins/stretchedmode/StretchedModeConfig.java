// Stand-in for the settings of the client's stretched mode.
package net.runelite.client.plugins.stretchedmode;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("stretchedmode")
public interface StretchedModeConfig extends Config {
    @ConfigItem(keyName = "scalingFactor", name = "Scaling factor", description = "")
    default int scalingFactor() {
        return 50;
    }
}
