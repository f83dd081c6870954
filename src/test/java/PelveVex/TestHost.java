package PelveVex;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stubs.ClientHost;

// Runs the plug-in in the runner, with stdout and stderr caught.
class TestHost implements AutoCloseable {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private final PrintStream stderr = System.err;
    final ClientHost host;
    final PelveVexPlugin plugin;

    TestHost(String keyServer) throws Exception {
        System.setProperty("keyserver.url", keyServer);
        PrintStream caught = new PrintStream(output, true);
        System.setOut(caught);
        System.setErr(caught);
        this.host = new ClientHost();
        this.plugin = host.plugin;
    }

    // A host whose key check finds no server.
    TestHost() throws Exception {
        this("http://127.0.0.1:" + freePort() + "/");
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    void run(String... commands) throws Exception {
        for (String command : commands) {
            host.command(command);
        }
    }

    String output() {
        return output.toString();
    }

    List<String> actions() {
        return output().lines().filter(l -> l.startsWith("invokeMenuAction"))
                .map(l -> l.substring("invokeMenuAction ".length())).collect(Collectors.toList());
    }

    int count(String text) {
        return output().split(Pattern.quote(text), -1).length - 1;
    }

    // Waits until the output holds the text the given number of times.
    void await(String text, int times) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            if (count(text) >= times) {
                return;
            }
            Thread.sleep(10);
        }
        fail("no " + times + " x '" + text + "' in:\n" + output());
    }

    void await(String text) throws InterruptedException {
        await(text, 1);
    }

    @Override
    public void close() throws Exception {
        host.stop();
        System.setOut(stdout);
        System.setErr(stderr);
    }
}
