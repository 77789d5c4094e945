/*
 * Serializable top level of a search response: the shared version block plus a data object
 * grouping member, project, board and plan results. Both fields start null until set.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseSearchList implements Serializable {

    private ResponseCommon_version version;
    public ResponseCommon_version getVersion() {
        return version;
    }
    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    private ResponseSearchList_data data;
    public ResponseSearchList_data getData() {
        return data;
    }
    public void setData(ResponseSearchList_data data) {
        this.data = data;
    }
}
