/*
 * Describes one daemon entry as six string fields, among them local and public IP and a port, all
 * kept as text. Each starts as an empty string, so getters return "" rather than null until a
 * setter stores something else, and no setter checks or converts its value.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseCommonDaemon_data_daemon implements Serializable {

    private String cpn_code = "";
    public String getCpn_code() {
        return cpn_code;
    }
    public void setCpn_code(String cpn_code) {
        this.cpn_code = cpn_code;
    }

    private String sv_type = "";
    public String getSv_type() {
        return sv_type;
    }
    public void setSv_type(String sv_type) {
        this.sv_type = sv_type;
    }

    private String local_ip = "";

    public String getLocal_ip() {
        return local_ip;
    }

    public void setLocal_ip(String local_ip) {
        this.local_ip = local_ip;
    }

    private String public_ip = "";

    public String getPublic_ip() {
        return public_ip;
    }

    public void setPublic_ip(String public_ip) {
        this.public_ip = public_ip;
    }

    /**
     * Port is text; a caller needing a number must parse it and handle an empty or non-numeric
     * value.
     */
    private String port = "";

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    private String dt_size = "";

    public String getDt_size() {
        return dt_size;
    }

    public void setDt_size(String dt_size) {
        this.dt_size = dt_size;
    }
}
