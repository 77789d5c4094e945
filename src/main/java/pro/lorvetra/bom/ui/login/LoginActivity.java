/*
 * Runs the login screen. It supports id and password login, sign-in through Kakao, Facebook, Naver
 * and Google, SMS-verified join, and id lookup. Each flow writes its in-progress data into the
 * shared joinLoginDTO field, then starts a server call whose reply comes back through mHandler. A
 * join-status reply for an SNS account either starts the login call or sends the user through SMS
 * verification to AgreementActivity. A successful login reply writes the session values to
 * SpfManager and opens MainActivity. Facebook and Google sign-ins reach getMessage as EventBus
 * posts, Kakao calls the status check directly, and onActivityResult routes sign-in and SMS
 * results by request code.
 */
package pro.lorvetra.bom.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.User;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.api.naver.login.NaverOAuthLoginHandler;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthLogin;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthLogin_data;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsStatus;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsStatus_data;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsStatus_data_list;
import pro.lorvetra.bom.dto.ui.login.JoinLoginDTO;
import pro.lorvetra.bom.eventbus.EventBusDTO;
import pro.lorvetra.bom.eventbus.Events;
import pro.lorvetra.bom.eventbus.GlobalBus;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDCommonClient;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.ui.webview.SmsAuthActivity;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    /**
     * These request codes tell onActivityResult which SMS flow returned: id lookup (findIdClick),
     * sign-up of an SNS account the server does not know, and plain join (userJoinClick). The same
     * value is also passed to SmsAuthActivity as the string extra SMS_CALL_ACTIVITY.
     */
    private static final int REQUEST_CODE_SMS_AUTH_ID = 4001;
    private static final int REQUEST_CODE_SMS_AUTH_SNS_LOGIN = 4002;
    private static final int REQUEST_CODE_SMS_AUTH_JOIN = 4005;
    /**
     * Request code for the Google sign-in intent started in googleLoginClick and checked in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_GOOGLE_SIGN = 1000;

    /**
     * Set to true at startup when a saved id exists, and toggled by btnIdSaveClick. It is read
     * only after a successful "M" login, to decide whether ID_SAVE keeps the typed id or is
     * cleared.
     */
    Boolean idSaveCheck = false;

    @BindView(R.id.etInputUserId)           TextView                etInputUserId;
    @BindView(R.id.etInputUserPassword)     TextView                etInputUserPassword;

    @BindView(R.id.ivIdSave)                ImageView               ivIdSave;
    @BindView(R.id.layoutTotal)             RelativeLayout          layoutTotal;
    @BindView(R.id.layoutSns)               RelativeLayout          layoutSns;

    /**
     * Holds the state of the flow in progress: login type, ids, SMS name and mobile. The reply
     * handlers branch on its login type. It is replaced with a fresh instance whenever a flow
     * ends, fails or is cancelled.
     */
    JoinLoginDTO                            joinLoginDTO;

    /**
     * Receives Facebook login results only because onActivityResult forwards every result to it.
     * Without that forwarding, the callback registered in snsLoginApiInit never fires.
     */
    CallbackManager                         mFacebookCallbackManager;
    private GoogleSignInClient              mGoogleSignInClient;

    private FirebaseAuth                    mFirebaseAuth;

    /**
     * Shown when each server request or the Google sign-in starts. It is closed by the reply
     * handlers or by the failure paths.
     */
    LoadingDialogUtil                       loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before screenInit and idSaveChecking, because both touch the bound
        // views.
        ButterKnife.bind(this);

        loading = new LoadingDialogUtil(this);

        // Registers this activity so getMessage receives the SNS sign-in events posted by the
        // Facebook and Google callbacks. onDestroy removes the registration again.
        eventBusRegister();

        // Created before any click can happen, so the click handlers that call setters on the
        // field never see null.
        joinLoginDTO = new JoinLoginDTO();

        screenInit();

        snsLoginApiInit();

        // Runs after binding because it writes into etInputUserId and ivIdSave.
        idSaveChecking();
    }

    /***
     * UI 화면 초기설정
     */
    private void screenInit(){

        // At startup only the SNS login layout is visible, and the full layout is hidden.
        layoutTotal.setVisibility(View.GONE);
        layoutSns.setVisibility(View.VISIBLE);
    }

    /***
        EventBus 초기설정
     **/
    private void eventBusRegister(){

        try{

            GlobalBus.getInstance().register(this);

            LogUtil.d(TAG, "EventBus register success");

        }catch(Exception e){

            LogUtil.e(TAG, "EventBus register error "+e.toString());
        }
    }

    /***
        EventBus 해제
     **/
    private void eventBusUnRegister(){

        try{

            GlobalBus.getInstance().unregister(this);

        }catch(Exception e){

            LogUtil.e(TAG, "EventBus unregister error "+e.toString());
        }

    }

    /**
     * 저장된 아이디가 있으면 입력창에 채우고 아이디 기억하기를 켠다
     */
    private void idSaveChecking(){

        // An empty default means no saved id, which leaves the field blank and idSaveCheck false.
        String savedId = SpfManager.getInstance().getString("ID_SAVE", "");

        if(!"".equals(savedId)){

            etInputUserId.setText(savedId);

            ivIdSave.setBackground(getResources().getDrawable(R.drawable.btn_check_square_on));

            idSaveCheck = true;
        }
    }

    /**
     * 로그인(1001) / 회원가입 상태 체크(1005) API 결과 수신
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Both BLDLoginSettingClient replies and the token-update request from BLDCommonClient
            // are given this handler. Only the two reply ids below are acted on, and any other
            // what value falls to default.
            super.handleMessage(msg);

            switch(msg.what){
                case BLDApiId.RESPONSE_APP2BLD_AUTH_LOGIN:

                    // A null or mistyped obj skips the whole case. Neither the dialog close nor
                    // the DTO reset further down runs then.
                    if(msg.obj != null){
                        if(msg.obj instanceof ResponseAuthLogin){
                            try{

                                ResponseAuthLogin responseObject = (ResponseAuthLogin) msg.obj;

                                ResponseAuthLogin_data responseObject_data = responseObject.getData();

                                // A null result would throw on equals below. The catch then shows
                                // the generic failure toast, closes the dialog and resets the DTO.
                                String resultMessageCode = responseObject_data.getResult();

                                if(resultMessageCode.equals("success")){

                                    LogUtil.d(TAG, "로그인( app2bld.auth.login ) 성공");

                                    String status = responseObject_data.getStatus();

                                    // The reply must be "success" and its status must be "Y". For
                                    // example, "success" with status "N" shows the user-status
                                    // toast and no session is stored.
                                    if("Y".equals(status)){


                                        String mbsCode =  responseObject_data.getMbs_code();
                                        String admCode =  responseObject_data.getAdm_code();
                                        String usrLevel =  responseObject_data.getUsr_level();
                                        String usrCode =  responseObject_data.getUsr_code();
                                        String name =  responseObject_data.getName();
                                        String mobile = responseObject_data.getMobile();

                                        // Session values for the rest of the app. LOGIN_TYPE comes
                                        // from joinLoginDTO, so the field must still hold the type
                                        // set before the request was sent.
                                        SpfManager.getInstance().input("MBS_CODE", mbsCode);
                                        SpfManager.getInstance().input("ADM_CODE", admCode);
                                        SpfManager.getInstance().input("USR_LEVEL", usrLevel);
                                        SpfManager.getInstance().input("USR_CODE", usrCode);
                                        SpfManager.getInstance().input("NAME", name);
                                        SpfManager.getInstance().input("LOGIN_STATUS", "Y");
                                        SpfManager.getInstance().input("LOGIN_TYPE", joinLoginDTO.getLoginType());
                                        SpfManager.getInstance().input("MOBILE", mobile);

                                        // For id login, ID_SAVE follows the checkbox. If it is
                                        // checked and the field holds " abc ", "abc" is stored and
                                        // refilled on the next launch. If it is unchecked, "" is
                                        // stored and the field starts blank. The field is read at
                                        // reply time, not from the id that was sent.
                                        if("M".equals(joinLoginDTO.getLoginType())){

                                            if(idSaveCheck){

                                                SpfManager.getInstance().input("ID_SAVE", etInputUserId.getText().toString().trim());

                                            }else{

                                                SpfManager.getInstance().input("ID_SAVE", "");
                                            }

                                            SpfManager.getInstance().input("USR_ID", joinLoginDTO.getId());

                                        }else{

                                            // SNS logins store the provider id under CUSTOMER_ID
                                            // instead of USR_ID and leave ID_SAVE untouched.
                                            SpfManager.getInstance().input("CUSTOMER_ID", joinLoginDTO.getSnsId());
                                        }

                                        // FCM Refresh Token 값 업데이트.
                                        try{
                                            // The current FCM token replaces the stored one
                                            // whether or not it changed; the two are only compared
                                            // in the log. Any exception is caught here, so a token
                                            // problem never stops the move to MainActivity.
                                            String newToken  = FirebaseInstanceId.getInstance().getToken();
                                            String origToken = SpfManager.getInstance().getString("FCM_DEVICE_TOKEN_ID", "");

                                            LogUtil.d(TAG, "FCM Token : "+newToken);
                                            LogUtil.d(TAG, "SPF Token : "+origToken);

                                            SpfManager.getInstance().input("FCM_DEVICE_TOKEN_ID", newToken);

                                            // 변경 된 토큰값으로 요청 보내기.
                                            BLDCommonClient.getInstance().requestApp2BldAuthTokenIdUpdate(mHandler);

                                        }catch (Exception e){
                                            LogUtil.e(TAG, "FCM TOKEN 값 비교 오류 : "+e.toString());
                                        }

                                        // Finishing removes the login screen from the back stack,
                                        // so Back from MainActivity does not return here.
                                        Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                                        startActivity(mainIntent);
                                        LoginActivity.this.finish();

                                    }else{

                                        LogUtil.d(TAG, "로그인( app2bld.auth.login ) 실패");

                                        ToastUtil.showShort(getResources().getString(R.string.error_toast_user_status_no));
                                    }

                                }else{
                                    LogUtil.d(TAG, "로그인( app2bld.auth.login ) 실패");

                                    ToastUtil.showShort(getResources().getString(R.string.error_toast_login_fail));
                                }

                                // Reached after both success and failure. The reset means the next
                                // attempt starts with an empty DTO, even after this activity has
                                // finished.
                                loading.closeDialog();

                                joinLoginDTO = new JoinLoginDTO();

                            }catch (Exception e){

                                LogUtil.e(TAG, "로그인 결과 수신 핸들렉 오류 : "+e.toString());

                                ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));

                                loading.closeDialog();

                                joinLoginDTO = new JoinLoginDTO();
                            }
                        }
                    }
                    break;

                case BLDApiId.RESPONSE_APP2BLD_JOIN_ISSTATUS:

                    if(msg.obj != null){
                        if(msg.obj instanceof ResponseJoinIsStatus){
                            try{

                                ResponseJoinIsStatus responseObject = (ResponseJoinIsStatus) msg.obj;

                                ResponseJoinIsStatus_data responseObject_data = responseObject.getData();

                                String resultMessageCode = responseObject_data.getResult();

                                // The branch depends on the login type set before the status
                                // request. "M" comes from findIdClick followed by SMS
                                // verification. K, F, N and G come from SNS sign-in.
                                if("M".equals(joinLoginDTO.getLoginType())){

                                    Intent intent = new Intent(LoginActivity.this, FindIdActivity.class);

                                    if(resultMessageCode.equals("success")){

                                        LogUtil.d(TAG, "아이디 찾기 부분 - 회원가입 상태 체크(app2bld.join.isStatus) 계정 있음.");

                                        intent.putExtra("USER_ACCOUNT_TRUE_FALSE", true);

                                        ArrayList<ResponseJoinIsStatus_data_list> resultDataList = responseObject_data.getList();

                                        ArrayList<String> loginTypeM_Data = new ArrayList<>();

                                        // Only accounts whose login_type is "M" contribute ids.
                                        // For example, entries (M,"kim"), (K,"123"), (M,"lee")
                                        // give ["kim","lee"]. A null list or null login_type
                                        // throws, and the catch below handles it.
                                        for(int i=0; i<resultDataList.size(); i++){
                                            if(resultDataList.get(i).getLogin_type().equals("M")){
                                                loginTypeM_Data.add(resultDataList.get(i).getUsr_id());
                                            }
                                        }

                                        intent.putExtra("USER_ACCOUNT_USER_ID", loginTypeM_Data);

                                    }else{

                                        LogUtil.d(TAG, "아이디 찾기 부분 - 회원가입 상태 체크(app2bld.join.isStatus) 계정 없음.");

                                        intent.putExtra("USER_ACCOUNT_TRUE_FALSE", false);
                                    }

                                    // FindIdActivity always receives USER_ACCOUNT_TRUE_FALSE. It
                                    // receives USER_ACCOUNT_USER_ID only when the account exists.
                                    startActivity(intent);

                                    joinLoginDTO = new JoinLoginDTO();

                                }else if("K".equals(joinLoginDTO.getLoginType()) || "F".equals(joinLoginDTO.getLoginType())
                                        || "N".equals(joinLoginDTO.getLoginType()) || "G".equals(joinLoginDTO.getLoginType())){

                                    if(resultMessageCode.equals("success")){

                                        // A registered SNS account logs in with empty id,
                                        // password, mobile and token, plus the SNS id. Breaking
                                        // here skips the dialog close and keeps the DTO, because
                                        // the login reply still needs its type and SNS id.
                                        apiApp2bldAuthLogin("", "", "",
                                                joinLoginDTO.getLoginType(), "", joinLoginDTO.getSnsId());

                                        // 로딩은 로그인 결과(1001)에서 닫는다
                                        break;
                                    }else{
                                        // 가입되지 않은 SNS 계정: SMS 인증 후(4002) 약관 동의 화면으로
                                        Intent intent = new Intent(LoginActivity.this, SmsAuthActivity.class);
                                        // The DTO is kept, so the result for this request code can
                                        // add the SMS name and mobile and pass the whole DTO to
                                        // AgreementActivity.
                                        intent.putExtra("SMS_CALL_ACTIVITY", String.valueOf(REQUEST_CODE_SMS_AUTH_SNS_LOGIN));
                                        startActivityForResult(intent, REQUEST_CODE_SMS_AUTH_SNS_LOGIN);
                                    }
                                }

                                // For a login type outside both branches, nothing is started and
                                // only the dialog is closed. The DTO is not reset on this path.
                                loading.closeDialog();

                            }catch (Exception e){

                                LogUtil.e(TAG, "회원가입 상태 체크 결과 수신 핸들러 오류 : "+e.toString());

                                ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));

                                loading.closeDialog();

                                joinLoginDTO = new JoinLoginDTO();
                            }
                        }
                    }
                    break;

                default:
                    break;
            }

        }
    };

    /***
     * 회원가입 상태 체크 - app2bld.join.isStatus
     */
    private void apiApp2bldJoinIsStatus(String loginType, String value){

        try{

            // Opened before the request. The RESPONSE_APP2BLD_JOIN_ISSTATUS case of mHandler
            // closes it, except on the registered-SNS path, where the login reply closes it.
            loading.showDialog(true);

            // Callers pass "M" with the verified mobile for id lookup, or "S" with the provider's
            // SNS id.
            BLDLoginSettingClient.getInstance().requestApp2BldJoinIsStatus(loginType, value, mHandler);

        }catch (Exception e){
            LogUtil.e(TAG, "회원가입 상태 체크 실패(app2bld.join.isStatus) : "+e.toString());

            // On a failure to send, the in-progress state is discarded.
            joinLoginDTO = new JoinLoginDTO();
        }

    }
    /**
     * 로그인 - app2bld.auth.login
     * @param id : userId
     * @param pwd : userPassword
     */
    private void apiApp2bldAuthLogin(String id, String pwd, String mobile, String loginType, String gcmToken, String sns_id){

        try{

            // Opened before sending. The RESPONSE_APP2BLD_AUTH_LOGIN case of mHandler closes it.
            loading.showDialog(true);

            // Id login fills id and password and leaves the SNS id empty. SNS login does the
            // reverse. The gcm token argument is passed as "" by both callers.
            BLDLoginSettingClient.getInstance().requestApp2BldAuthLogin(id, pwd, mobile, loginType, gcmToken, sns_id, mHandler);

        }catch(Exception e){
            LogUtil.e(TAG, "로그인 실패(app2bld.auth.login) : "+e.toString());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {

        // Unregistering before super.onDestroy stops bus events from reaching this activity once
        // it is being torn down.
        eventBusUnRegister();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * SNS Login API 초기화
     */
    private void snsLoginApiInit(){

        try{
            /** Facebook */
            mFacebookCallbackManager = CallbackManager.Factory.create();

            // This callback only fires when onActivityResult forwards the Facebook result to
            // mFacebookCallbackManager.
            LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    try{
                        String token = String.valueOf(loginResult.getAccessToken().getToken());
                        String accessToken = String.valueOf(AccessToken.getCurrentAccessToken().getToken());
                        // If the current profile is null here, the exception is caught below and
                        // no event is posted.
                        String id = Profile.getCurrentProfile().getId();
                        String name = Profile.getCurrentProfile().getName();
                        String photoUrl = String.valueOf(Profile.getCurrentProfile().getProfilePictureUri(200, 200));

                        LogUtil.d(TAG, "SNS Facebook > 로그인 성공 token length : "+token.length());
                        LogUtil.d(TAG, "SNS Facebook > 로그인 성공 accessToken length : "+accessToken.length());
                        LogUtil.d(TAG, "SNS Facebook > 로그인 성공 id : "+id);
                        LogUtil.d(TAG, "SNS Facebook > 로그인 성공 name : "+name);
                        LogUtil.d(TAG, "SNS Facebook > 로그인 성공 photoUrl : "+photoUrl);

                        // This local DTO shadows the field. It reaches the field only when
                        // getMessage takes it from the event.
                        JoinLoginDTO joinLoginDTO = new JoinLoginDTO();
                        joinLoginDTO.setLoginType("F");
                        joinLoginDTO.setSnsId(id);
                        joinLoginDTO.setNickName(name);

                        EventBusDTO eventBusDTO = new EventBusDTO();
                        eventBusDTO.setEventType("EVENTBUS_SNS_LOGIN_AUTH");
                        eventBusDTO.setJoinLoginDTO(joinLoginDTO);

                        Events.EventBusReceiveObject obj = new Events.EventBusReceiveObject(eventBusDTO);
                        // getMessage receives this on the main thread, replaces joinLoginDTO and
                        // starts the join-status check with "S".
                        GlobalBus.getInstance().post(obj);

                    }catch(Exception e){
                        LogUtil.e(TAG, "SNS Facebook > 페이스북 Auth 성공 후 이벤트 버스로 데이터 보내기 전 오류 : "+e.toString());
                    }
                }

                @Override
                public void onCancel() {
                    LogUtil.d(TAG, "SNS Facebook > 로그인 취소. 로그인창 닫기.");
                }

                @Override
                public void onError(FacebookException e) {
                    LogUtil.e(TAG, "SNS Facebook > 로그인 오류 : "+e.toString());
                }
            });

            /** Google */
            mFirebaseAuth = FirebaseAuth.getInstance();

            // Requesting the ID token with the configured client id is what lets
            // firebaseAuthWithGoogle get a non-null getIdToken().
            GoogleSignInOptions googleOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getResources().getString(R.string.google_client_id))
                    .requestEmail()
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(this, googleOptions);

        }catch(Exception e){
            LogUtil.e(TAG, "SNS 로그인 API 초기화 오류 : "+e.toString());
        }
    }

    /**
     * Kakao 로그인
     */
    @OnClick({R.id.ivKakaoLogin, R.id.btnConnectKakao})
    void kakaoLoginClick(){

        try{
            LogUtil.d(TAG, "SNS Kakao > auth login");

            // Clears data from any earlier attempt before the Kakao flow fills it in.
            joinLoginDTO = new JoinLoginDTO();

            UserApiClient.getInstance().loginWithKakaoAccount(this, new Function2<OAuthToken, Throwable, Unit>() {
                @Override
                public Unit invoke(OAuthToken oAuthToken, Throwable throwable) {

                    // Only a non-null token continues the flow. On cancel or error the throwable
                    // is ignored and nothing else happens.
                    if (oAuthToken != null) {

                        LogUtil.d("KAKAO", "access token received");

                        getKakaoAccountInfo();
                    }

                    // The Kotlin callback type returns Unit, and returning null from Java
                    // satisfies that.
                    return null;
                }
            });

        }catch(Exception e){

            LogUtil.e(TAG, "SNS Kakao > login API Error : "+e.toString());
        }
    }

    /**
     * Fetches the Kakao user once sign-in has produced a token. Unlike Facebook and Google, it
     * sets the field and calls the status check directly instead of going through EventBus.
     */
    private void getKakaoAccountInfo(){

        UserApiClient.getInstance().me(new Function2<User, Throwable, Unit>() {
            @Override
            public Unit invoke(User user, Throwable throwable) {

                if (user != null) {

                    Log.i(TAG, "Retrieving user information succeeds" +
                            "\nService user ID: " + user.getId() +
                            "\nEmail: " + user.getKakaoAccount().getEmail() +
                            "\nNickname: " + user.getKakaoAccount().getProfile().getNickname() +
                            "\nProfile Thumbnail Image URI: " + user.getKakaoAccount().getProfile().getThumbnailImageUrl());

                    JoinLoginDTO joinLoginDTO = new JoinLoginDTO();
                    joinLoginDTO.setLoginType("K");
                    joinLoginDTO.setSnsId(String.valueOf(user.getId()));
                    joinLoginDTO.setNickName(user.getKakaoAccount().getProfile().getNickname());

                    // The field must be set before the request, because the status reply handler
                    // reads the login type and SNS id from it.
                    LoginActivity.this.joinLoginDTO = joinLoginDTO;

                    apiApp2bldJoinIsStatus("S", LoginActivity.this.joinLoginDTO.getSnsId());
                }

                return null;
            }
        });
    }

    /**
     * Facebook 로그인
     */
    @OnClick({R.id.ivFacebookLogin, R.id.btnConnectFacebook})
    void facebookLoginClick(){

        try{

            LogUtil.d(TAG, "SNS Facebook > auth login");

            // Resets the state here. The Facebook callback later supplies a new DTO through the
            // event bus.
            joinLoginDTO = new JoinLoginDTO();

            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

            // The result comes back through onActivityResult and mFacebookCallbackManager to the
            // callback registered in snsLoginApiInit.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));

        }catch(Exception e){
            LogUtil.e(TAG, "SNS Facebook > login error : "+e.toString());
        }
    }

    /**
     * Naver 로그인
     */
    @OnClick({R.id.ivNaverLogin, R.id.btnConnectNaver})
    void naverLoginClick(){

        try{
            LogUtil.d(TAG, "SNS Naver > auth login");

            joinLoginDTO = new JoinLoginDTO();

            // The result of this flow is handled by NaverOAuthLoginHandler, which is built with
            // this activity and the shared instance from MainApp.
            MainApp.sNaverInstance.startOauthLoginActivity(this, new NaverOAuthLoginHandler(this, MainApp.sNaverInstance));

        }catch(Exception e){

            LogUtil.e(TAG, "SNS Naver > login API Error : "+e.toString());
        }
    }

    /**
     * Google 로그인
     */
    @OnClick({R.id.ivGoogleLogin, R.id.btnConnectGoogle})
    void googleLoginClick(){

        try{
            LogUtil.d(TAG, "SNS Google > auth login");

            joinLoginDTO = new JoinLoginDTO();

            // Opened before the sign-in screen. It is closed in firebaseAuthWithGoogle, or in the
            // catch below if the intent cannot be started.
            loading.showDialog(true);

            Intent signInintent = mGoogleSignInClient.getSignInIntent();

            startActivityForResult(signInintent, REQUEST_CODE_GOOGLE_SIGN);

        }catch(Exception e){
            LogUtil.e(TAG, "SNS Google > login error : "+e.toString());

            loading.closeDialog();
        }
    }

    /**
     * 아이디 로그인
     */
    @OnClick(R.id.btnLogin)
    void loginBtnClick(){

        try{
            String userId = etInputUserId.getText().toString().trim();
            final String userPassword = etInputUserPassword.getText().toString().trim();

            // 아이디값 유효성 검사
            if (TextUtils.isEmpty(userId) || userId.matches("\\s+") || userId.length() == 0) {
                ToastUtil.showShort(getResources().getString(R.string.toast_idEmpty));
                etInputUserId.requestFocus();
                return;
            }

            // 비밀번호값 유효성 검사
            if (TextUtils.isEmpty(userPassword) || userPassword.matches("\\s+") || userPassword.length() == 0 ) {

                ToastUtil.showShort(getResources().getString(R.string.toast_passwordInputNo));
                etInputUserPassword.requestFocus();
                return;
            }

            // Type "M" is set on the existing DTO, and the login reply uses it to decide between
            // USR_ID/ID_SAVE handling and CUSTOMER_ID.
            joinLoginDTO.setLoginType("M");
            joinLoginDTO.setId(userId);
            joinLoginDTO.setPwd(userPassword);

            apiApp2bldAuthLogin(joinLoginDTO.getId(), joinLoginDTO.getPwd(), joinLoginDTO.getMobile(),
                    joinLoginDTO.getLoginType(), "", "");

        }catch(Exception e){

            LogUtil.e(TAG, "일반 로그인 실패 : "+e.toString());
        }

    }

    /**
     * 회원가입
     */
    @OnClick(R.id.tvJoin)
    void userJoinClick(){

        // Type "M" stays on the DTO through SMS verification. The result then adds name and mobile
        // and hands the DTO to AgreementActivity.
        joinLoginDTO.setLoginType("M");

        Intent intent = new Intent(LoginActivity.this, SmsAuthActivity.class);
        intent.putExtra("SMS_CALL_ACTIVITY", String.valueOf(REQUEST_CODE_SMS_AUTH_JOIN));
        startActivityForResult(intent, REQUEST_CODE_SMS_AUTH_JOIN);
    }

    /**
     * 아이디 찾기
     */
    @OnClick(R.id.tvFindId)
    void findIdClick(){

        // Type "M" makes the later join-status reply open FindIdActivity rather than treating it
        // as an SNS login.
        joinLoginDTO.setLoginType("M");

        Intent intent = new Intent(LoginActivity.this, SmsAuthActivity.class);
        intent.putExtra("SMS_CALL_ACTIVITY", String.valueOf(REQUEST_CODE_SMS_AUTH_ID));
        startActivityForResult(intent, REQUEST_CODE_SMS_AUTH_ID);
    }

    /**
     * 비밀번호 찾기
     */
    @OnClick(R.id.tvFindPassword)
    void findPasswordClick(){

        // Password reset needs no state from this screen.
        Intent intent = new Intent(LoginActivity.this, FindPasswordInputIdActivity.class);
        startActivity(intent);
    }

    /**
     * 아이디 기억하기
     */
    @OnClick(R.id.btnIdSave)
    void btnIdSaveClick(){

        // The toggle only changes memory and the icon. ID_SAVE is written only when an "M" login
        // succeeds.
        if(idSaveCheck){

            idSaveCheck = false;

            ivIdSave.setBackground(getResources().getDrawable(R.drawable.btn_check_square_off));

        }else{

            idSaveCheck = true;

            ivIdSave.setBackground(getResources().getDrawable(R.drawable.btn_check_square_on));
        }
    }

    /**
     * Google 계정 정보 가져오기
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount googleSignInAccount){

        try{
            // Builds a Firebase credential from the Google ID token, with no access token.
            AuthCredential authCredential = GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null);

            // The listener is scoped to this activity, so the Tasks API drops it if the activity
            // stops before completion.
            mFirebaseAuth.signInWithCredential(authCredential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if(task.isSuccessful()){
                        // The Firebase uid, not the Google account id, becomes the SNS id sent to
                        // the server.
                        String uid = task.getResult().getUser().getUid();
                        String name = task.getResult().getUser().getDisplayName();

                        LogUtil.d(TAG, "SNS Google > 로그인 성공 uid : "+uid);
                        LogUtil.d(TAG, "SNS Google > 로그인 성공 name : "+name);

                        JoinLoginDTO joinLoginDTO = new JoinLoginDTO();
                        joinLoginDTO.setLoginType("G");
                        joinLoginDTO.setSnsId(uid);
                        joinLoginDTO.setNickName(name);

                        EventBusDTO eventBusDTO = new EventBusDTO();
                        eventBusDTO.setEventType("EVENTBUS_SNS_LOGIN_AUTH");
                        eventBusDTO.setJoinLoginDTO(joinLoginDTO);

                        Events.EventBusReceiveObject obj = new Events.EventBusReceiveObject(eventBusDTO);
                        GlobalBus.getInstance().post(obj);

                        // The dialog closes here, but getMessage opens it again when it starts the
                        // status check.
                        loading.closeDialog();

                    }else{
                        LogUtil.d(TAG, "SNS Google > 로그인 실패");
                        loading.closeDialog();
                    }
                }
            });
        }catch(Exception e){
            LogUtil.e(TAG, "SNS Google > 로그인 정보 오류 : "+e.toString());

            loading.closeDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook 및 Google 로그인 하고 받아지는 코드
        try{
            // Every result is offered to the Facebook manager first. It ignores request codes it
            // did not start, so the checks below still run.
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);

            if(requestCode == REQUEST_CODE_GOOGLE_SIGN){
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try{
                    // Throws ApiException when Google sign-in failed or was cancelled. That is
                    // logged here and Firebase auth is skipped.
                    GoogleSignInAccount account = task.getResult(ApiException.class);

                    firebaseAuthWithGoogle(account);
                }catch(Exception e){
                    LogUtil.e(TAG, "SNS Google > result 오류 : "+e.toString());
                }
            }

            if(resultCode == RESULT_OK){

                // SMS verification returns SMS_NAME and SMS_MOBILE. They are stored on the DTO
                // before branching on the request code.
                joinLoginDTO.setRealName(data.getStringExtra("SMS_NAME"));
                joinLoginDTO.setMobile(data.getStringExtra("SMS_MOBILE"));

                if(requestCode == REQUEST_CODE_SMS_AUTH_ID){

                    // Looks up accounts by the verified mobile. The reply goes to the "M" branch
                    // because findIdClick set the type.
                    apiApp2bldJoinIsStatus("M", joinLoginDTO.getMobile());

                }else if(requestCode == REQUEST_CODE_SMS_AUTH_JOIN){

                    // Join starts from a DTO of type "M" with the verified name and mobile.
                    Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                    intent.putExtra("JOIN_DATA", joinLoginDTO);
                    startActivity(intent);

                }else if(requestCode == REQUEST_CODE_SMS_AUTH_SNS_LOGIN){

                    // SNS sign-up passes the DTO that still holds the SNS type, SNS id and
                    // nickname from the status check, plus the SMS data.
                    Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                    intent.putExtra("JOIN_DATA", joinLoginDTO);
                    startActivity(intent);
                }

            }else{

                // Any result other than RESULT_OK, such as backing out of SMS verification,
                // discards the in-progress state.
                joinLoginDTO = new JoinLoginDTO();
            }

        }catch(Exception e){
            LogUtil.e(TAG, "액티비티 RESULT 오류 : "+e.toString());

            joinLoginDTO = new JoinLoginDTO();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 각종 이벤트들을 받는 곳
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(Events.EventBusReceiveObject life) {

        // Runs on the main thread, so UI work and the loading dialog are safe to touch. A null
        // payload or a payload that is not an EventBusDTO is ignored.
        Object object = life.getData();

        if(object != null){

            LogUtil.d(TAG, "이벤트 버스 데이터 도착");

            if(object instanceof EventBusDTO){

                try{
                    String eventBusEvent = ((EventBusDTO) object).getEventType();

                    // Switching on a null event type throws. The outer catch logs it and leaves
                    // the DTO as it was.
                    switch (eventBusEvent) {

                        case "EVENTBUS_SNS_LOGIN_AUTH":

                            try{
                                // Takes the DTO built by the Facebook or Google callback as the
                                // current state. The status check then looks the account up with
                                // "S" and its SNS id.
                                joinLoginDTO = ((EventBusDTO) object).getJoinLoginDTO();

                                LogUtil.d(TAG, "이벤트버스 EVENTBUS_SNS_LOGIN_AUTH 정보 > loginType : "+joinLoginDTO.getLoginType());
                                LogUtil.d(TAG, "이벤트버스 EVENTBUS_SNS_LOGIN_AUTH 정보 > snsId : "+joinLoginDTO.getSnsId());
                                LogUtil.d(TAG, "이벤트버스 EVENTBUS_SNS_LOGIN_AUTH 정보 > nickName : "+joinLoginDTO.getNickName());

                                apiApp2bldJoinIsStatus("S", joinLoginDTO.getSnsId());

                            }catch(Exception e){

                                LogUtil.e(TAG, "카카오 로그인 후 이벤트버스 데이터 도착 후 오류 : "+e.toString());

                                joinLoginDTO = new JoinLoginDTO();
                            }
                            break;

                        // This event is only logged, and the current DTO is left unchanged.
                        case "EVENTBUS_SNS_LOGIN_KAKAOFAIL_FAIL":

                            try{
                                LogUtil.d(TAG, "KAKAO");

                            }catch(Exception e){

                                LogUtil.e(TAG, "카카오 로그인 후 이벤트버스 데이터 도착 후 오류 : "+e.toString());

                                joinLoginDTO = new JoinLoginDTO();
                            }
                            break;

                        default:
                            break;
                    }

                }catch(Exception e){

                    LogUtil.e(TAG, "갱신시킬 데이터 에러 : "+e.toString());
                }
            }
        }
    }
}
