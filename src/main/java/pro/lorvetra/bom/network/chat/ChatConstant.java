/*
 * Holds string keys for chat request fields and contains no logic.
 */
package pro.lorvetra.bom.network.chat;

public class ChatConstant {

    public static final String CP_CODE = "cp_code";
    public static final String CH_CODE = "ch_code";
    public static final String MSB_CODE = "msb_code";

}
