package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * 초대 코드 결과 (app2bld.user.inviteCode)
 */
public class ResponseUserInviteCode_data implements Serializable {
}
