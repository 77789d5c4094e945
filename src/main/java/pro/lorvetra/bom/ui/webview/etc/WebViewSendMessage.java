/*
 * Connects page JavaScript in a WebView to native Android actions: starting activities, dialogs,
 * pickers and the camera, file downloads, shared preferences, the soft keyboard and EventBus
 * posts. Each @JavascriptInterface method gets a JSON string from the page and parses it. It then
 * either acts at once, starts an activity for result with one of the request-code constants, or
 * hands the work to an async task or network client that reports back through mHandler. Replies
 * reach the page by loading a "javascript:funcName('json')" URL on the WebView, usually posted to
 * its thread. Flow state lives in public fields that outlive the call that set them:
 * webViewFunctionName, fileServiceType, fileUploadType, uploadData and takePictureTempUri. A new
 * flow started before an earlier one completes overwrites what the earlier one left there.
 */
package pro.lorvetra.bom.ui.webview.etc;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.esafirm.imagepicker.features.ImagePicker;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Iterator;

import net.alhazmy13.mediapicker.Video.VideoPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.webview.ResponseUserTalk;
import pro.lorvetra.bom.dto.network.ftd.FileTransInfoDTO;
import pro.lorvetra.bom.dto.network.ftd.ResponseFileUpload;
import pro.lorvetra.bom.eventbus.EventBusDTO;
import pro.lorvetra.bom.eventbus.Events;
import pro.lorvetra.bom.eventbus.GlobalBus;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDWebviewClient;
import pro.lorvetra.bom.network.ftd.FTDConstant;
import pro.lorvetra.bom.network.ftd.FTDHttpFileDownloadAsync;
import pro.lorvetra.bom.network.ftd.etc.TCPDownloadAsync;
import pro.lorvetra.bom.ui.WebViewUrlCheckActivity;
import pro.lorvetra.bom.ui.image.PhotoImageActivity;
import pro.lorvetra.bom.ui.setting.NoticeDetailActivity;
import pro.lorvetra.bom.ui.webview.WebViewActivity;
import pro.lorvetra.bom.util.AesUtil;
import pro.lorvetra.bom.util.DateTimeUtil;
import pro.lorvetra.bom.util.FileUtil;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NotificationUtil;
import pro.lorvetra.bom.util.ToastUtil;

/**
 * WebView 자바스크립트 인터페이스 - 웹뷰에서 안드로이드로 보내는 메세지 처리
 */

public class WebViewSendMessage
{
    // 로그 태그
    private static final String TAG = WebViewSendMessage.class.getSimpleName();

    // 메시지 웹브릿지 관련
    public boolean backPressBlock = false;      // 웹뷰 백버튼 핸들링 차단 유무
    /**
     * Name of the page function used by replies that carry no name of their own. It is written by
     * setBackPressBlock and by every gallery, camera, video, attachment and download entry point.
     * It is read by webviewFileException and by the download branch of mHandler. Only the latest
     * writer counts, so two overlapping flows both report to whichever name was stored last.
     * backPressBlock above changes only through setBackPressBlock.
     */
    public String webViewFunctionName = "";     // 웹뷰 콜백 함수명

    /**
     * Host activity used for resources, dialogs, intents and startActivityForResult; results of
     * the launches made here are delivered to this activity's own result handling, not to this
     * class.
     */
    private Activity mActivity;
    /**
     * Target of every reply to the page: each reply is a loadUrl of a javascript: URL on this
     * view, and most are wrapped in post() so they run on the view's thread.
     */
    private WebView mWebView;

    // HTTP 파일 업로드 HandlerCode
    public static final int HTTP_CODE_ALBUM_MULTI_UPLOAD = 4111;   // 여러장 사진 업로드
    /**
     * Although grouped as handler codes, these four values (4111 to 4114) are the request codes
     * that the httpFileUpload branches pass to ImagePicker.start and startActivityForResult. For
     * example, the camera branch launches with 4114 and the attachment chooser with 4113.
     */
    public static final int HTTP_CODE_ALBUM_SINGLE_UPLOAD = 4112;  // 한장 사진 업로드
    public static final int HTTP_CODE_ATTACH_SINGLE_UPLOAD = 4113; // 첨부 파일 업로드
    public static final int HTTP_CODE_TAKE_PICTURE_UPLOAD = 4114;  // 사진 촬영 업로드

    // 웹브릿지 관련
    public String fileServiceType = "";                         // 파일서비스 타입 코드
    /**
     * Distinguishes gallery flows after the picker returns: multiGalleryUploadUrl writes 1,
     * multiGalleryUpload writes 0, uploadAttachFileList writes 2, and webviewFileException puts it
     * back to 0 after any failure. fileServiceType above is copied from the page's serviceType by
     * the same entry points and passed on to the TCP download.
     */
    public int fileUploadType = 0;                              // 파일업로드 타입 : 0:사진/동영상, 1:다중사진, 2:리스트파일
    /**
     * Settings of the current httpFileUpload flow. Gson replaces the whole object on each call,
     * and every failure path resets it to a fresh empty instance so a stale funcName or photo URI
     * does not carry into the next flow. Permission-denied callbacks read its funcName to address
     * the failure reply.
     */
    public ResponseFileUpload uploadData = new ResponseFileUpload();   // 파일 업로드 정보 Data

    // 파일 업로드 시 전송되는 카메라 촬영 관련 URI
    public  Uri takePictureTempUri;

    // 로딩바참조
    public  LoadingDialogUtil       mLoadingDialog_0;   // 메시지핸들링
    /**
     * mLoadingDialog_1 is shown by httpFileUpload and closed by the failure paths of that flow;
     * mLoadingDialog_0 serves only showDialog with loadingType "0". fileDownload and closeDialog
     * use LoadingDialogUtil.getInstance rather than either field.
     */
    public  LoadingDialogUtil       mLoadingDialog_1;   // 파일 업로드 시

    /**
     * 파일 업로드 웹 브릿지 Activity ResultCode
     */
    public static final int REQUEST_CODE_CAMERA = 6001;                  // 사진 촬영 파일 업로드
    /**
     * Request codes for activities started from the bridge: 6001 camera in cameraUpload, 6002
     * attachFileUpload, 6003 WebViewActivity pages opened by showResultActivity and by the
     * user-talk reply, 6004 the contact picker, 6005 attachFileSelect. 6002 and 6005 launch the
     * same chooser, so the code alone tells those two file flows apart.
     */
    public static final int REQUEST_CODE_FILE = 6002;                    // 첨부파일 업로드
    public static final int REQUEST_CODE_EVENT = 6003;                   // 이벤트 매니저
    public static final int REQUEST_CODE_SMS_INVITE = 6004;              // 초대 문자 보내기
    public static final int REQUEST_CODE_FILE_SELECT = 6005;             // 리스트 첨부 파일 선택 ActivityResult

    /**
     * 이미지 업로드(멀티) : Activity Result Code
     */
    public static final int REQUEST_CODE_IMAGE_UPLOAD_MULTI = 6000;

    /**
     * 이미지 업로드(멀티) : Activity Result Code
     * FunctionName : multiGalleryUpload, multiGalleryUploadUrl
     */
    public static final int REQUEST_CODE_IMAGE_UPLOAD_MULTI_DATA_URL = 5998;

    /**
     * 이미지 업로드(단일) : Activity Result Code
     * FunctionName : singleGalleryUpload
     */
    public static final int REQUEST_CODE_IMAGE_UPLOAD_SINGLE = 5999;

    /**
     * 생성자 (onCreate 1회 호출) : Activity Call
     */
    public WebViewSendMessage(Activity activity, WebView webView) {
        // Creates one LoadingDialogUtil per loading type, passing "0" and "1" as the second
        // argument to match the two loadingType values showDialog accepts.
        mLoadingDialog_0 = new LoadingDialogUtil(activity, "0");
        mLoadingDialog_1 = new LoadingDialogUtil(activity, "1");
        mActivity = activity;
        mWebView = webView;
    }

    /**
     * 생성자 (onCreate 1회 호출) : Activity Call
     */
    public WebViewSendMessage(Activity activity, WebView webView, LoadingDialogUtil mLoadingDialogUtil) {
        // Variant that takes a loading dialog the caller already owns and uses it as the type-0
        // dialog, so showDialog with "0" drives the caller's instance; the upload dialog is still
        // created here.
        mLoadingDialog_0 = mLoadingDialogUtil;
        mLoadingDialog_1 = new LoadingDialogUtil(activity, "1");
        mActivity = activity;
        mWebView = webView;
    }

