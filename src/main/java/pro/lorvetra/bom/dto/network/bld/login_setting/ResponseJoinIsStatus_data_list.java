/*
 * Keeps nine String values for one entry, among them usr_id, usr_code, mobile, auth_token and
 * login_fail_count, in a Serializable bean. Each setter overwrites its field and each getter
 * returns it unchanged.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

public class ResponseJoinIsStatus_data_list implements Serializable {
    /**
     * No field has an initializer, so any value never set reads as null.
     */
    private String usr_id;
    private String name;
    private String usr_code;
    private String mobile;
    private String login_type;
    /**
     * auth_token is an ordinary String field and is carried with the others if the object is
     * serialized.
     */
    private String auth_token;
    private String customer_id;
    /**
     * login_fail_count and is_privacy are Strings, so callers must parse or compare them as text;
     * no numeric or boolean check happens here.
     */
    private String login_fail_count;
    private String is_privacy;

    public String getUsr_id() {
        return usr_id;
    }

    public void setUsr_id(String usr_id) {
        this.usr_id = usr_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsr_code() {
        return usr_code;
    }

    public void setUsr_code(String usr_code) {
        this.usr_code = usr_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getLogin_fail_count() {
        return login_fail_count;
    }

    public void setLogin_fail_count(String login_fail_count) {
        this.login_fail_count = login_fail_count;
    }

    public String getIs_privacy() {
        return is_privacy;
    }

    public void setIs_privacy(String is_privacy) {
        this.is_privacy = is_privacy;
    }
}
