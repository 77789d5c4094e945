/*
 * Drives sign-up, ID lookup and password reset end to end in Robolectric, starting each flow from
 * the login screen that loginScreen reaches through the intro. smsAuth is the shared step: it
 * clicks a button and checks that SmsAuthActivity opened. smsPage then answers with a JSON result
 * as the verification page would, and the SMS screen's result is handed back to the caller by hand
 * before the caller's next screen is built. open builds each next screen from the intent the
 * previous screen started, so the tests walk screen by screen in the order the app starts them.
 * Outcomes are checked on screens, toasts, the clipboard, SpfManager and the member records read
 * through StandInServers.
 */
package pro.lorvetra.bom.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.sdk.user.UserApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthLogin;
import pro.lorvetra.bom.dto.ui.login.AgreementInformationDTO;
import pro.lorvetra.bom.dto.ui.login.JoinLoginDTO;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.ui.webview.SmsAuthActivity;
import stub.server.StandInServers;

/**
 * 회원가입, 아이디 찾기, 비밀번호 재설정: 로그인 화면의 링크에서 사용자처럼 시작한다.
 * 본인인증 웹 페이지는 Robolectric 에서 돌지 않으므로 테스트가 그 페이지처럼 getSmsAuthInfo(json) 을 부른다.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinAndFindAccountTest {
    /**
     * Timeout in milliseconds for every wait on a screen, list or server answer in this class.
     */
    private static final long WAIT = 10000;
    /**
     * Verification answer for a mobile that has no account yet; package-visible because
     * LoginActivityTest reuses it for its SNS sign-up path. Its mobile 01055556666 shows up after
     * sign-up as 010-5555-6666.
     */
    static final String NEW_SMS = "{\"result\":\"Y\",\"name\":\"박새봄\",\"mobile\":\"01055556666\"}";
    /**
     * Verification answer for the mobile of the existing testuser01 account, used where a flow
     * must find that member.
     */
    private static final String MEMBER_SMS = "{\"result\":\"Y\",\"name\":\"홍길동\",\"mobile\":\"01012345678\"}";

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
        // Clears any Kakao account, so the Kakao button cannot log in with an account left by an
        // earlier test unless this test sets one.
        UserApiClient.setAccountForStandIn(null, null);
    }

    @Test
    public void signUpFromLoginReachesMain() throws Exception {
        Activity agreement = smsAuth(loginScreen(), R.id.tvJoin, NEW_SMS);
        RecyclerView terms = agreement.findViewById(R.id.rvAgreeContent);
        // The term list fills in after loading, so the test waits for all three rows before
        // touching any of them.
        assertTrue("약관 3개", AppTestSupport.waitFor(() -> terms.getChildCount() == 3, WAIT));

        terms.getChildAt(0).findViewById(R.id.tvWatch).performClick();
        // Tapping tvWatch on the first term starts a detail screen whose intent carries that term;
        // its WebView is then checked for the page it loaded.
        Activity detail = open(agreement);
        AgreementInformationDTO term = (AgreementInformationDTO) detail.getIntent().getSerializableExtra("AGREEMENT_INFORMATION");
        assertEquals("서비스 이용약관 (필수)", term.getItemTitle());
        assertEquals("https://localhost:18443/web/terms/service.html",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());

        // The all-check box ticks every term, which is what lets btnBottom move on to the join
        // form.
        click(agreement, R.id.ivAllCheck);
        click(agreement, R.id.btnBottom);
        Activity join = open(agreement);
        Spinner depts = join.findViewById(R.id.spinnerUserGroup);
        // The department spinner is filled after a load, so its four entries are awaited before
        // one is selected.
        assertTrue("소속 4개", AppTestSupport.waitFor(() -> depts.getCount() == 4, WAIT));
        depts.setSelection(1);
        fillJoinForm(join, "newmember01", "Spring12!", "Spring12!", "박새봄");
        click(join, R.id.btnNext);

        // A valid form starts the success screen, and tvStart on it leads to MainActivity with the
        // new member signed in.
        Activity success = open(join);
        click(success, R.id.tvStart);
        Intent main = AppTestSupport.nextStarted(success, WAIT);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Worked result: spinner position 1 is stored as dept_code "2", and the verified
        // 01055556666 is stored with dashes as 010-5555-6666.
        assertEquals("2", StandInServers.member("newmember01").get("dept_code").getAsString());
        assertEquals("010-5555-6666", StandInServers.member("newmember01").get("mobile").getAsString());
        // The sign-in keys are written as if the new member had logged in by ID.
        assertEquals("Y", SpfManager.getInstance().getString("LOGIN_STATUS", ""));
        assertEquals("newmember01", SpfManager.getInstance().getString("USR_ID", ""));
    }

    @Test
    public void snsSignUpSkipsIdAndPassword() throws Exception {
        // 가입되지 않은 카카오 계정: 로그인 화면이 본인인증을 거쳐 JOIN_DATA 를 약관 화면으로 넘긴다
        UserApiClient.setAccountForStandIn(2002L, "봄카카오");
        // The Kakao button with unknown account 2002 goes through verification just like tvJoin.
        Activity agreement = smsAuth(loginScreen(), R.id.ivKakaoLogin, NEW_SMS);
        RecyclerView terms = agreement.findViewById(R.id.rvAgreeContent);
        assertTrue(AppTestSupport.waitFor(() -> terms.getChildCount() == 3, WAIT));
        click(agreement, R.id.ivAllCheck);
        click(agreement, R.id.btnBottom);

        Activity join = open(agreement);
        // An SNS join hides the ID and password block and fills the name from the Kakao nickname,
        // so btnNext succeeds without typing anything.
        assertEquals(View.GONE, join.findViewById(R.id.llBasicInfo).getVisibility());
        assertEquals("봄카카오", ((TextView) join.findViewById(R.id.etInputUserName)).getText().toString());
        Spinner depts = join.findViewById(R.id.spinnerUserGroup);
        assertTrue(AppTestSupport.waitFor(() -> depts.getCount() == 4, WAIT));
        click(join, R.id.btnNext);
        Activity success = open(join);
        click(success, R.id.tvStart);
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted(success, WAIT).getComponent().getClassName());
        // SNS members are keyed by their Kakao id: CUSTOMER_ID holds "2002" and the server record
        // is looked up under the same string.
        assertEquals("2002", SpfManager.getInstance().getString("CUSTOMER_ID", ""));
        assertEquals("010-5555-6666", StandInServers.member("2002").get("mobile").getAsString());
    }

    @Test
    public void findIdListsTheMobilesAccounts() throws Exception {
        LoginActivity login = loginScreen();
        // MEMBER_SMS's mobile has exactly one account, so the count reads "1" and the list shows
        // one row.
        Activity findId = smsAuth(login, R.id.tvFindId, MEMBER_SMS);
        assertEquals("1", ((TextView) findId.findViewById(R.id.tvIdCount)).getText().toString());
        RecyclerView ids = findId.findViewById(R.id.rvIdListView);
        assertTrue(AppTestSupport.waitFor(() -> ids.getChildCount() == 1, WAIT));
        // Tapping the row copies its ID to the clipboard and shows the copy toast.
        tap(ids, ids.getChildAt(0));
        ClipboardManager clipboard = (ClipboardManager) findId.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("testuser01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ID가 복사되었습니다.", ShadowToast.getTextOfLatestToast());

        // btnLoginPageMove only finishes the lookup screen, so the same login screen can start a
        // second lookup.
        click(findId, R.id.btnLoginPageMove);
        assertTrue(findId.isFinishing());
        // A mobile with no account shows the no-account panel instead of a list.
        Activity none = smsAuth(login, R.id.tvFindId, NEW_SMS);
        assertEquals("가입된 계정 없음", View.VISIBLE, none.findViewById(R.id.llFindIdFalse).getVisibility());
    }

    @Test
    public void resetPasswordThenLogsInWithTheNewOne() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tvFindPassword);
        Activity inputId = open(login);
        // Each pair is an ID and the toast btnConfirm must show for it: no ID at all, and "abc",
        // which fails the ID format.
        for (String[] c : new String[][]{{"", inputId.getString(R.string.toast_idEmpty)}, {"abc", inputId.getString(R.string.toast_idFormatNo)}}) {
            type(inputId, R.id.etInputUserId, c[0]);
            click(inputId, R.id.btnConfirm);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        type(inputId, R.id.etInputUserId, "testuser01");
        // A valid existing ID opens verification, and the matching mobile then shows the reset
        // form with llAccountTrue visible.
        Activity reset = smsAuth(inputId, R.id.btnConfirm, MEMBER_SMS);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.llAccountTrue).getVisibility());
        // 앞뒤 공백은 확인과 같이 잘라서 보낸다 (로그인도 잘라서 보낸다)
        type(reset, R.id.etInputUserPassword, " NewPass12# ");
        type(reset, R.id.etReInputUserPassword, " NewPass12# ");
        click(reset, R.id.btnConfirm);

        // A successful change sends the user back to LoginActivity with the change toast.
        Intent back = AppTestSupport.nextStarted(reset, WAIT);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(reset.getString(R.string.toast_password_change_true), ShadowToast.getTextOfLatestToast());
        // The new password works and the old Test1234! is refused, proving the stored password
        // changed and not only the screen.
        assertEquals("success", idLogin("testuser01", "NewPass12#"));
        assertEquals("failed", idLogin("testuser01", "Test1234!"));
    }

    // ------------------------------------------------------------ 규칙, 분기, 오류

    @Test
    public void joinFormChecksInOrder() {
        // Goes through intro and login first, then builds the join form straight from a
        // JoinLoginDTO for an ID sign-up with a verified name and mobile.
        loginScreen();
        JoinLoginDTO dto = new JoinLoginDTO();
        dto.setLoginType("M");
        dto.setRealName("박새봄");
        dto.setMobile("010-5555-6666");
        Activity join = Robolectric.buildActivity(UserJoinActivity.class,
                new Intent().putExtra("JOIN_DATA", dto)).setup().get();
        Spinner depts = join.findViewById(R.id.spinnerUserGroup);
        assertTrue(AppTestSupport.waitFor(() -> depts.getCount() == 4, WAIT));

        // Each row keeps the fields before it valid and breaks the next check, so each expected
        // toast shows that the earlier checks passed: ID empty, ID format, password empty,
        // password format, confirmation mismatch, name, name format, then the taken ID. A
        // one-letter name such as "박" gets the name-empty toast. The last row passes every local
        // rule and fails only on the server, which is why every toast is waited for.
        String[][] cases = {
                {"", "Spring12!", "Spring12!", "박새봄", join.getString(R.string.toast_idEmpty)},
                {"abc", "Spring12!", "Spring12!", "박새봄", join.getString(R.string.toast_idFormatNo)},
                {"newmember01", "", "", "박새봄", join.getString(R.string.toast_passwordInputNo)},
                {"newmember01", "abcdefgh", "abcdefgh", "박새봄", join.getString(R.string.toast_passwordFormatNo)},
                {"newmember01", "Spring12!", "Spring12@", "박새봄", join.getString(R.string.toast_passwordEqualNo)},
                {"newmember01", "Spring12!", "Spring12!", "박", join.getString(R.string.toast_nameEmpty)},
                {"newmember01", "Spring12!", "Spring12!", "Kim!", join.getString(R.string.toast_nameFormatNo)},
                {"testuser01", "Spring12!", "Spring12!", "박새봄", "이미 사용 중인 아이디입니다."},
        };
        for (String[] c : cases) {
            // Resetting first means the latest toast can only come from this row.
            ShadowToast.reset();
            fillJoinForm(join, c[0], c[1], c[2], c[3]);
            click(join, R.id.btnNext);
            assertTrue(c[4], AppTestSupport.waitFor(() -> c[4].equals(ShadowToast.getTextOfLatestToast()), WAIT));
        }
        // After the loop a differing confirmation is typed and the mismatch label is expected
        // visible with no further click.
        fillJoinForm(join, "newmember01", "Spring12!", "Spring12?", "박새봄");
        assertEquals("비밀번호 불일치 표시", View.VISIBLE, join.findViewById(R.id.tvPasswordNotMatch).getVisibility());
        // No row may start a screen or create newmember01 on the server.
        assertNull("가입되지 않는다", shadowOf(join).getNextStartedActivity());
        assertNull(StandInServers.member("newmember01"));
    }

    @Test
    public void termsMustAllBeCheckedAndAJoinedMobileIsTold() throws Exception {
        // MEMBER_SMS's mobile already has an account, so passing the terms leads to
        // UserAlreadyJoinedActivity rather than the join form.
        Activity agreement = smsAuth(loginScreen(), R.id.tvJoin, MEMBER_SMS);
        RecyclerView terms = agreement.findViewById(R.id.rvAgreeContent);
        assertTrue(AppTestSupport.waitFor(() -> terms.getChildCount() == 3, WAIT));
        terms.getChildAt(0).findViewById(R.id.ivCheck).performClick();
        terms.getChildAt(1).findViewById(R.id.ivCheck).performClick();
        click(agreement, R.id.btnBottom);
        // With one of three terms unchecked btnBottom starts nothing; the one-second wait gives a
        // late start time to show up.
        assertNull("약관을 다 체크하지 않으면 그대로", AppTestSupport.nextStarted(agreement, 1000));

        // Checking the last term by hand counts the same as the all-check box.
        terms.getChildAt(2).findViewById(R.id.ivCheck).performClick();
        click(agreement, R.id.btnBottom);
        Activity joined = open(agreement);
        assertEquals(UserAlreadyJoinedActivity.class, joined.getClass());
        click(joined, R.id.btnLoginPageMove);
        assertEquals(LoginActivity.class.getName(), shadowOf(joined).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsPageFailureStaysOnLogin() throws Exception {
        LoginActivity login = loginScreen();
        // A result of "N" and a blank answer are both a failed verification: the fail toast shows
        // and the login screen starts nothing.
        for (String answer : new String[]{"{\"result\":\"N\"}", ""}) {
            ShadowToast.reset();
            click(login, R.id.tvJoin);
            Activity sms = open(login);
            smsPage(login, sms, answer);
            assertEquals(login.getString(R.string.smsAuthFail), ShadowToast.getTextOfLatestToast());
            assertNull(AppTestSupport.nextStarted(login, 500));
        }
    }

    // ------------------------------------------------------------ 도움 함수

    /** 앱을 켠 사용자처럼 인트로를 거쳐 로그인 화면까지 */
    private static LoginActivity loginScreen() {
        // The intro decides the next screen; nextScreen waits up to 20 seconds for it.
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = AppTestSupport.nextScreen(intro, 20000);
        // LoginActivity is built from the intro's intent whatever component that intent names.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** from 이 시작한 다음 화면을 띄운다 */
    private static Activity open(Activity from) throws Exception {
        // A missing next screen fails here with a message instead of a later NullPointerException.
        Intent next = AppTestSupport.nextStarted(from, WAIT);
        assertNotNull("다음 화면", next);
        // The class is loaded by the name in the intent, so this works for any next screen;
        // asSubclass throws if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, so its views and first loads
        // exist on return.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** button 으로 본인인증 화면을 열고 페이지가 json 으로 답한 뒤 caller 가 띄운 다음 화면 */
    private static Activity smsAuth(Activity caller, int button, String json) throws Exception {
        // click idles the main looper, so the SMS screen's start is recorded before open looks for
        // it.
        click(caller, button);
        Activity sms = open(caller);
        assertEquals(SmsAuthActivity.class, sms.getClass());
        smsPage(caller, sms, json);
        // Once the result reaches the caller, the caller starts its next screen, and that screen
        // is what this returns.
        return open(caller);
    }

    /** 본인인증 페이지처럼 "android" 인터페이스의 getSmsAuthInfo 를 부르고, 그 결과를 caller 에 돌려준다 */
    static void smsPage(Activity caller, Activity sms, String json) throws Exception {
        // The object registered on the WebView as the "android" JavaScript interface is what the
        // verification page would call.
        Object bridge = shadowOf((WebView) sms.findViewById(R.id.webView)).getJavascriptInterface("android");
        Method method = bridge.getClass().getMethod("getSmsAuthInfo", String.class);
        // getMethod finds only public methods, but calling one still fails if the bridge class
        // itself is not public; setAccessible removes that check.
        method.setAccessible(true);
        method.invoke(bridge, json);
        // Every answer, success or failure, must end the SMS screen.
        assertTrue(sms.isFinishing());
        // Robolectric does not pass results between separately built activities, so the SMS
        // screen's result code and intent are delivered to the caller's onActivityResult here,
        // matched by the intent that started it.
        shadowOf(caller).receiveResult(sms.getIntent(), shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        // Lets the caller's result handling, and any screen it starts, run before the test reads
        // them.
        idle();
    }

    private static void fillJoinForm(Activity join, String id, String pw, String rePw, String name) {
        type(join, R.id.etInputUserId, id);
        type(join, R.id.etInputUserPassword, pw);
        type(join, R.id.etReInputUserPassword, rePw);
        type(join, R.id.etInputUserName, name);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // performClick runs the listener at once; idling then runs anything the listener posted.
        a.findViewById(id).performClick();
        idle();
    }

    /** 손가락으로 child 를 누르고 뗀다 */
    private static void tap(RecyclerView list, View child) {
        // getLeft and getTop are relative to the list, the same space list.dispatchTouchEvent
        // uses, so x and y are the child's centre.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at one point make a tap, not a long press or a scroll, and both
        // go through the RecyclerView as a finger's touches would.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** 로그인 화면의 아이디 로그인이 보내는 요청 그대로 (app2bld.auth.login) 결과 */
    private static String idLogin(String id, String pw) {
        // A one-element array lets the anonymous Handler hand the result out.
        final String[] result = new String[1];
        // The arguments mirror an ID login: the ID and password, login type "M", and empty values
        // for the rest.
        BLDLoginSettingClient.getInstance().requestApp2BldAuthLogin(id, pw, "", "M", "", "", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                result[0] = ((ResponseAuthLogin) msg.obj).getData().getResult();
            }
        });
        // If no answer arrives within WAIT, this returns null and the caller's assertEquals fails.
        AppTestSupport.waitFor(() -> result[0] != null, WAIT);
        return result[0];
    }

    private static void idle() {
        // Runs every task posted to the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unreadableServiceColourKeepsJoinScreensWorking() {
        loginScreen();
        // SVC_COLOR is replaced after intro and login have run, so the screens built below read a
        // colour they cannot parse.
        SpfManager.getInstance().input("SVC_COLOR", "");
        JoinLoginDTO dto = new JoinLoginDTO();
        dto.setLoginType("M");
        // One intent with an ID-login JOIN_DATA serves all three screens.
        Intent data = new Intent().putExtra("JOIN_DATA", dto);
        Activity agreement = Robolectric.buildActivity(AgreementActivity.class, data).setup().get();
        RecyclerView terms = agreement.findViewById(R.id.rvAgreeContent);
        assertTrue(AppTestSupport.waitFor(() -> terms.getChildCount() == 3, WAIT));
        click(agreement, R.id.ivAllCheck);

        Activity join = Robolectric.buildActivity(UserJoinActivity.class, data).setup().get();
        Spinner depts = join.findViewById(R.id.spinnerUserGroup);
        assertTrue("소속 4개", AppTestSupport.waitFor(() -> depts.getCount() == 4, WAIT));
        // None of the screens may close itself over the colour.
        assertFalse(join.isFinishing());
        assertFalse(Robolectric.buildActivity(UserJoinSuccessActivity.class, data).setup().get().isFinishing());
    }

    @Test
    public void snsJoinDataTokenStaysOutOfTheLog() {
        loginScreen();
        JoinLoginDTO dto = new JoinLoginDTO();
        // A Kakao JOIN_DATA carrying a token, in the form the login screen passes on.
        dto.setLoginType("K");
        dto.setSnsId("2002");
        dto.setNickName("봄카카오");
        dto.setSnsToken("kakao-token-2002");
        Intent data = new Intent().putExtra("JOIN_DATA", dto);
        Robolectric.buildActivity(AgreementActivity.class, data).setup();
        Robolectric.buildActivity(UserJoinActivity.class, data).setup();
        // Every log line written while the two screens were built is scanned, and the failing line
        // becomes the assertion message.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("kakao-token-2002"));
        }
    }
}
