/*
 * Serializable holder for the project post section of the search reply: a total, a page size and
 * the items.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 통합검색 - 프로젝트 - 포스트
 */
public class ResponseSearchList_data_project_post implements Serializable {
    /**
     * Counts arrive as strings, so callers must parse them, and Integer.parseInt throws on the
     * empty default.
     */
    private String total = ""; // 전체 개수 (숫자 문자열)
    private String pageLimit = ""; // 한 페이지 노출 수 (숫자 문자열)
    /**
     * No default here, so getList returns null until it is set.
     */
    private ArrayList<ResponseSearchList_data_project_post_list> list; // 목록

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPageLimit() {
        return pageLimit;
    }

    public void setPageLimit(String pageLimit) {
        this.pageLimit = pageLimit;
    }

    public ArrayList<ResponseSearchList_data_project_post_list> getList() {
        return list;
    }

    public void setList(ArrayList<ResponseSearchList_data_project_post_list> list) {
        this.list = list;
    }
}
