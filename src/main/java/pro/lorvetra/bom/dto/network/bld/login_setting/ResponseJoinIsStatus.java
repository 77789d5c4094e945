/*
 * Wraps a ResponseCommon_version and a ResponseJoinIsStatus_data payload in a Serializable holder
 * made only of getters and setters.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseJoinIsStatus implements Serializable {
    private ResponseCommon_version version;
    /**
     * Remains null until setData runs, so a caller must check it before reading anything from the
     * payload.
     */
    private ResponseJoinIsStatus_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseJoinIsStatus_data getData() {
        return data;
    }

    public void setData(ResponseJoinIsStatus_data data) {
        this.data = data;
    }
}
