/*
 * Wraps a ResponseCommon_version and a ResponseAlarmUpdate_data in a Serializable object with one
 * getter and one setter per field.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseAlarmUpdate implements Serializable {
    private ResponseCommon_version version;
    /**
     * Null by default; setData replaces the reference without copying, so the caller and this
     * object share one payload instance.
     */
    private ResponseAlarmUpdate_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseAlarmUpdate_data getData() {
        return data;
    }

    public void setData(ResponseAlarmUpdate_data data) {
        this.data = data;
    }
}
