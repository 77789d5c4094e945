/*
 * Pairs a ResponseCommon_version with a ResponseJoinUserCode_data payload in a Serializable object
 * with one accessor pair per field.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseJoinUserCode implements Serializable {
    private ResponseCommon_version version;
    /**
     * Null until set; getData returns the stored reference itself rather than a copy.
     */
    private ResponseJoinUserCode_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseJoinUserCode_data getData() {
        return data;
    }

    public void setData(ResponseJoinUserCode_data data) {
        this.data = data;
    }
}
