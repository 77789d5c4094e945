/*
 * Serializable payload pairing a list of daemon entries with a result string.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseCommonDaemon_data implements Serializable {
    /**
     * Has no default, unlike result, so callers must null-check before iterating.
     */
    private ArrayList<ResponseCommonDaemon_data_daemon> daemon;
    public ArrayList<ResponseCommonDaemon_data_daemon> getDaemon() {
        return daemon;
    }
    public void setDaemon(ArrayList<ResponseCommonDaemon_data_daemon> daemon) {
        this.daemon = daemon;
    }


    /**
     * The empty default keeps getResult non-null unless setResult is handed null.
     */
    private String result = "";

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
