/*
 * Serializable response pairing the shared version block with a data object for the push list;
 * both fields start null and change only through their setters.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponsePushList implements Serializable {

    private ResponseCommon_version version;
    public ResponseCommon_version getVersion() {
        return version;
    }
    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    private ResponsePushList_data data;
    public ResponsePushList_data getData() {
        return data;
    }
    public void setData(ResponsePushList_data data) {
        this.data = data;
    }
}
