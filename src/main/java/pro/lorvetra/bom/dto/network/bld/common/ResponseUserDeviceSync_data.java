/*
 * Wraps a single result object in a serializable holder. The data field stays null until setData
 * is called, so getData can return null.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseUserDeviceSync_data implements Serializable{

    /*
    API : Device Sync
     */
    private ResponseUserDeviceSync_data_result data;

    public ResponseUserDeviceSync_data_result getData() {
        return data;
    }

    public void setData(ResponseUserDeviceSync_data_result data) {
        this.data = data;
    }
}
