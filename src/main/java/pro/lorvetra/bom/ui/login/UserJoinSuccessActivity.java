/*
 * Shows the screen that follows a finished sign-up and, when the start button is tapped, logs the
 * new user in with the credentials handed over by the previous screen. onCreate reads the stored
 * service color, loads the JoinLoginDTO from the "JOIN_DATA" intent extra, and paints the title
 * text and the button with that color. The tap sends the login request through
 * BLDLoginSettingClient with mHandler as the reply target. On success the handler stores the
 * returned account fields in SpfManager, refreshes the FCM token and replaces the task with
 * MainActivity. The loading dialog opened on tap is closed either by the handler or by the catch
 * block.
 */
package pro.lorvetra.bom.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthLogin;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthLogin_data;
import pro.lorvetra.bom.dto.ui.login.JoinLoginDTO;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDCommonClient;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;

public class UserJoinSuccessActivity extends BaseActivity {

    private static final String TAG = UserJoinSuccessActivity.class.getSimpleName();

    /**
     * Color string set in onCreate and passed to both Color.parseColor calls, which throw if it is
     * not in a format they accept.
     */
    String appColor;
    /**
     * Join data from the previous screen; it starts as an empty DTO and is then replaced by the
     * intent extra, which is null when the extra is absent.
     */
    JoinLoginDTO dto;
    LoadingDialogUtil loading;

