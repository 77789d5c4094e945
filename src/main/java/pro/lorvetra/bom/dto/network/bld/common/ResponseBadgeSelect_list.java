package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

/**
 * 배지 카운트 목록 항목 (app2bld.badge.select)
 */
public class ResponseBadgeSelect_list implements Serializable {
}
