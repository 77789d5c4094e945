/*
 * Holds one terms item for the consent screen: its title, its page path and domain, and whether
 * the user agreed.
 */
package pro.lorvetra.bom.dto.ui.login;

import java.io.Serializable;

/**
 * 약관 정보 하나
 */
public class AgreementInformationDTO implements Serializable {
    /**
     * Defaults to false, so each item starts unchecked until setAgreeCheck(true) is called.
     */
    private boolean agreeCheck; // 동의 여부
    private String itemTitle; // 약관 제목
    private String pathUrl; // 약관 페이지 경로
    /**
     * Because the domain has no scheme, a caller must add one before opening the page; this class
     * does not join domain and path itself.
     */
    private String domainUrl; // 약관 페이지 도메인 (scheme 없음)

    public boolean isAgreeCheck() {
        return agreeCheck;
    }

    public void setAgreeCheck(boolean agreeCheck) {
        this.agreeCheck = agreeCheck;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }
}
