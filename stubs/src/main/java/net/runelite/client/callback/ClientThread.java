// Stand-in for the client thread: the stand-in client has no thread of its own, so work runs at once.
package net.runelite.client.callback;

public class ClientThread {
    public void invoke(Runnable runnable) {
        runnable.run();
    }
}
