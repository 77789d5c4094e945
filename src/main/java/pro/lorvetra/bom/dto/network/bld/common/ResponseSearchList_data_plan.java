package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 통합검색 - 일정
 * list 는 배열의 배열 (묶음별 일정 목록)
 */
public class ResponseSearchList_data_plan implements Serializable {
    private String total = ""; // 전체 개수 (숫자 문자열)
    /**
     * Outer list = groups, inner list = schedules in that group. Either level can be null or
     * empty.
     */
    private ArrayList<ArrayList<ResponseSearchList_data_plan_list>> list; // 묶음별 일정 목록

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<ArrayList<ResponseSearchList_data_plan_list>> getList() {
        return list;
    }

    public void setList(ArrayList<ArrayList<ResponseSearchList_data_plan_list>> list) {
        this.list = list;
    }
}
