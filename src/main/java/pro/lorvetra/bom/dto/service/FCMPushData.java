package pro.lorvetra.bom.dto.service;

import java.io.Serializable;

/**
 * FCM 푸시 데이터
 * 푸시 data 맵의 값은 모두 문자열 (data 도 JSON 문자열)
 */
public class FCMPushData implements Serializable {
    /**
     * Compare by string value. The "" default matches no push type.
     */
    private String type = ""; // 푸시 타입 (overlapLogin / chat / notice ...)
    private String funcName = ""; // 웹뷰로 넘길 함수명
    /**
     * Kept as the raw JSON string because push data values are all strings. It must be parsed
     * separately, and the "" default is not valid JSON.
     */
    private String data = ""; // JSON 문자열
    private String msg_title = ""; // 알림 제목
    private String msg_content = ""; // 알림 내용
    private String wv_url = ""; // 웹뷰 URL (wvPrf= 포함)
    /**
     * The "" default matches neither C nor S.
     */
    private String notice_type = ""; // 공지 타입 (C / S)

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getWv_url() {
        return wv_url;
    }

    public void setWv_url(String wv_url) {
        this.wv_url = wv_url;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }
}
