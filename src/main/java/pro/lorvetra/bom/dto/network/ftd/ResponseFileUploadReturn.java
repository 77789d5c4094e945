/*
 * Holds a result string, a service-type string and a nested return-data object.
 */
package pro.lorvetra.bom.dto.network.ftd;

import java.io.Serializable;

public class ResponseFileUploadReturn implements Serializable {
    private String retRes = "";
    private String svcType = "";
    /**
     * Created eagerly, so getRetData() is non-null on a fresh object and its fields read as empty
     * strings. It becomes null only if setRetData(null) is called.
     */
    private ResponseFileUploadReturn_retData retData = new ResponseFileUploadReturn_retData();

    public String getRetRes() {
        return retRes;
    }

    public void setRetRes(String retRes) {
        this.retRes = retRes;
    }

    public String getSvcType() {
        return svcType;
    }

    public void setSvcType(String svcType) {
        this.svcType = svcType;
    }

    public ResponseFileUploadReturn_retData getRetData() {
        return retData;
    }

    public void setRetData(ResponseFileUploadReturn_retData retData) {
        this.retData = retData;
    }
}
