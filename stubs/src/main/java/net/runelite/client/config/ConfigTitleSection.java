// Stand-in: marks a titled section of the settings.
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigTitleSection {
    String keyName();

    String name();

    String description();

    int position();
}
