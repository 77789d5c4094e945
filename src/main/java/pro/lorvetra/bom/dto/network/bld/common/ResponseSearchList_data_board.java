/*
 * Board section of search results, split into news, sbi and total parts, each a nested object. All
 * three start null, so a part that was never set returns null from its getter.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseSearchList_data_board implements Serializable {

    private ResponseSearchList_data_board_news news;
    public ResponseSearchList_data_board_news getNews() {
        return news;
    }
    public void setNews(ResponseSearchList_data_board_news news) {
        this.news = news;
    }

    private ResponseSearchList_data_board_sbi sbi;
    public ResponseSearchList_data_board_sbi getSbi() {
        return sbi;
    }
    public void setSbi(ResponseSearchList_data_board_sbi sbi) {
        this.sbi = sbi;
    }

    private ResponseSearchList_data_board_total total;
    public ResponseSearchList_data_board_total getTotal() {
        return total;
    }
    public void setTotal(ResponseSearchList_data_board_total total) {
        this.total = total;
    }
}
