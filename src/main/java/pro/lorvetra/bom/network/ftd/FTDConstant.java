/*
 * Shared constants for the FTD file transfer code: transfer and service type codes, result
 * strings, form field names, the upload endpoint path, a size limit, response codes and timeouts.
 */
package pro.lorvetra.bom.network.ftd;

public class FTDConstant {

    public static final String UPLOAD_TYPE = "UP";
    public static final String DOWNLOAD_TYPE = "DW";

    public static final String SERVICE_TYPE_CHAT = "chat";
    public static final String SERVICE_TYPE_POST = "post";
    public static final String SERVICE_TYPE_QNA = "qna";
    public static final String SERVICE_TYPE_FAQ = "faq";
    public static final String SERVICE_TYPE_SOCIAL = "social";
    public static final String SERVICE_TYPE_RAW = "raw";
    public static final String SERVICE_TYPE_MEMBER = "member";
    public static final String SERVICE_TYPE_POSITION = "position";
    public static final String SERVICE_TYPE_DUTY = "duty";
    public static final String SERVICE_TYPE_NOTICE = "notice";
    public static final String SERVICE_TYPE_PLAN = "plan";

    /**
     * The upload task compares the server's retRes with this value to decide whether to read the
     * returned file details.
     */
    public static final String SUCCESS = "SUCCESS";
    public static final String FAILED = "FAILED";

    public static final String FTP_UP = "FTP-UP";
    public static final String FTP_DW = "FTP-DW";

    /**
     * Relative path appended to the FTP_URL host; the upload task posts multipart forms here, and
     * FTDRetrofitInterface posts string bodies to it.
     */
    public static final String TBS_SERVER_UPLOAD = "upLoad.tbs";

    public static final String SVC_TYPE = "svcType";
    public static final String TRC_TYPE = "trcType";
    public static final String F_KEY = "fKey";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; the product is computed as int and widened to long.
     */
    public static final long MAX_FILE_SIZE = 10 * 1024 * 1024; //10MB

    public static final int RESPONSE_FILE_UPLOAD = 3301;
    public static final int RESPONSE_FILE_DOWNLOAD = 3302;

    public static final int CONNECT_TIME = 30000;
    public static final int READ_TIME = 20000;
    public static final int LINGER_TIME = 30000;
}
