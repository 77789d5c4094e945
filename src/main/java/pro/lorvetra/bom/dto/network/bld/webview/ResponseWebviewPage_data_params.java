/*
 * Holds one page-type string that starts empty.
 */
package pro.lorvetra.bom.dto.network.bld.webview;

import java.io.Serializable;

public class ResponseWebviewPage_data_params implements Serializable {
    private String PageType = "";

    public String getPageType() {
        return PageType;
    }

    public void setPageType(String pageType) {
        // The field name differs in case from the parameter, so the assignment needs no this
        // prefix.
        PageType = pageType;
    }
}
