/*
 * A serializable bean for one post result of a project search, holding where the post sits
 * (sc_type, sc_code, sc_name), its author, its text, one attached file and its counters. Every
 * value is a String held exactly as set, counts and dates included. The setters do no parsing,
 * trimming or checking, and the getters return the stored reference, so an unset field reads as
 * null. Callers fill it through the setters and read it back through the matching getters, and no
 * method depends on another or on call order. Because no serialVersionUID is declared, Java
 * derives one from the class shape, so adding or renaming a field changes the serialized form.
 */
package pro.lorvetra.bom.dto.ui.search;

import java.io.Serializable;

/**
 * 통합검색 - 프로젝트 - 포스트 항목
 */
public class TotalSearchProjectPostDTO implements Serializable {
    private String sc_type;
    private String sc_code;
    private String sc_name;
    private String post_code;
    /**
     * ori_fname, enc_fname, file_size and thum_enc_fname describe one file as four separate
     * Strings. Nothing here links them, so whoever sets one should set the others to keep them
     * consistent.
     */
    private String ori_fname;
    private String enc_fname;
    private String file_size;
    private String thum_enc_fname;
    private String post_mbs_name;
    private String post_pos_code;
    private String post_pos_name;
    /**
     * Raw text with no enforced format; any reformatting for display has to happen wherever the
     * value is read.
     */
    private String regi_date;
    private String post_content;
    private String dept_name;
    private String duty_name;
    /**
     * A count held as text. Integer.parseInt throws NumberFormatException on a null, empty or
     * non-numeric value, so parse it defensively.
     */
    private String attach_file_cnt;
    /**
     * The three counters that follow are Strings in the same way as attach_file_cnt and need the
     * same care before any arithmetic.
     */
    private String view_tt_count; // 조회수
    private String reply_tt_count; // 답글 개수
    private String like_tt_count; // 추천수
    /**
     * The setter accepts any String, not only Y or N. Comparing with "Y".equals(is_like) avoids a
     * NullPointerException when the field was never set.
     */
    private String is_like; // 추천 여부 (Y / N)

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

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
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

    public String getPost_mbs_name() {
        return post_mbs_name;
    }

    public void setPost_mbs_name(String post_mbs_name) {
        this.post_mbs_name = post_mbs_name;
    }

    public String getPost_pos_code() {
        return post_pos_code;
    }

    public void setPost_pos_code(String post_pos_code) {
        this.post_pos_code = post_pos_code;
    }

    public String getPost_pos_name() {
        return post_pos_name;
    }

    public void setPost_pos_name(String post_pos_name) {
        this.post_pos_name = post_pos_name;
    }

    public String getRegi_date() {
        return regi_date;
    }

    public void setRegi_date(String regi_date) {
        this.regi_date = regi_date;
    }

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getDuty_name() {
        return duty_name;
    }

    public void setDuty_name(String duty_name) {
        this.duty_name = duty_name;
    }

    public String getAttach_file_cnt() {
        return attach_file_cnt;
    }

    public void setAttach_file_cnt(String attach_file_cnt) {
        this.attach_file_cnt = attach_file_cnt;
    }

    public String getView_tt_count() {
        return view_tt_count;
    }

    public void setView_tt_count(String view_tt_count) {
        this.view_tt_count = view_tt_count;
    }

    public String getReply_tt_count() {
        return reply_tt_count;
    }

    public void setReply_tt_count(String reply_tt_count) {
        this.reply_tt_count = reply_tt_count;
    }

    public String getLike_tt_count() {
        return like_tt_count;
    }

    public void setLike_tt_count(String like_tt_count) {
        this.like_tt_count = like_tt_count;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }
}
