/*
 * Pairs a nested user object with a shared version object, both null until set. Serializing this
 * holder with Java serialization requires both nested types to be serializable as well.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseUserList implements Serializable{

    /*
    API : 현장 인부 리스트
     */
    private ResponseUserList_user user;
    private ResponseCommon_version version;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseUserList_user getUser() {
        return user;
    }

    public void setUser(ResponseUserList_user user) {
        this.user = user;
    }
}
