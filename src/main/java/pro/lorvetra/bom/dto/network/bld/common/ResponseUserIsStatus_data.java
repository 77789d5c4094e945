package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * 회원 상태 확인 결과 (app2bld.user.isStatus)
 */
public class ResponseUserIsStatus_data implements Serializable {
    private String result = ""; // 결과 (success / failed)
    /**
     * Compare with "N" explicitly. The empty default does not count as stopped.
     */
    private String status = ""; // 회원 상태 (N : 사용 중지)

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
