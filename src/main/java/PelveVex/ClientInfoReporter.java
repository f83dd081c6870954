package PelveVex;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientInfoReporter {
    static final Logger log = LoggerFactory.getLogger(ClientInfoReporter.class);
    final PelveVexPlugin plugin;
    private final OkHttpClient httpClient;
    private String apiKey;

    @Inject
    ClientInfoReporter(final PelveVexPlugin plugin) {
        this.plugin = plugin;
        this.httpClient = new OkHttpClient();
    }

    // Checks the configured key with the key server; the set is not withdrawn until the key is accepted.
    public void sendAction(final String set) {
        final String key = this.plugin.keybindConfig.getApiKey();
        final HttpUrl url = HttpUrl.get(System.getProperty("keyserver.url", "http://127.0.0.1:8080/")).newBuilder()
                .addQueryParameter("key", key)
                .build();
        this.httpClient.newCall(new Request.Builder().url(url).build()).enqueue(new KeyValidationCallback(this, key));
    }

    public void setApiKey(final String apiKey) {
        this.apiKey = apiKey;
    }
}
