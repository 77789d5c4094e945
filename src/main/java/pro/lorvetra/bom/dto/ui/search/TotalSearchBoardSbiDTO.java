/*
 * Holds one education result from the combined search as fourteen strings: identifiers, title,
 * start and end dates, a status code, names, read and reply markers, and two text fields set
 * alongside edu_name and status. All fields start null, and each has a plain getter and setter.
 */
package pro.lorvetra.bom.dto.ui.search;

import java.io.Serializable;

/**
 * 통합검색 - SBI 교육 항목
 */
public class TotalSearchBoardSbiDTO implements Serializable {
    private String tbl;
    private String tm;
    private String edu_code;
    private String cat_code;
    private String title;
    /**
     * Start and end dates are independent strings; the class does not check that the end follows
     * the start.
     */
    private String edu_start_date;
    private String edu_end_date;
    /**
     * A string, so comparing against 1 through 4 means comparing text or parsing first;
     * out-of-range values are stored as they are.
     */
    private String status; // 상태 (1 ~ 4)
    private String edu_name;
    private String cat_title;
    /**
     * Despite the is_ prefix this is a String, not a boolean; callers compare its text.
     */
    private String is_read;
    /**
     * Also a String; a count in it must be parsed before arithmetic, e.g. "3" to 3.
     */
    private String is_reply_count;
    /**
     * Set separately from edu_name; the class does not derive this text from it.
     */
    private String edu_name_txt;
    /**
     * Setting status does not update status_txt, so both must be set together to stay in step.
     */
    private String status_txt;

    public String getTbl() {
        return tbl;
    }

    public void setTbl(String tbl) {
        this.tbl = tbl;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getEdu_code() {
        return edu_code;
    }

    public void setEdu_code(String edu_code) {
        this.edu_code = edu_code;
    }

    public String getCat_code() {
        return cat_code;
    }

    public void setCat_code(String cat_code) {
        this.cat_code = cat_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEdu_start_date() {
        return edu_start_date;
    }

    public void setEdu_start_date(String edu_start_date) {
        this.edu_start_date = edu_start_date;
    }

    public String getEdu_end_date() {
        return edu_end_date;
    }

    public void setEdu_end_date(String edu_end_date) {
        this.edu_end_date = edu_end_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEdu_name() {
        return edu_name;
    }

    public void setEdu_name(String edu_name) {
        this.edu_name = edu_name;
    }

    public String getCat_title() {
        return cat_title;
    }

    public void setCat_title(String cat_title) {
        this.cat_title = cat_title;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getIs_reply_count() {
        return is_reply_count;
    }

    public void setIs_reply_count(String is_reply_count) {
        this.is_reply_count = is_reply_count;
    }

    public String getEdu_name_txt() {
        return edu_name_txt;
    }

    public void setEdu_name_txt(String edu_name_txt) {
        this.edu_name_txt = edu_name_txt;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }
}
