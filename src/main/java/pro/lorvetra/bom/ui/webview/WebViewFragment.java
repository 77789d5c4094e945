/*
 * Hosts one tab's web page: it asks the server for the page URL, loads that URL into its own
 * WebView with a JavaScript bridge, then relays app events and photo uploads into the page.
 * onCreateView reads the "type" argument and sends the URL request with mHandler. The URL reply in
 * handleMessage calls webViewInit, which builds the WebViewSendMessage bridge and loads either the
 * returned URL or, for type CHT, a chat room list address built from stored settings. Sticky
 * event-bus messages call a named JavaScript function on the page. Picked images are uploaded one
 * after another over TCP, each result coming back to mHandler, and once the whole batch succeeds
 * the stored file names go to the page's callback.
 */
package pro.lorvetra.bom.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.esafirm.imagepicker.features.ImagePicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.webview.ResponseWebviewUrl;
import pro.lorvetra.bom.dto.network.ftd.FileTransInfoDTO;
import pro.lorvetra.bom.dto.network.ftd.FileUploadDTO;
import pro.lorvetra.bom.eventbus.EventBusDTO;
import pro.lorvetra.bom.eventbus.Events;
import pro.lorvetra.bom.eventbus.GlobalBus;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDWebviewClient;
import pro.lorvetra.bom.network.ftd.FTDConstant;
import pro.lorvetra.bom.network.ftd.etc.TCPUploadAsync;
import pro.lorvetra.bom.ui.common.BaseFragment;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.ui.webview.etc.WebViewSendMessage;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.ssl.SSLAlertDialogUtil;

public class WebViewFragment extends BaseFragment {

    private static final String TAG = WebViewFragment.class.getSimpleName();

    /**
     * Comes from the "type" argument and is "" when none is given; it is sent with the URL
     * request, and the value "CHT" switches webViewInit to the chat room list address.
     */
    String webViewType = "";
    /**
     * 이 프래그먼트의 웹뷰 (탭마다 자기 것: URL 응답, 이벤트, 업로드 결과가 자기 페이지로 간다)
     */
    public WebView mWebView;

    /**
     * Null until the URL reply arrives; set from the reply, replaced by the built chat address for
     * CHT, and written under WEBVIEW_PAGE_URL.
     */
    String mUrl;

    /**
     * Created only in webViewInit, so fileUpload and the upload-complete branch depend on the URL
     * reply having arrived first.
     */
    WebViewSendMessage webViewSendMessage; //자바스크립트 -> 안드로이드 연결하는 클래스 오브젝트

    //파일 업로드용
    ArrayList<FileUploadDTO> mUploadList;
    /**
     * mUploadList holds the current batch of picked files and uploadIndex points at the one being
     * sent; both return to an empty list and 0 when a batch completes or fails.
     */
    int uploadIndex = 0;
    //파일 업로드용

    // ========================================================
    // 초기화
    // ========================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        mWebView = view.findViewById(R.id.webView);

