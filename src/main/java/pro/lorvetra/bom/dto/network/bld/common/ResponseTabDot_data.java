package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * 탭 하나의 안 읽은 카운트
 */
public class ResponseTabDot_data implements Serializable {
    private String menu_id = ""; // 탭 메뉴 아이디 (HOM, CHT ...)
    /**
     * Parse before use. "" is not 0 and fails Integer.parseInt.
     */
    private String read_not_count = ""; // 안 읽은 개수 (숫자 문자열)

    /**
     * Match tabs by this value, not by the order in the list.
     */
    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getRead_not_count() {
        return read_not_count;
    }

    public void setRead_not_count(String read_not_count) {
        this.read_not_count = read_not_count;
    }
}
