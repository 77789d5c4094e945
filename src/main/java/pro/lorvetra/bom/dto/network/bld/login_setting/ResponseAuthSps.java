/*
 * Holds five String values and a ResponseAuthSps_data object in one Serializable bean. Unlike the
 * version-and-data holders in this package, it has no ResponseCommon_version field.
 */
package pro.lorvetra.bom.dto.network.bld.login_setting;

import java.io.Serializable;

public class ResponseAuthSps implements Serializable {
    /**
     * The five String fields and data all start null, and every setter stores its argument
     * unchecked.
     */
    private String cpn_code ;
    private String db_name ;
    private String api_url ;
    private String api_ver ;
    private String ftp_url;

    public String getFtp_url() {
        return ftp_url;
    }

    public void setFtp_url(String ftp_url) {
        this.ftp_url = ftp_url;
    }

    public String getCpn_code() {
        return cpn_code;
    }

    public void setCpn_code(String cpn_code) {
        this.cpn_code = cpn_code;
    }

    public String getDb_name() {
        return db_name;
    }

    public void setDb_name(String db_name) {
        this.db_name = db_name;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getApi_ver() {
        return api_ver;
    }

    public void setApi_ver(String api_ver) {
        this.api_ver = api_ver;
    }

    /**
     * It is declared after the String accessors, but that position has no effect on behavior, and
     * it starts null like the rest.
     */
    private ResponseAuthSps_data data;

    public ResponseAuthSps_data getData() {
        return data;
    }

    public void setData(ResponseAuthSps_data data) {
        this.data = data;
    }
}
