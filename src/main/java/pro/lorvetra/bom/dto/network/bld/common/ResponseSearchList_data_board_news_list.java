/*
 * Carries one news item from search results: tm, a title, a link URL, an encoded file name, media
 * and a news date, all strings defaulting to empty.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseSearchList_data_board_news_list implements Serializable {



    private String tm = "";

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    private String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String enc_fname = "";

    public String getEnc_fname() {
        return enc_fname;
    }

    public void setEnc_fname(String enc_fname) {
        this.enc_fname = enc_fname;
    }

    /**
     * link_url is stored as given; nothing here checks that it is a usable URL or non-empty.
     */
    private String link_url = "";

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    private String media = "";

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    private String news_date = "";

    /**
     * news_date is plain text with no parsing or format check, so callers must handle an empty or
     * malformed date.
     */
    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }
}
