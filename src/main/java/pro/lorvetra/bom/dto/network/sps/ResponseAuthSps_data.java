package pro.lorvetra.bom.dto.network.sps;

import java.io.Serializable;

/**
 * SPS 인증 결과 (app2bld.auth.sps)
 */
public class ResponseAuthSps_data implements Serializable {
    private String result = ""; // 결과 (success / failed)
    private ResponseAuthSps_data_config config; // 화면 설정

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ResponseAuthSps_data_config getConfig() {
        return config;
    }

    public void setConfig(ResponseAuthSps_data_config config) {
        this.config = config;
    }
}
