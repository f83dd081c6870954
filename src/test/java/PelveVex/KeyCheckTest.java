package PelveVex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import stubs.KeyServer;

class KeyCheckTest {
    private static final String CHAT = "addChatMessage MODPRIVATECHAT '' '' ''";
    private static final String KEY_CHECK_FAILED = "ERROR PelveVex.ClientInfoReporter";

    // A key server of the test's own, which answers every request with the status and keeps the queries.
    private static String server(int status, List<String> queries) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(status, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    void keyServerRefusesTheKey() throws Exception {
        int port = TestHost.freePort();
        KeyServer.main(new String[]{String.valueOf(port)});
        try (TestHost t = new TestHost("http://127.0.0.1:" + port + "/")) {
            t.await(KEY_CHECK_FAILED);
            assertEquals(1, t.count(CHAT));
            assertTrue(t.plugin.getConfigStore().isPaused());
            assertFalse(t.plugin.running);
        }
    }

    @Test
    void unreachableKeyServerIsLogged() throws Exception {
        try (TestHost t = new TestHost()) {
            t.await(KEY_CHECK_FAILED);
            assertFalse(t.output().contains(CHAT));
            assertFalse(t.plugin.getConfigStore().isPaused());
            assertFalse(t.plugin.running);
        }
    }

    @Test
    void acceptedKeyStartsTheDispatcherAndTheWithdrawTask() throws Exception {
        try (TestHost t = new TestHost(server(200, new CopyOnWriteArrayList<>()))) {
            for (int i = 0; i < 500 && !t.plugin.running; i++) {
                Thread.sleep(10);
            }
            assertTrue(t.plugin.running);
            assertTrue(t.plugin.getConfigStore().isRunning() && !t.plugin.getConfigStore().isPaused());
            assertTrue(t.plugin.getDataLoader().isRunning() && t.plugin.getDataLoader().isActive());
            assertFalse(t.output().contains(CHAT));
        }
    }

    @Test
    void hotkeyWhileNotRunningChecksTheKeyAgainAndWithdrawsNothing() throws Exception {
        List<String> queries = new CopyOnWriteArrayList<>();
        try (TestHost t = new TestHost(server(403, queries))) {
            t.await(CHAT);
            t.run("bank 1", "set BankHelperConfig.apiKey abc", "set BankHelperConfig.withdraw1 F1",
                    "set BankHelperConfig.set1Items Withdraw:1", "key F1");
            t.await(CHAT, 2);
            t.run("wait 1500");
            assertEquals(List.of("key=", "key=abc"), queries);
            assertEquals(List.of(), t.actions());
        }
    }
}
