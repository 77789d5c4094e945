/*
 * Holds usr_code and result as two String fields in a Serializable bean. Both are null until their
 * setters run, and the setters store values without checks.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

public class ResponseJoinUserCode_data implements Serializable {
    private String usr_code;
    private String result;

    public String getUsr_code() {
        return usr_code;
    }

    public void setUsr_code(String usr_code) {
        this.usr_code = usr_code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
