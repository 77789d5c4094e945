package pro.lorvetra.bom.ui.login;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.ArrayList;
import java.util.List;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.common.ResponseAuthTokenIdUpdate;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonDaemon;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonDaemon_data;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonDaemon_data_daemon;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonFileInfo;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonFileInfo_fileinfo;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonFileInfo_fileinfo_path;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCopyright;
import pro.lorvetra.bom.dto.network.sps.ResponseAuthSps;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDCommonClient;
import pro.lorvetra.bom.network.sps.SPSApiId;
import pro.lorvetra.bom.network.sps.client.SPSClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.util.AppUtil;
import pro.lorvetra.bom.util.GetHashKeyUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;

public class IntroActivity extends BaseActivity {
    private static final String TAG = "IntroActivity";

    long startTime = 0; // 데이터 API 호출 시 앱 동작되는 시간 측정 후 인트로 화면 몇초 보여줄지 담을 변수
    long endTime = 0; // 데이터 API 호출 종료 후 앱 동작되는 시간
    /**
     * Passed to AppUtil.appForceUpdate together with mCallbackHandler, and matched in that
     * handler's switch. Both uses must stay equal or loginStatusCheck() is never reached.
     */
    private static final int REQUEST_CODE_CALLBACK_APP_UPDATE = 41;

    /*----------------------------------------------------------------
    system override
    ----------------------------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_intro);

        // 앱 상태값
        MainApp.getInstance().appStatus = true;
        LogUtil.d(TAG, "앱 상태 appStatus : " + MainApp.getInstance().appStatus);
        LogUtil.d(TAG, "해시 키 : " + GetHashKeyUtil.getHashKey(this));

        // 로그아웃 체크
        logoutCheck();

        // Both listener callbacks go on to getSpsConfirmData(). A denial therefore only adds a
        // toast, and startup continues either way.
        TedPermission.create()
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The timer is set only on the granted path. After a denial startTime
                        // stays 0, and the 1.5-second floor in loginStatusCheck() never applies.
                        startTime = System.currentTimeMillis();
                        LogUtil.d(TAG, "인트로 시작 시간 startTime : " + startTime);
                        getSpsConfirmData();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        ToastUtil.showLong(getResources().getString(R.string.toast_permissionAgree));
                        getSpsConfirmData();
                    }
                })
                .setPermissions(CAMERA, READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_CONTACTS)
                .check();
    }

    /**
     * Does not call super, so the back key cannot close the intro while the request chain runs.
     */
    @Override
    public void onBackPressed() {

    }

    /*----------------------------------------------------------------
    1. 로그아웃 체크
    ----------------------------------------------------------------*/
    private void logoutCheck() {
        // Reads a one-shot logout notice and then resets both keys, so the toast appears on this
        // launch only. Any exception is just logged, and startup goes on.
        try {
            // 회원탈퇴로 로그아웃 체크 시 토스트 메시지 보여주기
            int logOutCheck = SpfManager.getInstance().getInt("LOGOUT_CHECK", 0);
            String logoutMessage = SpfManager.getInstance().getString("LOGOUT_MESSAGE", "");
            // Codes 1 and 2 both show the saved message; any other code, including the default 0,
            // shows nothing.
            if(logOutCheck == 1) {
                ToastUtil.showLong(logoutMessage);
            } else if(logOutCheck == 2) {
                ToastUtil.showLong(logoutMessage);
            }
            // 초기화
            SpfManager.getInstance().input("LOGOUT_CHECK", 0);
            SpfManager.getInstance().input("LOGOUT_MESSAGE", "");
        } catch (Exception e) {
            LogUtil.e(TAG, "로그아웃 체크 오류 : " + e.toString());
        }
    }
    /*----------------------------------------------------------------
    2. SPS 인증 api 호출 get
    ----------------------------------------------------------------*/
    private void getSpsConfirmData() {
        try {
            // Only sends the request; the reply comes back on mHandler as
            // SPSApiId.RESPONSE_APP2SPS_AUTH_SPS. If this call throws, the error is logged, no
            // further step starts, and the intro stays shown.
            SPSClient.getInstance().requestApp2SpsAuthSps(mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "SPS 인증 실패 : " + e.toString());
        }
    }
    /*----------------------------------------------------------------
    3-1. 데몬 정보 불러오기(app2bld.common.daemon)
    ----------------------------------------------------------------*/
    private void apiApp2BldCommonDaemon() {
        try {
            // Requested only from the file-info success branch; the answer arrives as
            // RESPONSE_APP2BLD_COMMON_DAEMON.
            BLDCommonClient.getInstance().requestApp2BldCommonDaemon(mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "데몬 정보(app2bld.common.daemon 오류 : " + e.toString());
        }
    }
    /*----------------------------------------------------------------
    3-2. 파일 관련 정보(cpn_code, path) 불러오기(app2bld.common.fileInfo)
    ----------------------------------------------------------------*/
    private void apiApp2BldCommonFileInfo() {
        try {
            BLDCommonClient.getInstance().requestApp2BldCommonFileInfo(mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "데몬 정보(app2bld.common.fileInfo 오류 : " + e.toString());
        }
    }

