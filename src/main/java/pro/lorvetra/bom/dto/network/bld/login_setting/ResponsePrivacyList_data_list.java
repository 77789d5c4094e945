package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

/**
 * 약관 하나
 * 상세 주소는 "https://" + file_url + url
 */
public class ResponsePrivacyList_data_list implements Serializable {
    private String item = ""; // 약관 제목
    /**
     * Appended straight after file_url with no separator, so url has to begin with "/" or the host
     * and path run together.
     */
    private String url = ""; // 약관 페이지 경로
    private String file_url = ""; // 약관 페이지 도메인 (scheme 없음)

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
