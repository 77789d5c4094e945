/*
 * Keeps a ResponseCommon_version together with a ResponseJoinInitPw_data payload in a Serializable
 * holder that exposes only field accessors.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseJoinInitPw implements Serializable {
    private ResponseCommon_version version;
    /**
     * Defaults to null; getData returns the very reference last passed to setData, with no copy.
     */
    private ResponseJoinInitPw_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseJoinInitPw_data getData() {
        return data;
    }

    public void setData(ResponseJoinInitPw_data data) {
        this.data = data;
    }
}
