/*
 * Holds five String results, mbs_code, ccd_code, result, message and toast, in a Serializable bean
 * with plain accessors.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

public class ResponseJoinInsert_data implements Serializable {
    /**
     * Every field starts as "", so an instance whose setters never ran returns "" rather than
     * null; passing null to a setter still stores null.
     */
    private String mbs_code = "";
    private String ccd_code = "";
    private String result = "";
    private String message = "";
    private String toast = "";

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMbs_code() {
        return mbs_code;
    }

    public void setMbs_code(String mbs_code) {
        this.mbs_code = mbs_code;
    }

    public String getCcd_code() {
        return ccd_code;
    }

    public void setCcd_code(String ccd_code) {
        this.ccd_code = ccd_code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
