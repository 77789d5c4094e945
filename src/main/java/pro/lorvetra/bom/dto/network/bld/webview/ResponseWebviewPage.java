/*
 * Wraps a single payload reference that stays null until set.
 */
package pro.lorvetra.bom.dto.network.bld.webview;

import java.io.Serializable;

public class ResponseWebviewPage implements Serializable {
    /**
     * With no access modifier, code in the same package can read or replace this field without the
     * accessors.
     */
    ResponseWebviewPage_data data;

    public ResponseWebviewPage_data getData() {
        return data;
    }

    public void setData(ResponseWebviewPage_data data) {
        this.data = data;
    }
}
