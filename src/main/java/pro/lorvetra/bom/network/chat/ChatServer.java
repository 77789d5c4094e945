package pro.lorvetra.bom.network.chat;

/**
 * Holds the default api id and api version strings for chat.
 */
public class ChatServer {
    /*기본 api id*/
    public static final String URL_API_ID_DEFAULT = "index.tbs";
    /*기본 api version*/
    public static final String URL_API_VERSION_DEFAULT = "badgecount";
}
