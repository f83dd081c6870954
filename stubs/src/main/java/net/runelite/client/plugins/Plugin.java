// Stand-in for the base of a client plug-in; the client installs the plug-in as a module of its own injector.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    @Override
    public void configure(Binder binder) {
    }

    public abstract void startUp() throws Exception;

    public abstract void shutDown() throws Exception;
}
