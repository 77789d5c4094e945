/*
 * Stores fifteen String values for one profile in a Serializable bean, among them mbs_code,
 * usr_id, usr_name, dept_name and several file-name fields, with a getter and setter for each.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

public class ResponseUserProfile_data implements Serializable {
    /**
     * Every field starts as "", so a profile with nothing set returns "" from all getters instead
     * of null; a null passed to a setter is kept as null.
     */
    private String mbs_code = "";
    private String usr_id = "";
    private String usr_name = "";
    private String mobile = "";
    private String dept_name = "";
    private String duty_main = "";
    private String duty_name = "";
    private String pr_interview = "";
    private String pos_name = "";
    /**
     * ori_fname, enc_fname and thum_enc_fname are separate values; nothing here keeps them
     * consistent with each other or with file_size.
     */
    private String ori_fname = "";
    private String enc_fname = "";
    /**
     * file_size is text, not a number, so callers must parse it before comparing or summing; the
     * default "" makes Long.parseLong throw.
     */
    private String file_size = "";
    private String thum_enc_fname = "";
    /**
     * brdTbl uses camel case unlike the other fields, so its accessors are getBrdTbl and
     * setBrdTbl.
     */
    private String brdTbl = "";
    /**
     * result is set apart from the data fields, so an instance can carry a result alongside empty
     * profile values.
     */
    private String result = "";

    public String getBrdTbl() {
        return brdTbl;
    }

    public void setBrdTbl(String brdTbl) {
        this.brdTbl = brdTbl;
    }

    public String getMbs_code() {
        return mbs_code;
    }

    public void setMbs_code(String mbs_code) {
        this.mbs_code = mbs_code;
    }

    public String getUsr_id() {
        return usr_id;
    }

    public void setUsr_id(String usr_id) {
        this.usr_id = usr_id;
    }

    public String getUsr_name() {
        return usr_name;
    }

    public void setUsr_name(String usr_name) {
        this.usr_name = usr_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getDuty_main() {
        return duty_main;
    }

    public void setDuty_main(String duty_main) {
        this.duty_main = duty_main;
    }

    public String getDuty_name() {
        return duty_name;
    }

    public void setDuty_name(String duty_name) {
        this.duty_name = duty_name;
    }

    public String getPr_interview() {
        return pr_interview;
    }

    public void setPr_interview(String pr_interview) {
        this.pr_interview = pr_interview;
    }

    public String getPos_name() {
        return pos_name;
    }

    public void setPos_name(String pos_name) {
        this.pos_name = pos_name;
    }

    public String getOri_fname() {
        return ori_fname;
    }

    public void setOri_fname(String ori_fname) {
        this.ori_fname = ori_fname;
    }

    public String getEnc_fname() {
        return enc_fname;
    }

    public void setEnc_fname(String enc_fname) {
        this.enc_fname = enc_fname;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getThum_enc_fname() {
        return thum_enc_fname;
    }

    public void setThum_enc_fname(String thum_enc_fname) {
        this.thum_enc_fname = thum_enc_fname;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