        // mWebView and the list are set before registering, because EventBus can deliver a sticky
        // event during register() and getMessage then uses mWebView.
        mUploadList = new ArrayList<>();
        //EventBus register
        eventBusRegister();
        //메인 액티비티에서 넘어온 정보 처리
        getArg();
        // 서버에서 웹뷰주소 요청(app2bld.webview.url)
        apiApp2BldWebviewUrl(true);
        return view;
    }

    /**
     * 온 리줌.
     */
    @Override
    public void onResume() {
        // Before the URL reply arrives mUrl is null: null is handed to SpfManager and the chat
        // check is skipped. Any URL containing "chat" gets mobileCallReceiveMsgCheck() run on
        // every resume.
        try {
            LogUtil.d(TAG, "onResume");

            //웹뷰 페이지 주소 sharedpreference 에 입력...
            SpfManager.getInstance().input("WEBVIEW_PAGE_URL", mUrl);

            //채팅 페이지면 웹뷰의 수신 메시지 확인 함수 호출
            if(mUrl != null && mUrl.contains("chat")) {
                // Posting queues the JavaScript call on the WebView's message queue, so it runs on
                // the UI thread after work already pending there.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl( "javascript:mobileCallReceiveMsgCheck()" );
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "onResume 오류 : " + e.toString());
        }
        super.onResume();
    }

    /**
     * 온 퍼즈.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    private void getArg() {
        try {
            Bundle data = getArguments();
            if(data!=null) {
                // The "" default means webViewType is never null after this, so later equals calls
                // on it cannot throw.
                webViewType = data.getString("type", "");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "메인 액티비티에서 데이터 받기 오류 : " + e.toString());
        }

    }

    @Override
    public void onDestroy() {
        // EventBus unregister
        eventBusUnRegister();
        super.onDestroy();
    }

    /**
     * 메인 액티비티가 넘겨준 결과: multiGalleryUpload 로 앨범에서 선택한 사진들 TCP 업로드
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the multi-image request code is handled; any other result goes straight to super.
        if (resultCode == Activity.RESULT_OK && requestCode == WebViewSendMessage.REQUEST_CODE_IMAGE_UPLOAD_MULTI_DATA_URL) {
            try {
                // The static helper appends the picked images to mUploadList; only when it returns
                // true does the chain start at uploadIndex, which is 0 between batches.
                if (WebViewActivity.addPickedImages(getActivity(), ImagePicker.getImages(data), mUploadList)) {
                    fileUpload(uploadIndex);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "탭 페이지 앨범에서 사진 선택 후 오류 : " + e.toString());
                ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives sticky events on the main thread. Only EventBusDTO payloads of the two event types
     * below do anything; both expect webViewData to be JSON with a required "funcName" and an
     * optional "data".
     */
    @SuppressWarnings({"unused", "SwitchStatementWithTooFewBranches", "unchecked"})
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(Events.EventBusReceiveObject object) {
        Object objData = object.getData(); //이벤트버스로 데이터 받음.
        if (objData != null) {
            LogUtil.d(TAG, "이벤트 버스 데이터 도착");
            if (objData instanceof EventBusDTO) {
                try {
                    EventBusDTO eventBusDTO = (EventBusDTO) objData;
                    //이벤트 종류에 따라...
                    switch (eventBusDTO.getEventType()) {
                        case "EVENTBUS_RELOAD_COUNT": {
                            try {
                                JSONObject json = new JSONObject(eventBusDTO.getWebViewData());
                                String funcName = json.getString("funcName");

                                // "data" equal to "Y", "N" or "" calls nothing, while an absent
                                // "data" key calls the function with no arguments.
                                if (json.has("data")) {
                                    String data = json.getString("data");
                                    if ("Y".equals(data) || "N".equals(data) || "".equals(data)) {
                                        //함수 호출 없음.
                                    } else {
                                        //data 파싱
                                        JSONObject dataObj = new JSONObject();
                                        // data is wrapped in a JSONObject, serialized, and the
                                        // "data" member is read back through Gson as a string
                                        // before it is sent.
                                        dataObj.put("data", data);
                                        JsonObject gsonObject = new JsonParser().parse(String.valueOf(dataObj)).getAsJsonObject();
                                        data = gsonObject.get("data").getAsString();
                                        // JSONObject.quote turns data into a double-quoted
                                        // JavaScript string literal with quotes escaped, so data
                                        // {"a":1} with funcName f becomes f("{\"a\":1}").
                                        LogUtil.d(TAG, "웹뷰로 보낼 data : " + data);
                                        //함수 + data 호출
                                        mWebView.loadUrl("javascript:" + funcName + "(" + JSONObject.quote(data) + ")");
                                        // Runs after the page call has already been made, so if
                                        // data is not a JSON object or lacks data_type the
                                        // exception is logged and only the reload is lost. The
                                        // page reloads only when the current menu is CHT and
                                        // data_type is roomDelete.
                                        JSONObject messageObject = new JSONObject(data);
                                        String dataType = messageObject.getString("data_type");
                                        if ("CHT".equals(MainApp.getInstance().curMenuId) && dataType.equals("roomDelete")) {
                                            mWebView.reload();
                                        }
                                    }
                                } else {
                                    //함수만 호출
                                    LogUtil.d(TAG, "웹뷰로 보낼 data 없이 함수만 호출 : " + funcName + "()");
                                    mWebView.loadUrl("javascript:" + funcName + "()");
                                }
                            } catch (Exception e) {
                                LogUtil.e(TAG, "프로필 정보 변경 후 이벤트버스 데이터 도착 후 오류 : " + e.toString());
                            }
                            break;
                        }
                        // Same relay as the case above, without the room-delete reload check.
                        case "EVENTBUS_WEBVIEW_DATA_SEND": {
                            try {
                                JSONObject json = new JSONObject(eventBusDTO.getWebViewData());
                                String funcName = json.getString("funcName");

                                if (json.has("data")) {
                                    String data = json.getString("data");
                                    if ("Y".equals(data) || "N".equals(data) || "".equals(data)) {
                                        //함수 호출 없음.
                                    } else {
                                        //data 파싱
                                        JSONObject dataObj = new JSONObject();
                                        dataObj.put("data", data);
                                        JsonObject gsonObject = new JsonParser().parse(String.valueOf(dataObj)).getAsJsonObject();
                                        data = gsonObject.get("data").getAsString();
                                        LogUtil.d(TAG, "웹뷰로 보낼 data : " + data);
                                        //함수 + data 호출
                                        mWebView.loadUrl("javascript:" + funcName + "(" + JSONObject.quote(data) + ")");
                                    }
                                } else {
                                    //함수만 호출
                                    LogUtil.d(TAG, "웹뷰로 보낼 data 없이 함수만 호출 : " + funcName + "()");
                                    mWebView.loadUrl("javascript:" + funcName + "()");
                                }
                            } catch (Exception e) {
                                LogUtil.e(TAG, "EVENTBUS_WEBVIEW_DATA_SEND 화면간 데이터 전달 이벤트버스 오류 : " + e.toString());
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "갱신시킬 데이터 에러 : " + e.toString());
                }
            }
        }
    }

    // ========================================================
    // 기본 함수
    // ========================================================
    /**
     * 이벤트버스 등록
     */
    private void eventBusRegister() {
        // A failure is only logged. EventBus throws if the same instance registers again, which
        // happens when onCreateView runs a second time for this fragment, and that throw is logged
        // here too.
        try {
            GlobalBus.getInstance().register(this);
            LogUtil.d(TAG, "EventBus register success");
        } catch (Exception e) {
            LogUtil.e(TAG, "EventBus register error " + e.toString());
        }
    }

    /**
     * 이벤트버스 등록 해제
     */
    private void eventBusUnRegister() {
        try {
            GlobalBus.getInstance().unregister(this);
        } catch (Exception e) {
            LogUtil.e(TAG, "EventBus unregister error " + e.toString());
        }
    }

    /**
     * Handler Callback
     */
    Handler mHandler = new Handler() {
        // The handler was built without a Looper argument, so handleMessage runs on the thread
        // that constructed the fragment; it handles the URL reply and every per-file upload
        // result.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BLDApiId.RESPONSE_APP2BLD_WEBVIEW_URL: { //웹뷰 URL 응답
                    if (msg.obj != null) {
                        if (msg.obj instanceof ResponseWebviewUrl) {
                            ResponseWebviewUrl objInfo = (ResponseWebviewUrl) msg.obj;
                            // Only "success" loads a page; on any other result nothing loads and
                            // webViewSendMessage stays null.
                            if (objInfo.getResult().equals("success")) {
                                LogUtil.d(TAG, "웹뷰 URL 정보 가져오기(app2bld.webview.url) 성공.");
                                String loadingShow = objInfo.getLoadingShow();
                                LogUtil.d(TAG, "loadingShow : " + loadingShow);
                                if("Y".equals(loadingShow)) {   //로딩바 실행
                                    // The loading dialog is a static on MainActivity, and the same
                                    // object is handed to WebViewSendMessage in webViewInit.
                                    MainActivity.loading.showDialog(true);
                                }
                                // mUrl must be set before webViewInit, which loads it.
                                mUrl = objInfo.getUrl(); //URL
                                //webview
                                webViewInit();
                            } else {
                                LogUtil.d(TAG, "웹뷰 URL 정보 가져오기(app2bld.webview.url) 실패.");
                            }
                        }
                    }
                    break;
                }case FTDConstant.RESPONSE_FILE_UPLOAD: { //파일 업로드 결과
                    try {
                        if (msg.obj != null) {
                            if (msg.obj instanceof FileTransInfoDTO) {
                                FileTransInfoDTO fileTransInfoDTO = (FileTransInfoDTO) msg.obj;
                                String resultMsg = fileTransInfoDTO.getResultMessage();

                                // With three files: each SUCCESS stores the name and moves
                                // uploadIndex from 0 to 1 to 2, starting the next file each time;
                                // at 3 the index is no longer below size 3, so the batch is sent
                                // to the page.
                                if ("SUCCESS".equals(resultMsg)) {
                                    LogUtil.d(TAG, "파일 업로드 성공");
                                    // The server's MD5 name is recorded on the item just sent,
                                    // which is still at uploadIndex because the index only moves
                                    // after this line.
                                    mUploadList.get(uploadIndex).setEncFileName(fileTransInfoDTO.getFileMd5name());
                                    uploadIndex++;
                                    if(uploadIndex < mUploadList.size()) {
                                        fileUpload(uploadIndex);
                                    } else {
                                        JSONObject dataObj;

                                        // Builds {"data":[{ori_fname, enc_fname, width, height,
                                        // file_size}, ...]} in upload order, with the numeric
                                        // fields sent as strings.
                                        JSONArray fileArray = new JSONArray();
                                        LogUtil.d(TAG, "로그 순서 > 경로 / 파일명 / 암호화파일명 / 크기 / 가로 / 세로 >" + uploadIndex + " 개의 파일 전송 완료 ");
                                        for(int i=0;i<mUploadList.size();i++) {
                                            FileUploadDTO fileDTO = mUploadList.get(i);
                                            LogUtil.d(TAG, fileDTO.getFilePath() + " / " + fileDTO.getFileName() + " / " + fileDTO.getEncFileName() + " / " + fileDTO.getFileSize() + " / " + fileDTO.getWidth() + " / " + fileDTO.getHeight());
                                            dataObj = new JSONObject();
                                            dataObj.put("ori_fname", fileDTO.getFileName()); //"ori_fname": "원본파일명",
                                            dataObj.put("enc_fname", fileDTO.getEncFileName()); //"enc_fname": "암호화파일명",
                                            dataObj.put("width", String.valueOf(fileDTO.getWidth())); //"width": "이미지 가로사이즈",
                                            dataObj.put("height", String.valueOf(fileDTO.getHeight())); //"height": "이미지 높이사이즈",
                                            dataObj.put("file_size", String.valueOf(fileDTO.getFileSize())); //file_size: 파일 크기
                                            fileArray.put(dataObj);
                                        }
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("data", fileArray);

                                        LogUtil.d(TAG, "웹뷰로 보낼 데이터 : " + jsonObject);

                                        //웹뷰로 데이터 전송
                                        mWebView.loadUrl("javascript:" + webViewSendMessage.webViewFunctionName + "(" + JSONObject.quote(jsonObject.toString()) + ")");

                                        //변수들 다시 초기화
                                        uploadIndex = 0;
                                        // Resetting lets the next pick start a fresh batch at 0,
                                        // and clearing the function name detaches this batch's
                                        // page callback.
                                        mUploadList = new ArrayList<>();
                                        webViewSendMessage.webViewFunctionName = "";
                                    }
                                } else {
                                    ToastUtil.showLong(resultMsg);
                                    // 실패한 묶음은 버린다: 다음 업로드가 이 묶음의 파일을 다시 올리고 페이지에 보내지 않게
                                    uploadIndex = 0;
                                    mUploadList = new ArrayList<>();
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "파일 등록 후 Handler 에서 api 호출 에러 : " + e.toString());
                    }
                    break;
                }
            }
        }
    };

    // ========================================================
    // 기능 함수
    // ========================================================
    /**
     * app2bld.webview.url -> 웹뷰 URL 요청
     */
    private void apiApp2BldWebviewUrl(boolean showProgress) {

        // webViewType goes to the server, and the reply reaches mHandler as
        // RESPONSE_APP2BLD_WEBVIEW_URL; a thrown request is only logged, leaving the page blank.
        try {
            //서버에 보낼 데이터 셋팅
            BLDWebviewClient.getInstance().requestApp2BldWebviewUrl(webViewType, mHandler);

        } catch (Exception e) {
            LogUtil.e(TAG, "웹뷰 URL 정보(app2bld.webview.url) 불러오기 실패 : " + e.toString());
        }
    }

    /**
     * 웹뷰 초기화
     */
    private void webViewInit() {
        try {
            // SSL errors are not resolved here; the SslErrorHandler is passed to a dialog hosted
            // by the fragment's activity, which decides whether loading continues.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    LogUtil.e(TAG, "SSL 인증서 문제 발생 - 인증서 확인");
                    SSLAlertDialogUtil sslAlertDialogUtil = new SSLAlertDialogUtil(handler, WebViewFragment.this.getActivity());
                    sslAlertDialogUtil.show();
                }
            });
            //자바스크립트 -> 안드로이드로 메시지 보냄 > 웹뷰에서 보낸 메시지 받는 클래스 객체 생성
            webViewSendMessage = new WebViewSendMessage(getActivity(), mWebView, MainActivity.loading);
            
            if (Build.VERSION.SDK_INT >= 19) {
                // Lets the page be inspected remotely with Chrome DevTools on API 19 and above,
                // where this call exists, in debuggable builds only.
                WebView.setWebContentsDebuggingEnabled((mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            // JavaScript must be on for the bridge registered as window.android; each webViewInit
            // call creates a new bridge object and registers it under the same name.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.addJavascriptInterface(webViewSendMessage, "android");

            mWebView.getSettings().setTextZoom(100);     //글자크기 조정
            if(webViewType.equals("CHT")) {
                String cpnCode = SpfManager.getInstance().getString("CPN_CODE", "");
                mUrl = "https://" + SpfManager.getInstance().getString("CHAT_URL", getResources().getString(R.string.url_chat));
                mUrl += "/roomListPage.php?cpn_code=" + cpnCode;
                mWebView.loadUrl(mUrl);
            } else {                                                            //웹뷰 URL 페이지 로딩
                // Only this branch writes WEBVIEW_PAGE_URL right away; for CHT the address is
                // written later by onResume.
                mWebView.loadUrl(mUrl);
                //웹뷰 페이지 주소 sharedpreference 에 입력...
                SpfManager.getInstance().input("WEBVIEW_PAGE_URL", mUrl);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "웹뷰 초기화 오류 : " + e.toString());
        }
    }

    /**
     * 파일 업로드
     *
     * @param index mUploadList index
     */
    private void fileUpload(int index) {
        // Server address, port and packet size come from preferences, with defaults "" and 0, and
        // the service code comes from webViewSendMessage, so that bridge must already exist; if it
        // does not, the exception is only logged and the file is not sent.
        try {
            //tcp 파일 전송용 - 쓰레드 처리
            TCPUploadAsync upload = new TCPUploadAsync(SpfManager.getInstance().getString("UP_SERVER_IP", "")  //upload server ip
                    , SpfManager.getInstance().getInt("UP_SERVER_PORT", 0) //upload server port
                    , "UP"   //Transfer Operation Code (UP/DW)
                    , webViewSendMessage.fileServiceType    //Transfer Subject Code (서비스코드)
                    , SpfManager.getInstance().getString("CPN_CODE", "") //Transfer company Code (회사코드)
                    , mUploadList.get(index).getFilePath()      //업로드할 파일 전체 경로
                    , mUploadList.get(index).getFileName()      //업로드할 파일명
                    , mUploadList.get(index).getFileSize()      //업로드할 파일 사이즈
                    , SpfManager.getInstance().getInt("UP_PACKET_SIZE", 0) //업로드할 파일 패킷 사이즈
                    , mHandler);    //Handler
            // The transfer runs asynchronously with mHandler; the next file is started from the
            // SUCCESS branch of handleMessage, not from here.
            upload.execute();
        } catch (Exception e) {
            LogUtil.e(TAG, "파일 업로드 오류 : " + e.toString());
        }
    }
}
