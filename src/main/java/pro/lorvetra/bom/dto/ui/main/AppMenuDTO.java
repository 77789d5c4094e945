package pro.lorvetra.bom.dto.ui.main;

import java.io.Serializable;

/**
 * 하단 탭 메뉴 하나
 */
public class AppMenuDTO implements Serializable {
    private String menu_id; // 메뉴 아이디
    private String menu_title; // 메뉴 이름
    /**
     * Y/N strings compared by value. They are null until set, so "Y".equals(...) treats an unset
     * value as N.
     */
    private String is_main; // 처음 선택할 탭 (Y / N)
    private String is_used; // 사용 여부 (Y / N)
    /**
     * Sorting the raw strings puts "10" before "2", so parse to int first. A non-numeric value
     * makes Integer.parseInt throw NumberFormatException.
     */
    private String seq; // 순서 (숫자 문자열)

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getMenu_title() {
        return menu_title;
    }

    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }

    public String getIs_main() {
        return is_main;
    }

    public void setIs_main(String is_main) {
        this.is_main = is_main;
    }

    public String getIs_used() {
        return is_used;
    }

    public void setIs_used(String is_used) {
        this.is_used = is_used;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
