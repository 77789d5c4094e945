/*
 * Holds one entry of a user list as string properties with getters and setters and no other
 * behaviour. Every field starts as an empty string, so an unset value reads back as "" rather than
 * null. Setters store input unchecked, and that includes null. Because the class is Serializable,
 * its field names are part of the stored form.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseUserList_user_list implements Serializable{

    /**
     * One declaration gives every field the same empty-string default. A field added without that
     * default would read back as null until it is set.
     */
    private String mbs_code = "", usr_id = "", usr_name = "", mobile = "", dept_code = "", dept_name = "", duty_main = "", duty_name = "", pr_interview = "", pos_name = "",
            ori_fname = "", enc_fname = "", file_size = "", thum_enc_fname = "";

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

    /**
     * The mobile number is stored as given, and no format or length is checked.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    /**
     * Stored as text like every other field here, with no set of allowed values enforced.
     */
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

    /**
     * The size is kept as text, so a caller that needs a number must parse it and handle the empty
     * default. Long.parseLong rejects "" with NumberFormatException.
     */
    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getThum_enc_fname() {
        return thum_enc_fname;
    }

    public void setThum_enc_fname(String thum_enc_fname) {
        this.thum_enc_fname = thum_enc_fname;
    }
}
