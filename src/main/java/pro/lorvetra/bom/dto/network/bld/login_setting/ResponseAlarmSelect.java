/*
 * Pairs a ResponseCommon_version with a ResponseAlarmSelect_data payload in one Serializable
 * holder. Both references start null and change only through the setters.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseAlarmSelect implements Serializable {
    private ResponseCommon_version version;
    /**
     * Stays null until setData runs; getData hands back the stored reference itself, so a caller
     * that changes it changes this holder's payload too.
     */
    private ResponseAlarmSelect_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseAlarmSelect_data getData() {
        return data;
    }

    public void setData(ResponseAlarmSelect_data data) {
        this.data = data;
    }
}
