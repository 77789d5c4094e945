/*
 * Pairs a status code and message with one nested count object, using plain accessors.
 */
package pro.lorvetra.bom.dto.network.chat;

import java.io.Serializable;

/**
 * 채팅 배지 카운트 응답 (badgecount)
 */
public class ResponseChat implements Serializable {
    private String status = ""; // 상태 코드 (200 : 성공)
    private String message = ""; // 메시지
    /**
     * Has no default, so getResult returns null until set; status and message instead start as
     * empty strings.
     */
    private ResponseChatCount result; // 배지 카운트

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseChatCount getResult() {
        return result;
    }

    public void setResult(ResponseChatCount result) {
        this.result = result;
    }
}
