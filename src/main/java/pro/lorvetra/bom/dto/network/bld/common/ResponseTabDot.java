package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * API : 메인 화면 하단 탭 빨간점 표시 카운트 (app2bld.tab.dot)
 * result 는 data 안이 아니라 최상위에 있음
 */
public class ResponseTabDot implements Serializable {
    private String result = ""; // 결과 (success / failed)
    /**
     * One entry per tab. Null until set, so check before iterating.
     */
    private ArrayList<ResponseTabDot_data> data; // 탭별 안 읽은 카운트

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<ResponseTabDot_data> getData() {
        return data;
    }

    public void setData(ArrayList<ResponseTabDot_data> data) {
        this.data = data;
    }
}
