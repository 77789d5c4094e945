/*
 * Holds ten configuration strings, each with a getter and a setter and no initializer, so all read
 * as null until set. The class does no conversion, so color, image and yes or no style values all
 * stay as text for the caller to interpret.
 */
package pro.lorvetra.bom.dto.network.sps;

import java.io.Serializable;

public class ResponseAuthSps_data_config implements Serializable {
    /**
     * Nothing here keeps this value in step with the same-named field held by other classes.
     */
    private String cpn_code;
    /**
     * This is a String, not a boolean, so tests compare text. Putting the constant first in equals
     * keeps a null value from throwing NullPointerException.
     */
    private String is_dis_home;
    private String home_menu_id;
    /**
     * Parsing this color text, for example with android.graphics.Color.parseColor, throws on a
     * malformed string, so callers need a fallback.
     */
    private String home_bg_color;
    private String title_bgcolor;
    private String title_text_color;
    /**
     * Nothing here ties this value to logo_img or logo_text, so setting one does not clear the
     * others.
     */
    private String is_logo_img;
    private String logo_img;
    private String logo_text;
    private String logo_text_color;

    public String getCpn_code() {
        return cpn_code;
    }

    public void setCpn_code(String cpn_code) {
        this.cpn_code = cpn_code;
    }

    public String getIs_dis_home() {
        return is_dis_home;
    }

    public void setIs_dis_home(String is_dis_home) {
        this.is_dis_home = is_dis_home;
    }

    public String getHome_menu_id() {
        return home_menu_id;
    }

    public void setHome_menu_id(String home_menu_id) {
        this.home_menu_id = home_menu_id;
    }

    public String getHome_bg_color() {
        return home_bg_color;
    }

    public void setHome_bg_color(String home_bg_color) {
        this.home_bg_color = home_bg_color;
    }

    public String getTitle_bgcolor() {
        return title_bgcolor;
    }

    public void setTitle_bgcolor(String title_bgcolor) {
        this.title_bgcolor = title_bgcolor;
    }

    public String getTitle_text_color() {
        return title_text_color;
    }

    public void setTitle_text_color(String title_text_color) {
        this.title_text_color = title_text_color;
    }

    public String getIs_logo_img() {
        return is_logo_img;
    }

    public void setIs_logo_img(String is_logo_img) {
        this.is_logo_img = is_logo_img;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public String getLogo_text() {
        return logo_text;
    }

    public void setLogo_text(String logo_text) {
        this.logo_text = logo_text;
    }

    public String getLogo_text_color() {
        return logo_text_color;
    }

    public void setLogo_text_color(String logo_text_color) {
        this.logo_text_color = logo_text_color;
    }
}
