package pro.lorvetra.bom.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pro.lorvetra.bom.ui.webview.WebViewFragmentTest.tabWebView;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.network.chat.ChatRestfulAdapter;
import pro.lorvetra.bom.ui.login.IntroActivity;
import pro.lorvetra.bom.ui.login.LoginActivity;
import pro.lorvetra.bom.ui.webview.WebViewActivity;
import pro.lorvetra.bom.ui.webview.etc.WebViewSendMessage;
import pro.lorvetra.bom.util.AesUtil;
import stub.server.StandInServers;

/**
 * 메인 화면: 시작 화면(LOGIN_STATUS "Y")에서 들어와 대역 서버의 탭 메뉴, 빨간점, 채팅 배지, 프로필로 만든다.
 * 서랍과 툴바 동작, 회원 상태 확인, 뒤로 가기.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Member whose record seeds the signed-in keys and the expected screen values.
     */
    private static final String USER = "testuser01";

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
    }

    /** 회원 상태 확인 스레드(60분)는 화면이 닫혀도 잠든 채 남는다: 다음 테스트에 닿지 않게 앱의 스레드를 끊는다 */
    @After
    public void tearDown() throws InterruptedException {
        // Some tests destroy the screen themselves, so it is destroyed here only if it is still
        // alive.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // A thread counts as the app's when any frame of its stack is in a MainActivity inner
        // class; interrupt wakes it from sleep and join waits up to five seconds for it to end.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith(MainActivity.class.getName() + "$")) {
                    // 끊긴 스레드의 LogUtil.e 는 이 JVM 에서 짧은 스택([4])을 넘어 예외를 낸다: 그 출력만 감춘다
                    t.setUncaughtExceptionHandler((thread, ex) -> { });
                    t.interrupt();
                    t.join(5000);
                    // One matching frame is enough: break moves on to the next thread, so none is
                    // interrupted twice.
                    break;
                }
            }
        }
    }

    // ============================================================ 일

    @Test
    public void mainScreenIsBuiltFromTheStandIn() {
        MainActivity main = signIn();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        JsonObject member = StandInServers.member(USER);
        // The expected chat badge is the number of entries in the member's chat_unread array.
        String unread = String.valueOf(member.getAsJsonArray("chat_unread").size());
        // Tabs, badge, dot, profile name and the tab page all fill in asynchronously, so they are
        // awaited together for up to 20 seconds.
        assertTrue(AppTestSupport.waitFor(() -> unread.equals(text(tab(tabs, "CHT"), R.id.txtBadge))
                && tab(tabs, "SNS").findViewById(R.id.ivNew).getVisibility() == View.VISIBLE
                && ((TextView) main.findViewById(R.id.tvProfileName)).length() > 0
                && tabWebView(main) != null && shadowOf(tabWebView(main)).getLastLoadedUrl() != null, 20000));

        // seq 순서, 쓰는 탭만 (JOB 은 is_used "N"), 메인 탭 HOM 이 선택되고 제목은 home_title
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ids.append(text(tabs.getTabAt(i).getCustomView(), R.id.tvMenuId)).append(' ');
        }
        assertEquals("HOM CHT SNS PLA ALM MEM INV ", ids.toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(main.getString(R.string.home_title), text(main.getSupportActionBar().getCustomView(), R.id.tvCenter));
        // Only the start is compared: PageType is "home-main" encrypted with
        // AesUtil.encryptAES256, and a wvPrf value follows it.
        assertTrue(shadowOf(tabWebView(main)).getLastLoadedUrl().startsWith(
                StandInServers.DOMAIN + "/web/home.html?PageType=" + AesUtil.encryptAES256("home-main") + "&wvPrf="));

        // 빨간점: tab.dot 의 수 (CHT 는 배지로만), 채팅 배지는 안 읽은 메시지 수
        assertEquals(View.VISIBLE, tab(tabs, "CHT").findViewById(R.id.txtBadge).getVisibility());
        assertEquals(View.VISIBLE, tab(tabs, "ALM").findViewById(R.id.ivNew).getVisibility());
        assertEquals(View.GONE, tab(tabs, "CHT").findViewById(R.id.ivNew).getVisibility());
        assertEquals(View.GONE, tab(tabs, "HOM").findViewById(R.id.ivNew).getVisibility());

        // 서랍 머리: 이름, 직급
        assertEquals(member.get("name").getAsString(), text(main.getWindow().getDecorView(), R.id.tvProfileName));
        assertEquals(member.get("pos_name").getAsString(), text(main.getWindow().getDecorView(), R.id.tvProfilePosition));

        // 페이지가 JS 로 알리는 빨간점
        WebViewSendMessage page = (WebViewSendMessage) shadowOf(tabWebView(main)).getJavascriptInterface("android");
        // readNotCount "0" hides a tab's dot and "4" shows it, so SNS goes off and HOM goes on;
        // the alarm call with "0" turns ALM off.
        page.mainTabRedDotSetting("{\"data\":[{\"menuId\":\"SNS\",\"readNotCount\":\"0\"},{\"menuId\":\"HOM\",\"readNotCount\":\"4\"}]}");
        page.mainTabAlarmSetting("{\"readNotCount\":\"0\"}");
        // Runs what those calls posted to the main thread before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tab(tabs, "SNS").findViewById(R.id.ivNew).getVisibility());
        assertEquals(View.VISIBLE, tab(tabs, "HOM").findViewById(R.id.ivNew).getVisibility());
        assertEquals(View.GONE, tab(tabs, "ALM").findViewById(R.id.ivNew).getVisibility());

        // 채팅 탭은 채팅 방 목록 페이지
        tabs.getTabAt(1).select();
        // Selecting the second tab, CHT, loads the chat room list with cpn_code=LVB01 in the
        // query.
        assertTrue(AppTestSupport.waitFor(() -> (StandInServers.DOMAIN + "/roomListPage.php?cpn_code=LVB01")
                .equals(shadowOf(tabWebView(main)).getLastLoadedUrl()), 10000));
    }

    @Test
    public void logoutReturnsToLoginWithSignedInKeysCleared() {
        MainActivity main = signIn();
        // Logging out starts LoginActivity and clears both the sign-in flag and the member code.
        click(main.findViewById(R.id.rlLogout));
        assertStarted(LoginActivity.class, AppTestSupport.nextStarted(main, 10000));
        assertEquals("", SpfManager.getInstance().getString("LOGIN_STATUS", ""));
        assertEquals("", SpfManager.getInstance().getString("USR_CODE", ""));
        assertTrue(main.isFinishing());
    }

    @Test
    public void confirmedDeleteRemovesTheMember() {
        MainActivity main = signIn();
        click(main.findViewById(R.id.rlUserDelete));
        // Confirming the dialog deletes the member on the server and signs out.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertStarted(LoginActivity.class, AppTestSupport.nextStarted(main, 10000));
        assertNull(StandInServers.member(USER));
        assertEquals("", SpfManager.getInstance().getString("LOGIN_STATUS", ""));
        assertTrue(ShadowToast.showedToast(main.getString(R.string.toast_user_delete_success)));
    }

    // ============================================================ 규칙과 오류

    @Test
    public void cancelledDeleteKeepsEverything() {
        MainActivity main = signIn();
        click(main.findViewById(R.id.rlUserDelete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.userDeleteMessage), shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        // A condition that never holds turns waitFor into a plain half-second pause, giving any
        // delayed screen start or deletion time to show.
        AppTestSupport.waitFor(() -> false, 500);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotNull(StandInServers.member(USER));
        assertEquals("Y", SpfManager.getInstance().getString("LOGIN_STATUS", ""));
    }

    @Test
    public void inviteToOneselfIsRefusedAndOthersGetAnSms() {
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        MainActivity main = signIn();
        View bar = main.getSupportActionBar().getCustomView();

        // ivRight starts a contact pick.
        click(bar.findViewById(R.id.ivRight));
        Intent pick = AppTestSupport.nextScreen(main, 5000);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Result code -1 is RESULT_OK; phones/1 is the member's own number, so the invite is
        // refused with a toast and nothing starts.
        shadowOf(main).receiveResult(pick, -1, new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
        assertTrue(ShadowToast.showedToast(main.getString(R.string.mySelfInviteNo)));
        assertNull(shadowOf(main).getNextStartedActivity());

        // 탭 페이지의 smsInviteSend 로 고른 연락처도 같은 초대
        assertTrue(AppTestSupport.waitFor(() -> tabWebView(main) != null
                && shadowOf(tabWebView(main)).getJavascriptInterface("android") != null, 20000));
        ((WebViewSendMessage) shadowOf(tabWebView(main)).getJavascriptInterface("android")).smsInviteSend();
        // smsInviteSend from the page also starts a pick; phones/2 is another person.
        shadowOf(main).receiveResult(AppTestSupport.nextScreen(main, 5000), -1,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/2")));
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The picked 010-9876-5432 is addressed as sms:01098765432, with the dashes removed.
        assertEquals("sms:01098765432", sms.getDataString());
        assertEquals(main.getString(R.string.inviteSmsMessage), sms.getStringExtra("sms_body"));
    }

    @Test
    public void disabledMemberIsLoggedOutWithToastAtNextStart() {
        // Status "N" disables the member on the server before the main screen opens.
        StandInServers.setMemberStatus(USER, "N");
        MainActivity main = signIn();
        // The main screen's status check restarts the intro and clears LOGIN_STATUS.
        Intent restart = AppTestSupport.nextStarted(main, 10000);
        assertStarted(IntroActivity.class, restart);
        assertEquals("", SpfManager.getInstance().getString("LOGIN_STATUS", ""));

        // Building the intro from that intent shows the disabled toast and sets LOGOUT_CHECK to 0;
        // the default of -1 tells a missing key apart from 0.
        Robolectric.buildActivity(IntroActivity.class, restart).setup();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.toast_userDisable)));
        assertEquals(0, SpfManager.getInstance().getInt("LOGOUT_CHECK", -1));
    }

    @Test
    public void copyrightLinkTypes() {
        MainActivity main = signIn();
        View banner = main.findViewById(R.id.rlCopyright);
        String stored = SpfManager.getInstance().getString("copyright.text", "");
        assertFalse(stored.isEmpty());
        assertEquals(stored, text(main.getWindow().getDecorView(), R.id.txtCopyright));

        // "3": 앱 안의 웹 화면 (시작 화면이 대역 서버에서 받아 둔 값)
        click(banner);
        // With link type "3", the click opens WebViewActivity on the stored page URL.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertStarted(WebViewActivity.class, web);
        assertEquals(StandInServers.DOMAIN + "/web/company.html", web.getStringExtra("WEB_VIEW_URL"));

        // "2": Chrome, 스킴이 없으면 http://
        SpfManager.getInstance().input("copyright.link_type", "2");
        SpfManager.getInstance().input("copyright.link_url", "lorvetra.example/about");
        click(banner);
        Intent chrome = shadowOf(main).getNextStartedActivity();
        assertEquals("http://lorvetra.example/about", chrome.getDataString());
        assertEquals("com.android.chrome", chrome.getPackage());

        // "1": 아무 일도 없다
        SpfManager.getInstance().input("copyright.link_type", "1");
        // Type "1" starts nothing.
        click(banner);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backClosesDrawerThenGoesBackInPageThenAsksTwiceToExit() {
        MainActivity main = signIn();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        View nav = main.findViewById(R.id.navigationView);
        // ivLeft on the action bar opens the drawer, and drawFrames lets its animation finish
        // before the check.
        click(main.getSupportActionBar().getCustomView().findViewById(R.id.ivLeft));
        drawFrames(main);
        assertTrue(drawer.isDrawerOpen(nav));
        main.onBackPressed();
        drawFrames(main);
        assertFalse(drawer.isDrawerOpen(nav));

        // 페이지 안에서 이동한 뒤면 페이지를 되돌린다
        ShadowWebView page = shadowOf(tabWebView(main));
        // Two history entries give the page somewhere to go back to, so the back key calls goBack
        // instead of asking to exit.
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.pushEntryToHistory(StandInServers.DOMAIN + "/web/next.html");
        main.onBackPressed();
        // One goBack leaves the page on its first entry, so the next back press falls through to
        // the exit prompt.
        assertEquals(1, page.getGoBackInvocations());
        assertNull(ShadowToast.getTextOfLatestToast());

        // 첫 번째는 안내, 2초 안의 두 번째는 종료
        main.onBackPressed();
        // The first press only shows the backPress toast.
        assertEquals(main.getString(R.string.backPress), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes with no time passing, well inside the two seconds, so the screen
        // finishes and the process is killed.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** 탭 빨간점 조회 스레드는 메인 화면이 닫히면 끝난다 (화면을 다시 만들 때마다 쌓이지 않는다) */
    @Test
    public void tabDotPollingEndsWithTheScreen() {
        // Pollers alive before this screen, so threads left by earlier tests are not counted.
        Set<Thread> before = tabDotPollers();
        signIn();
        // Waits for a poller that was not there before.
        assertTrue(AppTestSupport.waitFor(() -> !before.containsAll(tabDotPollers()), 10000));
        for (Thread t : tabDotPollers()) {
            t.setUncaughtExceptionHandler((thread, ex) -> { });   // tearDown 과 같은 이유
        }
        // Destroying the screen must end its poller within five seconds, leaving only the earlier
        // threads.
        controller.pause().stop().destroy();
        assertTrue(AppTestSupport.waitFor(() -> before.containsAll(tabDotPollers()), 5000));
    }

    // ============================================================ 도움

    /** 살아 있는 탭 빨간점 조회 스레드 (MainActivity 안의 Thread 하위 클래스) */
    private static Set<Thread> tabDotPollers() {
        Set<Thread> pollers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Matched by class name: a Thread subclass declared inside MainActivity has a name
            // that starts with MainActivity$.
            if (t.getClass().getName().startsWith(MainActivity.class.getName() + "$")) {
                pollers.add(t);
            }
        }
        return pollers;
    }

    /** 로그인 화면이 저장하는 키를 넣고 시작 화면부터: 탭이 만들어질 때까지 */
    private MainActivity signIn() {
        JsonObject m = StandInServers.member(USER);
        SpfManager spf = SpfManager.getInstance();
        // Each pair is an SpfManager key and the member record field copied into it.
        String[][] keys = {{"MBS_CODE", "mbs_code"}, {"ADM_CODE", "adm_code"}, {"USR_LEVEL", "usr_level"},
                {"USR_CODE", "usr_code"}, {"NAME", "name"}, {"LOGIN_TYPE", "login_type"}, {"MOBILE", "mobile"},
                {"USR_ID", "usr_id"}};
        for (String[] k : keys) {
            spf.input(k[0], m.get(k[1]).getAsString());
        }
        // LOGIN_STATUS "Y" makes the intro start MainActivity instead of the login screen.
        spf.input("LOGIN_STATUS", "Y");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = AppTestSupport.nextScreen(intro, 20000);
        assertStarted(MainActivity.class, next);
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
        // Tabs come from the server, so the screen is returned only once at least one exists.
        assertTrue(AppTestSupport.waitFor(() -> tabs.getTabCount() > 0, 20000));
        return controller.get();
    }

    private static void assertStarted(Class<?> screen, Intent intent) {
        assertNotNull(screen.getSimpleName() + " 가 시작되어야 한다", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static View tab(TabLayout tabs, String menuId) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View v = tabs.getTabAt(i).getCustomView();
            if (menuId.equals(text(v, R.id.tvMenuId))) {
                return v;
            }
        }
        // A missing menu id fails the test and names that id.
        throw new AssertionError("탭 없음 " + menuId);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 클릭 뒤 메인 루퍼를 돌린다 (ButterKnife 의 연속 클릭 막기가 풀린다) */
    private static void click(View v) {
        // performClick returns true only when a click listener is set, so a view without one fails
        // here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 서랍 애니메이션은 화면을 그릴 때 진행된다: 시간을 보내며 그린다 */
    private static void drawFrames(MainActivity main) {
        // A 1x1 bitmap is enough to give draw a canvas.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Twenty steps of 50 ms move the clock one second, drawing after each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    /** 주소록: 1 = 본인 번호(+82), 2 = 다른 사람 */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            // The URI's last segment picks the row: "1" returns the member's own number in +82
            // form, and anything else returns another person.
            boolean self = "1".equals(uri.getLastPathSegment());
            // The row has two values, so the query's projection must name exactly two columns,
            // name first and then number.
            c.addRow(new Object[]{self ? "나" : "친구", self ? "+821012345678" : "010-9876-5432"});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** 채팅 배지 Retrofit 요청: 회원 코드를 mbs_code 로 붙인 badgecount 주소 (HTTPS) */
    @Test
    public void chatBadgeCallCarriesTheMemberCode() {
        // request() builds the Retrofit request without sending it, so only the URL is checked.
        assertEquals("https://chat-api.example:8080/badgecount?mbs_code=M0001",
                ChatRestfulAdapter.getInstance().getBadgeCount("M0001").request().url().toString());
    }
}
