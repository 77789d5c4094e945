/*
 * Serializable holder for one affiliation as a code and name pair; both default to empty strings.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

/**
 * 소속 하나
 */
public class ResponseJoinIsDept_data_list implements Serializable {
    /**
     * Kept as a string, so it is passed on as received.
     */
    private String idx = ""; // 소속 코드 (가입 시 dpt_code)
    private String name = ""; // 소속 이름

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
