package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * 초대 코드 결과 (app2bld.user.inviteCode)
 */
public class ResponseUserInviteCode_data implements Serializable {
    private String result = ""; // 결과 (success / failed)

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