    /**
     * 유저 대화하기, TCP 파일 다운로드 결과 핸들러
     */
    Handler mHandler = new Handler() {
        // Built with the no-argument Handler constructor, so messages run on the looper of the
        // thread that constructs this object. Two producers post here: requestApp2BldUserTalk from
        // userTalk and TCPDownloadAsync from fileDownload, each given mHandler. msg.what selects
        // the branch, and msg.obj must be the matching DTO type or the message is ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BLDApiId.RESPONSE_APP2BLD_USER_TALK:        // 유저 대화하기 응답
                    // A result other than "success" shows a generic error toast. An exception
                    // while reading the nested reply data lands in the catch and shows the same
                    // toast.
                    if (msg.obj != null && msg.obj instanceof ResponseUserTalk) {
                        try {
                            ResponseUserTalk userTalkData = (ResponseUserTalk) msg.obj;
                            String handlerResult = userTalkData.getData().getResult();
                            LogUtil.d(TAG, "유저 대화하기 Handler result : " + handlerResult);
                            if ("success".equals(handlerResult)) {
                                String show_page_url = userTalkData.getData().getShow_page_url();                   // 페이지 URL
                                String loading_show = userTalkData.getData().getLoading_show();                     // 로딩 화면 표시 유무

                                // A page opens only when the URL is not the empty string and
                                // loading_show is exactly "Y"; a successful reply with any other
                                // loading_show does nothing. The page is started for result with
                                // REQUEST_CODE_EVENT, the same code showResultActivity uses.
                                if (!"".equals(show_page_url) && "Y".equals(loading_show)) {                // Y 외에는 무시
                                    Intent eventIntent = new Intent(mActivity, WebViewActivity.class);
                                    eventIntent.putExtra("WEB_VIEW_URL", show_page_url);
                                    eventIntent.putExtra("WEB_VIEW_LOADING_SHOW", loading_show);
                                    mActivity.startActivityForResult(eventIntent, REQUEST_CODE_EVENT);
                                }
                            } else {
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "유저 대화하기 Handler 오류 : " + e.toString());
                            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                        }
                    }
                    break;

                case FTDConstant.RESPONSE_FILE_DOWNLOAD:        // TCP 파일 다운로드 서버에서 파일 전송 후 Handling
                    // Results come from the TCPDownloadAsync started in fileDownload. Only the
                    // literal "SUCCESS" counts as success; any other resultMessage is shown to the
                    // user verbatim as a long toast.
                    if (msg.obj != null && msg.obj instanceof FileTransInfoDTO) {
                        try {
                            FileTransInfoDTO downFileData = (FileTransInfoDTO) msg.obj;
                            String handlerResult = downFileData.getResultMessage();
                            if ("SUCCESS".equals(handlerResult)) {
                                LogUtil.d(TAG, "파일 전송 후 Handler result success ");
                                // 파일 다운로드 완료 Notification 띄우기
                                PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 1, FileUtil.showDocumentFile(downFileData.getDownloadFilePath(), downFileData.getDownloadFileName(), mActivity), PendingIntent.FLAG_UPDATE_CURRENT);
                                NotificationUtil.fileDownload(pendingIntent);

                                // Notifies the page with a no-argument call to the name
                                // fileDownload stored in webViewFunctionName. Any bridge call that
                                // changes that name before the download finishes redirects this
                                // callback.
                                mWebView.loadUrl("javascript:" + webViewFunctionName + "()");
                            } else {
                                // 실패
                                ToastUtil.showLong(handlerResult);
                            }
                            // The shared loading dialog shown at the start of fileDownload is
                            // closed on success and on failure, and again in the catch, so an
                            // error while posting the notification still clears it.
                            LoadingDialogUtil.getInstance(mActivity).closeDialog();
                        } catch (Exception e) {
                            LogUtil.d(TAG, "파일 전송 후 Handler 오류 : " + e.toString());
                            LoadingDialogUtil.getInstance(mActivity).closeDialog();
                            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                        }
                    }
                    break;
            }
        }
    };

    /**
     *
     * 유저 대화하기
     *
     * @param data : type, mbs_code, idx(id 또는 document_no)
     */
    @JavascriptInterface
    public void userTalk(String data) {
        // Requires "type" and "mbs_code"; a missing key throws JSONException, which is only
        // logged, so the page gets no reply. mbs_code and the optional idx arrive AES-encrypted
        // and are decrypted before the request is made.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject object = new JSONObject(data);
            String type = object.getString("type");
            String mbs_code = object.getString("mbs_code");
            mbs_code = AesUtil.decryptAES256(mbs_code);
            // idx falls back to "0" in two cases: when the key is absent, and when it decrypts to
            // an empty string or null. For example, {"type":t,"mbs_code":enc} with no idx sends
            // "0".
            String idx = "0";
            if (object.has("idx")) {
                idx = object.getString("idx");
                idx = AesUtil.decryptAES256(idx);
            }

            if ("".equals(idx) || idx == null) {
                idx = "0";
            }

            // The request is asynchronous. BLDWebviewClient receives mHandler, so the reply lands
            // in the RESPONSE_APP2BLD_USER_TALK branch. A failure before this point, including a
            // failed decryption, is only logged.
            BLDWebviewClient.getInstance().requestApp2BldUserTalk(type, mbs_code, idx, mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "유저 대화하기 오류 : " + e.toString());
        }
    }

    /**
     *
     * HTTP 파일 업로드 기능
     * 1. 다중 사진 선택 2. 단일 사진 선택 3. 단일 동영상 선택
     * 4. 첨부파일 선택 5. 사진 촬영 6. 멀티 파일 업로드
     *
     * @param data : upLoadType(파일 업로드 타입), imgLimitCount(다중 사진 선택 시 최대 이미지 수. 최대 10개) 등
     *               ResponseFileUpload 형태의 JSON 데이터
     */
    @JavascriptInterface
    public void httpFileUpload(String data) {
        // Shows the upload loading dialog before parsing so it stays up while permissions are
        // asked. The branch methods' failure paths and the catch below close it again.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            mLoadingDialog_1.showDialog(true);

            // JSON Data 정보 수신
            uploadData = new Gson().fromJson(data, ResponseFileUpload.class);
            // The whole JSON is mapped onto a new ResponseFileUpload that replaces the previous
            // flow's data, and its communication type is then fixed to "http".
            uploadData.setCommunicationType("http");

            // upLoadType is a numeric string: 1 multi photo, 2 single photo, 3 video, 4
            // attachment, 5 camera, 6 multi-file via EventBus. A non-numeric value throws
            // NumberFormatException, which the catch handles by closing the dialog. A number
            // outside 1 to 6 matches no case and launches nothing.
            switch (Integer.parseInt(uploadData.getUpLoadType())) {
                case 1:         // 다중 사진 선택
                    httpAlbumMultiUpload();
                    break;
                case 2:         // 단일 사진 선택
                    httpAlbumSingleUpload();
                    break;
                case 3:         // 단일 동영상 선택
                    httpVideoSingleUpload();
                    break;
                case 4:         // 첨부파일 선택
                    httpAttachSingleUpload();
                    break;
                case 5:         // 사진 촬영
                    httpTakePictureUpload();
                    break;
                case 6:         // 멀티 파일 업로드
                    httpMultiFileUpload();
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "HTTP 파일 업로드 웹뷰 함수 호출 오류 : " + e.toString());
            mLoadingDialog_1.closeDialog();
        }
    }

    /**
     *
     * HTTP 다중 파일 업로드 - EventBus 로 전달
     */
    private void httpMultiFileUpload() {
        // Selects nothing itself: it only posts an EVENTBUS_WEBVIEW_MULTI_FILE_UPLOAD event with
        // no payload to the subscribers registered at that moment. The upload dialog shown by
        // httpFileUpload is not touched here.
        try {
            LogUtil.d(TAG, "웹뷰 이벤트 버스 테이터 전송");
            EventBusDTO eventBusDTO = new EventBusDTO();
            eventBusDTO.setEventType("EVENTBUS_WEBVIEW_MULTI_FILE_UPLOAD");
            Events.EventBusReceiveObject eventBusReceiverObj = new Events.EventBusReceiveObject(eventBusDTO);
            GlobalBus.getInstance().post(eventBusReceiverObj);
        } catch (Exception e) {
            LogUtil.e(TAG, "HTTP 다중 파일 업로드 > 자바 스크립트 호출 후 이벤트 버스 보내는 도중 오류 : " + e.toString());
        }
    }

    /**
     *
     * HTTP 사진 촬영 업로드
     */
    private void httpTakePictureUpload() {
        try {

            // TedPermission asks for the camera permission and both storage permissions together.
            // The listener runs only after the user answers, so this method returns before the
            // camera starts. A denial goes to httpFileUploadFail with the page's funcName.
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                // isActionMode is raised just before leaving for the camera app,
                                // as the other picker, chooser and dialer launches in this class
                                // also do.
                                MainApp.getInstance().isActionMode = true;

                                Uri photoUri;

                                Uri fileUri = Uri.fromFile(FileUtil.createImageFile(mActivity));
                                LogUtil.d(TAG, "fileUri : " + fileUri.toString());
                                LogUtil.d(TAG, "fileUri.getPath() : " + fileUri.getPath());

                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                                photoUri = FileProvider.getUriForFile(mActivity,
                                        "pro.thebom.la.provider",
                                        new File(String.valueOf(fileUri.getPath())));
                                LogUtil.d(TAG, "photoUri : " + photoUri.toString());

                                // 파일서버 업로드를 위한 업로드 정보(파일명 등...)
                                uploadData.setPhotoUri(photoUri);
                                // Given as EXTRA_OUTPUT, so the camera writes the full-size image
                                // into that file. The URI is also kept in uploadData so it
                                // outlives this callback.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                                mActivity.startActivityForResult(intent, HTTP_CODE_TAKE_PICTURE_UPLOAD);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "사진 촬영 시작 오류(permission 안) : " + e.toString());
                                webviewFileException();
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                                mLoadingDialog_1.closeDialog();
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 업로드 로딩창을 닫고 웹뷰로 실패 결과 전달
                            httpFileUploadFail(uploadData.getFuncName());
                        }
                    })
                    .setPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch (Exception e) {
            // Reached only if building or starting the permission request itself throws.
            // uploadData is cleared and the dialog closed, but no reply is sent to the page.
            LogUtil.e(TAG, "사진 촬영 시작 오류 : " + e.toString());
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_camera_load_failed));
            uploadData = new ResponseFileUpload();
            mLoadingDialog_1.closeDialog();
        }
    }

    /**
     *
     * HTTP 첨부파일 업로드
     */
    private void httpAttachSingleUpload() {
        try {
            // Asks for the two storage permissions, then opens a chooser for one document. Launch
            // errors clear uploadData and close the dialog without a page reply; a denial replies
            // through httpFileUploadFail.
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                String[] mimetypes = {"application/msword",
                                        "application/pdf",
                                        "application/x-hwp",
                                        "application/vnd.ms-excel",
                                        "application/vnd.ms-powerpoint",
                                        "application/x-msexcel",
                                        "application/x-mspowerpoint",
                                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                        "application/zip",
                                        "text/plain",
                                        "text/xsl",
                                        "video/*",
                                        "audio/*"};

                                intent.setType("*/*");      // 임의의 파일 조회
                                // EXTRA_ALLOW_MULTIPLE false limits the result to a single Uri.
                                // The chooser result returns to the activity with
                                // HTTP_CODE_ATTACH_SINGLE_UPLOAD (4113).
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                                mActivity.startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), HTTP_CODE_ATTACH_SINGLE_UPLOAD);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "첨부파일 목록 불러오기 오류(permission 안) : " + e.toString());
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_attach_load_failed));
                                uploadData = new ResponseFileUpload();
                                mLoadingDialog_1.closeDialog();
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 업로드 로딩창을 닫고 웹뷰로 실패 결과 전달
                            httpFileUploadFail(uploadData.getFuncName());
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch (Exception e) {
            LogUtil.e(TAG, "첨부파일 목록 불러오기 오류 : " + e.toString());
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_attach_load_failed));
            uploadData = new ResponseFileUpload();
            mLoadingDialog_1.closeDialog();
        }
    }

    /**
     *
     * HTTP 동영상 선택 업로드
     */
    private void httpVideoSingleUpload() {
        // Same permission pattern as the photo branches. When permission is granted, it builds a
        // VideoPicker limited to MP4 files from the gallery. No request code is passed here, so
        // the result reaches the activity under a code chosen by the picker library rather than
        // one of this class's constants.
        try {
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;

                                new VideoPicker.Builder(mActivity)
                                        .mode(VideoPicker.Mode.GALLERY)
                                        .directory(VideoPicker.Directory.DEFAULT)
                                        .extension(VideoPicker.Extension.MP4)
                                        .enableDebuggingMode(false)
                                        .build();
                            } catch (Exception e){
                                LogUtil.e(TAG, "동영상 목록 불러오기 오류(permission 안) : " + e.toString());
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_video_load_failed));
                                uploadData = new ResponseFileUpload();
                                mLoadingDialog_1.closeDialog();
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 업로드 로딩창을 닫고 웹뷰로 실패 결과 전달
                            httpFileUploadFail(uploadData.getFuncName());
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "동영상 목록 불러오기 오류 : " + e.toString());
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_video_load_failed));
            uploadData = new ResponseFileUpload();
            mLoadingDialog_1.closeDialog();
        }
    }

    /**
     *
     * HTTP 단일 앨범 선택 업로드
     */
    private void httpAlbumSingleUpload() {
        // Launches ImagePicker in single-select folder mode, rooted at external storage and
        // without an in-picker camera. The selection returns with HTTP_CODE_ALBUM_SINGLE_UPLOAD
        // (4112). A denial replies through httpFileUploadFail; launch errors only clear uploadData
        // and close the dialog.
        try {
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;
                                ImagePicker.create(mActivity)
                                        .folderMode(true) // folder mode
                                        .toolbarImageTitle(mActivity.getResources().getString(R.string.selectPhoto)) // image selection title
                                        .showCamera(false) // show camera or not
                                        .theme(R.style.ef_BaseTheme) // must inherit ef_BaseTheme
                                        .imageFullDirectory(Environment.getExternalStorageDirectory().getPath()) // can be full path
                                        .single() // single mode
                                        .start(HTTP_CODE_ALBUM_SINGLE_UPLOAD);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "갤러리 사진 다중 선택 불러오기 오류(permission 안) : " + e.toString());
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_album_load_failed));
                                uploadData = new ResponseFileUpload();
                                mLoadingDialog_1.closeDialog();
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 업로드 로딩창을 닫고 웹뷰로 실패 결과 전달
                            httpFileUploadFail(uploadData.getFuncName());
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "갤러리 불러오기 오류 : " + e.toString());
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_album_load_failed));
            uploadData = new ResponseFileUpload();
            mLoadingDialog_1.closeDialog();
        }
    }

    /**
     *
     * HTTP 다중 앨범 선택 업로드
     */
    private void httpAlbumMultiUpload() {
        // imgLimitCount arrives as a string and is capped at 10 before the picker is built. A page
        // value of 15 becomes 10 in both the local count and uploadData, while 7 passes through
        // unchanged. A missing or non-numeric count throws here and is handled by the outer catch.
        try {
            int imgLimitCount = Integer.parseInt(uploadData.getImgLimitCount());

            // 이미지 선택 상한은 10개 임.
            if (imgLimitCount > Integer.parseInt("10")) {
                uploadData.setImgLimitCount("10");
                imgLimitCount = Integer.parseInt("10");
            }

            // The capped value is copied into an effectively final local so the anonymous listener
            // can capture it. It becomes the picker's selection limit, and the selection returns
            // with HTTP_CODE_ALBUM_MULTI_UPLOAD (4111).
            int finalImgLimitCount = imgLimitCount;
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;
                                ImagePicker.create(mActivity)
                                        .folderMode(true) // folder mode
                                        .toolbarImageTitle(mActivity.getResources().getString(R.string.selectPhoto)) // image selection title
                                        .showCamera(false) // show camera or not
                                        .theme(R.style.ef_BaseTheme) // must inherit ef_BaseTheme
                                        .imageFullDirectory(Environment.getExternalStorageDirectory().getPath()) // can be full path
                                        .multi() // multi mode
                                        .limit(finalImgLimitCount) // max images can be selected
                                        .start(HTTP_CODE_ALBUM_MULTI_UPLOAD);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "갤러리 사진 멀티 선택 불러오기 오류(permission 안) : " + e.toString());
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_album_load_failed));
                                uploadData = new ResponseFileUpload();
                                mLoadingDialog_1.closeDialog();
                            }

                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 업로드 로딩창을 닫고 웹뷰로 실패 결과 전달
                            httpFileUploadFail(uploadData.getFuncName());
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "갤러리 불러오기 오류 : " + e.toString());
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_album_load_failed));
            uploadData = new ResponseFileUpload();
            mLoadingDialog_1.closeDialog();
        }
    }

    /**
     *
     * HTTP 파일 다운로드 기능
     *
     * @param data : 다운로드 주소 정보, 파일 원본 명, 파일 사이즈 수신
     *               | ex : {"dwUrl":"다운로드주소", oriFName:"원본파일명", "fileSize":"32768"}
     */
    @JavascriptInterface
    public void httpFileDownload(String data) {
        // Expects dwUrl, oriFName and fileSize. org.json's getInt accepts both 32768 and "32768"
        // and converts either to a number, which is then turned back into a string so all three
        // task arguments are strings. A missing key or a non-numeric size is only logged; the page
        // gets no reply.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject object = new JSONObject(data);
            String dwUrl = object.getString("dwUrl");
            String oriFName = object.getString("oriFName");
            String fileSize = String.valueOf(object.getInt("fileSize"));

            FTDHttpFileDownloadAsync downloadAsync = new FTDHttpFileDownloadAsync(mActivity);
            // execute starts the download in the background and returns at once; this method
            // neither waits for nor reports the outcome.
            downloadAsync.execute(dwUrl, oriFName, fileSize);

        } catch(Exception e) {
            LogUtil.e(TAG, "HTTP 파일 다운로드 웹뷰 함수 호출 오류 : " + e.toString());
        }
    }

    /**
     * HTTP 업로드 실패: 웹뷰의 업로드 함수로 실패 결과를 보내고 로딩창 닫기
     *
     * @param functionName : 결과를 받을 웹뷰 함수명
     */
    public void httpFileUploadFail(final String functionName) {
        // Replies with {"data":[],"result":"N"} wrapped in single quotes, so the page function
        // receives it as a string argument. It then clears uploadData and closes the upload
        // dialog, which makes it the common exit for permission denials in the httpFileUpload
        // branches. It calls loadUrl directly rather than posting to the WebView.
        try {
            JSONObject jObject = new JSONObject();
            jObject.put("data", new JSONArray());
            jObject.put("result", "N");
            String jsonString = jObject.toString();
            LogUtil.d(TAG, "웹뷰로 보낼 업로드 data : " + jsonString);
            mWebView.loadUrl("javascript:" + functionName + "('" + jsonString + "')");
            uploadData = new ResponseFileUpload();
            mLoadingDialog_1.closeDialog();
        } catch (Exception e) {
            LogUtil.e(TAG, "HTTP 파일 업로드 실패 오류 : " + e.toString());
        }
    }

    /**
     * 웹뷰로 파일 예외처리 작업 처리
     */
    private void webviewFileException() {

        // Failure reply for the gallery, camera, video and attachment entry points. It resets
        // fileUploadType to 0 and sends {"data":[],"result":"N"} to webViewFunctionName. Unlike
        // httpFileUploadFail, it neither closes a loading dialog nor touches uploadData.
        try {
            fileUploadType = 0;     // 기본값으로 초기화

            JSONArray array = new JSONArray();
            JSONObject json = new JSONObject();

            json.put("data", array);
            json.put("result", "N");

            LogUtil.d(TAG, "웹뷰로 보낼 데이터 : " + json.toString());
            // 자바스크립트 브리지 스레드의 catch 에서 불려도 웹뷰 스레드에서 페이지 함수를 부른다
            final String script = "javascript:" + webViewFunctionName + "('" + json.toString() + "')";
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(script);
                }
            });
        } catch (Exception e) {
            LogUtil.e(TAG, "웹뷰 예외 처리 실패 : " + e.toString());
        }
    }

    /**
     * 구글지도 띄우기
     *
     * @param data : 부모창에서 받은 데이터
     */
    @JavascriptInterface
    public void showMap(String data) {
        // When the maps package has no launch intent, i.e. it is not installed, the user is sent
        // to its store page instead, and the JSON is never parsed.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            // 구글지도 처리
            PackageManager pm = mActivity.getPackageManager();
            if(pm.getLaunchIntentForPackage("com.google.android.apps.maps") == null){
                Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                mActivity.startActivity(goMarket);
            }else{
                // Builds a geo URI from latitude, longitude and an encoded query. For example,
                // 37.5, 127.0 and "city hall" give geo:37.5, 127.0?q=city%20hall. setPackage makes
                // the maps app handle it instead of letting the system choose.
                JSONObject object = new JSONObject(data);
                String locationPoint = "geo:" + object.getString("latitude")+", "+object.getString("longitude")+"?q="+Uri.encode(object.getString("search"));
                Uri gmmIntentUri = Uri.parse(locationPoint);
                Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                mActivity.startActivity(mapIntent);
            }
        } catch(Exception e) {
            LogUtil.e(TAG, "구글지도 띄우기 오류 : " + e.toString());
        }
    }

    /**
     * 브라우저 띄우기
     *
     * @param data : 부모창에서 받은 데이터
     */
    @JavascriptInterface
    public void showBrowser(String data) {
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            // 브라우저 처리
            JSONObject object = new JSONObject(data);
            String urlStr  = object.getString("url");

            if (!urlStr.startsWith("https://") && !urlStr.startsWith("http://")){
                urlStr = "http://" + urlStr;
            }

            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse(urlStr));
            // The intent is pinned to one browser package. If that package is absent,
            // startActivity throws ActivityNotFoundException, which is caught and only logged.
            myIntent.setPackage("com.android.chrome");
            mActivity.startActivity(myIntent);
        } catch(Exception e) {
            LogUtil.e(TAG, "브라우저 띄우기 오류 : " + e.toString());
        }
    }

    /**
     *
     * Chat 메시지 백업
     *
     * @param data : 부모창에서 받은 데이터
     */
    @JavascriptInterface
    public void chatMsgBackUp(String data) {
        // Creating and writing the file happens in doInBackground, off the calling thread.
        // onPostExecute then runs on the main thread and either opens an email composer with the
        // file attached or shows a failure toast, depending on the Boolean returned.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            new AsyncTask<String, Void, Boolean>() {
                // These three fields carry values from doInBackground to onPostExecute. AsyncTask
                // makes the background writes visible to the post step, and the fields stay empty
                // if the background work fails early.
                String mailFilePath = "";
                String mailSubject = "";
                String mailContent = "";

                @Override
                protected Boolean doInBackground(String... args) {
                    try {
                        // Expects {"data":{"title":..,"nowDate":..,"msg":[{"content":..},..]}}.
                        // Any missing key or wrong type throws, and the task returns false, which
                        // leads to the failure toast.
                        String jsonStr = args[0];
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        JSONObject JsonDataObj = (JSONObject) jsonObject.get("data");

                        String title = JsonDataObj.getString("title");
                        String nowDate = JsonDataObj.getString("nowDate");
                        JSONArray chatMessageArray = (JSONArray) JsonDataObj.get("msg");

                        // backUpFilePath and backUpFullPath are only logged. The file actually
                        // written is chosen in the version branch below; DateTimeUtil derives
                        // backUpFileName from nowDate.
                        String backUpFilePath = FileUtil.getPublicFolderPath("BackUp");
                        String backUpFileName = DateTimeUtil.getBasicFromSimpleFormat(nowDate);
                        String backUpFullPath = backUpFilePath + "/" + backUpFileName;
                        LogUtil.d(TAG, "채팅 백업 폴더 생성 PATH : " + backUpFullPath);

                        // 메일 셋팅
                        mailSubject = nowDate;
                        mailContent = mActivity.getResources().getString(R.string.chatBackUpFile);

                        // Below Android 10, the file goes in a BackUp folder under the shared
                        // external storage root, created if missing. createNewFile returns false
                        // rather than failing when the file already exists, and the append-mode
                        // writer then adds to it. As a result, two backups with the same nowDate
                        // end up in one file.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            String baseFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path)+ File.separator+"BackUp";

                            File downFolderFile = new File(baseFilePath);
                            if(!downFolderFile.exists()){
                                downFolderFile.mkdirs();
                            }
                            File saveFile = new File(downFolderFile, backUpFileName + ".txt");
                            saveFile.createNewFile();
                            mailFilePath = saveFile.getAbsolutePath();
                        } else {
                            // From Android 10 on, the app-specific external directory is used,
                            // under Pictures plus the download path. createTempFile puts a random
                            // number between the name and ".txt", so each backup gets a new file.
                            // It rejects prefixes shorter than three characters, which would make
                            // the task report failure.
                            String baseFilePath = MainApp.getInstance().mContext.getResources().getString(R.string.download_file_path)+ File.separator+"BackUp";
                            File file = File.createTempFile(backUpFileName, ".txt", mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + File.separator + baseFilePath));
                            mailFilePath = file.getAbsolutePath();
                        }

                        // 메일에 첨부되는 파일에 기록 (기록 중 오류가 나도 파일은 닫힌다)
                        try (FileWriter fw = new FileWriter(mailFilePath, true);
                             BufferedWriter bufferedWriter = new BufferedWriter(fw)) {
                            // Layout, with CRLF line ends: an empty line, the localized room-title
                            // label with title, an empty line, the saved-time label with nowDate,
                            // another empty line, then each message's content on its own line in
                            // array order. An empty msg array yields only this header.
                            // Try-with-resources closes both writers even if a write throws.
                            bufferedWriter.write("\r\n");
                            bufferedWriter.write(mActivity.getResources().getString(R.string.chatRoomTitle) + " : " + title);
                            bufferedWriter.write("\r\n");
                            bufferedWriter.write("\r\n");
                            bufferedWriter.write(mActivity.getResources().getString(R.string.chatBackUpFileSaveTime) + " : " + nowDate);
                            bufferedWriter.write("\r\n");
                            bufferedWriter.write("\r\n");

                            for (int i=0; i < chatMessageArray.length(); i++){
                                String content = ((JSONObject) chatMessageArray.get(i)).getString("content");
                                bufferedWriter.write(content);
                                bufferedWriter.write("\r\n");
                            }

                            bufferedWriter.flush();
                            bufferedWriter.close();
                        }

                        return true;
                    } catch (Exception e) {
                        LogUtil.e(TAG, "채팅 내용 백업 오류 : " + e.toString());
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    super.onPostExecute(success);

                    // Runs on the main thread. An error while building or starting the email
                    // intent is only logged, so in that case the user sees neither a composer nor
                    // a toast.
                    if (success) {
                        try{
                            // 이메일 창 호출
                            Intent email = new Intent(Intent.ACTION_SEND);
                            email.setType("plain/text");
                            email.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
                            email.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
                            email.putExtra(Intent.EXTRA_TEXT, mailContent);

                            // 파일 첨부
                            File chatBackUpFile = new File(mailFilePath);

                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                email.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mActivity, "pro.thebom.la.provider", chatBackUpFile));
                            }else{
                                email.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://"+mailFilePath));
                            }

                            // 이메일 앱 호출
                            mActivity.startActivity(email);
                        }catch(Exception e){
                            LogUtil.e(TAG, "이메일 연결 에러 " + e.toString());
                        }
                    } else {
                        ToastUtil.showShort(MainApp.getInstance().mContext.getResources().getString(R.string.toastChatBackUpFailed));
                    }
                }
            }.execute(data);

        } catch(Exception e) {
            LogUtil.e(TAG, "채팅 대화내용 백업 텍스트 파일 생성 웹뷰 함수 호출 오류 : " + e.toString());
        }
    }

    /**
     *
     * SharedPreference 정보 가져오기
     *
     * @param data : 부모창에서 받은 데이터
     *               데이터 예시 {"prefer" : "MBS_CODE"}
     *
     * @return : 키에 대한 데이터 JSONObject{"prefer":원본값, "encPrefer":암호화된 값}
     */
    @JavascriptInterface
    public String getPreference(String data) {
        // Returns the stored value for the upper-cased key twice, as is and AES-encrypted;
        // {"prefer":"mbs_code"} reads key MBS_CODE. A preference that was never stored reads as
        // the empty string. On any error the method returns the caller's own input unchanged, so
        // the page gets its request back instead of a prefer/encPrefer pair.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            JSONObject jsonObject = new JSONObject(data);
            String prefer = jsonObject.getString("prefer");

            JSONObject jsObj;
            jsObj = new JSONObject();
            jsObj.put("prefer", SpfManager.getInstance().getString(prefer.toUpperCase(),""));
            jsObj.put("encPrefer", AesUtil.encryptAES256(SpfManager.getInstance().getString(prefer.toUpperCase(),"")));

            LogUtil.d(TAG, "안드로이드 > 웹뷰 data : " + jsObj.toString());

            return jsObj.toString();
        } catch(Exception e) {
            LogUtil.e(TAG, "SharedPreference 정보 가져오기 오류 : " + e.toString());
            return data;
        }
    }

    /**
     *
     * SharedPreference 정보 저장하기
     *
     * @param data : 부모창에서 받은 데이터
     */
    @JavascriptInterface
    public void setPreference(String data) {
        // Keys are upper-cased the same way getPreference does, so "mbs_code" and "MBS_CODE" name
        // one entry. The value is stored as the string sent. A missing key or value throws and is
        // only logged.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            JSONObject jsonObject = new JSONObject(data);
            String key = jsonObject.getString("key").toUpperCase();
            String value = jsonObject.getString("value");

            SpfManager.getInstance().input(key,value);
        } catch(Exception e) {
            LogUtil.e(TAG, "SharedPreference 정보 저장하기 오류 : " + e.toString());
        }
    }

    /**
     * 키보드 올리기
     */
    @JavascriptInterface
    public void keyboardShow() {
        try {
            // Asks the input method to show for the WebView itself; the request generally has no
            // visible effect unless the WebView holds focus. Flag 0 requests neither forced nor
            // implicit mode.
            InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mWebView, 0);
        } catch(Exception e) {
            LogUtil.e(TAG, "키보드 올리기 오류 : " + e.toString());
        }
    }

    /**
     * 키보드 내리기
     */
    @JavascriptInterface
    public void keyboardHide() {
        try {
            // Does nothing below Android 6. Otherwise it hides the keyboard for the window of the
            // focused view. If nothing has focus, getCurrentFocus returns null, and the resulting
            // exception is caught and logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                InputMethodManager imm = (InputMethodManager) MainApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch(Exception e) {
            LogUtil.e(TAG, "키보드 내리기 오류 : " + e.toString());
        }
    }

    /**
     * 액티비티 종료
     */
    @JavascriptInterface
    public void activityFinish() {
        try {
            // Finishing the activity is also what delivers any result stored earlier through
            // actSetResult to the activity that started this one.
            mActivity.finish();
        } catch(Exception e) {
            LogUtil.e(TAG, "액티비티 종료 오류 : " + e.toString());
        }
    }

    /**
     * 웹뷰 historyBack
     */
    @JavascriptInterface
    public void historyBack() {
        try {

            // Bridge methods run on a background thread, while canGoBack and goBack must run on
            // the WebView's thread, so both are posted together. On the first page of the history
            // nothing happens.
            mWebView.post(new Runnable() {
                @Override public void run() {
                    if(mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                }
            });

        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 historyBack 오류 : " + e.toString());
        }
    }

    /**
     * 전화 걸기 Intent 호출
     *
     * @param data : {"tel":전화번호}
     */
    @JavascriptInterface
    public void telCall(String data) {
        try {
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in instead of
            // placing the call, so no call permission is needed. The number is appended as sent,
            // e.g. {"tel":"12345"} gives tel:12345.
            MainApp.getInstance().isActionMode = true;
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject jsonObject = new JSONObject(data);
            String telNumber = jsonObject.getString("tel");

            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+telNumber)));
        } catch(Exception e) {
            LogUtil.e(TAG, "전화 걸기 intent 호출 오류 : " + e.toString());
        }
    }

    /**
     * sms 문자 Intent 호출
     *
     * @param data : {"tel":전화번호}
     */
    @JavascriptInterface
    public void smsSend(String data) {
        try {
            // ACTION_VIEW with an sms: URI opens a messaging app addressed to the number, with no
            // body text. The number is concatenated exactly as sent.
            MainApp.getInstance().isActionMode = true;
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject jsonObject = new JSONObject(data);
            String telNumber = jsonObject.getString("tel");

            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+telNumber)));
        } catch(Exception e) {
            LogUtil.e(TAG, "sms 문자 intent 호출 오류 : " + e.toString());
        }
    }

    /**
     * 전화번호부에서 사람 선택해서 초대 문자 호출
     */
    @JavascriptInterface
    public void smsInviteSend() {
        // isActionMode is raised before the permission prompt, whereas the other permission flows
        // raise it only after permission is granted. The picker lists phone-number rows, so the
        // returned Uri points at one phone entry and arrives with REQUEST_CODE_SMS_INVITE (6004).
        // A denial does nothing and sends no reply.
        try {
            LogUtil.d(TAG, "전화번호부에서 사람 선택해서 초대 문자 호출");
            MainApp.getInstance().isActionMode = true;
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                                mActivity.startActivityForResult(intent, REQUEST_CODE_SMS_INVITE);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "전화번호부 화면 불러오기 오류 : " + e.toString());
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                        }
                    })
                    .setPermissions(Manifest.permission.READ_CONTACTS)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "전화번호부에서 사람 선택해서 초대 문자 호출 오류" + e.toString());
        }
    }

    /**
     * 공지사항 상세 액티비티 호출
     *
     * @param data : {"noticeIdx":공지번호, "noticeType":공지타입}
     */
    @JavascriptInterface
    public void noticeDetailShowActivity(String data) {
        // noticeIdx and noticeType are read with getString, so numeric JSON values arrive in their
        // string form. They are passed on under POST_INDEX and NOTICE_TYPE.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject jsonObject = new JSONObject(data);

            String noticeIdx = jsonObject.getString("noticeIdx");
            String noticeType = jsonObject.getString("noticeType");

            // 공지상세 인텐트
            Intent intent = new Intent(mActivity, NoticeDetailActivity.class);
            intent.putExtra("POST_INDEX", noticeIdx);
            intent.putExtra("NOTICE_TYPE", noticeType);
            mActivity.startActivity(intent);
        } catch(Exception e) {
            LogUtil.e(TAG, "공지사항 상세 액티비티 호출 오류" + e.toString());
        }
    }

    /**
     * 액티비티 호출
     *
     * @param data : {"url":"http://www.naver.com"}
     */
    @JavascriptInterface
    public void showActivity(String data) {

        // Opens another WebViewActivity with the given url. loadingShow defaults to "N" when
        // absent and is passed on unchanged otherwise. The page is started without a request code,
        // so nothing returns here when it closes.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject jsonObject = new JSONObject(data);

            String webviewUrl = jsonObject.getString("url");
            String loadingShow = "N";
            if (jsonObject.has("loadingShow")) {
                loadingShow = jsonObject.getString("loadingShow");
            }

            // 웹뷰 인텐트
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("WEB_VIEW_URL", webviewUrl);
            intent.putExtra("WEB_VIEW_LOADING_SHOW", loadingShow);
            mActivity.startActivity(intent);
        } catch(Exception e) {
            LogUtil.e(TAG, "액티비티 호출 오류" + e.toString());
        }
    }

    /**
     * result 액티비티 호출
     *
     * @param data : {"url":"http://www.naver.com"}
     */
    @JavascriptInterface
    public void showResultActivity(String data) {

        // Returns immediately, without logging, while MainApp.isChatting is true. Otherwise it
        // behaves like showActivity but starts the page with REQUEST_CODE_EVENT, so a result that
        // page sets through actSetResult returns to this activity.
        try {
            if (MainApp.getInstance().isChatting){
                return;
            }
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject jsonObject = new JSONObject(data);

            String webviewUrl = jsonObject.getString("url");
            String loadingShow = "N";
            if (jsonObject.has("loadingShow")) {
                loadingShow = jsonObject.getString("loadingShow");
            }

            // 웹뷰 인텐트
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("WEB_VIEW_URL", webviewUrl);
            intent.putExtra("WEB_VIEW_LOADING_SHOW", loadingShow);
            mActivity.startActivityForResult(intent, REQUEST_CODE_EVENT);
        } catch(Exception e) {
            LogUtil.e(TAG, "result 액티비티 호출 오류" + e.toString());
        }
    }

    /**
     * 이미지 액티비티 호출
     *
     * @param data : 이미지 액티비티로 그대로 전달할 JSON 데이터
     */
    @JavascriptInterface
    public void showImageActivity(String data) {
        // The raw string is passed untouched as jsonData. No parsing happens here, so this method
        // accepts any string and errors only if starting the activity fails.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            // 이미지 액티비티 인텐트
            Intent intent = new Intent(mActivity, PhotoImageActivity.class);
            intent.putExtra("jsonData", data);
            mActivity.startActivity(intent);
        } catch(Exception e) {
            LogUtil.e(TAG, "이미지 액티비티 호출 오류" + e.toString());
        }
    }

    /**
     * 웹뷰 액티비티 setResult
     *
     * @param data : 결과로 전달할 데이터
     * @See WebViewActivity REQUEST_CODE_EVENT
     */
    @JavascriptInterface
    public void actSetResult(String data) {
        // The intent only carries WEBVIEW_INTENT_DATA back; its component plays no part in
        // delivery. setResult does not close the activity, so the caller receives the result only
        // once this activity finishes, e.g. after activityFinish. A later call before then
        // replaces the earlier result.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            // 웹뷰 인텐트
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("WEBVIEW_INTENT_DATA", data);
            mActivity.setResult(Activity.RESULT_OK, intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "웹뷰 activity setResult 오류" + e.toString());
        }
    }

    /**
     * 웹뷰 안드로이드로 데이터 전송
     * 인터페이스에서 이벤트로 웹뷰 Activity로 보냄
     *
     * @param data : 전달할 데이터
     */
    @JavascriptInterface
    public void actDataSend(String data) {

        // Forwards the raw page string as EVENTBUS_WEBVIEW_DATA_SEND on the global bus, so every
        // subscriber registered for that event receives it, not only this activity.
        LogUtil.d(TAG, "웹뷰 이벤트 버스 테이터 전송 data : " + data);
        EventBusDTO eventBusDTO = new EventBusDTO();
        eventBusDTO.setEventType("EVENTBUS_WEBVIEW_DATA_SEND");
        eventBusDTO.setWebViewData(data);
        Events.EventBusReceiveObject eventBusReceiverObj = new Events.EventBusReceiveObject(eventBusDTO);
        GlobalBus.getInstance().post(eventBusReceiverObj);
    }

    /**
     * 프로필 정보 변경 이후 이벤트버스로 전달
     */
    @JavascriptInterface
    public void profileInfoChange() {
        // Posts an EVENTBUS_WEBVIEW_PROFILE_CHANGE event with no payload, so the event type alone
        // carries the meaning.
        try {
            LogUtil.d(TAG, "프로필 정보 변경 후 웹뷰에서 메인 이벤트버스로 전달");
            EventBusDTO eventBusDTO = new EventBusDTO();
            eventBusDTO.setEventType("EVENTBUS_WEBVIEW_PROFILE_CHANGE");
            Events.EventBusReceiveObject eventBusReceiverObj = new Events.EventBusReceiveObject(eventBusDTO);
            GlobalBus.getInstance().post(eventBusReceiverObj);
        } catch (Exception e) {
            LogUtil.e(TAG, "프로필 정보 변경 후 웹뷰에서 메인 이벤트버스로 전달 오류 : " + e.toString());
        }
    }

    /**
     * positive 버튼만 있는 다이얼로그 호출 - 확인 버튼 1개만 있음. 콜백 호출함
     *
     * @param data : 안드로이드가 다이얼로그 버튼 눌렀을 때 호출할 자바스크립트 콜백 함수명, 다이얼로그 제목, 내용, positive text
     *
     * 예시 {"funcName":자바스크립트콜백함수명, "title":"다이얼로그제목", "content":"다이얼로그내용", "positiveStr":"확인"}
     *
     */
    @JavascriptInterface
    public void showAlertConfirmDialog(String data) {
        // All four keys are required even when their values are empty. An empty title or content
        // is skipped, leaving the dialog without a title or message. The button calls funcName()
        // with no argument, posted through mWebView.post like the other dialog replies. Dismissing
        // the dialog any other way calls nothing, since it stays cancelable.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject json = new JSONObject(data);
            final String funcName = json.getString("funcName");
            final String title = json.getString("title");
            final String content = json.getString("content");
            final String positiveStr = json.getString("positiveStr");

            AlertDialog.Builder ad = new AlertDialog.Builder(mActivity);

            if (!"".equals(title)) {
                ad.setTitle(title);
            }

            if (!"".equals(content)) {
                ad.setMessage(content);
            }

            ad.setPositiveButton(positiveStr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:" + funcName + "()");
                        }
                    });
                }
            });

            ad.create();
            ad.show();

        } catch(Exception e) {
            LogUtil.e(TAG, "positive 버튼만 있는 다이얼로그 호출 오류 : " + e.toString());
        }
    }

    /**
     * positive, negative 버튼 있는 다이얼로그 호출 - 컨펌창. 안드로이드에서 데이터 전송
     *
     * @param data : 안드로이드가 다이얼로그 버튼 눌렀을 때 호출할 자바스크립트 콜백 함수명, 다이얼로그 제목, 내용, positive text, negative text
     *
     * 예시 {"funcName":자바스크립트콜백함수명, "title":"다이얼로그제목", "content":"다이얼로그내용", "positiveStr":"확인", "negativeStr":"취소"}
     *
     */
    @JavascriptInterface
    public void showAlertConfirmCancelDialog(String data) {
        // Replies with a single-quoted JSON string: {"status":"Y"} for the positive button and
        // {"status":"N"} for the negative. Dismissing by back press or outside touch sends
        // nothing.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            // 1. JSON 파싱
            JSONObject json = new JSONObject(data);
            final String funcName = json.getString("funcName");
            final String title = json.getString("title");
            final String content = json.getString("content");
            final String positiveStr = json.getString("positiveStr");
            final String negativeStr = json.getString("negativeStr");

            // 2. 다이얼로그 처리
            AlertDialog.Builder ad = new AlertDialog.Builder(mActivity);

            if (!"".equals(title)) {
                ad.setTitle(title);
            }

            if (!"".equals(content)) {
                ad.setMessage(content);
            }

            ad.setPositiveButton(positiveStr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("status", "Y");
                                mWebView.loadUrl("javascript:" + funcName + "('" + jsonObject.toString() + "')");
                            } catch (JSONException e) {
                                LogUtil.e(TAG, "Json 오류 : " + this.toString());
                            }
                        }
                    });
                }
            });

            ad.setNegativeButton(negativeStr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("status", "N");
                                mWebView.loadUrl("javascript:" + funcName + "('" + jsonObject.toString() + "')");
                            } catch (JSONException e) {
                                LogUtil.e(TAG, "Json 오류 : " + this.toString());
                            }
                        }
                    });
                }
            });

            ad.create();
            ad.show();

        } catch(Exception e) {
            LogUtil.e(TAG, "positive,negative 버튼 있는 다이얼로그 호출 오류 : " + e.toString());
        }
    }

    /**
     *
     * 항목 선택하는 다이얼로그 호출 - 단일선택. 안드로이드에서 데이터 전송
     *
     * @param data : jsonData
     *        예시 : {"funcName":"데이터를보낼콜백함수명", "items": {"key":"content", "key1":"content1", "key2":"content2"}}
     *
     */
    @JavascriptInterface
    public void showAlertItemSelectDialog(String data) {
        // Keys and labels go into two parallel lists in the order itemsObj.keys() yields them, so
        // row i in the dialog maps back to keyList entry i. For {"a":"Apple","b":"Banana"}
        // iterated as a then b, tapping Banana sends {"result":"b"}. An empty items object gives a
        // dialog with no rows.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            // 1. JSON 파싱 처리
            JSONObject json = new JSONObject(data);
            final String funcName = json.getString("funcName");
            JSONObject itemsObj = json.getJSONObject("items");
            final ArrayList<String> keyList = new ArrayList<>();
            ArrayList<String> contentList = new ArrayList<>();

            Iterator iterator = itemsObj.keys();

            // 키 목록과 내용 목록 구성
            while (iterator.hasNext()) {
                String obj = iterator.next().toString();
                keyList.add(obj);
                contentList.add(itemsObj.getString(obj));
            }

            // 2. 다이얼로그 처리
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);

            // 컨텐츠 셋팅
            CharSequence[] cs = new CharSequence[keyList.size()];
            // Both lists grow together in the loop above, so sizing the label array from keyList
            // also fits contentList.
            for (int i = 0; i < keyList.size(); i++) {
                cs[i] = contentList.get(i);
            }

            // Tapping a row dismisses the dialog. which is captured by the inner Runnable to look
            // up the key sent back.
            dialog.setItems(cs, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("result", keyList.get(which));
                                mWebView.loadUrl("javascript:" + funcName + "('" + jsonObject.toString() + "')");
                            } catch (JSONException e) {
                                LogUtil.e(TAG, "Json 오류 : " + this.toString());
                            }
                        }
                    });
                }
            });

            dialog.create();
            dialog.show();

        } catch(Exception e) {
            LogUtil.e(TAG, "항목 선택하는 다이얼로그 오류 : " + e.toString());
        }
    }

    /**
     *
     * 체크 박스 항목 선택하는 다이얼로그 호출
     *
     * @param data : 시작하자마자 부모창에서 받은 데이터
     *               jsonData 예시 : {"funcName":함수명, "title":타이틀, "positiveStr":버튼명, "negativeStr":닫기버튼,
     *               "items" : [{"key":"key1", "content":"content1", "check":"Y"}, {"key":"key2", "content":"content2", "check":"N"}, {"key":"key3", "content":"content3","check":"N"}]}
     *
     */
    @JavascriptInterface
    public void showAlertCheckDialog(String data) {

        // Every item needs key, content and check. check "Y" pre-ticks the row; any other value
        // leaves it clear.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject json = new JSONObject(data);
            final String funcName = json.getString("funcName");
            String title = json.getString("title");
            String positiveStr = json.getString("positiveStr");
            String negativeStr = json.getString("negativeStr");
            JSONArray itemsArr = json.getJSONArray("items");

            // itemList holds the current state: the multi-choice listener updates both
            // checkedItems and each map's check value, and the positive button reads only
            // itemList.
            final ArrayList<HashMap<String, Object>> itemList = new ArrayList<>();

            // 리스트 아이템 셋팅
            for(int i = 0; i < itemsArr.length(); i++) {
                HashMap<String, Object> mapData = new HashMap<>();
                mapData.put("key", itemsArr.getJSONObject(i).getString("key"));
                mapData.put("content", itemsArr.getJSONObject(i).getString("content"));
                mapData.put("check", itemsArr.getJSONObject(i).getString("check"));
                itemList.add(mapData);
            }

            AlertDialog.Builder ad = new AlertDialog.Builder(mActivity);
            ad.setTitle(title);

            String[] multiItems = new String[itemList.size()];
            final boolean[] checkedItems = new boolean[itemList.size()];

            for(int i = 0; i < itemList.size(); i++) {
                HashMap<String,Object> mapData =itemList.get(i);
                multiItems[i] =String.valueOf(mapData.get("content"));
                if ("Y".equals(String.valueOf(mapData.get("check")))){
                    checkedItems[i] = true;
                }else{
                    checkedItems[i] = false;
                }

            }

            ad.setMultiChoiceItems(multiItems, checkedItems, new DialogInterface.OnMultiChoiceClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    // which is the row index, the same index used when multiItems and checkedItems
                    // were filled, so both structures follow the user's taps in step.
                    checkedItems[which] = isChecked;
                    if (isChecked){
                        itemList.get(which).put("check", "Y");
                    }else{
                        itemList.get(which).put("check", "N");
                    }
                }});

            // Sends every item, ticked or not, as {"result":[{"key":..,"content":..,"check":"Y" or
            // "N"},..]} in the original order. Example: items key1 "Y" and key2 "N"; the user
            // ticks key2 and confirms, and both entries go back with check "Y".
            ad.setPositiveButton(positiveStr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject json = new JSONObject();
                                JSONArray jsonArray = new JSONArray();
                                for(int i = 0; i < itemList.size(); i++) {
                                    HashMap<String,Object> mapData =itemList.get(i);
                                    if ("Y".equals(String.valueOf(mapData.get("check")))){

                                        JSONObject json2 = new JSONObject();
                                        json2.put("key", mapData.get("key"));
                                        json2.put("content", mapData.get("content"));
                                        json2.put("check", "Y");
                                        jsonArray.put(json2);
                                    }else{
                                        JSONObject json2 = new JSONObject();
                                        json2.put("key", mapData.get("key"));
                                        json2.put("content", mapData.get("content"));
                                        json2.put("check", "N");
                                        jsonArray.put(json2);
                                    }

                                }
                                json.put("result", jsonArray);
                                LogUtil.d(TAG,"웹뷰로 보낼 result data : " + json.toString());
                                mWebView.loadUrl("javascript:" + funcName + "('" + json.toString() + "')");
                            } catch (JSONException e) {
                                LogUtil.e(TAG,"JSON 오류 : " + e.toString());
                            }
                        }
                    });

                }
            });

            // The negative button posts an empty task, so closing this way sends nothing to the
            // page, and the ticks made in the dialog are discarded.
            ad.setNegativeButton(negativeStr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });

            ad.create();
            ad.show();

        } catch(Exception e) {
            LogUtil.e(TAG, "체크박스 다이얼로그 오류 : " + e.toString());
        }
    }

    /**
     *
     * 날짜 Dialog 호출 function
     *
     * @param data : 시작하자마자 부모창에서 받은 데이터
     *               jsonData 예시 : {"funcName":콜백함수명, "year":2020, "month":월(1~12), "day":10}
     *
     */
    @JavascriptInterface
    public void showDateDialog(String data) {
        // Fields may be numbers or numeric strings, since getString converts numbers before
        // parseInt; a missing key throws and is only logged.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            JSONObject json = new JSONObject(data);
            final String funcName = json.getString("funcName");
            int year = Integer.parseInt(json.getString("year"));
            int month = Integer.parseInt(json.getString("month"));
            int day = Integer.parseInt(json.getString("day"));

            // The page counts months 1 to 12, while DatePickerDialog counts from 0. So month is
            // lowered by one going in and raised by one coming out: {"month":3} opens the picker
            // at index 2, and choosing that month sends "month":"3". All three values go back as
            // strings.
            new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker v, final int year, final int month, final int dayOfMonth) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject json = new JSONObject();
                                json.put("year", String.valueOf(year));
                                json.put("month", String.valueOf(month + 1));
                                json.put("day", String.valueOf(dayOfMonth));
                                mWebView.loadUrl("javascript:" + funcName + "('" + json.toString() + "')");
                            } catch (JSONException e) {
                                LogUtil.e(TAG, "JSON 오류 : " + e.toString());
                            }
                        }
                    });
                }
            }, year, month-1, day).show();

        } catch(Exception e) {
            LogUtil.e(TAG, "날짜 다이얼로그 오류 : " + e.toString());
        }
    }

    /**
     * 시간 Dialog 호출
     *
     * @param data : 시작하자마자 부모창에서 받은 데이터
     *               jsonData 예시 : {"funcName":콜백함수명, "hour":10, "minute":10}
     *
     */
    @JavascriptInterface
    public void showTimeDialog(String data) {
        // The picker shows a 12-hour clock because the last argument is false, but onTimeSet still
        // reports hourOfDay on a 0 to 23 scale. Choosing 2:05 PM sends {"hour":"14","minute":"5"},
        // with no zero padding.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            JSONObject json = new JSONObject(data);
            final String funcName = json.getString("funcName");
            int hour = Integer.parseInt(json.getString("hour"));
            int minute = Integer.parseInt(json.getString("minute"));

            new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, final int hourOfDay, final int minute) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject json = new JSONObject();
                                json.put("hour", String.valueOf(hourOfDay));
                                json.put("minute", String.valueOf(minute));
                                mWebView.loadUrl("javascript:" + funcName + "('" + json.toString() + "')");
                            } catch (JSONException e) {
                                LogUtil.e(TAG, "JSON 오류 : " + e.toString());
                            }
                        }
                    });
                }
            }, hour, minute, false).show();

        } catch(Exception e) {
            LogUtil.e(TAG, "시간 다이얼로그 오류 : " + e.toString());
        }
    }

    /**
     * 안드로이드 로딩바 띄우기
     *
     * @param data : 로딩 타입. 0 : 하단, 1 : 팝업
     *
     */
    @JavascriptInterface
    public void showDialog(String data) {
        // A null or empty argument is replaced by {"loadingType":"0"}, so a bare call shows the
        // type-0 dialog. "1" shows the upload dialog, and any other type shows nothing.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            String loadingType = "0";
            if (data == null || "".equals(data)){
                data = "{\"loadingType\":\"0\"}";
            }
            JSONObject json = new JSONObject(data);
            // getString throws when loadingType is missing, so {} shows no dialog and is only
            // logged.
            loadingType = json.getString("loadingType");
            if ("0".equals(loadingType)){
                mLoadingDialog_0.showDialog(true);
            }else if ("1".equals(loadingType)){
                mLoadingDialog_1.showDialog(true);
            }
        } catch(Exception e) {
            LogUtil.e(TAG, "로딩 다이얼로그 show 오류 : " + e.toString());
        }
    }

    /**
     * 안드로이드 로딩바 닫기.
     */
    @JavascriptInterface
    public void closeDialog() {
        LoadingDialogUtil.getInstance(mActivity).closeDialog();
    }

    /**
     * 안드로이드 백버튼 동작 처리
     *
     * @param data : 백버튼 차단 유무처리
     *
     *        {"funcName":"cmkFile","type":"Y"} - 막기
     *        {"funcName":"cmkFile","type":"N"} - 해제
     */
    @JavascriptInterface
    public void setBackPressBlock(String data) {
        // funcName is stored in webViewFunctionName even when blocking is being lifted, replacing
        // the callback name of any flow still running. If type is missing, the name has already
        // changed when the exception is thrown, while the flag keeps its old value. Only "Y"
        // blocks; any other value unblocks.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject jsonObject = new JSONObject(data);
            webViewFunctionName = jsonObject.getString("funcName");
            if ("Y".equals(jsonObject.getString("type"))) {
                LogUtil.d(TAG, "뒤로가기 막기 OK");
                backPressBlock = true;
            } else {
                LogUtil.d(TAG, "뒤로가기 막기 해제");
                backPressBlock = false;
            }
        } catch(Exception e) {
            LogUtil.e(TAG, "뒤로가기 막기&해제 오류 : " + e.toString());
        }
    }

    /**
     * 다중 이미지 업로드 - URL 형태로 반환
     * @param data : funcName : 콜백 매소드 명, serviceType : 서비스 타입
     */
    @JavascriptInterface
    public void multiGalleryUploadUrl(String data) {
        // Launches the same picker as multiGalleryUpload, with the same request code 5998 and a
        // fixed limit of 5. Only fileUploadType, 1 here and 0 there, tells the two flows apart
        // once the picker returns. funcName and serviceType are stored before the permission
        // prompt so the failure reply can reach the page.
        try {
            fileUploadType = 1;     // 다중 파일 업로드
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject json = new JSONObject(data);
            webViewFunctionName = json.getString("funcName");
            fileServiceType = json.getString("serviceType");

            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;
                                ImagePicker.create(mActivity)
                                        .folderMode(true) // folder mode
                                        .toolbarImageTitle(mActivity.getResources().getString(R.string.selectPhoto)) // image selection title
                                        .showCamera(false) // show camera or not
                                        .theme(R.style.ef_BaseTheme) // must inherit ef_BaseTheme
                                        .imageFullDirectory(Environment.getExternalStorageDirectory().getPath()) // can be full path
                                        .multi() // multi mode
                                        .limit(5) // max images can be selected
                                        .start(REQUEST_CODE_IMAGE_UPLOAD_MULTI_DATA_URL);       // 결과값을 Url 형태로 반환.

                            } catch (Exception e) {
                                LogUtil.e(TAG, "웹뷰 다중 이미지 선택 업로드 시작 오류(permission) : " + toString());
                                webviewFileException();
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 웹뷰로 실패 결과 전달
                            webviewFileException();
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 다중 이미지 선택 업로드 시작 오류 : " + toString());
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
            webviewFileException();
        }
    }

    /**
     *
     * 다중 이미지 업로드
     *
     * @param data : 시작하자마자 부모창에서 받은 데이터
     *               jsonData 예시 : {"funcName":"cmkFile", "serviceType":파일서비스타입}
     *               ex) {"funcName":"cmkFile", "serviceType":"SS_CM_ATTACH"}
     */
    @JavascriptInterface
    public void multiGalleryUpload(String data) {
        // fileUploadType is set to 0 before anything can fail. If funcName is missing, the
        // exception comes before webViewFunctionName changes, and the catch sends the failure
        // reply to whatever name an earlier call stored.
        try {
            fileUploadType = 0;     // 사진/동영상 업로드
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject json = new JSONObject(data);
            webViewFunctionName = json.getString("funcName");
            fileServiceType = json.getString("serviceType");

            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;
                                ImagePicker.create(mActivity)
                                        .folderMode(true) // folder mode
                                        .toolbarImageTitle(mActivity.getResources().getString(R.string.selectPhoto)) // image selection title
                                        .showCamera(false) // show camera or not
                                        .theme(R.style.ef_BaseTheme) // must inherit ef_BaseTheme
                                        .imageFullDirectory(Environment.getExternalStorageDirectory().getPath()) // can be full path
                                        .multi() // multi mode
                                        .limit(5) // max images can be selected
                                        .start(REQUEST_CODE_IMAGE_UPLOAD_MULTI_DATA_URL);       // 결과값을 Url 형태로 반환.

                            } catch (Exception e) {
                                LogUtil.e(TAG, "웹뷰 다중 이미지 선택 업로드 시작 오류(permission) : " + toString());
                                webviewFileException();
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 웹뷰로 실패 결과 전달
                            webviewFileException();
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 다중 이미지 선택 업로드 시작 오류 : " + toString());
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
            webviewFileException();
        }
    }

    /**
     *
     * 단일 이미지 업로드
     *
     * @param data : 시작하자마자 부모창에서 받은 데이터
     *               jsonData 예시 : {"funcName":"cmkFile", "serviceType":파일서비스타입}
     *               ex) {"funcName":"cmkFile", "serviceType":"SS_CM_ATTACH"}
     */
    @JavascriptInterface
    public void singleGalleryUpload(String data) {
        // Leaves fileUploadType as the previous flow set it. It launches a single-select picker
        // with REQUEST_CODE_IMAGE_UPLOAD_SINGLE (5999); denial and errors reply through
        // webviewFileException.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject json = new JSONObject(data);
            webViewFunctionName = json.getString("funcName");
            fileServiceType = json.getString("serviceType");

            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;
                                ImagePicker.create(mActivity)
                                        .folderMode(true) // folder mode
                                        .toolbarImageTitle(mActivity.getResources().getString(R.string.selectPhoto)) // image selection title
                                        .showCamera(false) // show camera or not
                                        .theme(R.style.ef_BaseTheme) // must inherit ef_BaseTheme
                                        .imageFullDirectory(Environment.getExternalStorageDirectory().getPath()) // can be full path
                                        .single() // single mode
                                        .start(REQUEST_CODE_IMAGE_UPLOAD_SINGLE);
                            } catch (Exception e){
                                LogUtil.e(TAG, "웹뷰 단일 이미지 선택 업로드 시작 오류(permission 안) : " + toString());
                                webviewFileException();
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            webviewFileException();
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 단일 이미지 선택 업로드 시작 오류 : " + toString());
            webviewFileException();
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
        }
    }

    /**
     *
     * 이미지 카메라 촬영 업로드
     *
     * @param data : 시작하자마자 부모창에서 받은 데이터
     *               jsonData 예시 : {"funcName":"cmkFile", "serviceType":파일서비스타입}
     *               ex) {"funcName":"cmkFile", "serviceType":"SS_CM_ATTACH"}
     */
    @JavascriptInterface
    public void cameraUpload(String data) {
        // Needs the camera permission in addition to storage. The capture target is created,
        // wrapped in a FileProvider URI and saved in takePictureTempUri before the camera starts
        // with REQUEST_CODE_CAMERA (6001). A capture with EXTRA_OUTPUT returns no image data in
        // its result intent, so this saved URI is what points at the photo afterwards.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject json = new JSONObject(data);
            webViewFunctionName = json.getString("funcName");
            fileServiceType = json.getString("serviceType");

            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;
                                SpfManager.getInstance().getString("MBS_CODE", "");
                                String saveFilePath = FileUtil.getPublicFolderPath("TEMP");

                                Uri photoUri;

                                Uri fileUri = Uri.fromFile(FileUtil.createImageFile(mActivity));
                                LogUtil.d(TAG, "fileUri : " + fileUri.toString());
                                LogUtil.d(TAG, "fileUri.getPath() : " + fileUri.getPath());

                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                                photoUri = FileProvider.getUriForFile(mActivity,
                                        "pro.thebom.la.provider",
                                        new File(String.valueOf(fileUri.getPath())));
                                takePictureTempUri = photoUri;
                                LogUtil.d(TAG, "takePictureTempUri : " + takePictureTempUri.toString());
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                                mActivity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "웹뷰 사진 촬영 시작 오류(permission 안) : " + e.toString());
                                webviewFileException();
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 웹뷰로 실패 결과 전달
                            webviewFileException();
                        }
                    })
                    .setPermissions(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 사진 촬영 시작 오류 : " + e.toString());
            webviewFileException();
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
        }
    }

    /**
     *
     * 동영상 앨범 선택
     *
     * @param data : 시작하자마자 부모창에서 받은 데이터
     *               jsonData 예시 : {"funcName":"cmkFile", "serviceType":파일서비스타입}
     *               ex) {"funcName":"cmkFile", "serviceType":"SS_CM_ATTACH"}
     */
    @JavascriptInterface
    public void videoUpload(String data) {
        // Same picker as httpVideoSingleUpload, but failures reply through webviewFileException
        // instead of httpFileUploadFail, and neither uploadData nor a loading dialog is involved.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject json = new JSONObject(data);
            webViewFunctionName = json.getString("funcName");
            fileServiceType = json.getString("serviceType");

            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;

                                new VideoPicker.Builder(mActivity)
                                        .mode(VideoPicker.Mode.GALLERY)
                                        .directory(VideoPicker.Directory.DEFAULT)
                                        .extension(VideoPicker.Extension.MP4)
                                        .enableDebuggingMode(false)
                                        .build();
                            } catch (Exception e){
                                LogUtil.e(TAG, "웹뷰 동영상 선택 시작 오류(permission 안) : " + e.toString());
                                webviewFileException();
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 웹뷰로 실패 결과 전달
                            webviewFileException();
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 동영상 선택 시작 오류 : " + e.toString());
            webviewFileException();
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
        }
    }

    /**
     *
     * 첨부 파일 다중 업로드(사진/동영상 제외)
     *
     * @param data : funcName(콜백 함수명), serviceType(서비스타입), data(파일 목록 JSON 배열 문자열)
     */
    @JavascriptInterface
    public void uploadAttachFileList(String data) {
        // fileUploadType becomes 2 first. data may be sent as a JSON array or as a string holding
        // one, because getString returns an array's text and the JSONArray constructor parses it.
        // Malformed content throws and triggers webviewFileException. The array is re-serialized
        // and posted as EVENTBUS_WEBVIEW_MULTIPLE_ATTACH_UPLOAD, and the upload itself is left to
        // the subscriber.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            fileUploadType = 2;     // 리스트 첨부 파일 업로드 시작

            JSONObject jsonObject = new JSONObject(data);
            webViewFunctionName = jsonObject.getString("funcName");
            fileServiceType = jsonObject.getString("serviceType");
            String fileList = jsonObject.getString("data");
            JSONArray fileListArr = new JSONArray(fileList);

            LogUtil.d(TAG, "웹뷰 이벤트 버스 테이터 전송");
            EventBusDTO eventBusDTO = new EventBusDTO();
            eventBusDTO.setEventType("EVENTBUS_WEBVIEW_MULTIPLE_ATTACH_UPLOAD");
            eventBusDTO.setWebViewData(fileListArr.toString());
            Events.EventBusReceiveObject eventBusReceiverObj = new Events.EventBusReceiveObject(eventBusDTO);
            GlobalBus.getInstance().post(eventBusReceiverObj);
        } catch (Exception e) {
            LogUtil.e(TAG, "첨부파일 리스트 업로드 오류 : " + e.toString());
            webviewFileException();
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
        }
    }

    /**
     *
     * 첨부파일 선택
     *
     * @param data : 시작하자마자 부모창에서 받은 데이터
     *               jsonData 예시 : {"funcName":"cmkFile"}
     */
    @JavascriptInterface
    public void attachFileSelect(String data) {
        // Only funcName is read, so fileServiceType keeps the value an earlier call stored. The
        // chooser matches attachFileUpload's but returns with REQUEST_CODE_FILE_SELECT (6005).
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject json = new JSONObject(data);
            webViewFunctionName = json.getString("funcName");

            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                                String[] mimetypes = {"application/msword",
                                        "application/pdf",
                                        "application/x-hwp",
                                        "application/vnd.ms-excel",
                                        "application/vnd.ms-powerpoint",
                                        "application/x-msexcel",
                                        "application/x-mspowerpoint",
                                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                        "application/zip",
                                        "text/plain",
                                        "text/xsl",
                                        "video/*",
                                        "audio/*"};

                                intent.setType("*/*");      // 임의의 파일 조회
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

                                mActivity.startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), REQUEST_CODE_FILE_SELECT);
                            } catch (Exception e){
                                LogUtil.e(TAG, "웹뷰 첨부파일 선택 시작 오류(permission 안) : " + e.toString());
                                webviewFileException();
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 웹뷰로 실패 결과 전달
                            webviewFileException();
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 첨부파일 선택 시작 오류 : " + e.toString());
            webviewFileException();
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
        }
    }

    /**
     *
     * 첨부파일 업로드
     *
     * @param data : 시작하자마자 부모창에서 받은 데이터
     *               jsonData 예시 : {"funcName":"cmkFile", "serviceType":파일서비스타입}
     *               ex) {"funcName":"cmkFile", "serviceType":"SS_CM_ATTACH"}
     */
    @JavascriptInterface
    public void attachFileUpload(String data) {
        // Same chooser and MIME list as attachFileSelect and httpAttachSingleUpload, single
        // selection, returning with REQUEST_CODE_FILE (6002). Denial and errors reply through
        // webviewFileException.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);

            JSONObject json = new JSONObject(data);
            webViewFunctionName = json.getString("funcName");
            fileServiceType = json.getString("serviceType");

            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                MainApp.getInstance().isActionMode = true;
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                                String[] mimetypes = {"application/msword",
                                        "application/pdf",
                                        "application/x-hwp",
                                        "application/vnd.ms-excel",
                                        "application/vnd.ms-powerpoint",
                                        "application/x-msexcel",
                                        "application/x-mspowerpoint",
                                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                        "application/zip",
                                        "text/plain",
                                        "text/xsl",
                                        "video/*",
                                        "audio/*"};

                                intent.setType("*/*");      // 임의의 파일 조회
                                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

                                mActivity.startActivityForResult(Intent.createChooser(intent, "Select a File to Upload"), REQUEST_CODE_FILE);
                            } catch (Exception e){
                                LogUtil.e(TAG, "웹뷰 첨부파일 선택 시작 오류(permission 안) : " + e.toString());
                                webviewFileException();
                                ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
                            }
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // 권한 거부 시 웹뷰로 실패 결과 전달
                            webviewFileException();
                        }
                    })
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 첨부파일 선택 시작 오류 : " + e.toString());
            webviewFileException();
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
        }
    }

    /**
     *
     * 앱 전용 폴더에 파일 다운로드 기능 - TCP/IP 방식
     *
     * @param data : funcName(콜백 함수명), serviceType(서비스타입),
     *               oriFileName(원본 파일명), encFileName(암호화 파일명), fileSize(파일 용량)
     *               ex) {"funcName":"cmkFile", "serviceType":"SS_CM_ATTACH",
     *               "oriFileName":"원본파일명", "encFileName":"암호화파일명", "fileSize":"파일용량"}
     */
    @JavascriptInterface
    public void fileDownload(String data) {
        // The shared loading dialog is shown before parsing. The catch closes it on early failure,
        // and a finished transfer closes it in mHandler's RESPONSE_FILE_DOWNLOAD branch.
        try {
            LoadingDialogUtil.getInstance(mActivity).showDialog(true);
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            JSONObject json = new JSONObject(data);
            webViewFunctionName = json.getString("funcName");
            fileServiceType = json.getString("serviceType");
            final String oriFileName = json.getString("oriFileName");
            final String encFileName = json.getString("encFileName");
            // fileSize is read as a string and parsed to long, so {"fileSize":"32768"} and
            // {"fileSize":32768} both give 32768. A fractional or non-numeric size throws
            // NumberFormatException into the catch.
            final long fileSize = Long.parseLong(json.getString("fileSize"));
            // Server address, port, packet size and company code come from shared preferences,
            // with defaults of the empty string and 0 passed through unchanged when nothing was
            // stored. The literal "DW" and fileServiceType are passed as given, and mHandler
            // receives the outcome.
            TCPDownloadAsync downloadAsync = new TCPDownloadAsync(SpfManager.getInstance().getString("DW_SERVER_IP",""),
                    SpfManager.getInstance().getInt("DW_SERVER_PORT",0),
                    "DW",
                    fileServiceType,
                    SpfManager.getInstance().getString("CPN_CODE",""),
                    oriFileName, encFileName, fileSize, SpfManager.getInstance().getInt("DW_PACKET_SIZE",0), mHandler);
            downloadAsync.execute();
        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 파일 다운로드 시작 오류 : " + e.toString());
            LoadingDialogUtil.getInstance(mActivity).closeDialog();
            ToastUtil.showShort(mActivity.getResources().getString(R.string.error_toast_catch_fail));
        }
    }

    /**
     *
     * 안드로이드 Toast 메세지 띄우기 - 웹뷰쪽에서 호출
     *
     * @param data : message(토스트 출력 메시지), type(0 : 짧게, 1 : 길게)
     *               |
     *               ex) {"message":"토스트 메시지", type:"0"}
     */
    @JavascriptInterface
    public void showToastMessage(String data) {
        // type "0" shows a short toast, "1" a long one, and any other value shows nothing. Both
        // keys are required, and type may be a number, since getString converts it.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + data);
            JSONObject json = new JSONObject(data);
            final String message = json.getString("message");
            String type = json.getString("type");

            if ("0".equals(type)){
                ToastUtil.showShort(message);
            }else if("1".equals(type)){
                ToastUtil.showLong(message);
            }

        } catch(Exception e) {
            LogUtil.e(TAG, "Toast 메세지 띄우기 호출 오류 : " + e.toString());
        }
    }

    /**
     *
     * 메인 탭 읽지 않은 컨텐츠 빨간점으로 표시하기 - EventBus 로 전달
     *
     * @param data : 읽지 않은 개수 정보
     */
    @JavascriptInterface
    public void mainTabRedDotSetting(String data) {
        // The count string is forwarded unparsed as mainTabReadNotCount under
        // EVENTBUS_WEBVIEW_MAIN_TAB_RED_DOT_SETTING, leaving its interpretation to the subscriber.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data (메인 탭 읽지 않은 컨텐츠 빨간점 표시) : " + data);
            LogUtil.d(TAG, "웹뷰 이벤트 버스 테이터 전송");
            EventBusDTO eventBusDTO = new EventBusDTO();
            eventBusDTO.setEventType("EVENTBUS_WEBVIEW_MAIN_TAB_RED_DOT_SETTING");
            eventBusDTO.setMainTabReadNotCount(data);
            Events.EventBusReceiveObject eventBusReceiverObj = new Events.EventBusReceiveObject(eventBusDTO);
            GlobalBus.getInstance().post(eventBusReceiverObj);
        } catch(Exception e) {
            LogUtil.e(TAG, "메인 탭 읽지 않은 컨텐츠 빨간점 표시 호출 오류 : " + e.toString());
        }
    }

    /**
     *
     * 메인 탭 읽지 않은 알림 빨간점으로 표시하기 - EventBus 로 전달
     *
     * @param data : 읽지 않은 개수 정보
     */
    @JavascriptInterface
    public void mainTabAlarmSetting(String data) {
        // Mirrors mainTabRedDotSetting but posts EVENTBUS_WEBVIEW_MAIN_TAB_ALARM_RED_DOT_SETTING,
        // so subscribers tell content counts from alarm counts by event type alone.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data (메인 탭 읽지 않은 알림 빨간점 표시) : " + data);
            LogUtil.d(TAG, "웹뷰 이벤트 버스 테이터 전송");
            EventBusDTO eventBusDTO = new EventBusDTO();
            eventBusDTO.setEventType("EVENTBUS_WEBVIEW_MAIN_TAB_ALARM_RED_DOT_SETTING");
            eventBusDTO.setMainTabReadNotCount(data);
            Events.EventBusReceiveObject eventBusReceiverObj = new Events.EventBusReceiveObject(eventBusDTO);
            GlobalBus.getInstance().post(eventBusReceiverObj);
        } catch(Exception e) {
            LogUtil.e(TAG, "메인 탭 읽지 않은 알림 빨간점 표시 호출 오류 : " + e.toString());
        }
    }

    /**
     *
     * 웹뷰 페이지 URL 확인 액티비티 호출
     *
     */
    @JavascriptInterface
    public void showWebViewPageUrlCheckActivity() {
        // Takes no data and opens WebViewUrlCheckActivity as a plain activity; no result is
        // expected back.
        try {
            LogUtil.d(TAG, "웹뷰 > 안드로이드 data");
            // 웹뷰 페이지 URL 확인 인텐트
            Intent intent = new Intent(mActivity, WebViewUrlCheckActivity.class);
            mActivity.startActivity(intent);
        } catch(Exception e) {
            LogUtil.e(TAG, "웹뷰 페이지 URL 확인 액티비티 호출 오류" + e.toString());
        }
    }

}
