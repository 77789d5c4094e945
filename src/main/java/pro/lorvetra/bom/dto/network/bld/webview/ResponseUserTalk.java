/*
 * Wraps a version object and a payload object in one Serializable holder. Both references start as
 * null and change only through their setters, so readers must check them before use.
 */
package pro.lorvetra.bom.dto.network.bld.webview;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseUserTalk implements Serializable {
    /**
     * Its type comes from another package, and the reference is stored and returned without
     * copying.
     */
    private ResponseCommon_version version;
    private ResponseUserTalk_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseUserTalk_data getData() {
        return data;
    }

    public void setData(ResponseUserTalk_data data) {
        this.data = data;
    }
}
