/*
 * Joins a ResponseCommon_version and a ResponseJoinDelete_data in one Serializable object; the
 * setters replace the fields and the getters return them.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseJoinDelete implements Serializable {
    private ResponseCommon_version version;
    /**
     * The payload reference starts null, so readers must handle the case where setData was never
     * called.
     */
    private ResponseJoinDelete_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseJoinDelete_data getData() {
        return data;
    }

    public void setData(ResponseJoinDelete_data data) {
        this.data = data;
    }
}
