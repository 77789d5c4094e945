/*
 * Serializable holder for one board section of the search reply: a total, a page size, a board
 * table value and the items.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 통합검색 - 게시판 - SBI 교육
 */
public class ResponseSearchList_data_board_sbi implements Serializable {
    /**
     * Both counts are strings, so callers must parse them, and Integer.parseInt throws on the
     * empty-string default.
     */
    private String total = ""; // 전체 개수 (숫자 문자열)
    private String pageLimit = ""; // 한 페이지 노출 수 (숫자 문자열)
    private String brdTbl = ""; // 게시판 테이블
    /**
     * list has no default, unlike the string fields, so getList returns null until it is set.
     */
    private ArrayList<ResponseSearchList_data_board_sbi_list> list; // 목록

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

    public String getBrdTbl() {
        return brdTbl;
    }

    public void setBrdTbl(String brdTbl) {
        this.brdTbl = brdTbl;
    }

    public ArrayList<ResponseSearchList_data_board_sbi_list> getList() {
        return list;
    }

    public void setList(ArrayList<ResponseSearchList_data_board_sbi_list> list) {
        this.list = list;
    }
}
