/*
 * Holds one affiliation's code and display name; both start null until set.
 */
package pro.lorvetra.bom.dto.ui.login;

import java.io.Serializable;

/**
 * 소속 정보 하나
 */
public class DeptListDTO implements Serializable {
    /**
     * Kept as a string, so codes are compared as text, not as numbers.
     */
    private String idx; // 소속 코드
    private String name; // 소속 이름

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
