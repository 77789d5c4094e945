/*
 * Carries a title, a content text and a URL as three independent text fields. Each starts empty,
 * and the setters store whatever is passed, including null.
 */
package pro.lorvetra.bom.dto.network.bld.webview;

import java.io.Serializable;

public class ResponseUserTalk_data_alarm implements Serializable {
    private String msg_title = "";
    /**
     * Stored as plain text that nothing here parses or validates, so callers must check it before
     * loading it.
     */
    private String wv_url = "";
    private String msg_content = "";

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getWv_url() {
        return wv_url;
    }

    public void setWv_url(String wv_url) {
        this.wv_url = wv_url;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }
}
