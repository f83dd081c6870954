package PelveVex;

import java.io.IOException;
import java.util.Arrays;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

class KeyValidationCallback
implements Callback {
    final String apiKey;
    final ClientInfoReporter plugin;
    private static final String[] messages = new String[5];

    static {
        Arrays.fill(messages, "");
        int count = unpack("", 5, 0);
        unpack("", 16, count);
    }

    // Splits a packed literal into length-prefixed segments and decodes each one into messages
    private static int unpack(String packed, int firstLength, int start) {
        int count = start;
        int length = firstLength;
        int pos = 0;
        while (true) {
            messages[count++] = decode(packed.substring(pos, Math.min(pos + length, packed.length())));
            pos += length;
            if (pos >= packed.length()) {
                return count;
            }
            length = packed.charAt(pos);
            pos++;
        }
    }

    // XOR-decodes an obfuscated string segment
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 64;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 85;
                    break;
                case 4:
                    key = 104;
                    break;
                case 5:
                    key = 124;
                    break;
                default:
                    key = 14;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    KeyValidationCallback(ClientInfoReporter plugin, String apiKey) {
        this.plugin = plugin;
        this.apiKey = apiKey;
    }

    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        ClientInfoReporter.log.error(messages[3]);
    }

    public void onResponse(@NotNull Call call, @NotNull Response response) {
        if (response.body() == null || response.code() != 200) {
            Client client = this.plugin.plugin.getClient();
            client.addChatMessage(ChatMessageType.MODPRIVATECHAT, messages[1], messages[4], messages[0]);
            ClientInfoReporter.log.error(messages[2]);
            this.plugin.plugin.getConfigStore().setPaused(true);
            return;
        }
        this.plugin.plugin.setRunning(true);
        this.plugin.plugin.getConfigStore().setRunning(true);
        this.plugin.plugin.getDataLoader().setRunning(true);
        this.plugin.plugin.getDataLoader().setActive(true);
        this.plugin.plugin.getConfigStore().setPaused(false);
        this.plugin.plugin.getSessionHelper().setApiKey(this.apiKey);
        response.close();
    }
}
