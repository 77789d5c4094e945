package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * Push(알림) 리스트 결과 (app2bld.push.list)
 */
public class ResponsePushList_data implements Serializable {
    private String result = ""; // 결과 (success / failed)

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
