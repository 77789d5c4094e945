/*
 * Carries three string values that each default to an empty string, with plain getters and setters
 * that store input unchecked. Because it is Serializable, it can be passed through Java
 * serialization.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseTempSmsAuth implements Serializable{

    /*
    API : (임시 SMS 인증번호)
     */
    private String usr_id = "", mobile = "", device_uuid = "";

    public String getUsr_id() {
        return usr_id;
    }

    public void setUsr_id(String usr_id) {
        this.usr_id = usr_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDevice_uuid() {
        return device_uuid;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }
}
