/*
 * Serializable response wrapper holding a single data object, null until setData is called.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseCommonTabMenu implements Serializable {

    private ResponseCommonTabMenu_data data;
    public ResponseCommonTabMenu_data getData() {
        return data;
    }
    public void setData(ResponseCommonTabMenu_data data) {
        this.data = data;
    }
}
