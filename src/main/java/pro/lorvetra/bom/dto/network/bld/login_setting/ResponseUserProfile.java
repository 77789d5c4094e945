/*
 * Joins a ResponseCommon_version and a ResponseUserProfile_data in a Serializable holder that only
 * stores and returns the two references.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseUserProfile implements Serializable {
    private ResponseCommon_version version;
    /**
     * Starts null, unlike the fields inside ResponseUserProfile_data, which default to the empty
     * string.
     */
    private ResponseUserProfile_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseUserProfile_data getData() {
        return data;
    }

    public void setData(ResponseUserProfile_data data) {
        this.data = data;
    }
}
