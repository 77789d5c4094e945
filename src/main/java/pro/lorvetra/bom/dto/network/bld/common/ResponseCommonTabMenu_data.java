/*
 * Serializable holder for the tab-menu reply: a result string plus the list of tab entries.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 하단 탭 메뉴 정보 (app2bld.common.tabMenu)
 */
public class ResponseCommonTabMenu_data implements Serializable {
    private String result = ""; // 결과 (success / failed)
    /**
     * tab has no default, so getTab returns null until it is set and callers must check before
     * iterating.
     */
    private ArrayList<ResponseCommonTabMenu_data_tab> tab; // 탭 메뉴 목록

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<ResponseCommonTabMenu_data_tab> getTab() {
        return tab;
    }

    public void setTab(ArrayList<ResponseCommonTabMenu_data_tab> tab) {
        this.tab = tab;
    }
}
