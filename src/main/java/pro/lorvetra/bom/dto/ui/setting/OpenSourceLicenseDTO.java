/*
 * One open-source license entry whose four Strings are assigned only in the constructor and read
 * through getters. No setter exists, so an entry does not change after it is created.
 */
package pro.lorvetra.bom.dto.ui.setting;

import java.io.Serializable;

/**
 * 오픈소스 라이선스 항목
 */
public class OpenSourceLicenseDTO implements Serializable {
    private String name; // 라이브러리 이름
    private String url; // 주소
    private String copyright; // 저작권 문구
    private String type; // 라이선스 (NONE / Apache / MIT)

    public OpenSourceLicenseDTO(String name, String url, String copyright, String type) {
        this.name = name;
        this.url = url;
        this.copyright = copyright;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getType() {
        return type;
    }
}
