/*
 * Serializable holder for the notice list reply: a result, a total count and the notice entries.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 공지사항 목록 (app2bld.notice.list)
 */
public class ResponseNoticeList_data implements Serializable {
    private String result = ""; // 결과 (success / failed)
    /**
     * A numeric string; Integer.parseInt throws on the empty default, so callers must check before
     * parsing.
     */
    private String total = ""; // 전체 개수 (숫자 문자열)
    /**
     * No default, so getList returns null until set; callers must null-check it before iterating.
     */
    private ArrayList<ResponseNoticeList_data_list> list; // 공지사항 목록

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<ResponseNoticeList_data_list> getList() {
        return list;
    }

    public void setList(ArrayList<ResponseNoticeList_data_list> list) {
        this.list = list;
    }
}
