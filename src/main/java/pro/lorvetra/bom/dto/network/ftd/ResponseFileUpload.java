/*
 * Gathers the settings for one upload request: several text options, a list of upload entries and
 * an Android Uri for a photo. All strings start empty except the image limit, and the list starts
 * null. Because the Uri is kept out of serialization, a copy made by serializing carries every
 * field except the photo.
 */
package pro.lorvetra.bom.dto.network.ftd;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseFileUpload implements Serializable {
    private String funcName = "";
    private String attachFile = "";
    private String svcType = "";
    private String passData = "";
    private String upLoadType = "";
    /**
     * This is the only string with a non-empty default. Since it is text, code that enforces the
     * limit must parse it, and a value that is not a number fails there rather than in the setter.
     */
    private String imgLimitCount = "10";
    private String mbsCode = "";
    private String communicationType = "";
    /**
     * Uri comes from the Android framework, so this class ties the DTO to that platform.
     * Uri 는 Serializable 이 아니므로 직렬화(Gson 포함)에서 뺀다.
     */
    private transient Uri photoUri;

    /**
     * Starts null until setData is called. The getter and setter pass the same list reference, so
     * a change made through either side is seen by the other.
     */
    private ArrayList<FileUploadDTO> data;

    public String getImgLimitCount() {
        return imgLimitCount;
    }

    public void setImgLimitCount(String imgLimitCount) {
        this.imgLimitCount = imgLimitCount;
    }

    public ArrayList<FileUploadDTO> getData() {
        return data;
    }

    public void setData(ArrayList<FileUploadDTO> data) {
        this.data = data;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getAttachFile() {
        return attachFile;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

    public String getSvcType() {
        return svcType;
    }

    public void setSvcType(String svcType) {
        this.svcType = svcType;
    }

    public String getPassData() {
        return passData;
    }

    public void setPassData(String passData) {
        this.passData = passData;
    }

    public String getUpLoadType() {
        return upLoadType;
    }

    public void setUpLoadType(String upLoadType) {
        this.upLoadType = upLoadType;
    }

    public String getMbsCode() {
        return mbsCode;
    }

    public void setMbsCode(String mbsCode) {
        this.mbsCode = mbsCode;
    }

    public String getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(String communicationType) {
        this.communicationType = communicationType;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * After Java deserialization this field reads back as null, so it must be set again on the
     * receiving side before use.
     */
    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }
}
