package pro.lorvetra.bom.ui.image;

import java.io.Serializable;

/**
 * 이미지 보기 화면의 이미지 하나 (웹뷰에서 받은 JSON)
 */
public class PhotoImageDTO implements Serializable {
    /**
     * String fields start empty rather than null. A getter returns null only after its setter was
     * given null.
     */
    private String serviceType = ""; // 서비스 타입 (PATH_ + 대문자 로 경로를 찾음)
    private String encFileName = ""; // 암호화 파일명
    private String oriFileName = ""; // 원본 파일명
    private String fileSize = ""; // 파일 크기
    /**
     * This defaults to 0, so an unset index cannot be told apart from the first image's index.
     */
    private int fileIndex; // 파일 인덱스 (selectIndex 와 비교)
    private String imageUrl = ""; // 이미지 URL (경로 + 암호화 파일명)
    /**
     * It starts empty, which is neither Y nor N.
     */
    private String selectCheck = ""; // 선택 여부 (Y / N)

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getEncFileName() {
        return encFileName;
    }

    public void setEncFileName(String encFileName) {
        this.encFileName = encFileName;
    }

    public String getOriFileName() {
        return oriFileName;
    }

    public void setOriFileName(String oriFileName) {
        this.oriFileName = oriFileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSelectCheck() {
        return selectCheck;
    }

    public void setSelectCheck(String selectCheck) {
        this.selectCheck = selectCheck;
    }
}
