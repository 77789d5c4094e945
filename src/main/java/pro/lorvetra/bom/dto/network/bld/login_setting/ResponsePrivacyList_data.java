/*
 * Wraps a result string and a list of terms entries, with plain accessors.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 약관 목록 (app2bld.privacy.list)
 */
public class ResponsePrivacyList_data implements Serializable {
    private String result = ""; // 결과 (success / failed)
    /**
     * Unlike result, the list has no initializer, so getList returns null until setList is called;
     * check for null before iterating.
     */
    private ArrayList<ResponsePrivacyList_data_list> list; // 약관 목록

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<ResponsePrivacyList_data_list> getList() {
        return list;
    }

    public void setList(ArrayList<ResponsePrivacyList_data_list> list) {
        this.list = list;
    }
}
