/*
 * Serializable holder for the push-alarm list reply; list has no default, so getList returns null
 * until set.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;
import java.util.ArrayList;

import pro.lorvetra.bom.dto.ui.common.PushAlarmDTO;

/**
 * Push(알림) 리스트 결과 (app2bld.push.list)
 */
public class ResponsePushList_data implements Serializable {
    private ArrayList<PushAlarmDTO> list; // Push(알림) 목록 (제목, 내용, 수신일)

    public ArrayList<PushAlarmDTO> getList() {
        return list;
    }

    public void setList(ArrayList<PushAlarmDTO> list) {
        this.list = list;
    }
}
