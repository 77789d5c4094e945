/*
 * Groups a ResponseCommon_version and a ResponseNoticeList_data payload in a Serializable holder
 * whose only behavior is getting and setting these two fields.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseNoticeList implements Serializable {
    private ResponseCommon_version version;
    /**
     * Starts null; setData replaces the reference and the holder keeps no copy of its own.
     */
    private ResponseNoticeList_data data;

    public ResponseCommon_version getVersion() {
        return version;
    }

    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    public ResponseNoticeList_data getData() {
        return data;
    }

    public void setData(ResponseNoticeList_data data) {
        this.data = data;
    }
}
