package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

/**
 * Serializable response pairing the shared version block with a list of entries; neither field has
 * an initializer, so either reads as null until set.
 */
public class ResponseBadgeSelect implements Serializable {

    private ResponseCommon_version version;
    public ResponseCommon_version getVersion() {
        return version;
    }
    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    /**
     * getList hands back the stored list itself, so callers that change it change this response.
     */
    private ArrayList<ResponseBadgeSelect_list> list;
    public ArrayList<ResponseBadgeSelect_list> getList() {
        return list;
    }
    public void setList(ArrayList<ResponseBadgeSelect_list> list) {
        this.list = list;
    }
}
