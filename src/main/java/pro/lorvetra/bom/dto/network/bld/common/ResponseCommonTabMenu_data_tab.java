/*
 * Describes one tab menu entry: an id, a title, main and used markers and an ordering value, all
 * kept as strings that default to empty.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseCommonTabMenu_data_tab implements Serializable {

    private String menu_id = "";
    public String getMenu_id() {
        return menu_id;
    }
    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    private String menu_title = "";
    public String getMenu_title() {
        return menu_title;
    }
    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }

    /**
     * is_main and is_used are text, not booleans, so callers compare the string themselves.
     */
    private String is_main = "";
    public String getIs_main() {
        return is_main;
    }
    public void setIs_main(String is_main) {
        this.is_main = is_main;
    }

    private String is_used = "";
    public String getIs_used() {
        return is_used;
    }
    public void setIs_used(String is_used) {
        this.is_used = is_used;
    }

    /**
     * seq is text, so sorting by it compares strings unless parsed first: "10" sorts before "9".
     */
    private String seq = "";
    public String getSeq() {
        return seq;
    }
    public void setSeq(String seq) {
        this.seq = seq;
    }
}
