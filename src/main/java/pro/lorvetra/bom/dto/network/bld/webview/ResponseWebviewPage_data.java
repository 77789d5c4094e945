/*
 * Holds a URL string, a result string, a table string and a nested params object. The three
 * strings start empty while params starts null.
 */
package pro.lorvetra.bom.dto.network.bld.webview;

import java.io.Serializable;

public class ResponseWebviewPage_data implements Serializable {
    private String wvUrl = "";
    private String result = "";
    /**
     * As the only field without a default, getParams() returns null on a fresh object, so callers
     * must check it before reading the page type.
     */
    private ResponseWebviewPage_data_params params;
    private String brdTbl = "";

    public String getBrdTbl() {
        return brdTbl;
    }

    public void setBrdTbl(String brdTbl) {
        this.brdTbl = brdTbl;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getWvUrl() {
        return wvUrl;
    }

    public void setWvUrl(String wvUrl) {
        this.wvUrl = wvUrl;
    }

    public ResponseWebviewPage_data_params getParams() {
        return params;
    }

    public void setParams(ResponseWebviewPage_data_params params) {
        this.params = params;
    }
}