    /*----------------------------------------------------------------
    2-1. 카피라이트 정보 불러 오기(app2bld.common.copyright)
    ----------------------------------------------------------------*/
    private void apiApp2BldCommonCopyright() {
        try {
            // Requested only after the app2sps auth reply succeeds; the answer arrives as
            // RESPONSE_APP2BLD_COPYRIGHT.
            BLDCommonClient.getInstance().requestApp2BldCommonCopyright(mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "copyright 정보(app2bld.common.copyright 오류 : " + e.toString());
        }
    }
    /*----------------------------------------------------------------
    4. 로그인 상태 체크
    ----------------------------------------------------------------*/
    private void loginStatusCheck() {
        // Last step of the chain, entered from mCallbackHandler. Both branches wait out the rest
        // of 1.5 seconds since startTime, then start the next screen and call finish() so the
        // intro leaves the back stack.
        try {
            String login_status = SpfManager.getInstance().getString("LOGIN_STATUS", ""); // N or Y
            // Any value other than exactly "Y", including a missing value, sends the user to
            // LoginActivity.
            if (!"Y".equals(login_status)) { // N일 때 로그인 페이지로
                endTime = System.currentTimeMillis();
                LogUtil.d(TAG, "인트로 종료 시간 endTime : " + endTime);
                long elapsed = endTime - startTime;
                LogUtil.d(TAG, "인트로 종료 - 시작 : " + elapsed);
                // Worked example: startTime 10000 and endTime 10400 give elapsed 400, so the
                // thread sleeps 1100 ms and the switch happens 1500 ms after the start. An elapsed
                // time of 2000 skips the sleep. With startTime still 0, elapsed equals the full
                // clock value and no sleep happens.
                if (elapsed < 1500) Thread.sleep(1500 - elapsed);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else { // Y일 때 토큰 갱신 후 메인 페이지 이동
                // FCM TOKEN VALUE UPDATE
                try{
                    // The stored token is read only for the log line below. The fresh
                    // FirebaseInstanceId token is written whether or not it matches, and only then
                    // is the server update requested.
                    String fcm_token_value = FirebaseInstanceId.getInstance().getToken();
                    String spf_fcm_token_value = SpfManager.getInstance().getString("FCM_DEVICE_TOKEN_ID", "");
                    LogUtil.d(TAG, "FCM Token : " + (fcm_token_value != null ? "present" : "null"));
                    LogUtil.d(TAG, "SPF Token : " + (spf_fcm_token_value.isEmpty() ? "empty" : "present"));

                    // 토큰 값을 업데이트 한다
                    SpfManager.getInstance().input("FCM_DEVICE_TOKEN_ID", fcm_token_value); // SPF 토큰 값을 업데이트
                    // Navigation below does not wait for this reply, which mHandler only logs. An
                    // exception in this inner try is logged, and MainActivity still opens.
                    BLDCommonClient.getInstance().requestApp2BldAuthTokenIdUpdate(mHandler);

                } catch (Exception e){
                    LogUtil.e(TAG, "FCM TOKEN 값 비교 오류 : " + e.toString());
                }


                //AUTH LOGIN Y
                endTime = System.currentTimeMillis();
                LogUtil.d(TAG, "인트로 종료 시간 endTime : " + endTime);
                long elapsed = endTime - startTime;
                LogUtil.d(TAG, "인트로 종료 - 시작 : " + elapsed);
                // Same 1.5-second floor as the login branch, measured after the token update has
                // been sent.
                if (elapsed < 1500) Thread.sleep(1500 - elapsed);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } catch (Exception e) {
            // Catches failures from the sleep or from startActivity. In that case no screen opens
            // and the intro stays, since back is disabled.
            LogUtil.e(TAG, "로그인 상태 체크 오류 : " + e.toString());
        }
    }
    /*----------------------------------------------------------------
    6. handler
    ----------------------------------------------------------------*/
    Handler mHandler = new Handler() {
        // Handles each API reply by msg.what and sends the next request from inside its case,
        // which is what chains the steps. The no-argument Handler constructor binds to the looper
        // of the thread creating the activity, so these cases run on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SPSApiId.RESPONSE_APP2SPS_AUTH_SPS:    // 2. SPS 인증 (app2sps.auth.sps)
                    // A null obj shows the network toast. A non-null obj of another type falls
                    // through silently, and the chain stops with no message.
                    if(msg.obj != null) {
                        if(msg.obj instanceof ResponseAuthSps) {
                            ResponseAuthSps jo = (ResponseAuthSps)msg.obj;
                            // data 나 result 가 없는 답(서버 오류 응답 등)은 실패로 처리
                            String result = jo.getData() != null ? jo.getData().getResult() : null;
                            // A null data block, a null result, or any value other than exactly
                            // "success" all lead to the failure toast.
                            if("success".equals(result)) {
                                try {
                                    LogUtil.d(TAG, "SPS 인증(app2sps.auth.sps) 성공");
                                    String cpn_code = jo.getCpn_code(); //cpn_code
                                    String db_name = jo.getDb_name(); //db_name
                                    String ftp_url = jo.getFtp_url(); //ftp_url
                                    String api_url = jo.getApi_url(); //api_url
                                    String api_ver = jo.getApi_ver(); //api_ver
                                    String svc_color = jo.getSvc_color(); //service color
                                    String unit = jo.getUnit(); //회원명
                                    String favicon = jo.getFavicon(); //파비콘 로고
                                    String chat_url = jo.getChat_url(); //채팅 서버


                                    //cpn_code, db_name, ftp_url, api_url, api_ver 저장
                                    SpfManager.getInstance().input("CPN_CODE", cpn_code);
                                    SpfManager.getInstance().input("DB_NAME", db_name);
                                    SpfManager.getInstance().input("FTP_URL", ftp_url);
                                    SpfManager.getInstance().input("API_URL", api_url);
                                    SpfManager.getInstance().input("API_VER", api_ver);

                                    SpfManager.getInstance().input("SVC_COLOR", svc_color);
                                    SpfManager.getInstance().input("UNIT", unit);
                                    SpfManager.getInstance().input("FAVICON", favicon);

                                    SpfManager.getInstance().input("CHAT_URL", chat_url);

                                    // device uuid 값 가져오고 저장된 값과 다르면 spf 값 수정저장
                                    String spfDeviceUuid = SpfManager.getInstance().getString("DEVICE_UUID", "");
                                    // The stored device id is replaced whenever it is empty or
                                    // differs from AppUtil.getDeviceUUID(). After this block,
                                    // DEVICE_UUID holds what that call currently returns.
                                    if(spfDeviceUuid.equals("") || !spfDeviceUuid.equals(AppUtil.getDeviceUUID())) {
                                        spfDeviceUuid = AppUtil.getDeviceUUID();
                                        SpfManager.getInstance().input("DEVICE_UUID", spfDeviceUuid); // 신규 디바이스 저장
                                    }
                                    LogUtil.d(TAG, "디바이스 유유아이디 DEVICE_UUID : " + spfDeviceUuid);

                                    // callback 으로 api app2bld.common.copyright 실행될 수 있게...
                                    apiApp2BldCommonCopyright(); // 카피라이트 정보 불러오기(app2bld.common.copyright)
                                } catch (Exception e) {
                                    // An exception here is only logged, so the chain stops with no
                                    // toast, unlike the failure branch below.
                                    LogUtil.e(TAG, "SPS 인증 후 오류 : " + e.toString());
                                }
                            } else {
                                LogUtil.d(TAG, "SPS 인증(app2sps.auth.sps) 실패");
                                ToastUtil.showLong(getResources().getString(R.string.error_toast_network));
                            }
                        }
                    } else {
                        ToastUtil.showLong(getResources().getString(R.string.error_toast_network));
                    }
                    break;
                case BLDApiId.RESPONSE_APP2BLD_COPYRIGHT:    // 2-1. 카피라이트 정보 (app2bld.common.copyright)
                    if(msg.obj != null) {
                        // A null reply or a reply of any other type ends the chain with no
                        // message.
                        if(msg.obj instanceof ResponseCopyright) {
                            try {
                                ResponseCopyright jo = (ResponseCopyright)msg.obj;
                                String logo_url = jo.getLogoUrl(); //로고 url
                                String copyright_text = jo.getCopyrightText(); //카피라이트 문구
                                String link_type = jo.getLinkType();
                                String link_url = jo.getLinkUrl();

                                // SPF 정보 저장
                                SpfManager.getInstance().input("copyright.logo_url", logo_url);
                                SpfManager.getInstance().input("copyright.text", copyright_text);
                                SpfManager.getInstance().input("copyright.link_type", link_type);
                                SpfManager.getInstance().input("copyright.link_url", link_url);

                                // callback 으로 api app2bld.common.fileInfo 실행될 수 있게...
                                apiApp2BldCommonFileInfo();
                            } catch (Exception e) {
                                LogUtil.e(TAG, "copyright 정보 불러온 후 핸들러 오류 : " + e.toString());
                                ToastUtil.showLong(getResources().getString(R.string.error_toast_network));
                            }
                        }
                    }
                    break;

                case BLDApiId.RESPONSE_APP2BLD_COMMON_DAEMON:	// 3-1. 데몬 정보 (app2bld.common.daemon)
                    if(msg.obj != null) {
                        try {
                            // jo 객체 담기
                            if(msg.obj instanceof ResponseCommonDaemon) {
                                ResponseCommonDaemon jo = (ResponseCommonDaemon)msg.obj;
                                ResponseCommonDaemon_data data = jo.getData();
                                // A missing data block or result throws here, and the catch below
                                // turns it into the network toast.
                                String result = data.getResult();
                                // On success the server entries are saved, then
                                // AppUtil.appForceUpdate gets mCallbackHandler with
                                // REQUEST_CODE_CALLBACK_APP_UPDATE. loginStatusCheck() runs only
                                // when that handler receives this code, and a null version block
                                // throws into the catch below.
                                if(result.equals("success")) {
                                    LogUtil.d(TAG, "데몬정보 불러오기(app2bld.common.daemon) 성공.");

                                    ArrayList<ResponseCommonDaemon_data_daemon> aryDaemon = data.getDaemon();
                                    // Entries are scanned in order, and only FTP-UP and FTP-DW are
                                    // stored; any other sv_type is skipped. A repeated type
                                    // overwrites the earlier one, so the last entry wins. An empty
                                    // list stores nothing and still goes on to the update check.
                                    for(int i = 0; i < aryDaemon.size(); i++) {
                                        ResponseCommonDaemon_data_daemon list = aryDaemon.get(i);
                                        String sv_type = list.getSv_type(); //형식
                                        if(sv_type.equals("FTP-UP")) { //FTP-UP
                                            SpfManager.getInstance().input("UP_SERVER_IP", list.getPublic_ip()); //IP
                                            // Port and packet size are saved as int, so "2121"
                                            // becomes 2121. A non-numeric or null string throws
                                            // NumberFormatException, which the catch below turns
                                            // into the network toast, and the update check is
                                            // never reached.
                                            SpfManager.getInstance().input("UP_SERVER_PORT", Integer.parseInt(list.getPort())); //포트
                                            SpfManager.getInstance().input("UP_PACKET_SIZE", Integer.parseInt(list.getDt_size())); //전송패킷사이즈
                                        }
                                        else if(sv_type.equals("FTP-DW")) { //FTP-DW
                                            SpfManager.getInstance().input("DW_SERVER_IP", list.getPublic_ip()); //IP
                                            SpfManager.getInstance().input("DW_SERVER_PORT", Integer.parseInt(list.getPort())); //포트
                                            SpfManager.getInstance().input("DW_PACKET_SIZE", Integer.parseInt(list.getDt_size())); //전송패킷사이즈
                                        }
                                    }

                                    // 모바일앱 업데이트 버전 체크 후 callback 으로 로그인 상태 체크
                                    AppUtil.appForceUpdate(IntroActivity.this, jo.getVersion().getA(), mCallbackHandler, REQUEST_CODE_CALLBACK_APP_UPDATE);
                                } else {
                                    LogUtil.d(TAG, "데몬정보 불러오기(app2bld.common.daemon) 실패.");
                                    ToastUtil.showLong(getResources().getString(R.string.error_toast_network));
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "데몬 정보 받은 후 Handler api 호출 에러 : " + e.toString());
                            ToastUtil.showLong(getResources().getString(R.string.error_toast_network));
                        }
                    }
                    break;
                case BLDApiId.RESPONSE_APP2BLD_COMMON_FILEINFO: // 3-2. 파일 관련 정보(cpn_code, path) (app2bld.common.fileInfo)
                    if(msg.obj != null) {
                        try {
                            // jo 객체 담기
                            if(msg.obj instanceof ResponseCommonFileInfo) {
                                ResponseCommonFileInfo jo = (ResponseCommonFileInfo)msg.obj;
                                ResponseCommonFileInfo_fileinfo fileinfo = jo.getFileinfo();
                                // A reply without fileinfo or path throws NullPointerException,
                                // which is caught below and shown as the network toast.
                                ResponseCommonFileInfo_fileinfo_path path = fileinfo.getPath();

                                String domain = fileinfo.getDomain(); //도메인
                                String cpn_code = fileinfo.getCpn_code(); //cpn_code

                                String spfCpnCode = SpfManager.getInstance().getString("CPN_CODE", "");
                                // The reply is accepted only when its cpn_code equals the one
                                // saved from the SPS reply. A mismatch, including a null code from
                                // the server, stops the chain with a toast.
                                if(spfCpnCode.equals(cpn_code)) {
                                    // Each entry is plain concatenation of domain and the relative
                                    // path, with no separator added: domain "D" and profile "/p"
                                    // give "D/p". A null part is written as the text "null".
                                    SpfManager.getInstance().input("PATH_PROFILE", domain + path.getProfile()); // 프로필
                                    SpfManager.getInstance().input("PATH_SOCIAL", domain + path.getSocial()); // 소셜
                                    SpfManager.getInstance().input("PATH_CHAT", domain + path.getChat());//CHAT
                                    SpfManager.getInstance().input("PATH_JOB", domain + path.getJob());
                                    SpfManager.getInstance().input("PATH_PUBLISH", domain + path.getPublish());
                                    SpfManager.getInstance().input("PATH_BOARD", domain + path.getBoard());
                                    SpfManager.getInstance().input("PATH_NEWS", domain + path.getNews());//뉴스게시판
                                    SpfManager.getInstance().input("PATH_LIVING", domain + path.getLiving());
                                    SpfManager.getInstance().input("PATH_MARKET", domain + path.getMarket());
                                    SpfManager.getInstance().input("PATH_CONSULATE", domain + path.getConsulate());
                                    SpfManager.getInstance().input("PATH_NOTICE", domain + path.getNotice());//공지사항
                                    SpfManager.getInstance().input("PATH_MEMBER", domain + path.getMember());
                                    SpfManager.getInstance().input("PATH_DUTY", domain + path.getDuty());
                                    SpfManager.getInstance().input("PATH_POSITION", domain + path.getPosition());
                                    SpfManager.getInstance().input("PATH_POST", domain + path.getPost());
                                    SpfManager.getInstance().input("PATH_PLAN", domain + path.getPlan());
                                    SpfManager.getInstance().input("PATH_QNA", domain + path.getQna());
                                    SpfManager.getInstance().input("PATH_FAQ", domain + path.getFaq());
                                    SpfManager.getInstance().input("PATH_RAW", domain + path.getRaw());
                                    SpfManager.getInstance().input("PATH_NEWS_AND_ISSUE", domain + path.getNews_and_issue());//신문&이슈
                                    // The daemon request is sent only after all twenty-one PATH_
                                    // keys are written.
                                    SpfManager.getInstance().input("PATH_SBI_EDU", domain + path.getSbi_edu());//교육

                                    // 데몬 정보(TCP 파일 서버) 저장 후 callback 으로 업데이트 버전 체크
                                    apiApp2BldCommonDaemon();
                                }
                                else {
                                    LogUtil.d(TAG, "파일 관련 정보(app2bld.common.fileInfo) cpn_code 다름");
                                    ToastUtil.showLong(getResources().getString(R.string.error_toast_network));
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "파일 관련 정보 불러온 후 핸들러 오류 : " + e.toString());
                            ToastUtil.showLong(getResources().getString(R.string.error_toast_network));
                        }
                    }
                    break;
                case BLDApiId.RESPONSE_APP2BLD_AUTH_TOKENIDUPDATE: // device_token_id update (app2bld.auth.tokenIdUpdate)
                    if(msg.obj != null) {
                        try {
                            if(msg.obj instanceof ResponseAuthTokenIdUpdate) {
                                ResponseAuthTokenIdUpdate jo = (ResponseAuthTokenIdUpdate)msg.obj;
                                // Only logged; no other step depends on this reply. A missing data
                                // block throws and is logged by the catch.
                                String result = jo.getData().getResult();
                                if(result.equals("success")) {
                                    LogUtil.d(TAG, "device_token_id update(app2bld.auth.tokenIdUpdate) 성공.");
                                } else {
                                    LogUtil.d(TAG, "device_token_id update(app2bld.auth.tokenIdUpdate) 실패.");
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "device_token_id update(app2bld.auth.tokenIdUpdate) 오류 : " + e.toString());
                        }
                    }
                    break;
                case BLDApiId.RESPONSE_APP2BLD_AUTH_SPS: // 2. SPS 인증 (app2bld.auth.sps)
                    if(msg.obj != null) {
                        if(msg.obj instanceof pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthSps) {
                            pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthSps jo = (pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthSps)msg.obj;
                            String result = jo.getData() != null ? jo.getData().getResult() : null;
                            if("success".equals(result)) {
                                try {
                                    LogUtil.d(TAG, "SPS 인증(app2bld.auth.sps) 성공");
                                    String cpn_code = jo.getCpn_code(); //cpn_code
                                    String db_name = jo.getDb_name(); //db_name
                                    String ftp_url = jo.getFtp_url(); //ftp_url
                                    String api_url = jo.getApi_url(); //api_url
                                    String api_ver = jo.getApi_ver(); //api_ver

                                    //cpn_code, db_name, ftp_url, api_url, api_ver 저장
                                    SpfManager.getInstance().input("CPN_CODE", cpn_code);
                                    SpfManager.getInstance().input("DB_NAME", db_name);
                                    SpfManager.getInstance().input("FTP_URL", ftp_url);
                                    SpfManager.getInstance().input("API_URL", api_url);
                                    SpfManager.getInstance().input("API_VER", api_ver);

                                    // device uuid 값 가져오고 저장된 값과 다르면 spf 값 수정저장
                                    String spfDeviceUuid = SpfManager.getInstance().getString("DEVICE_UUID", "");
                                    // Same rule as the app2sps branch: the stored id is replaced
                                    // when it is empty or different.
                                    if(spfDeviceUuid.equals("") || !spfDeviceUuid.equals(AppUtil.getDeviceUUID())) {
                                        spfDeviceUuid = AppUtil.getDeviceUUID();
                                        SpfManager.getInstance().input("DEVICE_UUID", spfDeviceUuid); // 신규 디바이스 저장
                                    }
                                    LogUtil.d(TAG, "디바이스 유유아이디 DEVICE_UUID : " + spfDeviceUuid);

                                    // callback 으로 api app2bld.common.fileInfo 실행될 수 있게...
                                    apiApp2BldCommonFileInfo(); // 파일 관련 정보(cpn_code, path) 불러오기(app2bld.common.fileInfo)
                                } catch (Exception e) {
                                    LogUtil.e(TAG, "SPS 인증 후 오류 : " + e.toString());
                                }
                            } else {
                                LogUtil.d(TAG, "SPS 인증(app2bld.auth.sps) 실패");
                                ToastUtil.showLong(getResources().getString(R.string.error_toast_network));
                            }
                        }
                    } else {
                        ToastUtil.showLong(getResources().getString(R.string.error_toast_network));
                    }
                    break;
            }
        }
    };

    /**
     * Receives only the update check's callback, keyed by the request code rather than by an API
     * id.
     */
    Handler mCallbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only REQUEST_CODE_CALLBACK_APP_UPDATE is handled; any other what value is ignored,
            // so the login check runs once for each message with that code.
            switch (msg.what) {
                case REQUEST_CODE_CALLBACK_APP_UPDATE:
                    // 앱 업데이트 체크 후 로그인 페이지 또는 메인페이지 이동
                    loginStatusCheck();
                    break;
            }
        }
    };

}
