/*
 * Holds three String values, cat_code, name and is_noti, in a Serializable bean with plain
 * accessors.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

public class ResponseAlarmSelect_data_alarm implements Serializable {
    /**
     * Each field starts as the empty string, so a new instance returns "" rather than null; a
     * setter can still store null.
     */
    private String cat_code = "";
    private String name = "";
    private String is_noti = "";

    public String getCat_code() {
        return cat_code;
    }

    public void setCat_code(String cat_code) {
        this.cat_code = cat_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_noti() {
        return is_noti;
    }

    public void setIs_noti(String is_noti) {
        this.is_noti = is_noti;
    }
}
