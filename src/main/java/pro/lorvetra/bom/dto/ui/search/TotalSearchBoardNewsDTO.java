/*
 * Holds one news result from the combined search as six strings with plain accessors; all start
 * null.
 */
package pro.lorvetra.bom.dto.ui.search;

import java.io.Serializable;

/**
 * 통합검색 - 뉴스앤이슈 항목
 */
public class TotalSearchBoardNewsDTO implements Serializable {
    private String tm;
    private String title;
    /**
     * Kept as a bare name; no path or URL is built from it in this class.
     */
    private String enc_fname;
    /**
     * Stored as received; nothing here checks it is a well-formed link before a caller opens it.
     */
    private String link_url;
    private String media;
    /**
     * A raw string; sorting or formatting by date requires the caller to parse it.
     */
    private String news_date;

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnc_fname() {
        return enc_fname;
    }

    public void setEnc_fname(String enc_fname) {
        this.enc_fname = enc_fname;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }
}
