/*
 * Member section of search results: total and brdTbl strings, both defaulting to empty, plus a
 * list of member entries.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseSearchList_data_member implements Serializable {

    /**
     * total is text and is never checked against the list size.
     */
    private String total = "";
    public String getTotal() {
        return total;
    }
    public void setTotal(String total) {
        this.total = total;
    }

    private String brdTbl = "";
    public String getBrdTbl() { return brdTbl; }
    public void setBrdTbl(String brdTbl) {
        this.brdTbl = brdTbl;
    }

    /**
     * The list has no default and is returned as stored, so it can be null.
     */
    private ArrayList<ResponseSearchList_data_member_list> list;
    public ArrayList<ResponseSearchList_data_member_list> getList() {
        return list;
    }
    public void setList(ArrayList<ResponseSearchList_data_member_list> list) {
        this.list = list;
    }

}
