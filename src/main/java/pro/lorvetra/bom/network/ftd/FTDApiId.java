/*
 * Holds one integer identifier constant for the app-to-FTD file download.
 */
package pro.lorvetra.bom.network.ftd;

public class FTDApiId {
    /**
     * 파일 다운로드 요청.
     */
    public static final int RESPONSE_APP2FTD_FILE_DOWNLOAD = 7000;
}
