/*
 * A serializable bean for one social result of a project search: type, code, name and text, a
 * default image number, two status values, usr_name, pos_code, pos_name, a member count and one
 * image file. All fifteen fields are Strings stored as given, each with a plain getter and setter
 * and no validation. Numeric fields such as sc_default_img and mbs_count must therefore be parsed
 * by whoever reads them. No state is shared between calls, and no call order is required.
 */
package pro.lorvetra.bom.dto.ui.search;

import java.io.Serializable;

/**
 * 통합검색 - 프로젝트 - 소셜 항목
 */
public class TotalSearchProjectSocialDTO implements Serializable {
    /**
     * The setter does not restrict the value to O, S or C; any other value, including null, is
     * stored unchanged.
     */
    private String sc_type; // 소셜 타입 (O / S / C)
    private String sc_code;
    private String sc_name;
    private String content;
    private String sc_default_img; // 기본 이미지 번호 (숫자 문자열)
    private String sc_reader;
    /**
     * sc_status and sm_status are independent fields; setting one never changes the other.
     */
    private String sc_status; // 가입 상태 (A ...)
    private String sm_status;
    private String usr_name;
    private String pos_code;
    private String pos_name;
    /**
     * Held as text, not a number. Integer.parseInt fails on null or an empty string, so a count of
     * zero has to arrive as "0" to parse.
     */
    private String mbs_count; // 참여 유저 수 (숫자 문자열)
    /**
     * Unlike the post result, this bean has no file size, only the three file names.
     */
    private String ori_fname;
    private String enc_fname;
    private String thum_enc_fname;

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

    public String getSc_status() {
        return sc_status;
    }

    public void setSc_status(String sc_status) {
        this.sc_status = sc_status;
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
