/*
 * Groups search results into four sections, member, project, board and plan, each a nested object.
 * None has a default, so a section never set reads as null and callers must check each one before
 * use.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseSearchList_data implements Serializable {

    private ResponseSearchList_data_member member;
    public ResponseSearchList_data_member getMember() {
        return member;
    }
    public void setMember(ResponseSearchList_data_member member) {
        this.member = member;
    }

    private ResponseSearchList_data_project project;
    public ResponseSearchList_data_project getProject() {
        return project;
    }

    public void setProject(ResponseSearchList_data_project project) {
        this.project = project;
    }

    /**
     * board splits further into news, sbi and total parts.
     */
    private ResponseSearchList_data_board board;
    public ResponseSearchList_data_board getBoard() {
        return board;
    }
    public void setBoard(ResponseSearchList_data_board board) {
        this.board = board;
    }

    private ResponseSearchList_data_plan plan;
    public ResponseSearchList_data_plan getPlan() {
        return plan;
    }
    public void setPlan(ResponseSearchList_data_plan plan) {
        this.plan = plan;
    }

}
