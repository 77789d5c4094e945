package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

/**
 * SPS 인증 결과 (app2bld.auth.sps)
 */
public class ResponseAuthSps_data implements Serializable {
    /**
     * Empty until set. Compare with "success".equals(...) so a null cannot throw.
     */
    private String result = ""; // 결과 (success / failed)

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
