/*
 * Mutable payload passed on the event bus: eventType names the event, and the other fields carry
 * whatever that event needs, such as web view text, a list of upload files, join/login data, an
 * unread count, or an auth name and mobile number. Setters simply replace fields, and nothing
 * checks that the fields set match the event type, so senders and receivers must agree on which
 * fields each event fills.
 */
package pro.lorvetra.bom.eventbus;

import java.util.ArrayList;

import pro.lorvetra.bom.dto.network.ftd.FileUploadDTO;
import pro.lorvetra.bom.dto.ui.login.JoinLoginDTO;

public class EventBusDTO {

    /**
     * The String fields start as "", so a getter on an unset one returns an empty string rather
     * than null. multiFileList and joinLoginDTO start as null.
     */
    private String eventType = "";
    private String webViewData = "";
    private ArrayList<FileUploadDTO> multiFileList;
    private JoinLoginDTO joinLoginDTO;
    private String mainTabReadNotCount = "";
    private String authName = "";
    private String authMobile = "";


    public String getMainTabReadNotCount() {
        return mainTabReadNotCount;
    }

    public void setMainTabReadNotCount(String mainTabReadNotCount) {
        this.mainTabReadNotCount = mainTabReadNotCount;
    }

    public JoinLoginDTO getJoinLoginDTO() {
        return joinLoginDTO;
    }

    public void setJoinLoginDTO(JoinLoginDTO joinLoginDTO) {
        this.joinLoginDTO = joinLoginDTO;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Returns the stored list itself, so a receiver that changes it also changes what the sender
     * holds.
     */
    public ArrayList<FileUploadDTO> getMultiFileList() {
        return multiFileList;
    }

    public void setMultiFileList(ArrayList<FileUploadDTO> multiFileList) {
        this.multiFileList = multiFileList;
    }

    public String getWebViewData() {
        return webViewData;
    }

    public void setWebViewData(String webViewData) {
        this.webViewData = webViewData;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuthMobile() {
        return authMobile;
    }

    public void setAuthMobile(String authMobile) {
        this.authMobile = authMobile;
    }
}
