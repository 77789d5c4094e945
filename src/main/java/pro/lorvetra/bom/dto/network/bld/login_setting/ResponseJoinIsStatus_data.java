package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 가입 여부 확인 결과 (app2bld.join.isStatus)
 * result 가 success 이면 가입된 계정이 있음
 */
public class ResponseJoinIsStatus_data implements Serializable {
    private String result = ""; // 결과 (success / failed)
    /**
     * Read this only after result is "success". It is null until set.
     */
    private ArrayList<ResponseJoinIsStatus_data_list> list; // 가입된 계정 목록

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<ResponseJoinIsStatus_data_list> getList() {
        return list;
    }

    public void setList(ArrayList<ResponseJoinIsStatus_data_list> list) {
        this.list = list;
    }
}
