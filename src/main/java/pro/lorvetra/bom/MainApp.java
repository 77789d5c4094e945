package pro.lorvetra.bom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.kakao.sdk.common.KakaoSdk;
import com.nhn.android.naverlogin.OAuthLogin;

import pro.lorvetra.bom.service.NetworkChangeCheckReceiver;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NotificationUtil;

/**
 * 앱 전역 상태 (Application)
 */
public class MainApp extends Application {
    private static final String TAG = "MainApp";

    /**
     * Set in onCreate, so getInstance() returns null until Application.onCreate has run.
     */
    private static MainApp mainApp;
    /**
     * Holds the application context, not an Activity, so keeping it static does not keep a screen
     * alive. It is null before onCreate.
     */
    public static Context mContext;
    public static OAuthLogin sNaverInstance;  // 네이버 로그인

    public boolean appStatus = false;     // 앱 실행 상태 (인트로를 거쳐 실행 중인지)
    public boolean isActionMode = false;  // 카메라, 갤러리 등 외부 화면 호출 중
    public boolean isChatting = false;     // 채팅방 화면 여부
    public boolean isBackground = true;   // 백그라운드 여부 (시작된 화면이 없으면 백그라운드: 푸시로 앱이 뜬 경우)
    public String curRoomId = "";         // 현재 열려 있는 채팅방
    public String curMenuId = "";         // 현재 선택된 탭 메뉴

    private NotificationUtil notificationUtil;
    /**
     * Number of activities between onStart and onStop. The app counts as foreground while this is
     * above zero.
     */
    private int startedActivityCount = 0;

    public static MainApp getInstance() {
        return mainApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These are assigned before any other setup, because other classes such as SpfManager and
        // RealmManager read MainApp.mContext.
        mainApp = this;
        mContext = getApplicationContext();

        // google-services 값(리소스)으로 Firebase 초기화
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            // A Firebase failure is only logged, so startup goes on without it.
            LogUtil.w(TAG, "Firebase 초기화 오류 : " + e.toString());
        }

        // 카카오 로그인 초기화
        KakaoSdk.init(this, getString(R.string.kakao_app_key));

        // 네이버 로그인 초기화
        sNaverInstance = OAuthLogin.getInstance();
        sNaverInstance.init(this, getString(R.string.naver_client_id), getString(R.string.naver_client_secret), getString(R.string.app_name));

        // 네트워크 변경 감지 (CONNECTIVITY_CHANGE 는 manifest 에 선언한 수신자로는 오지 않는다)
        registerReceiver(new NetworkChangeCheckReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // 포그라운드 / 백그라운드 상태 관리
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // A counter is used rather than one flag because the next activity starts before
                // the previous one stops. The count goes 1 → 2 → 1 and never reaches zero during a
                // screen change.
                startedActivityCount++;
                isBackground = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                // Clamped at zero so an unmatched stop cannot push the count negative and delay
                // the next switch to foreground.
                if (startedActivityCount <= 0) {
                    startedActivityCount = 0;
                    isBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

            @Override
            public void onActivityResumed(Activity activity) { }

            @Override
            public void onActivityPaused(Activity activity) { }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

            @Override
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * Created on first use and reused afterwards, with the application as its context.
     */
    public NotificationUtil getNotificationInstance() {
        if (notificationUtil == null) {
            notificationUtil = new NotificationUtil(this);
        }
        return notificationUtil;
    }
}
