package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 인부(회원) 리스트 결과 (app2bld.user.list)
 */
public class ResponseUserList_user implements Serializable {
    private String result = ""; // 결과 (success / failed)
    private ArrayList<ResponseUserList_user_list> list; // 회원 목록

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<ResponseUserList_user_list> getList() {
        return list;
    }

    public void setList(ArrayList<ResponseUserList_user_list> list) {
        this.list = list;
    }
}
