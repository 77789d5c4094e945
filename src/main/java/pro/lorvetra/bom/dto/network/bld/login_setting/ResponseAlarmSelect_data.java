package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 알림 설정 조회 결과 (app2bld.alarm.select)
 */
public class ResponseAlarmSelect_data implements Serializable {
    private String result = ""; // 결과 (success / failed / error)
    /**
     * "insert" means the settings were newly created on this call rather than read.
     */
    private String message = ""; // insert : 알림 정보를 새로 만든 경우
    /**
     * Null until set. Check before iterating.
     */
    private ArrayList<ResponseAlarmSelect_data_alarm> alarm; // 카테고리별 알림 설정

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<ResponseAlarmSelect_data_alarm> getAlarm() {
        return alarm;
    }

    public void setAlarm(ArrayList<ResponseAlarmSelect_data_alarm> alarm) {
        this.alarm = alarm;
    }
}
