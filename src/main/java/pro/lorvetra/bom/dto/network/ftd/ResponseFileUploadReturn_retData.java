/*
 * Holds six strings, all starting empty, that the class only stores and returns. None is parsed,
 * checked or related to the others here.
 */
package pro.lorvetra.bom.dto.network.ftd;

import java.io.Serializable;

public class ResponseFileUploadReturn_retData implements Serializable {
    private String retIdx = "";
    private String retOriFName = "";
    private String retEncFName = "";
    /**
     * Kept as text, so code treating it as a number must parse it first, and the empty default
     * makes Integer.parseInt throw NumberFormatException.
     */
    private String retEncFSize = "";
    private String retThumEncFName = "";
    /**
     * The same holds here: Long.parseLong on the empty default throws NumberFormatException, so a
     * fresh object needs an empty check before parsing.
     */
    private String retThumEncFSize = "";

    public String getRetIdx() {
        return retIdx;
    }

    public void setRetIdx(String retIdx) {
        this.retIdx = retIdx;
    }

    public String getRetOriFName() {
        return retOriFName;
    }

    public void setRetOriFName(String retOriFName) {
        this.retOriFName = retOriFName;
    }

    public String getRetEncFName() {
        return retEncFName;
    }

    public void setRetEncFName(String retEncFName) {
        this.retEncFName = retEncFName;
    }

    public String getRetEncFSize() {
        return retEncFSize;
    }

    public void setRetEncFSize(String retEncFSize) {
        this.retEncFSize = retEncFSize;
    }

    public String getRetThumEncFName() {
        return retThumEncFName;
    }

    public void setRetThumEncFName(String retThumEncFName) {
        this.retThumEncFName = retThumEncFName;
    }

    public String getRetThumEncFSize() {
        return retThumEncFSize;
    }

    public void setRetThumEncFSize(String retThumEncFSize) {
        this.retThumEncFSize = retThumEncFSize;
    }
}
