/*
 * Holds the chat badge API id and the Handler what code used for its reply.
 */
package pro.lorvetra.bom.network.chat;

public class ChatApiId {

    public static final String REQUEST_CHAT_BADGE = "app2chat.badge.count";
    public static final int RESPONSE_CHAT_BADGE = 8000;

}
