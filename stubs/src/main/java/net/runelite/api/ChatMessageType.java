// Stand-in for the client's chat message types.
package net.runelite.api;

public enum ChatMessageType {
    MODPRIVATECHAT
}
