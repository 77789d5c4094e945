/*
 * Holds one file-path string that starts empty, and nothing here checks that the path exists.
 */
package pro.lorvetra.bom.dto.network.ftd;

import java.io.Serializable;

public class ResponseFileUpload_uploadFileList implements Serializable {
    private String appFilePath = "";

    public String getAppFilePath() {
        return appFilePath;
    }

    public void setAppFilePath(String appFilePath) {
        this.appFilePath = appFilePath;
    }
}
