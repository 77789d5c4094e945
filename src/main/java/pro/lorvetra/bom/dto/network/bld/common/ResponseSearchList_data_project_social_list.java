/*
 * Holds one entry of a search result list as string properties with matching getters and setters,
 * and does nothing else. Each field is initialized to an empty string, so a field that was never
 * set reads back as "" rather than null. Setters assign directly, so passing null does replace
 * that default. Because the class is Serializable, Java serialization can write it and keys each
 * stored value by field name.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseSearchList_data_project_social_list implements Serializable {

    /**
     * All fields share one declaration with the same "" default. Give that default to any field
     * added here, so its getter returns a non-null value until a setter passes null.
     */
    private String sc_type = "", sc_code = "", sc_name = "", content = "", sc_default_img = "", sc_reader = "", sc_status = "", sm_status = "", usr_name = "", pos_code = "",
            pos_name = "", mbs_count = "", ori_fname = "", enc_fname = "", thum_enc_fname = "";

    public String getSc_status() {
        return sc_status;
    }

    /**
     * Any string is accepted, and no set of allowed status values is checked here; the same holds
     * for setSm_status.
     */
    public void setSc_status(String sc_status) {
        this.sc_status = sc_status;
    }

    public String getSc_type() {
        return sc_type;
    }

    public void setSc_type(String sc_type) {
        this.sc_type = sc_type;
    }

    public String getSc_code() {
        return sc_code;
    }

    public void setSc_code(String sc_code) {
        this.sc_code = sc_code;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSc_default_img() {
        return sc_default_img;
    }

    public void setSc_default_img(String sc_default_img) {
        this.sc_default_img = sc_default_img;
    }

    public String getSc_reader() {
        return sc_reader;
    }

    public void setSc_reader(String sc_reader) {
        this.sc_reader = sc_reader;
    }

    public String getSm_status() {
        return sm_status;
    }

    public void setSm_status(String sm_status) {
        this.sm_status = sm_status;
    }

    public String getUsr_name() {
        return usr_name;
    }

    public void setUsr_name(String usr_name) {
        this.usr_name = usr_name;
    }

    public String getPos_code() {
        return pos_code;
    }

    public void setPos_code(String pos_code) {
        this.pos_code = pos_code;
    }

    public String getPos_name() {
        return pos_name;
    }

    public void setPos_name(String pos_name) {
        this.pos_name = pos_name;
    }

    /**
     * The count is returned as text. Parsing the default "" as a number throws
     * NumberFormatException, so an empty value needs handling before conversion.
     */
    public String getMbs_count() {
        return mbs_count;
    }

    public void setMbs_count(String mbs_count) {
        this.mbs_count = mbs_count;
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
