/*
 * Serializable holder for the password change reply; result defaults to an empty string, so it is
 * null only after setResult(null).
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

/**
 * 비밀번호 변경 결과 (app2bld.join.changePw)
 */
public class ResponseJoinChangePw_data implements Serializable {
    private String result = ""; // 결과 (success / failed)

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
