package pro.lorvetra.bom.network.sps;

public class SPSConstant {

	/**
	 * JSON keys of the encrypted request body sent to the SPS endpoint.
	 */
	public static final String API_ID = "api_id";
	public static final String CPN_CODE = "cpn_code";

	public SPSConstant() { }
}
