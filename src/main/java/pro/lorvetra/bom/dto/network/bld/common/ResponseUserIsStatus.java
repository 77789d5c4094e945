/*
 * Pairs a nested data object with a shared version object, both of which start null and are filled
 * only by their setters. Java serialization of this holder also requires both nested types to be
 * serializable.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseUserIsStatus implements Serializable{

    /*
    API : 부재 정보 추가
     */
    private ResponseUserIsStatus_data data;
    private ResponseCommon_version version;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseUserIsStatus_data getData() {
        return data;
    }

    public void setData(ResponseUserIsStatus_data data) {
        this.data = data;
    }
}
