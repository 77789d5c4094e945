/*
 * Holds one plan result plus the display state a list needs to draw it: raw fields from the
 * search, derived date labels, and flags for which headers and bottom lines to show. The labels
 * and flags are set one by one and none is computed inside the class, so whoever fills the list
 * must keep them consistent with the dates. Booleans default to false, so an item shows no month
 * or day header until a caller turns one on.
 */
package pro.lorvetra.bom.dto.ui.search;

import java.io.Serializable;

/**
 * 통합검색 - 일정 항목
 */
public class TotalSearchPlanDTO implements Serializable {
    private String plan_code;
    private String plan_name;
    private String start_date;
    private String end_date;
    /**
     * A string flag beside end_date; the class does not link the two, so end_date may hold a value
     * whatever this flag says.
     */
    private String is_end_date;
    private String location;
    private String content;
    private String is_all_day; // 종일 여부 (Y / N)
    /**
     * Numeric text; Integer.parseInt throws on an empty or null value, so check before turning
     * "12" into 12.
     */
    private String totCnt; // 참여 인원 (숫자 문자열)
    private String month_date;
    /**
     * Items in the same month share one label, and only the item whose dateOfFirstDayCheck is true
     * shows it.
     */
    private String dateOfFirstDay; // 월 정보 (yyyy.MM)
    private String day; // 일 (d)
    private String dayOfWeek; // 요일
    /**
     * A ready-made display string, separate from start_date and is_all_day; nothing here rebuilds
     * it when those change.
     */
    private String time; // 표시할 시간
    /**
     * Kept apart from dateOfFirstDayCheck, so an item can show a day title without a month header,
     * or both.
     */
    private boolean dayCheck; // 일 타이틀 표시 여부
    private boolean viewCheck; // 바텀라인 뷰 표시 여부
    private boolean dateOfFirstDayCheck; // 월 정보 표시 여부 (첫번째 아이템)
    /**
     * Set by the caller against the current time; the class never recomputes it, so the value
     * reflects the moment it was set.
     */
    private boolean onOff; // true : 현재 이후 일정, false : 지나간 일정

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

    public String getDateOfFirstDay() {
        return dateOfFirstDay;
    }

    public void setDateOfFirstDay(String dateOfFirstDay) {
        this.dateOfFirstDay = dateOfFirstDay;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isDayCheck() {
        return dayCheck;
    }

    public void setDayCheck(boolean dayCheck) {
        this.dayCheck = dayCheck;
    }

    public boolean isViewCheck() {
        return viewCheck;
    }

    public void setViewCheck(boolean viewCheck) {
        this.viewCheck = viewCheck;
    }

    public boolean isDateOfFirstDayCheck() {
        return dateOfFirstDayCheck;
    }

    public void setDateOfFirstDayCheck(boolean dateOfFirstDayCheck) {
        this.dateOfFirstDayCheck = dateOfFirstDayCheck;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }
}
