/*
 * Project section of search results, holding a post part and a social part, each a nested object
 * that stays null until its setter is called.
 */
package pro.lorvetra.bom.dto.network.bld.common;

import java.io.Serializable;

public class ResponseSearchList_data_project implements Serializable {

    private ResponseSearchList_data_project_post post;


    public ResponseSearchList_data_project_social getSocial() {
        return social;
    }

    public void setSocial(ResponseSearchList_data_project_social social) {
        this.social = social;
    }

    private ResponseSearchList_data_project_social social;

    public ResponseSearchList_data_project_post getPost() {
        return post;
    }

    public void setPost(ResponseSearchList_data_project_post post) {
        this.post = post;
    }
}
