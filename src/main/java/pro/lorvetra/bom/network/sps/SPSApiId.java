package pro.lorvetra.bom.network.sps;

public class SPSApiId {

	/** tbsApplication -> lorveTra Server(tbsSPS)  */
	public static final int RESPONSE_APP2SPS_AUTH_SPS = 5000; // 인증 요청
	/**
	 * The request id travels as the api_id body field; the response code is only used as
	 * Message.what.
	 */
	public static final String REQUEST_APP2SPS_AUTH_SPS = "app2bld.auth.sps"; // 인증 요청 api

}
