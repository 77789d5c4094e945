package pro.lorvetra.bom.network.bld;

/**
 * These values together make v1/index.tbs, the same path that is hard-coded in
 * BLDRetrofitInterface, so the two must be kept in step.
 */
public class BLDServer {
    /**
     * BLD API Default 정보
     * */
    public static final String URL_API_VERSION_DEFAULT = "v1"; //요청하고자 하는 API Version
    public static final String URL_API_ID_DEFAULT = "index.tbs"; //요청하고자 하는 API ID
}