    @BindView(R.id.tvStart)   TextView tvStart;
    @BindView(R.id.tv01)      TextView tv01;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_join_success);

        ButterKnife.bind(this);

        // 서비스 색상 가져오기
        appColor = SpfManager.getInstance().getString("SVC_COLOR", "");
        appColor = serviceColorOrDefault(appColor); // 없거나 형식이 틀리면 앱 기본 색상

        // 기본 설정
        dto = new JoinLoginDTO();
        loading = new LoadingDialogUtil(this);

        // 인텐트로 넘어온 값 가져오기
        getPrevActIntent();

        // 가져 온 색상 적용하기
        tv01.setTextColor(Color.parseColor(appColor));

        // The rounded-square resource is loaded, cast to GradientDrawable and recolored, so the
        // button keeps its corner radius but takes the service color; the cast requires that
        // resource to be a shape drawable.
        tvStart.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_appcolor_radius_4));
        GradientDrawable shape = (GradientDrawable) tvStart.getBackground();
        shape.setColor(Color.parseColor(appColor));
        tvStart.setBackground(shape);
    }

    //이전 Activity로부터 전달받은  intent Get
    private void getPrevActIntent() {

        Intent dataintent = getIntent();

        if(dataintent != null) {

            // The cast requires the extra to be a JoinLoginDTO; if dto ends up null, the later tap
            // fails inside the try block of loginSuccess_MainPageMove.
            dto = (JoinLoginDTO) dataintent.getSerializableExtra("JOIN_DATA");

            // 비밀번호와 SNS 토큰이 로그에 남지 않도록 로그인 타입만 기록
            LogUtil.d(TAG, "이전 액티비티에서 넘어온 데이터 : " + (dto != null ? dto.getLoginType() : null));
        }
    }

    @OnClick(R.id.tvStart)
    void loginSuccess_MainPageMove() {

        // Any exception here, including one from a null dto, shows the failure toast and closes
        // the dialog itself, because no reply will arrive to close it.
        try {
            loading.showDialog(true);
            // The reply comes back to mHandler, where only the RESPONSE_APP2BLD_AUTH_LOGIN message
            // is acted on.
            BLDLoginSettingClient.getInstance().requestApp2BldAuthLogin(dto.getId(), dto.getPwd(), dto.getMobile()
                    , dto.getLoginType(), dto.getSnsToken(), dto.getSnsId()
                    , mHandler);
        } catch(Exception e) {
            LogUtil.e(TAG, "시작하기 버튼 클릭 오류 : " + e.toString());
            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
            loading.closeDialog();
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that built the activity, the main
     * thread, so it may touch views directly; any other what value, including the reply to the
     * token update sent below, falls through the switch untouched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {

                // 로그인 요청 응답
                case BLDApiId.RESPONSE_APP2BLD_AUTH_LOGIN:

                    if (msg.obj != null && (msg.obj instanceof ResponseAuthLogin)) {

                        try {

                            ResponseAuthLogin rst = (ResponseAuthLogin) msg.obj;
                            ResponseAuthLogin_data data = rst.getData();

                            // A null data or result throws and lands in the catch below; any
                            // result other than "success" counts as a failed login.
                            if(data.getResult().equals("success")) { // 로그인(app2bld.auth.login) 성공

                                LogUtil.d(TAG, "로그인( app2bld.auth.login ) 성공");

                                // MBS_CODE, ADM_CODE, USR_LEVEL, USR_CODE, NAME
                                String mbsCode = data.getMbs_code();
                                String adminCode = data.getAdm_code();
                                String userLevel = data.getUsr_level();
                                String userCode = data.getUsr_code();
                                String userName = data.getName();
                                String userMobile = data.getMobile();

                                // The account fields returned by the server are persisted together
                                // with the login type and LOGIN_STATUS "Y".
                                SpfManager.getInstance().input("MBS_CODE", mbsCode);
                                SpfManager.getInstance().input("ADM_CODE", adminCode);
                                SpfManager.getInstance().input("USR_LEVEL", userLevel);
                                SpfManager.getInstance().input("USR_CODE", userCode);
                                SpfManager.getInstance().input("NAME", userName);
                                SpfManager.getInstance().input("LOGIN_STATUS", "Y");
                                SpfManager.getInstance().input("LOGIN_TYPE", dto.getLoginType());
                                SpfManager.getInstance().input("MOBILE", userMobile);
                                // The comparison is null-safe: login type "M" stores the user id,
                                // and any other value, null included, stores the SNS id under
                                // CUSTOMER_ID.
                                if("M".equals(dto.getLoginType())) {
                                    SpfManager.getInstance().input("USR_ID", dto.getId());
                                } else { // SNS
                                    SpfManager.getInstance().input("CUSTOMER_ID", dto.getSnsId());
                                }

                                // 현재 FCM 토큰 값을 SPF 토큰 값으로 저장하고,
                                // App TO BLD로 토큰 갱신 요청을 보냄.( app2bld.auth.token.id.update )
                                try {

                                    String fcmToken = FirebaseInstanceId.getInstance().getToken();
                                    // Read before the overwrite below, so the logged comparison is
                                    // between the current FCM token and the one saved earlier;
                                    // only booleans are logged, never the tokens themselves.
                                    String spfToken = SpfManager.getInstance().getString("FCM_DEVICE_TOKEN_ID", "");

                                    LogUtil.d(TAG, "FCM Token 존재 : " + (fcmToken != null));
                                    LogUtil.d(TAG, "SPF Token 일치 : " + (spfToken != null && spfToken.equals(fcmToken)));

                                    // The token is saved and the update request sent on every
                                    // successful login, whether or not it changed; a failure here
                                    // is only logged and does not stop the move to MainActivity.
                                    SpfManager.getInstance().input("FCM_DEVICE_TOKEN_ID", fcmToken);
                                    BLDCommonClient.getInstance().requestApp2BldAuthTokenIdUpdate(mHandler);

                                } catch(Exception e) {
                                    LogUtil.e(TAG, "FCM TOKEN 값 비교 오류 : " + e.toString());
                                }

                                // CLEAR_TASK together with NEW_TASK removes this and every earlier
                                // activity of the task, so pressing back from MainActivity cannot
                                // return to the join flow.
                                Intent intent = new Intent(UserJoinSuccessActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();

                            } else { // 로그인(app2bld.auth.login) 실패

                                LogUtil.d(TAG, "로그인( app2bld.auth.login ) 실패");
                                ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data), "3", TAG);
                            }
                            // Reached on both success and failure; on success finish() has already
                            // been called, and it takes effect after this handler returns.
                            loading.closeDialog();
                        } catch(Exception e) {
                            LogUtil.e(TAG, "로그인 핸들러 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                            loading.closeDialog();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Back is swallowed, so the user can leave only through the start button.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
