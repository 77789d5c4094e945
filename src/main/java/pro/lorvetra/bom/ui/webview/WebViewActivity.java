/*
 * Hosts a WebView page and serves as the native side of its file features. The page reaches native
 * code through the WebViewSendMessage bridge, which is registered as "android" and opens pickers,
 * the camera or the crop screen; results come back to onActivityResult or as EventBus events.
 * Images are shrunk or rotated by their EXIF orientation and then sent either over HTTP through
 * FTDHttpFileUploadAsync or over TCP one file at a time through TCPUploadAsync, whose replies
 * arrive at mHandler. The TCP path shares uploadIndex and mUploadList with the bridge fields
 * fileUploadType, fileServiceType and webViewFunctionName. A finished batch calls that JavaScript
 * function with a result JSON, and fileInfoInit then resets the shared state.
 */
package pro.lorvetra.bom.ui.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.alhazmy13.mediapicker.Video.VideoPicker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.ftd.FileTransInfoDTO;
import pro.lorvetra.bom.dto.network.ftd.FileUploadDTO;
import pro.lorvetra.bom.dto.network.ftd.ResponseFileUpload;
import pro.lorvetra.bom.eventbus.EventBusDTO;
import pro.lorvetra.bom.eventbus.Events;
import pro.lorvetra.bom.eventbus.GlobalBus;
import pro.lorvetra.bom.network.bld.client.BLDWebviewClient;
import pro.lorvetra.bom.network.ftd.FTDConstant;
import pro.lorvetra.bom.network.ftd.FTDHttpFileUploadAsync;
import pro.lorvetra.bom.network.ftd.etc.TCPUploadAsync;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.webview.etc.WebViewSendMessage;
import pro.lorvetra.bom.util.FileUtil;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.ssl.SSLAlertDialogUtil;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";
    /**
     * Created in onCreate before intentInit, which may show it at once, and handed to
     * WebViewSendMessage in webViewInit, so both sides share one loading dialog.
     */
    LoadingDialogUtil loadingDialog;
    WebViewSendMessage webViewSendMessage;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * The page URL taken from the launching intent. It is loaded once in webViewInit and is read
     * again on every onResume to save the last page and find the current chat room; it is never
     * updated when the page navigates.
     */
    private String mUrl = "";
    /**
     * Position in mUploadList of the file currently being sent over TCP. Each handler reply
     * advances it by one, and fileInfoInit resets it to 0 so the next batch starts at the first
     * entry.
     */
    int uploadIndex = 0;
    /**
     * Queue of files for the sequential TCP upload, filled by the picker, crop and event paths and
     * walked through by uploadIndex. fileInfoInit replaces it with a new empty list rather than
     * clearing it.
     */
    ArrayList<FileUploadDTO> mUploadList;
    /**
     * Kept as a field so the OK button listener created in showAlert can dismiss the same dialog
     * instance that create() returns afterwards.
     */
    private AlertDialog dialog;

    // TCP 파일 업로드 결과 처리
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only upload replies carrying an object are handled. The no-argument Handler
            // constructor binds to the looper of the thread that built the activity, so the TCP
            // task's replies run on the UI thread and can touch the WebView directly.
            if (msg.what == FTDConstant.RESPONSE_FILE_UPLOAD && msg.obj != null) {
                try {
                    if (msg.obj instanceof FileTransInfoDTO) {
                        FileTransInfoDTO fileTransInfoDTO = (FileTransInfoDTO) msg.obj;
                        String resultMessage = fileTransInfoDTO.getResultMessage();
                        // Any result message other than exactly "SUCCESS" counts as a failure. For
                        // type 0 a single failure ends the whole batch through
                        // webviewFileException. Types 1 and 2 record the failure on the current
                        // entry and go on with the next file.
                        if ("SUCCESS".equals(resultMessage)) {
                            LogUtil.d(TAG, "파일 업로드 성공");
                            if (webViewSendMessage.fileUploadType == 0) {
                                fileUploadType0(fileTransInfoDTO);
                            } else if (webViewSendMessage.fileUploadType == 1) {
                                fileUploadType1(fileTransInfoDTO, true);
                            } else if (webViewSendMessage.fileUploadType == 2) {
                                fileUploadType2(fileTransInfoDTO, true);
                            }
                        } else {
                            LogUtil.d(TAG, "파일 업로드 실패");
                            // On a type 0 failure the server's result message itself is shown as
                            // the toast text, after the page has been told "N" and the shared
                            // state reset.
                            if (webViewSendMessage.fileUploadType == 0) {
                                webviewFileException();
                                ToastUtil.showLong(resultMessage);
                            } else if (webViewSendMessage.fileUploadType == 1) {
                                fileUploadType1(fileTransInfoDTO, false);
                            } else if (webViewSendMessage.fileUploadType == 2) {
                                fileUploadType2(fileTransInfoDTO, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while processing a reply, including an index past the
                    // end of mUploadList, is reported to the page as a failed upload, and the
                    // upload state is reset.
                    LogUtil.e(TAG, "파일 등록 후 Handler 에서 api 호출 에러 : " + e.toString());
                    webviewFileException();
                    ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                }
            }
        }
    };

    @Override
    protected void onResume() {
        // Runs before super.onResume. The current URL is saved on every resume, and the room id is
        // set only for chat or room-detail pages that carry a room_idx parameter.
        try {
            LogUtil.d(TAG, "onResume");
            // 마지막 웹뷰 위치 저장
            SpfManager.getInstance().input("WEBVIEW_PAGE_URL", mUrl);

            // 현재 채팅방 번호 저장
            if (mUrl.contains("room_idx") && (mUrl.contains("chat") || mUrl.contains("roomDetailPage"))) {
                // Worked example: for "chat?room_idx=42&mode=1", splitting on "room_idx" leaves
                // "=42&mode=1" at index 1. The '&' sits at index 3, and substring(1, 3) gives
                // "42". When room_idx is the last parameter, "=42" has no '&', so the end falls
                // back to the length, which also gives "42".
                String[] splitArray = mUrl.split("room_idx");
                String roomStr = splitArray[1];
                int roomEnd = roomStr.indexOf('&');    // room_idx 가 마지막 파라미터면 끝까지
                roomStr = roomStr.substring(roomStr.indexOf("=") + 1, roomEnd < 0 ? roomStr.length() : roomEnd);
                MainApp.getInstance().curRoomId = roomStr;

                // 상세페이지에서 채팅 중이었다면 새로고침
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so it runs after the view is ready. A detail page left while
                        // chatting is reloaded once and the flag is cleared. Any other room page
                        // sets the flag only for the name-edit page and asks the page's JavaScript
                        // to check for received messages.
                        if (mUrl.contains("roomDetailPage") && MainApp.getInstance().isChatting) {
                            MainApp.getInstance().isChatting = false;
                            mWebView.reload();
                        } else {
                            if (mUrl.contains("roomNameEditPage"))
                                MainApp.getInstance().isChatting = true;
                            mWebView.loadUrl("javascript:mobileCallReceiveMsgCheck()");
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "onResume 오류 : " + e.toString());
        }
        // The super call comes last, after the URL and room bookkeeping, and errors in that
        // bookkeeping are only logged, so they never stop the resume.
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Clearing the room id while paused means MainApp reports no current room whenever this
        // screen is not in front; onResume sets it again from mUrl.
        MainApp.getInstance().curRoomId = "";
        super.onPause();
    }

    /**
     * Thin wrapper that lets the bridge tell the page that the HTTP upload for the given
     * JavaScript function failed.
     */
    private void httpFileUploadFail(final String functionName) {
        webViewSendMessage.httpFileUploadFail(functionName);
    }

    /**
     * The two lists are parallel and index-aligned: niJarr holds the display file names and fnJarr
     * the local paths, and arrayLength must not exceed either size.
     */
    private void httpFileUpload(ResponseFileUpload uploadData, int arrayLength, ArrayList<String> niJarr, ArrayList<String> fnJarr) {
        try {
            String uploadDataStr = new Gson().toJson(uploadData);
            String arrayLengthStr = String.valueOf(arrayLength);
            JSONObject jObject = new JSONObject();
            JSONArray jArray = new JSONArray();
            JSONObject sObject;
            String ni;
            String fn;
            // Builds {"data":[{"oriFileName":name,"filePath":path},...]}. With one picked image
            // "a.jpg" at "/x/a.jpg" the list JSON is
            // {"data":[{"oriFileName":"a.jpg","filePath":"/x/a.jpg"}]}, passed as the third
            // argument after the Gson-serialized upload info and the count "1".
            for (int i = 0; i < arrayLength; i++) {
                ni = niJarr.get(i);
                fn = fnJarr.get(i);
                sObject = new JSONObject();
                sObject.put("oriFileName", ni);
                sObject.put("filePath", fn);
                jArray.put(sObject);
            }
            jObject.put("data", jArray);

            // 1.업로드 정보 2.파일 개수 3.원본파일명과 파일경로 목록
            new FTDHttpFileUploadAsync(this, mWebView, webViewSendMessage).execute(uploadDataStr, arrayLengthStr, jObject.toString());

        } catch (Exception e) {
            // A failure while building the arguments reports the error to the JavaScript callback
            // named in the upload data, so the page is not left waiting.
            LogUtil.e(TAG, "HTTP 파일 업로드 오류 : " + e.toString());
            httpFileUploadFail(uploadData.getFuncName());
        }
    }

    /**
     * Modal alert with one OK button that closes this activity. It is used when the page reports
     * that the joined chat room was deleted.
     */
    private void showAlert() {
        View dialogView = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.dialog_alert, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(WebViewActivity.this);
        dialogBuilder.setView(dialogView);

        Button mBtnOk = dialogView.findViewById(R.id.btnOK);

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish() keeps the dialog from outliving its window when the
                // activity is destroyed.
                dialog.dismiss();
                finish();
            }
        });

        dialog = dialogBuilder.create();
        dialog.setView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Touching outside does not close the dialog, so OK is the only way out of the screen from
        // this alert.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Routes every picker, camera, crop and child-screen result. Cancellations only close the
     * loading dialog. Successful results and crop errors are dispatched by request code, except
     * that a crop error is dispatched on UCrop.RESULT_ERROR whatever the request code was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closing the loading dialog on cancel matters because the bridge shows it before
        // launching the picker; without this the spinner would stay up after the user backs out.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (WebViewSendMessage.HTTP_CODE_TAKE_PICTURE_UPLOAD == requestCode || WebViewSendMessage.HTTP_CODE_ATTACH_SINGLE_UPLOAD == requestCode || VideoPicker.VIDEO_PICKER_REQUEST_CODE == requestCode || WebViewSendMessage.HTTP_CODE_ALBUM_SINGLE_UPLOAD == requestCode || WebViewSendMessage.HTTP_CODE_ALBUM_MULTI_UPLOAD == requestCode || UCrop.REQUEST_CROP == requestCode || UCrop.RESULT_ERROR == requestCode) {
                // 취소 시 로딩창 닫기
                webViewSendMessage.mLoadingDialog_1.closeDialog();
            }
        }
        // 크롭 실패는 결과 코드 UCrop.RESULT_ERROR 로 온다: 아래 case UCrop.RESULT_ERROR 에서 처리
        if (resultCode == Activity.RESULT_OK || resultCode == UCrop.RESULT_ERROR) {
            // A crop failure arrives with UCrop.RESULT_ERROR as the result code rather than
            // RESULT_OK, so the switch key is replaced by that value and the crop-error case is
            // reached regardless of the request code.
            switch (resultCode == UCrop.RESULT_ERROR ? UCrop.RESULT_ERROR : requestCode) { /* 사진 촬영 */
                case WebViewSendMessage.REQUEST_CODE_CAMERA:
                    // 사진 촬영후 크롭 시작
                    try {
                        // The camera wrote to a temporary URI that the bridge stored before
                        // launching it. That URI becomes the crop source, and the result comes
                        // back under UCrop.REQUEST_CROP.
                        Uri uri = webViewSendMessage.takePictureTempUri;
                        Uri uriPath = Uri.parse(uri.getPath());

                        LogUtil.d(TAG, "사진 촬영 후 uri : " + uri);
                        LogUtil.d(TAG, "사진 촬영 후 path : " + uriPath);
                        startCropActivity(uri, uriPath);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "웹뷰 사진촬영에서 촬영 후 크롭 시작 전에 오류 : " + e.toString());
                        webviewFileException();
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                    }

                    break;
                /* 앨범에서 크롭 */
                case WebViewSendMessage.REQUEST_CODE_IMAGE_UPLOAD_SINGLE:
                    // 앨범에서 선택 후 크롭 시작
                    try {
                        // 선택한 이미지 Uri 만들기 얻기
                        Uri uri = FileUtil.getUriFromPath(ImagePicker.getImages(data).get(0).getPath());
                        // Only the first picked image is cropped; its file path is turned into a
                        // URI for UCrop. An empty selection makes get(0) throw, which is reported
                        // as a failed upload.
                        Uri uriPath = Uri.parse(ImagePicker.getImages(data).get(0).getPath());
                        LogUtil.d(TAG, "앨범에서 사진 선택 후 uri : " + uri);
                        LogUtil.d(TAG, "앨범에서 사진 선택 후 path : " + uriPath);
                        startCropActivity(uri, uriPath);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "웹뷰 앨범에서 사진 선택 후 크롭 시작 전에 오류 : " + e.toString());
                        webviewFileException();
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                    }

                    break;
                case WebViewSendMessage.REQUEST_CODE_IMAGE_UPLOAD_MULTI_DATA_URL:
                    // 앨범에서 선택한 사진들 TCP 업로드
                    try {
                        // All picked images are queued for TCP only if none reaches the size
                        // limit. Otherwise the page gets the "N" result, and the return skips the
                        // super call at the end of this method.
                        if (addPickedImages(this, ImagePicker.getImages(data), mUploadList)) {
                            fileUpload(uploadIndex);
                        } else {
                            webviewFileException();
                            return;
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "웹뷰 앨범에서 사진 선택 후 오류 : " + e.toString());
                        webviewFileException();
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // 크롭 성공
                    LogUtil.d(TAG, "크롭 성공 data");
                    // Crop output is post-processed and uploaded by handleCropResult over HTTP or
                    // TCP, depending on the communication type in the bridge's upload data.
                    handleCropResult(data);
                    break;
                case UCrop.RESULT_ERROR:
                    // 크롭 실패
                    LogUtil.e(TAG, "사진 촬영 후 크롭 실패");
                    // Failure is reported the same way the upload itself would have been: over the
                    // HTTP callback for "http", and otherwise as the TCP-style "N" result plus a
                    // toast.
                    if ("http".equals(webViewSendMessage.uploadData.getCommunicationType())) {
                        // HTTP를 이용한 파일 업로드
                        httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());

                    } else {
                        // TCP를 이용한 파일 업로드 일경우
                        // 로딩창 닫은뒤
                        // Toast 띄우기
                        webviewFileException();
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                    }
                    break;
                case WebViewSendMessage.HTTP_CODE_ALBUM_MULTI_UPLOAD:
                    // 앨범에서 선택된 모든 이미지 정보 가져오기
                    try {
                        // HTTP multi-image upload. Every picked image is checked against the size
                        // limit and may be replaced by a resized or rotated copy before all of
                        // them go to httpFileUpload in one request.
                        List<Image> images = ImagePicker.getImages(data);
                        int length = images.size();
                        ArrayList<String> niJarr = new ArrayList<>();
                        ArrayList<String> fnJarr = new ArrayList<>();
                        ResponseFileUpload uploadData = webViewSendMessage.uploadData;
                        for (int i = 0; i < length; i++) {
                            String fileName = images.get(i).getName();    // 선택한 이미지 이름
                            String fullPath = images.get(i).getPath();    // 용량체크를 위한 fullpath

                            long fs = FileUtil.getFileSize(fullPath);

                            // One oversized image aborts the whole selection: a toast shows the
                            // limit, the loading dialog closes and nothing is uploaded, including
                            // images already processed in earlier iterations.
                            if (fs >= FTDConstant.MAX_FILE_SIZE) {
                                int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);

                                ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                                webViewSendMessage.mLoadingDialog_1.closeDialog();
                                return;
                            }
                            // 회전 방향값 얻기
                            File imgFile = new File(fullPath);
                            // EXIF orientation becomes 0, 90, 180 or 270 degrees. Any other tag
                            // value, or a missing tag, counts as 0, so such images are never
                            // rotated.
                            int degree = getImageOrientation(imgFile.getPath());

                            String filePath = FileUtil.getPublicFolderPath("TEMP");
                            // 회전이 없는 사진은 1MB 이상일 때만 축소, 회전된 사진은 회전 후 1MB 기준으로 축소

                            if (degree == 0) {
                                // An upright image below 1,048,576 bytes is uploaded as picked; at
                                // or above that size it is decoded at reduced resolution and
                                // written to a new JPEG file, whose name and path replace the
                                // originals.
                                if (imgFile.length() >= 1024 * 1024) {
                                    File cropFile = FileUtil.createImageFile(this);
                                    Uri grpUri = FileUtil.getUriFromPath(imgFile.getPath());
                                    Bitmap bm;
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // inSampleSize 4 makes the decoder return every fourth pixel
                                    // in each direction, so a 4000x3000 photo decodes to 1000x750,
                                    // about one sixteenth of the pixels.
                                    options.inSampleSize = 4;
                                    bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(grpUri), null, options);

                                    // JPEG 파일로 저장
                                    FileOutputStream out = new FileOutputStream(cropFile);
                                    // Quality 100 keeps JPEG loss to a minimum; the reduction in
                                    // size comes from the downsampled decode, not from
                                    // compression.
                                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.close();

                                    fileName = cropFile.getName();
                                    fullPath = cropFile.getPath();
                                }
                            } else {
                                // A rotated image is always rewritten so the upload is upright.
                                // Below 1,048,576 bytes it is decoded at full resolution, rotated
                                // and saved; at or above that size it is also downsampled by 4
                                // first.
                                if (imgFile.length() < 1024 * 1024) {
                                    File cropFile = FileUtil.createImageFile(this); // 저장할 파일 생성
                                    Uri crpUri = FileUtil.getUriFromPath(imgFile.getPath());
                                    Bitmap bm;
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    bm = imgRotate(BitmapFactory.decodeStream(getContentResolver().openInputStream(crpUri), null, options), degree);
                                    // JPEG 파일로 저장
                                    FileOutputStream out = new FileOutputStream(cropFile);
                                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.close();

                                    fileName = cropFile.getName();
                                    fullPath = cropFile.getPath();
                                } else {
                                    File cropFile = FileUtil.createImageFile(this); // 저장할 파일 생성
                                    Uri crpUri = FileUtil.getUriFromPath(imgFile.getPath());
                                    Bitmap bm;
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inSampleSize = 4;
                                    bm = imgRotate(BitmapFactory.decodeStream(getContentResolver().openInputStream(crpUri), null, options), degree);

                                    // JPEG 파일로 저장
                                    FileOutputStream out = new FileOutputStream(cropFile);
                                    bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                    out.close();

                                    fileName = cropFile.getName();
                                    fullPath = cropFile.getPath();
                                }
                            }

                            // Whether the original or the rewritten copy was chosen, each image
                            // adds one entry at the same index to both lists, which keeps niJarr
                            // and fnJarr aligned for httpFileUpload.
                            niJarr.add(fileName);
                            fnJarr.add(fullPath);
                        }

                        // length is the number of picked images, which equals the list sizes here
                        // because every iteration that does not return adds one entry to each
                        // list.
                        httpFileUpload(uploadData, length, niJarr, fnJarr);

                    } catch (Exception e) {
                        LogUtil.e(TAG, "웹뷰 앨범에서 사진 단일 선택 후 업로드 오류 : " + e.toString());
                        httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());
                    }
                    break;
                case WebViewSendMessage.HTTP_CODE_ALBUM_SINGLE_UPLOAD:
                    // 앨범에서 선택된 첫 번째 이미지 업로드
                    try {
                        // Same size check and EXIF handling as the multi-image case, but applied
                        // only to images.get(0), so any further selected images are ignored.
                        List<Image> images = ImagePicker.getImages(data);
                        int length = 1;    // 첫 번째 이미지 한 장만 올린다
                        ArrayList<String> niJarr = new ArrayList<>();
                        ArrayList<String> fnJarr = new ArrayList<>();
                        ResponseFileUpload uploadData = webViewSendMessage.uploadData;

                        long fs = FileUtil.getFileSize(images.get(0).getPath());

                        // The size is taken from the original picked file before any resizing, so
                        // an image at or over the limit is refused even though a downsampled copy
                        // might have fit.
                        if (fs >= FTDConstant.MAX_FILE_SIZE) {
                            int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                            ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                            webViewSendMessage.mLoadingDialog_1.closeDialog();
                            return;
                        }
                        // 회전 방향값 얻기
                        File imgFile = new File(images.get(0).getPath());
                        int degree = getImageOrientation(imgFile.getPath());

                        String filePath = FileUtil.getPublicFolderPath("TEMP");

                        String fileName;
                        String fullPath;
                        if (degree == 0) {
                            // An upright image under 1,048,576 bytes keeps its original name and
                            // path; an upright larger one is replaced by a JPEG copy decoded at a
                            // quarter of its width and height.
                            if (imgFile.length() < 1024 * 1024) {
                                // 원본 그대로 사용
                                fileName = images.get(0).getName();
                                fullPath = images.get(0).getPath();
                            } else {
                                File cropFile = FileUtil.createImageFile(this);
                                Uri grpUri = FileUtil.getUriFromPath(imgFile.getPath());
                                Bitmap bm;
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inSampleSize = 4;
                                bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(grpUri), null, options);

                                // JPEG 파일로 저장
                                FileOutputStream out = new FileOutputStream(cropFile);
                                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.close();

                                fileName = cropFile.getName();
                                fullPath = cropFile.getPath();
                            }
                        } else if (imgFile.length() < 1024 * 1024) {
                            // A rotated image under the 1 MB threshold is rotated at full
                            // resolution; a rotated image at or above it is downsampled by 4
                            // before rotating, as in the multi-image case.
                            File cropFile = FileUtil.createImageFile(this); // 저장할 파일 생성
                            Uri crpUri = FileUtil.getUriFromPath(imgFile.getPath());
                            Bitmap bm;
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            bm = imgRotate(BitmapFactory.decodeStream(getContentResolver().openInputStream(crpUri), null, options), degree);
                            // JPEG 파일로 저장
                            FileOutputStream out = new FileOutputStream(cropFile);
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();

                            fileName = cropFile.getName();
                            fullPath = cropFile.getPath();
                        } else {
                            File cropFile = FileUtil.createImageFile(this); // 저장할 파일 생성
                            Uri crpUri = FileUtil.getUriFromPath(imgFile.getPath());
                            Bitmap bm;
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 4;
                            bm = imgRotate(BitmapFactory.decodeStream(getContentResolver().openInputStream(crpUri), null, options), degree);

                            // JPEG 파일로 저장
                            FileOutputStream out = new FileOutputStream(cropFile);
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();

                            fileName = cropFile.getName();
                            fullPath = cropFile.getPath();
                        }

                        niJarr.add(fileName);
                        fnJarr.add(fullPath);

                        httpFileUpload(uploadData, length, niJarr, fnJarr);

                    } catch (Exception e) {
                        LogUtil.e(TAG, "웹뷰 앨범에서 사진 멀티 선택 후 업로드 오류 : " + e.toString());
                        httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());
                    }
                    break;
                case WebViewSendMessage.HTTP_CODE_ATTACH_SINGLE_UPLOAD:
                    // 파일(첨부파일) 선택 후 HTTP 업로드
                    try {
                        // 1. File 원본 경로 가져오기 및 출력
                        Uri oriUri = data.getData();
                        // Attachment flow: the chosen content URI's display name and size are read
                        // from the provider, the content is copied into the app's external files
                        // folder under that name, and the copy is size-checked and sent over HTTP.
                        String oriFilePath = oriUri.toString();
                        LogUtil.d(TAG, "원본 파일 경로 : " + oriFilePath);

                        // 2. 원본 파일명,파일 사이즈 가져오기 및 출력
                        Cursor oriFileCursor = getContentResolver().query(oriUri, null, null, null, null);
                        // Both columns come from OpenableColumns. moveToFirst assumes the provider
                        // returns one row; a null cursor or a missing column throws and is
                        // reported as a failed HTTP upload.
                        int nameIndex = oriFileCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = oriFileCursor.getColumnIndex(OpenableColumns.SIZE);
                        oriFileCursor.moveToFirst();

                        String fileName = oriFileCursor.getString(nameIndex);
                        long fileSize = oriFileCursor.getLong(sizeIndex);
                        oriFileCursor.close();
                        String fileSizeFormat = FileUtil.formatFileSize(fileSize);

                        LogUtil.d(TAG, "원본 파일 이름 : " + fileName);
                        LogUtil.d(TAG, "원본 파일 사이즈 : " + fileSize);
                        LogUtil.d(TAG, "원본 파일 사이즈 format : " + fileSizeFormat);
                        // The copy keeps the provider's display name, so a second pick with the
                        // same name writes to the same file in that folder.
                        String newFilePath = getExternalFilesDir(null).toString() + "/" + fileName;
                        // fileInFolder throws for a display name that resolves outside the
                        // external files folder, so nothing is copied and the upload is reported
                        // as failed.
                        File downloadFile = fileInFolder(getExternalFilesDir(null), fileName);

                        // 3. 선택한 파일을 앱 폴더로 복사
                        FileUtil.copyFileStream(downloadFile, oriUri, this);

                        // 4. 복사한 파일을 HTTP로 업로드
                        LogUtil.d(TAG, "복사할 파일 경로 savePath : " + newFilePath);

                        int fileCount = 1;
                        ArrayList<String> niJarr = new ArrayList<>();
                        ArrayList<String> fnJarr = new ArrayList<>();
                        ResponseFileUpload uploadData = webViewSendMessage.uploadData;

                        File file = new File(newFilePath);

                        // The limit is checked on the copied file's length rather than the
                        // provider's reported size; a missing copy means the copy step failed and
                        // the page is told the upload failed.
                        if (file.exists()) {
                            long fs = file.length();

                            // At or over the limit only a toast is shown and the loading dialog is
                            // closed; the copied file stays in the folder.
                            if (fs >= FTDConstant.MAX_FILE_SIZE) {
                                int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                                ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                                webViewSendMessage.mLoadingDialog_1.closeDialog();
                                return;
                            }

                            // 최대사이즈를 넘지 않았다면 ni,fn배열에 담아서 httpFileUpload메소드 실행
                            niJarr.add(fileName);
                            fnJarr.add(newFilePath);
                            httpFileUpload(uploadData, fileCount, niJarr, fnJarr);

                        } else {
                            LogUtil.e(TAG, "선택한 파일이 복사되지 않음");
                            httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());
                        }

                    } catch (Exception e) {
                        LogUtil.e(TAG, "웹뷰 앨범에서 파일(첨부파일) 단일 선택 후 업로드 오류 : " + e.toString());
                        httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());
                    }
                    break;
                case WebViewSendMessage.HTTP_CODE_TAKE_PICTURE_UPLOAD:
                    // 사진 촬영후 크롭 시작
                    try {
                        // The captured photo's URI is kept in the bridge's upload data. It is
                        // cropped first, and handleCropResult later clears it after processing.
                        if (getIntent() != null) {
                            Uri photoUri = webViewSendMessage.uploadData.getPhotoUri();
                            Uri photoUriPath = Uri.parse(photoUri.getPath());
                            LogUtil.d(TAG, "사진 촬영 후 photoUri : " + photoUri);
                            LogUtil.d(TAG, "사진 촬영 후 photoUriPath : " + photoUriPath);
                            startCropActivity(photoUri, photoUriPath);
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "사진 촬영 후 크롭 시작 전 오류 : " + e.toString());
                        httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());
                    }
                    break;
                case WebViewSendMessage.REQUEST_CODE_FILE:
                    // 파일 선택 후 TCP 업로드
                    try {
                        // 1. File 원본 경로 가져오기 및 출력
                        Uri oriUri = data.getData();
                        // Same copy-into-app-folder steps as the HTTP attachment case, but the
                        // copy is queued as one TCP upload entry and sent through fileUpload.
                        String oriFilePath = oriUri.toString();
                        LogUtil.d(TAG, "원본 파일 경로 : " + oriFilePath);

                        // 2. 원본 파일명,파일 사이즈 가져오기 및 출력
                        Cursor oriFileCursor = getContentResolver().query(oriUri, null, null, null, null);
                        int nameIndex = oriFileCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = oriFileCursor.getColumnIndex(OpenableColumns.SIZE);
                        oriFileCursor.moveToFirst();

                        String fileName = oriFileCursor.getString(nameIndex);
                        long fileSize = oriFileCursor.getLong(sizeIndex);
                        oriFileCursor.close();
                        String fileSizeFormat = FileUtil.formatFileSize(fileSize);

                        LogUtil.d(TAG, "원본 파일 이름 : " + fileName);
                        LogUtil.d(TAG, "원본 파일 사이즈 : " + fileSize);
                        LogUtil.d(TAG, "원본 파일 사이즈 format : " + fileSizeFormat);
                        String newFilePath = getExternalFilesDir(null).toString() + "/" + fileName;
                        File downloadFile = fileInFolder(getExternalFilesDir(null), fileName);

                        // 3. 선택한 파일을 앱 폴더로 복사
                        FileUtil.copyFileStream(downloadFile, oriUri, this);
                        LogUtil.d(TAG, "복사항 파일 경로 savePath : " + newFilePath);

                        File file = new File(newFilePath);

                        if (file.exists()) {
                            long fs = file.length();

                            if (fs >= FTDConstant.MAX_FILE_SIZE) {
                                int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                                ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                                webviewFileException();
                            } else {
                                // Width and height are set to 0 because the file is not treated as
                                // an image; with fileUploadType 0 these zeros are sent back to the
                                // page as "width" and "height".
                                FileUploadDTO dto = new FileUploadDTO();
                                dto.setFilePath(newFilePath);
                                dto.setFileName(fileName);
                                dto.setFileSize(fs);
                                dto.setWidth(0);
                                dto.setHeight(0);
                                mUploadList.add(dto);

                                // Starts at uploadIndex, which is 0 after fileInfoInit, so with a
                                // fresh queue the single file is the first entry sent.
                                fileUpload(uploadIndex);
                            }
                        } else {
                            webviewFileException();
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "웹뷰 앨범에서 파일 선택 후 오류 : " + e.toString());
                        webviewFileException();
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                    }
                    break;
                case WebViewSendMessage.REQUEST_CODE_EVENT:
                    // Result from a child screen that set WEBVIEW_INTENT_DATA to JSON with
                    // "funcName" and an optional "data". Without data the named function is called
                    // with no arguments. With data "Y", nothing is called. Any other data string
                    // is passed as a single-quoted argument.
                    try {
                        // 다른 화면에서 setResult로 전달된 값(data)을 웹뷰로 전달
                        // 1. 데이터있을때와 없을때 구분하기
                        // 2. 데이터가 없는 경우에는 data를 붙여주지 않는다.
                        // 3. 데이터가 있는경우에는 data 키를 찾아서 해당문자열 떠 넣어주기(Y 인 경우 제외)

                        LogUtil.d(TAG, "웹뷰 setResult 이벤트 발생하여 이전 액티비티로 데이터 전달됨 : " + data.getStringExtra("WEBVIEW_INTENT_DATA"));
                        // A missing extra or malformed JSON throws here and is only logged, so the
                        // page receives no callback in that case.
                        JSONObject jsonObject = new JSONObject(data.getStringExtra("WEBVIEW_INTENT_DATA"));
                        String funcName = jsonObject.getString("funcName");

                        if (!jsonObject.has("data")) {
                            LogUtil.d(TAG, "웹뷰로 보낼 data 없이 함수만 호출 : " + funcName + "()");
                            mWebView.loadUrl("javascript:" + funcName + "()");
                        } else {
                            String tempData = jsonObject.getString("data");
                            String fileUrl;
                            if (!"Y".equals(tempData)) {
                                jsonObject = new JSONObject();
                                jsonObject.put("data", tempData);

                                JsonParser parser = new JsonParser();
                                // The value is wrapped in a new JSONObject, serialized, and read
                                // back with Gson's JsonParser as a plain string before it is
                                // placed between single quotes in the JavaScript call.
                                fileUrl = parser.parse(String.valueOf(jsonObject)).getAsJsonObject().get("data").getAsString();

                                LogUtil.d(TAG, "웹뷰로 보낼 data : " + fileUrl);
                                mWebView.loadUrl("javascript:" + funcName + "('" + fileUrl + "')");
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "이벤트 발생 오류 : " + e.toString());
                    }
                    break;
                case WebViewSendMessage.REQUEST_CODE_FILE_SELECT:    // 파일탐색기에서 파일 선택
                    try {
                        // 1. File 원본 경로 가져오기 및 출력
                        Uri oriUri = data.getData();
                        // File-explorer pick. The file is copied into the app folder as in the
                        // other file cases, but instead of being uploaded, its details are
                        // returned to the page as JSON for the page to use later.
                        String oriFilePath = oriUri.toString();
                        LogUtil.d(TAG, "원본 파일 경로 : " + oriFilePath);

                        // 2. 원본 파일명,파일 사이즈 가져오기
                        Cursor oriFileCursor = getContentResolver().query(oriUri, null, null, null, null);
                        int nameIndex = oriFileCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = oriFileCursor.getColumnIndex(OpenableColumns.SIZE);
                        oriFileCursor.moveToFirst();

                        String displayName = oriFileCursor.getString(nameIndex);
                        // The extension is the text after the last dot. "report.final.pdf" splits
                        // into report, final and pdf, giving "pdf"; a name without a dot yields
                        // the whole name.
                        String[] ext = displayName.split("\\.");
                        String fileExt = ext[ext.length - 1];
                        long fileSize = oriFileCursor.getLong(sizeIndex);
                        oriFileCursor.close();
                        String fileSizeFormat = FileUtil.formatFileSize(fileSize);

                        // 원본파일 로그 출력
                        LogUtil.d(TAG, "원본 파일 이름 : " + displayName);
                        LogUtil.d(TAG, "원본 파일 확장자 : " + fileExt);
                        LogUtil.d(TAG, "원본 파일 사이즈 : " + fileSize);
                        LogUtil.d(TAG, "원본 파일 사이즈 format : " + fileSizeFormat);
                        String newFilePath = getExternalFilesDir(null).toString() + "/" + displayName;
                        File downloadFile = fileInFolder(getExternalFilesDir(null), displayName);

                        // 3. 선택한 파일을 앱 폴더로 복사
                        FileUtil.copyFileStream(downloadFile, oriUri, this);

                        // 4. 복사한 파일 정보를 json으로 만들어 웹뷰로 전달
                        LogUtil.d(TAG, "복사할 파일 경로 savePath : " + newFilePath);
                        File file = new File(newFilePath);

                        if (file.exists()) {
                            long fs = file.length();

                            // At or over the limit, the page gets the "N" result through
                            // webviewFileException after the size toast.
                            if (fs >= FTDConstant.MAX_FILE_SIZE) {
                                int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                                ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                                webviewFileException();
                            } else {
                                FileUploadDTO dto = new FileUploadDTO();
                                dto.setFilePath(newFilePath);
                                dto.setFileName(displayName);
                                dto.setFileSize(fs);
                                dto.setWidth(0);
                                dto.setHeight(0);
                                dto.setFileExtension(fileExt);
                                dto.setFileSizeFormat(fileSizeFormat);

                                JSONArray jArray = new JSONArray();
                                JSONObject sObject = new JSONObject();    // JSONArray 에 넣을 JSONObject 생성
                                sObject.put("fileName", dto.getFileName());
                                sObject.put("fileExtension", dto.getFileExtension());
                                sObject.put("fileSizeFormat", dto.getFileSizeFormat());
                                sObject.put("fileSize", String.valueOf(dto.getFileSize()));
                                // The path sent to the page is the folder without the file name:
                                // ".../files/a.pdf" becomes ".../files". The page later joins
                                // folder and name again, as the multiple-attach event handler does
                                // with filePath + "/" + fileName.
                                sObject.put("filePath", dto.getFilePath().replace("/" + displayName, ""));
                                jArray.put(sObject);

                                JSONObject jObject = new JSONObject();
                                jObject.put("data", jArray);
                                jObject.put("result", "Y");
                                LogUtil.d(TAG, "웹뷰로 보낼 데이터 : " + jObject.toString());
                                // JSONObject.quote turns the whole result JSON into one JavaScript
                                // string literal with its quotes escaped, so the page function
                                // receives a string that it parses itself.
                                mWebView.loadUrl("javascript:" + webViewSendMessage.webViewFunctionName + "(" + JSONObject.quote(jObject.toString()) + ")");
                            }
                        } else {
                            LogUtil.e(TAG, "웹뷰 파일탐색기에서 파일 선택 후 파일 복수 실패");
                            webviewFileException();
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "웹뷰 파일탐색기에서 파일 선택 후 오류 : " + e.toString());
                        webviewFileException();
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                    }

                    break;
                case VideoPicker.VIDEO_PICKER_REQUEST_CODE:    // 동영상 멀티 선택
                    // 앨범에서 선택된 동영상 정보 가져오기
                    try {
                        // The video picker returns absolute paths in EXTRA_VIDEO_PATH. The
                        // bridge's communication type chooses between one HTTP request for all
                        // videos and a sequential TCP queue.
                        ArrayList<String> stringArrayList = data.getStringArrayListExtra("EXTRA_VIDEO_PATH");
                        ResponseFileUpload uploadData = webViewSendMessage.uploadData;

                        // In the HTTP branch, the first video at or over the limit stops the loop:
                        // the loading dialog is closed and nothing is uploaded.
                        if ("http".equals(uploadData.getCommunicationType())) {
                            // HTTP를 이용한 파일 업로드
                            try {
                                int length = stringArrayList.size();
                                ArrayList<String> niJarr = new ArrayList<>();
                                ArrayList<String> fnJarr = new ArrayList<>();
                                for (int i = 0; i < length; i++) {
                                    String fileName = FileUtil.getFileName(stringArrayList.get(i));// 선택한 동영상 이름
                                    String fullPath = stringArrayList.get(i);    // 동영상 fullpath
                                    long fs = FileUtil.getFileSize(fullPath);

                                    if (fs >= FTDConstant.MAX_FILE_SIZE) {
                                        int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                                        ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                                        // 최대 용량을 넘은 경우 로딩창만 닫고 종료
                                        webViewSendMessage.mLoadingDialog_1.closeDialog();
                                        return;
                                    } else {
                                        niJarr.add(fileName);
                                        fnJarr.add(fullPath);
                                    }
                                }

                                httpFileUpload(uploadData, length, niJarr, fnJarr);

                            } catch (Exception e) {
                                LogUtil.e(TAG, "웹뷰 앨범에서 동영상 멀티 선택 후 업로드 오류 : " + e.toString());
                                httpFileUploadFail(uploadData.getFuncName());
                            }

                        } else {
                            // TCP를 이용한 파일 업로드
                            for (int i = 0; i < stringArrayList.size(); i++) {
                                // Each video becomes a TCP queue entry with its name taken from
                                // the path and width and height set to 0; the TCP queue is only
                                // started after the loop has checked every video.
                                FileUploadDTO dto = new FileUploadDTO();
                                dto.setFilePath(stringArrayList.get(i));
                                dto.setFileName(FileUtil.getFileName(stringArrayList.get(i)));
                                dto.setFileSize(FileUtil.getFileSize(dto.getFilePath()));
                                dto.setWidth(0);
                                dto.setHeight(0);

                                mUploadList.add(dto);
                                // An entry at or over the limit ends the selection with the "N"
                                // result, which also discards the queue through fileInfoInit, so
                                // no video from this pick is sent.
                                if (dto.getFileSize() >= FTDConstant.MAX_FILE_SIZE) {
                                    int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                                    ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                                    webviewFileException();
                                    return;
                                }
                            }

                            // 10MB가 넘은 파일이 없을경우 서버에 업로드 시작
                            fileUpload(uploadIndex);

                        }

                    } catch (Exception e) {
                        LogUtil.e(TAG, "웹뷰 앨범에서 동영상 선택 후 오류 : " + e.toString());
                        // 로딩창 닫은뒤
                        // Toast 띄우기
                        webviewFileException();
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                    }
                    break;
            }
        }
        // Reached after every case except those that return early on a size or selection failure.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views must be bound before webViewInit uses mWebView, the list and
        // loading dialog must exist before intentInit or the bridge use them, and intentInit must
        // set mUrl before webViewInit loads it.
        super.onCreate(savedInstanceState);
        // 뷰바인딩
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Registered in onCreate and unregistered in onDestroy, so events reach this activity for
        // its whole lifetime, including while it sits in the background.
        eventBusRegister();
        mUploadList = new ArrayList<>();
        loadingDialog = new LoadingDialogUtil(this, "0");
        intentInit();
        webViewInit();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to a destroyed
        // activity and from keeping a reference to it.
        eventBusUnRegister();
        super.onDestroy();
    }

    /**
     * [이벤트 버스 처리 부분]
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(Events.EventBusReceiveObject object) {
        // Sticky subscriber run on the main thread, so the most recent sticky event posted before
        // registration is also delivered when this activity registers. Three event types are
        // handled: a multi-file HTTP upload, a multi-attachment TCP upload and a plain data
        // hand-off to a page function.
        if (object.getData() != null) {
        LogUtil.d(TAG, "이벤트 버스 데이터 도착");
        Object obj = object.getData();
        if (obj instanceof EventBusDTO)
            try {
                EventBusDTO eventBusDTO = (EventBusDTO) obj;
                // Multi-file HTTP upload. The files come from the bridge's upload data rather than
                // from the event itself, so the bridge must have filled uploadData.getData()
                // before posting this event.
                if (eventBusDTO.getEventType().equals("EVENTBUS_WEBVIEW_MULTI_FILE_UPLOAD")) {
                    // 사진 여러장 선택이 들어왔을때 타는 부분
                    try {
                        ResponseFileUpload uploadData = webViewSendMessage.uploadData;
                        // 선택한 값의 길이값을 얻어와서 n번만큼 업로드 실행
                        if (uploadData.getData() != null) {
                            int length = uploadData.getData().size();
                            ArrayList<String> niJarr = new ArrayList<>();
                            ArrayList<String> fnJarr = new ArrayList<>();
                            for (int i = 0; i < length; i++) {
                                // 선택한 파일 전체 경로
                                String fullpath = uploadData.getData().get(i).getFilePath() + "/" + uploadData.getData().get(i).getFileName();
                                // The full path is built from the entry's folder and name joined
                                // with "/", and the name is then recovered from that path with
                                // File.getName, so "/x" and "a.jpg" give "/x/a.jpg" and "a.jpg".
                                String fileName = new File(fullpath).getName();    // 선택한 이미지 이름
                                long fs = FileUtil.getFileSize(fullpath);

                                // The first file at or over the limit stops the whole upload after
                                // the loading dialog is closed; no callback is sent to the page.
                                if (fs >= FTDConstant.MAX_FILE_SIZE) {
                                    int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                                    ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                                    webViewSendMessage.mLoadingDialog_1.closeDialog();
                                    return;
                                } else {
                                    niJarr.add(fileName);
                                    fnJarr.add(fullpath);
                                }
                            }

                            // A null data list skips the upload silently, leaving the loading
                            // dialog as it is.
                            httpFileUpload(uploadData, length, niJarr, fnJarr);
                        }

                    } catch (Exception e) {
                        LogUtil.e(TAG, "다중 파일 업로드 이벤트버스 부분 오류 : " + e.toString());
                        httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());
                    }
                } else if (eventBusDTO.getEventType().equals("EVENTBUS_WEBVIEW_MULTIPLE_ATTACH_UPLOAD")) {

                    // Handled only while the bridge is in multiple-attachment mode (type 2). The
                    // list is cleared and rebuilt from the event's JSON array of fileName,
                    // fileSize, filePath and fileExtension, then sent over TCP from uploadIndex.
                    if (webViewSendMessage.fileUploadType == 2) {

                        mUploadList.clear();
                        String funcData = eventBusDTO.getWebViewData();
                        JSONArray jArray = new JSONArray(funcData);
                        JSONObject sObject;
                        String fileName;
                        String fileSize;
                        String fileFullPath;
                        String extension;
                        for (int i = 0; i < jArray.length(); i++) {
                            sObject = (JSONObject) jArray.get(i);
                            fileName = sObject.getString("fileName");
                            fileSize = sObject.getString("fileSize");
                            // Folder and name are joined with "/", reversing the split made when
                            // file-explorer results were reported to the page.
                            fileFullPath = sObject.getString("filePath") + "/" + fileName;
                            extension = sObject.getString("fileExtension");
                            FileUploadDTO dto = new FileUploadDTO();
                            dto.setFileName(fileName);
                            dto.setFileSize(Long.parseLong(fileSize));
                            dto.setFilePath(fileFullPath);
                            dto.setFileExtension(extension);
                            mUploadList.add(dto);
                        }

                        // 서버에 업로드 시작
                        fileUpload(uploadIndex);
                    }
                } else if (eventBusDTO.getEventType().equals("EVENTBUS_WEBVIEW_DATA_SEND")) {
                    try {
                        // 화면간 데이터 전달
                        JSONObject jsonObject = new JSONObject(eventBusDTO.getWebViewData());
                        // Same funcName/data contract as the child-screen result case, with an
                        // optional "msg" field. A missing "data" calls the function with no
                        // arguments.
                        String funcName = jsonObject.getString("funcName");

                        if (!jsonObject.has("data")) {
                            LogUtil.d(TAG, "웹뷰로 보낼 data 없이 함수만 호출 : " + funcName + "()");
                            mWebView.loadUrl("javascript:" + funcName + "()");
                        } else {

                            String msg = "";
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.getString("msg");
                            }
                            String tempData = jsonObject.getString("data");
                            String fileUrl;

                            // The values "Y", "N" and the empty string mean no call at all; any
                            // other value is round-tripped through org.json and Gson and passed as
                            // a single-quoted argument.
                            if (!"Y".equals(tempData) && !"N".equals(tempData) && !"".equals(tempData)) {
                                jsonObject = new JSONObject();
                                jsonObject.put("data", tempData);

                                JsonParser parser = new JsonParser();
                                fileUrl = parser.parse(String.valueOf(jsonObject)).getAsJsonObject().get("data").getAsString();

                                // When msg matches the fixed chat-room-deleted notice, a blocking
                                // alert is shown whose OK button closes this screen; the
                                // JavaScript call below still runs.
                                if (msg.equals("참여중인 채팅방이 삭제되었습니다.")) {
                                    showAlert();
                                }

                                LogUtil.d(TAG, "웹뷰로 보낼 data : " + fileUrl);
                                mWebView.loadUrl("javascript:" + funcName + "('" + fileUrl + "')");
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "EVENTBUS_WEBVIEW_DATA_SEND 화면간 데이터 전달 이벤트버스 오류 : " + e.toString());
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "갱신시킬 데이터 에러 : " + e.toString());
            }
        }
    }

    /**
     * [이벤트 버스 메소드 부분]
     */
    private void eventBusRegister() {
        try {
            // Registration errors, such as registering twice, are only logged, so the screen still
            // opens without bus events.
            GlobalBus.getInstance().register(this);
            LogUtil.d(TAG, "EventBus register success");
        } catch (Exception e) {
            LogUtil.e(TAG, "EventBus register error " + e.toString());
        }
    }

    private void eventBusUnRegister() {
        try {
            // Errors here, such as unregistering an object that never registered, are logged and
            // otherwise ignored.
            GlobalBus.getInstance().unregister(this);
        } catch (Exception e) {
            LogUtil.e(TAG, "EventBus unregister error " + e.toString());
        }
    }

    /**
     * [인텐트 초기화 부분]
     */
    private void intentInit() {
        try {
            // getStringExtra returns null for a missing URL; mUrl then becomes null, and the later
            // loadUrl and onResume string checks depend on it being set.
            if (getIntent() != null) {
                // 여기서 Intent로 초기 url을 받아서 셋팅.
                mUrl = getIntent().getStringExtra("WEB_VIEW_URL");
                LogUtil.d(TAG, "이전 화면에서 넘어온 Intent 정보 mUrl : " + mUrl);
                // 프로그레스바 띄우기(Y) & 안띄우기(N)
                String isLoadingShow = getIntent().getStringExtra("WEB_VIEW_LOADING_SHOW");
                // Only the exact value "Y" shows the loading dialog; null or any other value
                // leaves it hidden.
                if ("Y".equals(isLoadingShow)) {
                    loadingDialog.showDialog(true);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "이전 화면에서 인텐트 정보 받기 오류 : " + e.toString());
        }

    }

    private void apiApp2BldWebviewUrl() {
        try {
            // Requests the webview URL info with mHandler as the reply target; failures are only
            // logged.
            BLDWebviewClient.getInstance().requestApp2BldWebviewUrl("ADD", mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "웹뷰 URL 정보(app2bld.webview.url) 불러오기 실패 : " + e.toString());
        }
    }

    private void webViewInit() {
        // SSL errors are not decided here. The handler is passed to SSLAlertDialogUtil, whose
        // dialog decides whether the load proceeds or is cancelled.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtil.e(TAG, "SSL 인증서 문제 발생 - 인증서 확인");
                final SSLAlertDialogUtil alertDialogUtil = new SSLAlertDialogUtil(handler, WebViewActivity.this);
                alertDialogUtil.show();
            }
        });
        // JavaScript has to be enabled for the page to call the "android" bridge and for the
        // loadUrl("javascript:...") callbacks used throughout this class.
        mWebView.getSettings().setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {        // Mixed Contents: HTTPS 페이지의 HTTP 콘텐츠(스크립트 등) 차단
            // MIXED_CONTENT_NEVER_ALLOW blocks every HTTP resource on an HTTPS page. The setting
            // needs API 21, hence the version guard.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Remote debugging of the WebView is turned on only when the installed app carries
        // FLAG_DEBUGGABLE, so it is off in release builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 웹뷰 디버깅 세팅 (디버그 빌드에서만)
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        // The bridge is created after the WebView is configured and before any page loads, since
        // every result path in this activity reads its fields.
        webViewSendMessage = new WebViewSendMessage(this, mWebView, loadingDialog);
        // The bridge is exposed to page scripts as window.android; page JavaScript can call only
        // its methods marked @JavascriptInterface.
        mWebView.addJavascriptInterface(webViewSendMessage, "android");

        // Fixing text zoom at 100 keeps the page's font size independent of the system font scale.
        mWebView.getSettings().setTextZoom(100);
        // The URL is saved right after loading so SpfManager holds the last page even before the
        // first onResume.
        mWebView.loadUrl(mUrl);
        // 마지막 실행 URL 저장
        SpfManager.getInstance().input("WEBVIEW_PAGE_URL", mUrl);
    }

    @Override
    public void onBackPressed() {
        try {
            // While the bridge blocks back presses, the press is handed to the page's registered
            // JavaScript function instead; otherwise WebView history is popped before the activity
            // itself is closed.
            if (webViewSendMessage.backPressBlock) {
                // 뒤로가기 차단 시 웹뷰에서 지정한 JS 함수 호출
                LogUtil.d(TAG, "뒤로가기를 막아둬서 뒤로가지 않음.");
                // webViewFunctionName is shared with the upload callbacks, so a back press during
                // a blocked state calls whichever function the bridge last stored.
                mWebView.loadUrl("javascript:" + webViewSendMessage.webViewFunctionName + "()");
            } else if (mWebView.canGoBack()) {

                // 웹뷰 내부 페이지 뒤로가기
                mWebView.goBack();

            } else {
                // 자체 이벤트 back 발생
                super.onBackPressed();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "뒤로가기 오류 : " + e.toString());
        }
    }

    private void webviewFileException() {
        try {
            // 빈 배열값
            JSONArray jArray = new JSONArray();

            // result N 넣기
            JSONObject jObject = new JSONObject();
            // Builds {"data":[],"result":"N"}, the failure counterpart of the "Y" result that a
            // completed upload produces.
            jObject.put("data", jArray);
            jObject.put("result", "N");

            LogUtil.d(TAG, "웹뷰로 보낼 데이터 : " + jObject.toString() + " // " + webViewSendMessage.webViewFunctionName);
            // The JSON is embedded between single quotes as-is, unlike the success paths, which
            // use JSONObject.quote.
            mWebView.loadUrl("javascript:" + webViewSendMessage.webViewFunctionName + "('" + jObject.toString() + "')");
            // The reset must come after the call because it clears webViewFunctionName. It runs in
            // both the normal and the error path so that a failed batch never leaves a stale index
            // or queue behind.
            fileInfoInit();
        } catch (Exception e) {
            LogUtil.e(TAG, "웹뷰 예외 처리 실패 : " + e.toString());
            fileInfoInit();
        }
    }

    private void fileInfoInit() {
        // Returns the TCP upload state to idle: index 0, a new empty queue, and the bridge's
        // service type, callback name, temporary camera URI and upload type cleared, with type 0
        // as the default.
        uploadIndex = 0;
        mUploadList = new ArrayList<>();
        webViewSendMessage.fileServiceType = "";
        webViewSendMessage.webViewFunctionName = "";
        webViewSendMessage.takePictureTempUri = null;
        webViewSendMessage.fileUploadType = 0;
    }

    /**
     * 앨범에서 선택한 사진들(5998)을 업로드 목록에 담는다. 탭 페이지(WebViewFragment)도 같이 쓴다.
     * 최대 용량을 넘는 파일이 있으면 토스트만 띄우고 아무것도 담지 않는다.
     *
     * @return 담았으면 true, 최대 용량을 넘는 파일이 있으면 false
     */
    static boolean addPickedImages(Context context, List<Image> images, ArrayList<FileUploadDTO> uploadList) throws FileNotFoundException {
        // 최대 용량을 넘는 파일이 있는지 먼저 확인
        for (int i = 0; i < images.size(); i++) {
            // The first pass only checks sizes, so a selection is either queued entirely or not at
            // all: one image at or over the limit rejects every image in the selection.
            if (FileUtil.getFileSize(images.get(i).getPath()) >= FTDConstant.MAX_FILE_SIZE) {
                int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                ToastUtil.showShort(context.getResources().getString(R.string.toast_file_upload_max_size, size));
                return false;
            }
        }
        // The second pass appends to the given list without clearing it, so earlier entries stay
        // and the new images are uploaded after them.
        for (int i = 0; i < images.size(); i++) {
            FileUploadDTO dto = new FileUploadDTO();
            dto.setFilePath(images.get(i).getPath());
            dto.setFileName(images.get(i).getName());
            dto.setFileSize(FileUtil.getFileSize(dto.getFilePath()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding fills options.outWidth and outHeight, which are stored as the image size
            // sent to the page; if the stream cannot be decoded they stay -1.
            BitmapFactory.decodeStream(context.getContentResolver().openInputStream(FileUtil.getUriFromPath(dto.getFilePath())), null, options);
            dto.setWidth(options.outWidth);
            dto.setHeight(options.outHeight);
            // Entries start as not uploaded; the type 1 and type 2 upload paths overwrite this
            // flag with each server reply.
            dto.setFileUploadResultStatus(false);
            uploadList.add(dto);
        }
        return true;
    }

    private void fileUpload(int uploadCount) {
        try {
            // Sends exactly one queue entry over TCP using the server address, port, packet size
            // and company code stored in SpfManager. The reply reaches mHandler, which calls this
            // method again with the next index until the queue is done.
            new TCPUploadAsync(SpfManager.getInstance().getString("UP_SERVER_IP", ""), SpfManager.getInstance().getInt("UP_SERVER_PORT", 0), "UP", webViewSendMessage.fileServiceType, SpfManager.getInstance().getString("CPN_CODE", ""), mUploadList.get(uploadCount).getFilePath(), mUploadList.get(uploadCount).getFileName(), mUploadList.get(uploadCount).getFileSize(), SpfManager.getInstance().getInt("UP_PACKET_SIZE", 0), mHandler).execute();
        } catch (Exception e) {
            LogUtil.e(TAG, "파일 업로드 오류 : " + e.toString());
            webviewFileException();
            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
        }
    }

    private void startCropActivity(Uri uri, Uri uriPath) {
        // Both branches open the same crop screen with the same output and colors; they differ
        // only in how a failure to start is reported: the HTTP callback for "http", and the "N"
        // result plus a toast otherwise.
        if ("http".equals(webViewSendMessage.uploadData.getCommunicationType())) {
            try {
                String folderPath = FileUtil.getPublicFolderPath("TEMP");

                // The crop writes to a fresh image file from FileUtil, so the picked or captured
                // original is never overwritten by the crop result.
                Uri grpUri = Uri.fromFile(FileUtil.createImageFile(this));

                UCrop ofBuilder = UCrop.of(uri, grpUri);
                UCrop.Options optionsBuilder = new UCrop.Options();
                optionsBuilder.setToolbarColor(getResources().getColor(R.color.appColor));
                optionsBuilder.setStatusBarColor(getResources().getColor(R.color.appColor));

                // 툴바 타이틀 설정
                optionsBuilder.setToolbarTitle(getResources().getString(R.string.editPicture));

                ofBuilder.withOptions(optionsBuilder);

                ofBuilder.start(this);
            } catch (Exception e) {
                LogUtil.e(TAG, "크롭 편집 시작 오류 : " + e.toString());
                httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());
            }
        } else {
            try {
                String folderPath = FileUtil.getPublicFolderPath("TEMP");

                Uri grpUri = Uri.fromFile(FileUtil.createImageFile(this));

                UCrop ofBuilder = UCrop.of(uri, grpUri);
                UCrop.Options optionsBuilder = new UCrop.Options();
                optionsBuilder.setToolbarColor(getResources().getColor(R.color.appColor));
                optionsBuilder.setStatusBarColor(getResources().getColor(R.color.appColor));

                // 툴바 타이틀 설정
                optionsBuilder.setToolbarTitle(getResources().getString(R.string.editPicture));

                ofBuilder.withOptions(optionsBuilder);

                ofBuilder.start(this);
            } catch (Exception e) {
                LogUtil.e(TAG, "크롭 편집 시작 오류 : " + e.toString());
                webviewFileException();
                ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
            }
        }
    }

    /**
     * Returns name resolved inside folder. It throws IOException when the canonical path leaves
     * that folder, as with "../x", or when the name resolves to the folder itself.
     */
    private File fileInFolder(File folder, String name) throws IOException {
        File file = new File(folder, name);
        // The separator is appended before comparing so that a sibling such as "files2" is not
        // accepted as being inside "files".
        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /**
     * Returns a new bitmap rotated clockwise by the given degrees. For 90 or 270 the width and
     * height swap, so a 1000x750 source becomes 750x1000.
     */
    private Bitmap imgRotate(Bitmap bmp, int orientation) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // The filter flag turns on bilinear filtering for the transformed pixels. The source
        // covers the full width and height, so the whole image is rotated.
        Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
        // The source is recycled here, so callers must not use the bitmap they passed in after
        // this returns.
        bmp.recycle();
        return resizedBitmap;
    }

    // EXIF 방향값을 회전 각도로 변환
    private int getImageOrientation(String imagePath) throws IOException {
        // Any orientation other than the three plain rotations counts as 0, so mirrored EXIF
        // values are not corrected.
        int rotate = 0;
        ExifInterface exif = new ExifInterface(imagePath);
        // A file with no orientation tag falls back to ORIENTATION_NORMAL and so yields 0.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotate = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotate = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotate = 270;
        }

        return rotate;
    }

    // 크롭 완료후 호출되는 함수
    private void handleCropResult(Intent result) {
        // Post-crop step. For HTTP the crop output file is rewritten in place when needed and
        // uploaded as one file; for TCP it is queued as-is with its decoded dimensions.
        ResponseFileUpload uploadData = webViewSendMessage.uploadData;

        if ("http".equals(uploadData.getCommunicationType())) {
            try {
                // A null output URI, meaning UCrop returned no result file, is reported as a
                // failed HTTP upload.
                final Uri resultUri = UCrop.getOutput(result);
                long fileSize;
                if (resultUri != null) {
                    LogUtil.d(TAG, "resultUri : " + resultUri.toString());
                    Bitmap bm;
                    // The same 1,048,576-byte and EXIF rules as the album paths apply, but the
                    // output overwrites the crop file itself instead of a new temporary file.
                    File imgFile = new File(resultUri.getPath());
                    int degree = getImageOrientation(imgFile.getPath());
                    if (degree == 0) {
                        if (imgFile.length() >= 1024 * 1024) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 4;
                            bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri), null, options);

                            // JPEG 파일로 저장
                            FileOutputStream out = new FileOutputStream(imgFile);
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                        }
                    } else {
                        if (imgFile.length() < 1024 * 1024) {
                            BitmapFactory.Options options = new BitmapFactory.Options();

                            bm = imgRotate(BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri), null, options), degree);
                            // JPEG 파일로 저장
                            FileOutputStream out = new FileOutputStream(imgFile);
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();

                        } else {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 4;
                            bm = imgRotate(BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri), null, options), degree);

                            // JPEG 파일로 저장
                            FileOutputStream out = new FileOutputStream(imgFile);
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();
                        }
                    }

                    // The length is read after any rewrite, so the size check and the upload use
                    // the processed file.
                    fileSize = imgFile.length();
                    ArrayList<String> niJarr = new ArrayList<>();
                    ArrayList<String> fnJarr = new ArrayList<>();
                    int length = 1;
                    String fileName = FileUtil.getFileName(imgFile.getPath());
                    String fullPath = imgFile.getPath();
                    niJarr.add(fileName);
                    fnJarr.add(fullPath);
                    // 업로드 정보에 남아있는 사진 경로 초기화
                    uploadData.setPhotoUri(null);
                    // Over the limit only a toast is shown, and neither the page callback nor the
                    // loading dialog is touched in this branch.
                    if (fileSize >= FTDConstant.MAX_FILE_SIZE) {
                        int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                        ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                    } else {
                        httpFileUpload(uploadData, length, niJarr, fnJarr);
                    }
                } else {
                    LogUtil.e(TAG, "resultUri : null");
                    httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "크롭 후 처리 오류 : " + e.toString());
                httpFileUploadFail(webViewSendMessage.uploadData.getFuncName());
            }
        } else {
            try {
                final Uri resultUri = UCrop.getOutput(result);
                if (resultUri != null) {
                    LogUtil.d(TAG, "resultUri : " + resultUri.toString());
                    File file = new File(resultUri.getPath());
                    BitmapFactory.Options bmOption = new BitmapFactory.Options();
                    // Decoding here only serves to fill outWidth and outHeight for the DTO; the
                    // bitmap itself is not kept.
                    BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri), null, bmOption);

                    FileUploadDTO tempDTO = new FileUploadDTO();
                    tempDTO.setFilePath(resultUri.getPath());
                    tempDTO.setFileName(FileUtil.getFileName(resultUri.getPath()));
                    tempDTO.setFileSize(file.length());
                    tempDTO.setWidth(bmOption.outWidth);
                    tempDTO.setHeight(bmOption.outHeight);

                    // The entry is added before the size check, but when the check fails,
                    // webviewFileException resets the queue, so the oversized file is never sent.
                    mUploadList.add(tempDTO);

                    // At or over the limit the page gets the "N" result; otherwise sending starts
                    // at uploadIndex.
                    if (tempDTO.getFileSize() >= FTDConstant.MAX_FILE_SIZE) {
                        int size = FileUtil.formatFileIntegerSize(FTDConstant.MAX_FILE_SIZE);
                        ToastUtil.showShort(getResources().getString(R.string.toast_file_upload_max_size, size));
                        webviewFileException();
                    } else
                        fileUpload(uploadIndex);
                } else {
                    LogUtil.e(TAG, "resultUri : null");
                    webviewFileException();
                    ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "크롭 후 처리 error : " + e.toString());
                webviewFileException();
                ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
            }
        }
    }

    /**
     * Success step for plain uploads. It stores the server's file name on the current entry, sends
     * the next entry if any are left, and once all entries are done reports every file to the page
     * and resets the state.
     */
    private void fileUploadType0(FileTransInfoDTO fileTransInfoDTO) {
        try {
            // The server-side name comes from getFileMd5name in the reply and is used below both
            // as enc_fname and as the tail of each file's URL.
            mUploadList.get(uploadIndex).setEncFileName(fileTransInfoDTO.getFileMd5name());
            // uploadIndex 가 uploadList 의 사이즈보다 적다면 아직 업로드할 파일이 남아있다는 뜻이기때문에 다시 업로드 실행
            uploadIndex++;
            // Example with three queued files: the replies raise the index to 1 and 2, each time
            // sending the next file; the third raises it to 3, which equals the size, so the
            // report is built.
            if (uploadIndex < mUploadList.size()) {
                fileUpload(uploadIndex);
            } else {    // 모든 파일 업로드가 완료됬다는 뜻
                JSONArray jArray = new JSONArray();
                JSONObject sObject;
                LogUtil.d(TAG, "로그 순서 > 경로 / 파일명 / 암호화파일명 / 크기 / 가로 / 세로 >" + uploadIndex + " 개의 파일 전송 완료 ");
                for (int i = 0; i < mUploadList.size(); i++) {
                    FileUploadDTO dto = mUploadList.get(i);
                    LogUtil.d(TAG, dto.getFilePath() + " / " + dto.getFileName() + " / " + dto.getEncFileName() + " / " + dto.getFileSize() + " / " + dto.getWidth() + " / " + dto.getHeight());
                    sObject = new JSONObject();    // JSONArray 에 넣을 JSONObject 생성
                    // Type 0 reports snake_case keys with every value as a string: ori_fname,
                    // enc_fname, width, height, file_size and url.
                    sObject.put("ori_fname", dto.getFileName());
                    sObject.put("enc_fname", dto.getEncFileName());
                    sObject.put("width", String.valueOf(dto.getWidth()));
                    sObject.put("height", String.valueOf(dto.getHeight()));
                    sObject.put("file_size", String.valueOf(dto.getFileSize()));

                    // 서비스별 파일 경로 설정
                    if ("profile".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_PROFILE", "") + dto.getEncFileName());
                    else if ("social".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_SOCIAL", "") + dto.getEncFileName());
                    else if ("chat".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_CHAT", "") + dto.getEncFileName());
                    else if ("job".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_JOB", "") + dto.getEncFileName());
                    else if ("publish".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_PUBLISH", "") + dto.getEncFileName());
                    else if ("board".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_BOARD", "") + dto.getEncFileName());
                    else if ("news".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_NEWS", "") + dto.getEncFileName());
                    else if ("living".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_LIVING", "") + dto.getEncFileName());
                    else if ("market".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_MARKET", "") + dto.getEncFileName());
                    else if ("consulate".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_CONSULATE", "") + dto.getEncFileName());
                    else if ("member".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_MEMBER", "") + dto.getEncFileName());
                    else if ("post".equals(webViewSendMessage.fileServiceType)){
                        sObject.put("url", SpfManager.getInstance().getString("PATH_POST", "") + dto.getEncFileName());
                    } else if ("news_and_issue".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_NEWS_AND_ISSUE", "") + dto.getEncFileName());
                    else if ("sbi_edu".equals(webViewSendMessage.fileServiceType))
                        sObject.put("url", SpfManager.getInstance().getString("PATH_SBI_EDU", "") + dto.getEncFileName());
                    else
                        // 해당 서비스가 없으면 경로 없이 파일명만
                        sObject.put("url", "" + dto.getEncFileName());
                    // The URL is the service's path prefix from SpfManager plus the server file
                    // name. An unknown service type, or a missing preference that defaults to "",
                    // leaves only the bare server name.
                    jArray.put(sObject);
                }

                JSONObject jObject = new JSONObject();
                jObject.put("data", jArray);
                jObject.put("result", "Y");
                LogUtil.d(TAG, "웹뷰로 보낼 데이터 : " + jObject.toString());
                // Every entry in the queue is listed, since type 0 reaches this point only when
                // every file succeeded.
                mWebView.loadUrl("javascript:" + webViewSendMessage.webViewFunctionName + "(" + JSONObject.quote(jObject.toString()) + ")");
                // The reset runs after the callback so the function name is still set when the
                // call is built.
                fileInfoInit();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "파일 업로드 타입 0 > " + "일반 업로드 오류 : " + e.toString());
        }
    }

    /**
     * Multi-image step. Successes and failures both advance the queue, so one failed file does not
     * stop the rest, and the final report lists only the files that succeeded.
     */
    private void fileUploadType1(FileTransInfoDTO fileTransInfoDTO, boolean isSuccess) {
        try {
            mUploadList.get(uploadIndex).setEncFileName(fileTransInfoDTO.getFileMd5name());
            // The flag recorded here decides inclusion in the report. The server name is stored
            // even for a failed reply, but a failed entry is never sent to the page.
            mUploadList.get(uploadIndex).setFileUploadResultStatus(isSuccess);

            // uploadIndex 가 uploadList 의 사이즈보다 적다면 아직 업로드할 파일이 남아있다는 뜻이기때문에 다시 업로드 실행
            uploadIndex++;
            if (uploadIndex < mUploadList.size()) {
                fileUpload(uploadIndex);
            } else {    // 모든 파일 업로드가 완료됬다는 뜻
                JSONArray jArray = new JSONArray();
                JSONObject sObject;
                LogUtil.d(TAG, "로그 순서 > 경로 / 파일명 / 암호화파일명 / 크기 / 가로 / 세로 >" + uploadIndex + " 번쨰 파일 전송 ");
                for (int i = 0; i < mUploadList.size(); i++) {
                    FileUploadDTO dto = mUploadList.get(i);
                    LogUtil.d(TAG, dto.getFilePath() + " / " + dto.getFileName() + " / " + dto.getEncFileName() + " / " + dto.getFileSize() + " / " + dto.getWidth() + " / " + dto.getHeight());
                    // Entries flagged as failed are skipped, so with three files where the second
                    // fails, the data array holds two objects and result is still "Y".
                    if (dto.isFileUploadResultStatus()) {
                        sObject = new JSONObject();    // JSONArray 에 넣을 JSONObject 생성
                        // 서비스별 파일 경로 설정
                        if ("profile".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_PROFILE", "") + dto.getEncFileName());
                        else if ("social".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_SOCIAL", "") + dto.getEncFileName());
                        else if ("chat".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_CHAT", "") + dto.getEncFileName());
                        else if ("job".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_JOB", "") + dto.getEncFileName());
                        else if ("publish".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_PUBLISH", "") + dto.getEncFileName());
                        else if ("board".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_BOARD", "") + dto.getEncFileName());
                        else if ("news".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_NEWS", "") + dto.getEncFileName());
                        else if ("living".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_LIVING", "") + dto.getEncFileName());
                        else if ("market".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_MARKET", "") + dto.getEncFileName());
                        else if ("consulate".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_CONSULATE", "") + dto.getEncFileName());
                        else if ("member".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_MEMBER", "") + dto.getEncFileName());
                        else if ("post".equals(webViewSendMessage.fileServiceType)) {
                            sObject.put("url", SpfManager.getInstance().getString("PATH_POST", "") + dto.getEncFileName());
                        } else if ("news_and_issue".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_NEWS_AND_ISSUE", "") + dto.getEncFileName());
                        else if ("sbi_edu".equals(webViewSendMessage.fileServiceType))
                            sObject.put("url", SpfManager.getInstance().getString("PATH_SBI_EDU", "") + dto.getEncFileName());
                        else
                            // 해당 서비스가 없으면 경로 없이 파일명만
                            sObject.put("url", "" + dto.getEncFileName());

                        // Type 1 objects carry url, oriFileName and fileSize; the width, height
                        // and enc_fname keys of type 0 are left out.
                        sObject.put("oriFileName", dto.getFileName());
                        sObject.put("fileSize", String.valueOf(dto.getFileSize()));
                        jArray.put(sObject);
                    }
                }

                JSONObject jObject = new JSONObject();
                jObject.put("data", jArray);
                jObject.put("result", "Y");
                LogUtil.d(TAG, "웹뷰로 보낼 데이터 : " + jObject.toString());
                // result is "Y" even when every file failed, in which case data is an empty array.
                mWebView.loadUrl("javascript:" + webViewSendMessage.webViewFunctionName + "(" + JSONObject.quote(jObject.toString()) + ")");
                fileInfoInit();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "파일 업로드 타입 1 > " + "다중 이미지 업로드 오류 : " + e.toString());
        }
    }

    /**
     * Multi-attachment step. It advances through the queue the same way as type 1, including past
     * failures, but reports names and extensions instead of URLs, so the page builds file links
     * itself.
     */
    private void fileUploadType2(FileTransInfoDTO fileTransInfoDTO, boolean isSuccess) {
        try {
            mUploadList.get(uploadIndex).setEncFileName(fileTransInfoDTO.getFileMd5name());
            mUploadList.get(uploadIndex).setFileUploadResultStatus(isSuccess);

            // uploadIndex 가 uploadList 의 사이즈보다 적다면 아직 업로드할 파일이 남아있다는 뜻이기때문에 다시 업로드 실행
            uploadIndex++;
            if (uploadIndex < mUploadList.size()) {
                fileUpload(uploadIndex);

            } else {    // 모든 파일 업로드가 완료됬다는 뜻
                JSONArray jArray = new JSONArray();
                JSONObject sObject;
                LogUtil.d(TAG, "로그 순서 > 파일명 / 암호화파일명 / 크기 >" + uploadIndex + " 번째 파일 전송 ");
                for (int i = 0; i < mUploadList.size(); i++) {
                    FileUploadDTO dto = mUploadList.get(i);
                    LogUtil.d(TAG, dto.getFileName() + " / " + dto.getEncFileName() + " / " + dto.getFileSize());
                    // Only successful entries are reported; the extension comes from the
                    // file-explorer data that the multiple-attach event supplied.
                    if (dto.isFileUploadResultStatus()) {
                        sObject = new JSONObject();    // JSONArray 에 넣을 JSONObject 생성
                        // Type 2 objects use camelCase keys: fileName, encFileName, fileSize and
                        // fileExtension, with the size as a string.
                        sObject.put("fileName", dto.getFileName());
                        sObject.put("encFileName", dto.getEncFileName());
                        sObject.put("fileSize", String.valueOf(dto.getFileSize()));
                        sObject.put("fileExtension", dto.getFileExtension());
                        jArray.put(sObject);
                    }
                }

                JSONObject jObject = new JSONObject();
                jObject.put("data", jArray);
                jObject.put("result", "Y");
                LogUtil.d(TAG, "웹뷰로 보낼 데이터 : " + jObject.toString());
                // The whole JSON is passed as one quoted string argument, and the state reset
                // follows only after the call has been issued.
                mWebView.loadUrl("javascript:" + webViewSendMessage.webViewFunctionName + "(" + JSONObject.quote(jObject.toString()) + ")");
                fileInfoInit();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "파일 업로드 타입 2 > " + "다중 첨부파일 업로드 오류 : " + e.toString());
        }
    }
}
