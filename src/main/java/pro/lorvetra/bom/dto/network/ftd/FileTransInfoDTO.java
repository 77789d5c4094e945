/*
 * Carries a result message, a download path, a download file name and one more file-name value as
 * four plain strings with getters and setters. No method combines or checks them, so joining the
 * path and the name is left to callers.
 */
package pro.lorvetra.bom.dto.network.ftd;

import java.io.Serializable;

/**
 * All four fields default to "".
 */
public class FileTransInfoDTO implements Serializable {
    private String resultMessage = "";
    /**
     * Stored exactly as given, and nothing in this class computes or verifies this value against a
     * file.
     */
    private String fileMd5name = "";
    private String downloadFilePath = "";
    private String downloadFileName = "";

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public String getDownloadFileName() {
        return downloadFileName;
    }

    public void setDownloadFileName(String downloadFileName) {
        this.downloadFileName = downloadFileName;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getFileMd5name() {
        return fileMd5name;
    }

    public void setFileMd5name(String fileMd5name) {
        this.fileMd5name = fileMd5name;
    }
}
