package pro.lorvetra.bom.network.sps;

/**
 * SPS 서버 설정 클래스
 */
public class SPSServer {

    /** URL 기본 API ID */
    public static final String URL_API_ID_DEFAULT = "index.tbs";

    /** URL 기본 VERSION */
    public static final String URL_API_VERSION_DEFAULT = "v1";

}
