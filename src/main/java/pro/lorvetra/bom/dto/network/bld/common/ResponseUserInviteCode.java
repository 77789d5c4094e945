/*
 * A serializable wrapper around one nested data object. The object is null until setData assigns
 * it, so read it with a null check.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseUserInviteCode implements Serializable{

    /*
    API : 현장 초대 코드(공유 코드)
     */
    private ResponseUserInviteCode_data data;

    public ResponseUserInviteCode_data getData() {
        return data;
    }

    public void setData(ResponseUserInviteCode_data data) {
        this.data = data;
    }
}
