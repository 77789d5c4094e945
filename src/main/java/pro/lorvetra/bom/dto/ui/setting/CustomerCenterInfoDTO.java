/*
 * Serializable holder that adds an int distinction and an app version string to the fields
 * inherited from AgreementInformationDTO, read and written through plain getters and setters.
 */
package pro.lorvetra.bom.dto.ui.setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.ui.login.AgreementInformationDTO;

public class CustomerCenterInfoDTO extends AgreementInformationDTO implements Serializable {
    //구분
    private int distinction;

    //앱버전
    private String appVersion;


    public int getDistinction() {
        return distinction;
    }

    public void setDistinction(int distinction) {
        this.distinction = distinction;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

}
