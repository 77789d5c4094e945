/*
 * Serializable response holding the shared version block and a data object that carries the daemon
 * entry list and a result string; both fields start null until their setters run.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

import pro.lorvetra.bom.dto.network.bld.ResponseCommon_version;

public class ResponseCommonDaemon implements Serializable {

    private ResponseCommon_version version;
    public ResponseCommon_version getVersion() {
        return version;
    }
    public void setVersion(ResponseCommon_version version) {
        this.version = version;
    }

    private ResponseCommonDaemon_data data;
    public ResponseCommonDaemon_data getData() {
        return data;
    }
    public void setData(ResponseCommonDaemon_data data) {
        this.data = data;
    }
}
