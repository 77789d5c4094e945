/*
 * Carries twelve String values in a Serializable bean. Each getter returns its field as stored,
 * and each setter overwrites it with no check or conversion.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

public class ResponseAuthLogin_data implements Serializable {
    /**
     * No field has an initializer, so each getter returns null until its setter runs. This differs
     * from the package's beans that start fields as "", so callers should check for null before
     * comparing.
     */
    private String status ;
    private String adm_code;
    private String mobile;
    private String usr_level;
    private String mbs_code;
    private String usr_code;
    private String name;
    /**
     * login_status, status and result are separate fields and nothing here links them; setting one
     * leaves the others unchanged.
     */
    private String login_status;
    /**
     * The date is kept as an unparsed String, and no format is checked here.
     */
    private String last_login_date;
    /**
     * The count is a String, not a number; arithmetic needs parsing first, and Integer.parseInt
     * throws on null or non-numeric text.
     */
    private String login_fail_count;
    private String message;
    private String result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdm_code() {
        return adm_code;
    }

    public void setAdm_code(String adm_code) {
        this.adm_code = adm_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsr_level() {
        return usr_level;
    }

    public void setUsr_level(String usr_level) {
        this.usr_level = usr_level;
    }

    public String getMbs_code() {
        return mbs_code;
    }

    public void setMbs_code(String mbs_code) {
        this.mbs_code = mbs_code;
    }

    public String getUsr_code() {
        return usr_code;
    }

    public void setUsr_code(String usr_code) {
        this.usr_code = usr_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getLast_login_date() {
        return last_login_date;
    }

    public void setLast_login_date(String last_login_date) {
        this.last_login_date = last_login_date;
    }

    public String getLogin_fail_count() {
        return login_fail_count;
    }

    public void setLogin_fail_count(String login_fail_count) {
        this.login_fail_count = login_fail_count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
