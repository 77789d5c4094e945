/*
 * Tests the login screen, each test reaching it through the intro by openLogin, which also stores
 * the ActivityController that reopenLogin replaces and tearDown destroys. ID login is checked
 * through the keys it writes to SpfManager. SNS logins are checked through what each SDK's login
 * would return, and unknown SNS accounts are expected to pass SMS verification and land on the
 * agreement screen with JOIN_DATA. Facebook and Google results are built here and delivered to the
 * login screen in place of their own sign-in activities. Link targets, error toasts and the
 * remember-ID switch are covered too.
 */
package pro.lorvetra.bom.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.kakao.sdk.user.UserApiClient;
import com.nhn.android.naverlogin.OAuthLogin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.ui.login.JoinLoginDTO;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.ui.webview.SmsAuthActivity;

/**
 * 로그인 화면: 아이디 로그인, 아이디 저장, SNS(카카오, 네이버, 페이스북, 구글) 로그인, 링크
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The login screen under test; replaced by reopenLogin and destroyed in tearDown.
     */
    private ActivityController<LoginActivity> controller;

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
        // Each SNS client starts with no account, so only a test that sets one can log in through
        // it.
        UserApiClient.setAccountForStandIn(null, null);
        OAuthLogin.setAccountForStandIn(null, null);
        FirebaseAuth.setAccountForStandIn(null, null);
    }

    @After
    public void tearDown() {
        // Null when a test failed before openLogin ran.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void idLoginReachesMainWithStoredKeys() {
        LoginActivity login = openLogin();
        type(login, "testuser01", "Test1234!");
        click(login, R.id.btnLogin);

        // Login waits up to 10 seconds for the server answer and must start MainActivity.
        assertScreen(MainActivity.class, AppTestSupport.nextStarted(login, 10000));
        // The login screen finishes, so back cannot return to it.
        assertTrue(login.isFinishing());
        SpfManager spf = SpfManager.getInstance();
        assertEquals("M0001", spf.getString("MBS_CODE", ""));
        assertEquals("U0001", spf.getString("USR_CODE", ""));
        assertEquals("홍길동", spf.getString("NAME", ""));
        assertEquals("Y", spf.getString("LOGIN_STATUS", ""));
        assertEquals("M", spf.getString("LOGIN_TYPE", ""));
        assertEquals("testuser01", spf.getString("USR_ID", ""));
        assertEquals("010-1234-5678", spf.getString("MOBILE", ""));
    }

    @Test
    public void kakaoKnownAccountLogsIn() {
        // Kakao account 1001 already has a membership, so login goes straight to the main screen.
        UserApiClient.setAccountForStandIn(1001L, "카카오회원");
        LoginActivity login = openLogin();
        click(login, R.id.ivKakaoLogin);

        assertScreen(MainActivity.class, AppTestSupport.nextStarted(login, 10000));
        assertEquals("K", SpfManager.getInstance().getString("LOGIN_TYPE", ""));
        // CUSTOMER_ID holds the Kakao user id as text.
        assertEquals("1001", SpfManager.getInstance().getString("CUSTOMER_ID", ""));
        assertEquals("M0003", SpfManager.getInstance().getString("MBS_CODE", ""));
    }

    @Test
    public void naverUnknownAccountOpensAgreement() throws Exception {
        OAuthLogin.setAccountForStandIn("naver-77", "네이버사용자");
        LoginActivity login = openLogin();
        click(login, R.id.ivNaverLogin);

        assertJoinData(login, "N", "naver-77", "네이버사용자");
        // An unknown account is not signed in: LOGIN_STATUS stays unset until the member has
        // joined.
        assertEquals("", SpfManager.getInstance().getString("LOGIN_STATUS", ""));
    }

    /** 페이스북(서비스되는 SDK): FacebookActivity 가 돌려줄 결과를 그 화면 대신 넘긴다 */
    @Test
    public void facebookUnknownAccountOpensAgreement() throws Exception {
        initFacebook();
        LoginActivity login = openLogin();
        click(login, R.id.ivFacebookLogin);
        // The Facebook SDK starts its own FacebookActivity, whose intent carries the pending login
        // request.
        Intent facebook = AppTestSupport.nextStarted(login, 5000);
        assertScreen(FacebookActivity.class, facebook);

        Bundle requestBundle = facebook.getBundleExtra("com.facebook.LoginFragment:Request");
        // The result below is built from this request, so it answers the login that was actually
        // started.
        Parcelable request = requestBundle.getParcelable("request");
        // A token for user fb-55 with the public_profile and email permissions; values the test
        // does not need are null.
        AccessToken token = new AccessToken("fb-access-token", FacebookSdk.getApplicationId(), "fb-55",
                Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.CHROME_CUSTOM_TAB,
                null, null, null);
        // LoginClient.Result's createTokenResult is not public, so it is found with
        // getDeclaredMethod and opened with setAccessible; it takes the request and the token.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        // SDK 가 페이스북 서버에서 받아 두는 프로필
        Profile.setCurrentProfile(new Profile("fb-55", "길동", null, "페", "페이스북사용자", null));
        // The result goes under the extra key the SDK reads back. The expected nickname is the
        // profile's full name, its fifth argument, not its first or last name.
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result",
                (Parcelable) tokenResult.invoke(null, request, token));
        // Delivered with RESULT_OK to the login screen as if FacebookActivity had returned it.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, data);

        assertJoinData(login, "F", "fb-55", "페이스북사용자");
    }

    /** 구글(서비스되는 play-services-auth): 로그인 화면(SignInHubActivity)의 결과를 넘기고, 파이어베이스 인증은 대역 */
    @Test
    public void googleUnknownAccountOpensAgreement() throws Exception {
        initFacebook();
        // Firebase reports uid google-uid-9, and that uid, not the Google account id g-9, is
        // expected as the SNS id.
        FirebaseAuth.setAccountForStandIn("google-uid-9", "구글사용자");
        LoginActivity login = openLogin();
        click(login, R.id.ivGoogleLogin);
        Intent google = AppTestSupport.nextStarted(login, 5000);
        assertScreen(SignInHubActivity.class, google);

        // expirationTime is in seconds and lies an hour after now, so the account is still valid
        // when read.
        JSONObject account = new JSONObject().put("id", "g-9").put("tokenId", "google-id-token")
                .put("email", "google@example.com").put("displayName", "구글사용자")
                .put("expirationTime", System.currentTimeMillis() / 1000 + 3600).put("obfuscatedIdentifier", "g-9")
                .put("grantedScopes", new JSONArray().put("profile").put("email"));
        // zaa builds the GoogleSignInAccount from this JSON; together with a success status this
        // is the result SignInHubActivity would return.
        Intent data = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).receiveResult(google, Activity.RESULT_OK, data);

        assertJoinData(login, "G", "google-uid-9", "구글사용자");
    }

    @Test
    public void linksOpenSmsAuthAndFindPassword() {
        LoginActivity login = openLogin();
        ShadowActivity shadow = shadowOf(login);

        click(login, R.id.tvJoin);
        // Join and find-ID both open SMS verification for a result, and the request code is also
        // sent as a string extra.
        ShadowActivity.IntentForResult join = shadow.getNextStartedActivityForResult();
        assertScreen(SmsAuthActivity.class, join.intent);
        assertEquals(4005, join.requestCode);
        assertEquals("4005", join.intent.getStringExtra("SMS_CALL_ACTIVITY"));

        click(login, R.id.tvFindId);
        ShadowActivity.IntentForResult findId = shadow.getNextStartedActivityForResult();
        assertScreen(SmsAuthActivity.class, findId.intent);
        assertEquals(4001, findId.requestCode);
        assertEquals("4001", findId.intent.getStringExtra("SMS_CALL_ACTIVITY"));

        click(login, R.id.tvFindPassword);
        // Find-password starts its own screen without asking for a result.
        assertScreen(FindPasswordInputIdActivity.class, shadow.getNextStartedActivity());
    }

    /** 입력 실수와 로그인 거절: 각자의 toast, 다음 화면 없음 */
    @Test
    public void mistakesShowTheirToasts() {
        LoginActivity login = openLogin();

        // An ID of one space gets the empty-ID toast, so the ID is trimmed before it is checked.
        type(login, " ", "Test1234!");
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.toast_idEmpty), ShadowToast.getTextOfLatestToast());

        type(login, "testuser01", "");
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.toast_passwordInputNo), ShadowToast.getTextOfLatestToast());

        // A wrong password and an unusable account are decided by the server, so those toasts are
        // waited for.
        type(login, "testuser01", "wrong-pw");
        click(login, R.id.btnLogin);
        assertToast(login.getString(R.string.error_toast_login_fail));

        // testuser02 has the right password, but its account status refuses the login.
        type(login, "testuser02", "Test1234!");
        click(login, R.id.btnLogin);
        assertToast(login.getString(R.string.error_toast_user_status_no));

        // None of the four attempts started a screen or signed anyone in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpfManager.getInstance().getString("LOGIN_STATUS", ""));
    }

    /** 아이디 저장: 켜고 로그인하면 다음 로그인 화면에 아이디가 채워지고, 끄고 로그인하면 비워진다 */
    @Test
    public void rememberIdOnAndOff() {
        LoginActivity login = openLogin();
        type(login, "testuser01", "Test1234!");
        // The first click turns ID saving on before login.
        click(login, R.id.btnIdSave);
        click(login, R.id.btnLogin);
        assertScreen(MainActivity.class, AppTestSupport.nextStarted(login, 10000));

        // A new login screen shows the saved ID.
        login = reopenLogin();
        assertEquals("testuser01", text(login, R.id.etInputUserId));
        type(login, "testuser01", "Test1234!");
        // This click, on a screen that opened with saving on, turns it off.
        click(login, R.id.btnIdSave);
        click(login, R.id.btnLogin);
        assertScreen(MainActivity.class, AppTestSupport.nextStarted(login, 10000));

        login = reopenLogin();
        // After a login with saving off, the next screen shows no ID.
        assertEquals("", text(login, R.id.etInputUserId));
    }

    // ---------------------------------------------------------------- 도움 함수

    /** 앱 시작(인트로)부터 로그인 화면까지 */
    private LoginActivity openLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Waits up to 20 seconds for the intro to pick the login screen.
        Intent next = AppTestSupport.nextScreen(intro, 20000);
        assertScreen(LoginActivity.class, next);
        // The controller is kept for reopenLogin and tearDown.
        controller = Robolectric.buildActivity(LoginActivity.class, next).setup();
        return controller.get();
    }

    /** 로그아웃 뒤처럼 로그인 화면을 다시 연다 */
    private LoginActivity reopenLogin() {
        // The old screen goes through pause, stop and destroy before a new one is built without an
        // intent.
        controller.pause().stop().destroy();
        SpfManager.getInstance().init();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        return controller.get();
    }

    /** 기기가 앱 시작 때 만드는 페이스북 SDK 초기화 provider */
    private static void initFacebook() {
        // Setting up the provider runs its onCreate, where the SDK is initialised, before the
        // login screen opens.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "pro.lorvetra.bom.FacebookInitProvider");
    }

    private static void type(Activity activity, String id, String password) {
        ((TextView) activity.findViewById(R.id.etInputUserId)).setText(id);
        ((TextView) activity.findViewById(R.id.etInputUserPassword)).setText(password);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // Idling the main looper runs what the click posted before the test checks anything.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertToast(String expected) {
        // Polls up to 10 seconds for the latest toast to match, for toasts that follow a server
        // answer.
        assertTrue(expected, AppTestSupport.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        // The null check comes first, so a missing screen fails with its name rather than a
        // NullPointerException.
        assertNotNull(screen.getSimpleName() + " 이(가) 열려야 한다", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** 가입되지 않은 SNS 계정: 본인인증 화면을 거쳐 약관 화면이 SNS 계정과 인증한 휴대폰의 JOIN_DATA 를 받는다 */
    private static void assertJoinData(LoginActivity login, String loginType, String snsId, String nickName) throws Exception {
        Intent sms = AppTestSupport.nextStarted(login, 10000);
        assertScreen(SmsAuthActivity.class, sms);
        // The SMS screen is built from the intent the login screen started, then answered with
        // NEW_SMS.
        JoinAndFindAccountTest.smsPage(login, Robolectric.buildActivity(SmsAuthActivity.class, sms).setup().get(), JoinAndFindAccountTest.NEW_SMS);
        Intent intent = AppTestSupport.nextStarted(login, 10000);
        assertScreen(AgreementActivity.class, intent);
        JoinLoginDTO join = (JoinLoginDTO) intent.getSerializableExtra("JOIN_DATA");
        assertEquals(loginType, join.getLoginType());
        assertEquals(snsId, join.getSnsId());
        assertEquals(nickName, join.getNickName());
        // NEW_SMS's 01055556666 arrives in JOIN_DATA as 010-5555-6666.
        assertEquals("010-5555-6666", join.getMobile());
    }
}
