/*
 * Combines a ResponseCommon_version and a ResponseJoinIsDept_data in one Serializable object whose
 * setters overwrite and whose getters return the stored references.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseJoinIsDept implements Serializable {
    private ResponseCommon_version version;
    /**
     * Null until set; the same payload instance is shared between this holder and whoever called
     * setData.
     */
    private ResponseJoinIsDept_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseJoinIsDept_data getData() {
        return data;
    }

    public void setData(ResponseJoinIsDept_data data) {
        this.data = data;
    }
}
