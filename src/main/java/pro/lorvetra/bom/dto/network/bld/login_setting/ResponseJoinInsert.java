/*
 * Pairs a ResponseCommon_version with a ResponseJoinInsert_data payload in a Serializable
 * container; each field has one getter and one setter.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseJoinInsert implements Serializable {
    private ResponseCommon_version version;
    /**
     * Starts null, unlike the fields inside ResponseJoinInsert_data, which default to the empty
     * string.
     */
    private ResponseJoinInsert_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseJoinInsert_data getData() {
        return data;
    }

    public void setData(ResponseJoinInsert_data data) {
        this.data = data;
    }
}
