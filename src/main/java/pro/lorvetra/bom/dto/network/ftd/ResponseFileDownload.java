/*
 * Holds two result strings, both starting empty, and does not parse their contents.
 */
package pro.lorvetra.bom.dto.network.ftd;

import java.io.Serializable;

public class ResponseFileDownload implements Serializable {
    private String retRes = "";
    /**
     * Kept as a single String, so the caller must decode any structured content.
     */
    private String retData = "";

    public String getRetRes() {
        return retRes;
    }

    public void setRetRes(String retRes) {
        this.retRes = retRes;
    }

    public String getRetData() {
        return retData;
    }

    public void setRetData(String retData) {
        this.retData = retData;
    }
}
