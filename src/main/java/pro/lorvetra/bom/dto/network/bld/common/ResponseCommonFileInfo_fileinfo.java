/*
 * Serializable fileinfo payload: cpn_code and domain default to empty strings, while path holds
 * the per-section path strings.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseCommonFileInfo_fileinfo implements Serializable {

    private String cpn_code = "";
    public String getCpn_code() {
        return cpn_code;
    }
    public void setCpn_code(String cpn_code) {
        this.cpn_code = cpn_code;
    }

    private String domain = "";
    public String getDomain() {
        return domain;
    }
    public void setDomain(String domain) {
        this.domain = domain;
    }
    /**
     * path has no default, so getPath returns null until setPath is called.
     */
    private ResponseCommonFileInfo_fileinfo_path path;
    public ResponseCommonFileInfo_fileinfo_path getPath() {
        return path;
    }
    public void setPath(ResponseCommonFileInfo_fileinfo_path path) {
        this.path = path;
    }
}
