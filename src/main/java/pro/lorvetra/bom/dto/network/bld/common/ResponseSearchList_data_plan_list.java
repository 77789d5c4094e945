/*
 * Serializable holder for one schedule hit in the search reply, with plain string fields and one
 * getter and setter each. Every field starts as an empty string, so a getter returns null only
 * after its setter was given null. The dates, the flags and the count are all strings, so any
 * parsing is left to callers.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * 통합검색 - 일정 항목 하나
 */
public class ResponseSearchList_data_plan_list implements Serializable {
    private String plan_code = "";
    private String plan_name = "";
    /**
     * Because this fixed-width format puts larger units first, plain string comparison of two full
     * values orders them by time, while an empty default sorts before any date.
     */
    private String start_date = ""; // yyyy-MM-dd HH:mm:ss
    private String end_date = ""; // yyyy-MM-dd HH:mm:ss
    private String is_end_date = "";
    private String location = "";
    private String content = "";
    /**
     * Only the two letters in the comment are shown, so callers should compare with "Y" rather
     * than assume a boolean.
     */
    private String is_all_day = ""; // 종일 여부 (Y / N)
    /**
     * Integer.parseInt throws on the empty-string default, so callers must check for empty before
     * parsing.
     */
    private String totCnt = ""; // 참여 인원 (숫자 문자열)
    private String month_date = "";

    public String getPlan_code() {
        return plan_code;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getIs_end_date() {
        return is_end_date;
    }

    public void setIs_end_date(String is_end_date) {
        this.is_end_date = is_end_date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_all_day() {
        return is_all_day;
    }

    public void setIs_all_day(String is_all_day) {
        this.is_all_day = is_all_day;
    }

    public String getTotCnt() {
        return totCnt;
    }

    public void setTotCnt(String totCnt) {
        this.totCnt = totCnt;
    }

    public String getMonth_date() {
        return month_date;
    }

    public void setMonth_date(String month_date) {
        this.month_date = month_date;
    }
}
