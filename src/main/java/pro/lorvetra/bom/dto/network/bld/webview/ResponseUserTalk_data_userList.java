/*
 * Pairs a code string with a status string, both starting empty, and only stores and returns them.
 */
package pro.lorvetra.bom.dto.network.bld.webview;

import java.io.Serializable;

public class ResponseUserTalk_data_userList implements Serializable {
    private String mbs_code = "";
    /**
     * Kept as text, so any status test is a string comparison.
     */
    private String alarm_status = "";

    public String getMbs_code() {
        return mbs_code;
    }

    public void setMbs_code(String mbs_code) {
        this.mbs_code = mbs_code;
    }

    public String getAlarm_status() {
        return alarm_status;
    }

    public void setAlarm_status(String alarm_status) {
        this.alarm_status = alarm_status;
    }
}
