/*
 * Serializable holder for the affiliation list reply: a result string plus the affiliation
 * entries.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 소속 목록 (app2bld.join.isDept)
 */
public class ResponseJoinIsDept_data implements Serializable {
    private String result = ""; // 결과 (success / failed)
    /**
     * No default, so getList returns null until set; check it before iterating, even when result
     * is success.
     */
    private ArrayList<ResponseJoinIsDept_data_list> list; // 소속 목록

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<ResponseJoinIsDept_data_list> getList() {
        return list;
    }

    public void setList(ArrayList<ResponseJoinIsDept_data_list> list) {
        this.list = list;
    }
}
