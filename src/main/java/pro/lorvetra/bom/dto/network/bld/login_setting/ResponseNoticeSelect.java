/*
 * Keeps a ResponseCommon_version beside a ResponseNoticeSelect_data payload in a Serializable
 * container with plain accessors.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseNoticeSelect implements Serializable {
    private ResponseCommon_version version;
    /**
     * Defaults to null, so callers reading the payload must allow for setData not having been
     * called.
     */
    private ResponseNoticeSelect_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseNoticeSelect_data getData() {
        return data;
    }

    public void setData(ResponseNoticeSelect_data data) {
        this.data = data;
    }
}
