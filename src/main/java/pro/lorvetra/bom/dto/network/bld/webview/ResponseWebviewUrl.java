package pro.lorvetra.bom.dto.network.bld.webview;

import java.io.Serializable;

/**
 * 웹뷰 URL 정보 (app2bld.webview.url)
 * 응답 JSON 을 BLDWebviewClient 에서 직접 파싱해서 만듦
 */
public class ResponseWebviewUrl implements Serializable {
    private String result = ""; // 결과 (success / failed)
    private String url = ""; // 파라미터까지 붙인 웹뷰 URL
    /**
     * Starts as "", which equals neither "Y" nor "N". A check written as "Y".equals(...) treats an
     * unset value as N.
     */
    private String loadingShow = ""; // 로딩바 표시 여부 (Y / N)

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLoadingShow() {
        return loadingShow;
    }

    public void setLoadingShow(String loadingShow) {
        this.loadingShow = loadingShow;
    }
}
