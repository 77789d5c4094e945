/*
 * Serializable holder for the token-id update reply; result starts as an empty string, so
 * getResult returns null only after setResult(null).
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * device_token_id 업데이트 결과 (app2bld.auth.tokenIdUpdate)
 */
public class ResponseAuthTokenIdUpdate_data implements Serializable {
    private String result = ""; // 결과 (success / failed)

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
