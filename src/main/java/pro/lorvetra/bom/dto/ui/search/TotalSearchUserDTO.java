/*
 * A serializable bean for one user result of the unified search. It holds identifiers (tbl,
 * mbs_code, adm_code, usr_id), display text (usr_name, dept_name, pos_name) and the names of one
 * image file. Each field is a String with a plain getter and setter and is stored without checks.
 * No field is required, so any of them can be null when read.
 */
package pro.lorvetra.bom.dto.ui.search;

import java.io.Serializable;

/**
 * 통합검색 - 사용자 항목
 */
public class TotalSearchUserDTO implements Serializable {
    private String tbl;
    /**
     * mbs_code and adm_code are separate fields, and nothing here requires exactly one of them to
     * be set, so readers should null-check both.
     */
    private String mbs_code;
    private String adm_code;
    private String usr_id;
    private String usr_name;
    private String dept_name;
    private String pos_name;
    /**
     * These three names are independent Strings; the class does not stop thum_enc_fname from being
     * set without enc_fname, or the reverse.
     */
    private String ori_fname;
    private String enc_fname;
    private String thum_enc_fname;

    public String getTbl() {
        return tbl;
    }

    public void setTbl(String tbl) {
        this.tbl = tbl;
    }

    public String getMbs_code() {
        return mbs_code;
    }

    public void setMbs_code(String mbs_code) {
        this.mbs_code = mbs_code;
    }

    public String getAdm_code() {
        return adm_code;
    }

    public void setAdm_code(String adm_code) {
        this.adm_code = adm_code;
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

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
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

    public String getThum_enc_fname() {
        return thum_enc_fname;
    }

    public void setThum_enc_fname(String thum_enc_fname) {
        this.thum_enc_fname = thum_enc_fname;
    }
}
