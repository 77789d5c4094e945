/*
 * Holds one alert item's title, content and registration date as plain strings.
 */
package pro.lorvetra.bom.dto.ui.common;

import java.io.Serializable;

/**
 * Push(알림) 목록 항목 하나
 */
public class PushAlarmDTO implements Serializable {

    /**
     * These fields have no initializer, unlike the network response classes, so each getter
     * returns null until its setter runs.
     */
    private String title;
    private String content;
    private String regi_date;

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
    public String getRegi_date() {
        return regi_date;
    }
    public void setRegi_date(String regi_date) {
        this.regi_date = regi_date;
    }
}
