/*
 * Describes one file through an upload: its local path and names, its size in bytes and as display
 * text, image dimensions, and whether the upload succeeded. Each field is set on its own, and
 * nothing keeps fileSize and fileSizeFormat in step.
 */
package pro.lorvetra.bom.dto.network.ftd;

import java.io.Serializable;

/**
 * 업로드할 파일 하나의 정보
 */
public class FileUploadDTO implements Serializable {
    private String filePath = ""; // 파일 경로
    private String fileName = ""; // 원본 파일명
    /**
     * Starts empty and is separate from fileName; the class never derives one name from the other.
     */
    private String encFileName = ""; // 업로드 후 받은 암호화 파일명
    private String fileExtension = ""; // 확장자
    private String fileSizeFormat = ""; // 화면 표시용 파일 크기
    /**
     * A long, so sizes above Integer.MAX_VALUE bytes still fit; it stays 0 until set.
     */
    private long fileSize; // 파일 크기 (byte)
    /**
     * Width and height default to 0 and stay 0 for a file whose dimensions are never set.
     */
    private int width; // 이미지 가로 사이즈
    private int height; // 이미지 세로 사이즈
    /**
     * Defaults to false, so an object that was never marked reads as not uploaded.
     */
    private boolean fileUploadResultStatus; // 업로드 성공 여부

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEncFileName() {
        return encFileName;
    }

    public void setEncFileName(String encFileName) {
        this.encFileName = encFileName;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getFileSizeFormat() {
        return fileSizeFormat;
    }

    public void setFileSizeFormat(String fileSizeFormat) {
        this.fileSizeFormat = fileSizeFormat;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isFileUploadResultStatus() {
        return fileUploadResultStatus;
    }

    public void setFileUploadResultStatus(boolean fileUploadResultStatus) {
        this.fileUploadResultStatus = fileUploadResultStatus;
    }
}
