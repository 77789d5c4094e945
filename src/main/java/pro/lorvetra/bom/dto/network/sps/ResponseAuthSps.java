/*
 * Collects one nested data object and nine configuration strings with plain getters and setters.
 * No field has an initializer, so every getter returns null on a fresh object until its setter
 * runs. Nothing here checks or links the values.
 */
package pro.lorvetra.bom.dto.network.sps;

import java.io.Serializable;

public class ResponseAuthSps implements Serializable {
    /**
     * Its type is declared elsewhere, and the reference is stored and returned without copying.
     */
    private ResponseAuthSps_data data;
    private String api_url;
    /**
     * Kept as text, so comparing it with another version is a string comparison unless the caller
     * parses it.
     */
    private String api_ver;
    private String db_name;
    private String cpn_code;
    /**
     * Turning this string into a color value is left to the caller, which must also handle null.
     */
    private String svc_color;
    private String unit;
    /**
     * Neither this nor the other URL strings are validated, so an empty or malformed value reaches
     * callers unchanged.
     */
    private String ftp_url;
    private String chat_url;
    private String favicon;

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSvc_color() {
        return svc_color;
    }

    public void setSvc_color(String svc_color) {
        this.svc_color = svc_color;
    }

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

    public ResponseAuthSps_data getData() {
        return data;
    }

    public void setData(ResponseAuthSps_data data) {
        this.data = data;
    }

    public String getChat_url() {
        return chat_url;
    }

    public void setChat_url(String chat_url) {
        this.chat_url = chat_url;
    }
}
