/*
 * Keeps a ResponseCommon_version beside a ResponseAuthLogin_data payload in a Serializable
 * container whose setters overwrite and whose getters return the fields as stored.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseAuthLogin implements Serializable {
    private ResponseCommon_version version;
    /**
     * Starts null, so code reading getData before setData has run must handle a null payload.
     */
    private ResponseAuthLogin_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseAuthLogin_data getData() {
        return data;
    }

    public void setData(ResponseAuthLogin_data data) {
        this.data = data;
    }
}
