/*
 * Serializable response pairing the shared version block with a fileinfo object, which in turn
 * holds a code, a domain and a nested object of per-section path strings; both fields here start
 * null.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseCommonFileInfo implements Serializable {

    private ResponseCommon_version version;
    public ResponseCommon_version getVersion() {
        return version;
    }
    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    private ResponseCommonFileInfo_fileinfo fileinfo;
    public ResponseCommonFileInfo_fileinfo getFileinfo() {
        return fileinfo;
    }
    public void setFileinfo(ResponseCommonFileInfo_fileinfo fileinfo) {
        this.fileinfo = fileinfo;
    }
}
