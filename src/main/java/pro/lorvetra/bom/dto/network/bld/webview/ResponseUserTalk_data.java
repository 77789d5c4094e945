/*
 * Holds three text values for one payload, each with a getter and a setter. All start as the empty
 * string, so a fresh object returns null only after a setter is given null.
 */
package pro.lorvetra.bom.dto.network.bld.webview;

import java.io.Serializable;

public class ResponseUserTalk_data implements Serializable {
    private String result = "";
    private String show_page_url = "";
    /**
     * Kept as a String like the others, so any yes or no meaning must be read by comparing text.
     */
    private String loading_show = "";

    public String getLoading_show() {
        return loading_show;
    }

    public void setLoading_show(String loading_show) {
        this.loading_show = loading_show;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getShow_page_url() {
        return show_page_url;
    }

    public void setShow_page_url(String show_page_url) {
        this.show_page_url = show_page_url;
    }
}
