/*
 * Holds a single count kept as text.
 */
package pro.lorvetra.bom.dto.network.chat;

import java.io.Serializable;

public class ResponseChatCount implements Serializable {
    /**
     * With no initializer the getter returns null until set, and callers needing a number must
     * parse it.
     */
    private String badge_count;

    public String getBadge_count() {
        return badge_count;
    }

    public void setBadge_count(String badge_count) {
        this.badge_count = badge_count;
    }
}
