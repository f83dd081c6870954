// Stand-in: marks one setting and its stored key.
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigItem {
    String keyName();

    String name();

    String description();

    int position() default -1;

    String titleSection() default "";

    boolean secret() default false;
}
