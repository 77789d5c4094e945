/*
 * Bundles a ResponseCommon_version with a ResponseJoinChangePw_data payload in a Serializable
 * holder with plain getters and setters.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseJoinChangePw implements Serializable {
    private ResponseCommon_version version;
    /**
     * Null until setData is called; the stored object is returned without copying, so the holder
     * and its callers share it.
     */
    private ResponseJoinChangePw_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseJoinChangePw_data getData() {
        return data;
    }

    public void setData(ResponseJoinChangePw_data data) {
        this.data = data;
    }
}
