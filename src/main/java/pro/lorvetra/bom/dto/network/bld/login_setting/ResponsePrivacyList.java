/*
 * Bundles a ResponseCommon_version with a ResponsePrivacyList_data payload in one Serializable
 * object exposing a getter and setter per field.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponsePrivacyList implements Serializable {
    private ResponseCommon_version version;
    /**
     * Null until setData runs; the getter returns that same instance, so changes to it are visible
     * through this holder.
     */
    private ResponsePrivacyList_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponsePrivacyList_data getData() {
        return data;
    }

    public void setData(ResponsePrivacyList_data data) {
        this.data = data;
    }
}
