package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * 인부(회원) 리스트 결과 (app2bld.user.list)
 */
public class ResponseUserList_user implements Serializable {
}
