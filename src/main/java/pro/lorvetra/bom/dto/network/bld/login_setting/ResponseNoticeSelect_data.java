/*
 * Carries the detail of one notice: the notice-list fields except tm, plus result and content,
 * with plain accessors. All ten fields default to an empty string, so an unset field reads as ""
 * rather than null.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

/**
 * 공지사항 상세 (app2bld.notice.select)
 */
public class ResponseNoticeSelect_data implements Serializable {
    /**
     * Nothing turns this into a boolean; callers decide success by comparing the string
     * themselves, and a missing value stays empty.
     */
    private String result = ""; // 결과 (success / failed)
    private String idx = "";
    private String cat_type = "";
    private String title = "";
    /**
     * Stored as given, with no trimming or length limit, so whatever markup or line breaks it
     * holds reach the caller unchanged.
     */
    private String content = "";
    private String ca = "";
    private String app = "";
    private String name = "";
    private String ntc_type = "";
    /**
     * The class never parses this value, so one in an unexpected format is not rejected here.
     */
    private String regi_date = ""; // 등록일 (yyyy-MM-dd ...)

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getCat_type() {
        return cat_type;
    }

    public void setCat_type(String cat_type) {
        this.cat_type = cat_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNtc_type() {
        return ntc_type;
    }

    public void setNtc_type(String ntc_type) {
        this.ntc_type = ntc_type;
    }

    public String getRegi_date() {
        return regi_date;
    }

    public void setRegi_date(String regi_date) {
        this.regi_date = regi_date;
    }
}
