/*
 * Serializable response wrapper whose only content is a nested data object, which stays null until
 * setData runs.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseAuthTokenIdUpdate implements Serializable {

    private ResponseAuthTokenIdUpdate_data data;
    public ResponseAuthTokenIdUpdate_data getData() {
        return data;
    }
    public void setData(ResponseAuthTokenIdUpdate_data data) {
        this.data = data;
    }
}
