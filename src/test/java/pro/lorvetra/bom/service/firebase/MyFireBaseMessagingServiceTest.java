package pro.lorvetra.bom.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.ui.login.IntroActivity;
import pro.lorvetra.bom.ui.login.LoginActivity;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.ui.setting.NoticeListActivity;
import pro.lorvetra.bom.ui.webview.WebViewActivity;
import pro.lorvetra.bom.util.AesUtil;
import stub.server.StandInServers;

/**
 * FCM 푸시: 클라우드 대신 테스트가 RemoteMessage 를 서비스에 건네고 onNewToken 을 부른다
 */
@RunWith(RobolectricTestRunner.class)
public class MyFireBaseMessagingServiceTest {

    private static final String OVERLAP_MSG = "다른 기기에서 로그인되어 로그아웃되었습니다.";
    /**
     * Room page prefix; tests append a room number and a wvPrf parameter.
     */
    private static final String ROOM = "https://localhost:18443/chat/roomDetailPage.php?room_idx=";

    private SpfManager spf;
    private MyFireBaseMessagingService service;

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        spf = SpfManager.getInstance();
        service = Robolectric.setupService(MyFireBaseMessagingService.class);
        // Clears the shared manager so notification() only sees what this test posts.
        notifications().cancelAll();
    }

    @Test
    public void overlapLoginOnMainScreenReturnsToSplashThenLogin() {
        AppTestSupport.grantPermissions();
        signIn();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The intro may pass through the TedPermission screen; nextScreen walks through it, and
        // the granted permissions let it end on MainActivity.
        Intent main = AppTestSupport.nextScreen(intro, 20000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup();

        push("type", "overlapLogin", "msg_content", OVERLAP_MSG);
        Intent splash = started(IntroActivity.class, 10000);
        assertNotNull("스플래시로 돌아가야 한다", splash);
        // Masking keeps only the two task flags, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                splash.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertEquals("", spf.getString("LOGIN_STATUS", ""));

        // Starting the intro again from that intent is expected to show the logout message as a
        // toast and move on to login.
        ActivityController<IntroActivity> again = Robolectric.buildActivity(IntroActivity.class, splash).setup();
        assertTrue(ShadowToast.showedToast(OVERLAP_MSG));
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextScreen(again.get(), 20000).getComponent().getClassName());
        mainScreen.destroy();
    }

    @Test
    public void overlapLoginInBackgroundKeepsMessageForNextStart() {
        signIn();   // 화면 없이 푸시로 앱이 깨어난 상태 = 백그라운드
        push("type", "overlapLogin", "msg_content", OVERLAP_MSG);
        // Polls for up to 10 s for the flag that tells the next start to show the message.
        assertTrue(AppTestSupport.waitFor(() -> spf.getInt("LOGOUT_CHECK", 0) == 1, 10000));
        assertEquals(OVERLAP_MSG, spf.getString("LOGOUT_MESSAGE", ""));
        assertEquals("", spf.getString("LOGIN_STATUS", ""));
        // A 0 timeout drains the started-activity queue once, checking that no intro was launched
        // while no screen existed.
        assertNull(started(IntroActivity.class, 0));

        AppTestSupport.grantPermissions();
        Robolectric.buildActivity(IntroActivity.class).setup();
        assertTrue(ShadowToast.showedToast(OVERLAP_MSG));
        // Showing the toast on the next start is expected to reset the flag to 0.
        assertEquals(0, spf.getInt("LOGOUT_CHECK", -1));
    }

    @Test
    public void chatGoesToOpenRoomAndNotifiesForOtherRoom() {
        signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("WEB_VIEW_URL", ROOM + "12&wvPrf=x");
        ActivityController<WebViewActivity> room = Robolectric.buildActivity(WebViewActivity.class, open).setup();
        WebView page = room.get().findViewById(R.id.webView);
        // With a 0 timeout, waitFor only idles the main looper once, running whatever setup queued
        // on it.
        AppTestSupport.waitFor(() -> true, 0);

        String sameRoom = "{\"room_idx\":\"12\",\"user_list\":[{\"mbs_code\":\"M0001\",\"alarm_status\":\"Y\"}]}";
        push("type", "chat", "funcName", "receiveMsg", "data", sameRoom, "msg_title", "채팅", "msg_content", "안녕하세요");
        // A chat for the room that is already open is expected to arrive as a JavaScript call on
        // its page, with no notification.
        assertEquals("javascript:receiveMsg('" + sameRoom + "')", shadowOf(page).getLastLoadedUrl());
        assertNull(notification());

        // Changing the room to 11 makes it another room, which should raise the badge and post a
        // notification instead.
        push("type", "chat", "funcName", "receiveMsg", "data", sameRoom.replace("12", "11"),
                "msg_title", "채팅", "msg_content", "새 메시지\n둘째 줄", "wv_url", ROOM + "11&wvPrf=old");
        assertEquals(1, spf.getInt("BADGE_COUNT", 0));
        Intent badge = badgeBroadcast();
        assertEquals(1, badge.getIntExtra("badge_count", 0));
        assertEquals(IntroActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));
        Notification n = notification();
        // Only the first line of a multi-line message is expected as the notification text.
        assertEquals("새 메시지", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent target = lastIntent(n);
        assertEquals(WebViewActivity.class.getName(), target.getComponent().getClassName());
        String url = target.getStringExtra("WEB_VIEW_URL");
        assertTrue(url, url.startsWith(ROOM + "11&wvPrf="));
        // The wvPrf value "old" is expected to be replaced by the encrypted profile, so decrypting
        // the tail must give wvPrfInfo.
        assertEquals(spf.wvPrfInfo(), AesUtil.decryptAES256(url.substring((ROOM + "11&wvPrf=").length())));
        room.pause().stop().destroy();
    }

    @Test
    public void noticeInBackgroundOpensNoticeList() {
        signIn();
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("WEB_VIEW_URL", "https://localhost:18443/web/home.html")).setup();
        screen.pause().stop();   // 홈 버튼: 백그라운드

        push("type", "notice", "notice_type", "C", "msg_title", "공지사항", "msg_content", "새 공지가 있습니다.");
        assertEquals(1, spf.getInt("BADGE_COUNT", 0));
        Notification n = notification();
        assertEquals("공지사항", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The tapped notification must carry type C so that the opened list can be checked for the
        // three C notices below.
        assertEquals("C", lastIntent(n).getStringExtra("NOTICE_TYPE"));

        try {
            n.contentIntent.send();   // 알림을 누른다
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Intent opened = started(NoticeListActivity.class, 5000);
        assertNotNull(opened);
        RecyclerView list = Robolectric.buildActivity(NoticeListActivity.class, opened).setup().get().findViewById(R.id.rvNoticeList);
        assertTrue("C 공지 3건", AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 10000));
        screen.destroy();
    }

    @Test
    public void badgeAndNotificationRules() {
        // 로그인 안 됨: 뱃지도 알림도 없다
        push("type", "notice", "notice_type", "C", "msg_title", "공지", "msg_content", "내용");
        assertEquals(0, spf.getInt("BADGE_COUNT", 0));
        assertNull(badgeBroadcast());
        assertNull(notification());

        // 제목이 비면 뱃지만 오르고 알림은 없다
        signIn();
        push("type", "schedule", "msg_title", "", "msg_content", "내용");
        assertEquals(1, spf.getInt("BADGE_COUNT", 0));
        assertNull(notification());

        // 그 외 타입: wv_url 이 없으면 빈 intent 의 일반 알림, 뱃지 숫자는 99 까지
        spf.input("BADGE_COUNT", 120);
        push("type", "schedule", "msg_title", "일정", "msg_content", "내일 행사");
        // Starting from 120 the stored count becomes 121, while the number shown on the
        // notification is capped at 99.
        assertEquals(121, spf.getInt("BADGE_COUNT", 0));
        assertEquals(99, notification().number);
        // A null component means the notification opens an intent with no target screen.
        assertNull(lastIntent(notification()).getComponent());

        // wv_url 이 있으면 그 페이지를 여는 알림
        push("type", "schedule", "msg_title", "일정", "msg_content", "내일 행사", "wv_url", "https://localhost:18443/web/plan.html?plan=1&wvPrf=");
        // The wvPrf= at the end of wv_url is expected to be filled in; here only the target screen
        // is checked.
        assertEquals(WebViewActivity.class.getName(), lastIntent(notification()).getComponent().getClassName());
    }

    @Test
    public void tokenRefreshReachesStandIn() {
        // 클라우드가 없어 firebase-iid 의 토큰은 비어 있다: 앱이 가진 토큰과 이 기기가 회원에 기록되는지 본다
        String token = FirebaseInstanceId.getInstance().getToken();
        String appToken = token == null ? "" : token;
        spf.input("DEVICE_UUID", "device-1");
        signIn();
        // The token passed here is not what the server should record; the expected token is the
        // one firebase-iid reports, which is empty when it has none.
        service.onNewToken("fcm-token-1");
        // The member's device_uuid is polled for up to 10 s until it shows this device.
        assertTrue(AppTestSupport.waitFor(() -> "device-1".equals(deviceOf("U0001")), 10000));
        assertEquals(appToken, StandInServers.tokenOf("U0001"));
        assertEquals(appToken, spf.getString("FCM_DEVICE_TOKEN_ID", ""));

        // A new device ID lets the wait below tell the second registration apart from the first.
        spf.input("DEVICE_UUID", "device-2");
        // Starts the instance-ID service with the INSTANCE_ID_EVENT action, the second path that
        // is expected to register the device.
        Robolectric.buildService(MyFireBaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        assertTrue(AppTestSupport.waitFor(() -> "device-2".equals(deviceOf("U0001")), 10000));
    }

    @Test
    public void networkChangeIsLogged() {
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idles the looper once so the receiver runs before the log is read.
        AppTestSupport.waitFor(() -> true, 0);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NetworkChangeCheckReceiver");
        // Exactly one log entry from the receiver is expected, ending with the network type.
        assertTrue(logs.size() == 1 && logs.get(0).msg.endsWith("네트워크 변경 감지 MOBILE"));
    }

    private static String deviceOf(String usrCode) {
        return StandInServers.member(usrCode).get("device_uuid").getAsString();
    }

    /** 인트로(SPS)와 로그인(testuser01)이 남기는 값 */
    private void signIn() {
        spf.input("API_URL", StandInServers.HOST);
        spf.input("CPN_CODE", "LVB01");
        spf.input("DB_NAME", "lvb01");
        spf.input("MBS_CODE", "M0001");
        spf.input("USR_CODE", "U0001");
        spf.input("ADM_CODE", "A0001");
        spf.input("LOGIN_STATUS", "Y");
        spf.input("LOGIN_TYPE", "M");
    }

    private void push(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments are key, value pairs; an odd count makes keyValues[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        // Builds the message directly, without the cloud, and hands it to the service on the
        // calling test thread.
        service.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com").setData(data).build());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** 앱이 쓰는 NotificationManager (NotificationUtil 이 처음 만든 것을 계속 쓴다) */
    private static NotificationManager notifications() {
        return MainApp.getInstance().getNotificationInstance().getManager();
    }

    private static Notification notification() {
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        // Returns the most recently posted notification, or null when none was posted.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** 알림을 누르면 열리는 화면 (부모 스택이 있으면 맨 위) */
    private static Intent lastIntent(Notification n) {
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        // Assumes the pending intent saved at least one intent; an empty array would throw here.
        return intents[intents.length - 1];
    }

    private static Intent badgeBroadcast() {
        Intent found = null;
        // Scans every broadcast sent so far and keeps the last badge update, so earlier counts are
        // ignored.
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) {
                found = i;
            }
        }
        return found;
    }

    /** 앱에서 시작된 화면 중 screen (timeout 까지 기다린다) */
    private static Intent started(Class<?> screen, long timeoutMs) {
        final Intent[] found = new Intent[1];
        AppTestSupport.waitFor(() -> {
            // Drains the whole started-activity queue on each poll and keeps the last match;
            // non-matching intents are consumed, so later started or nextScreen calls will not see
            // them.
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        }, timeoutMs);
        return found[0];
    }

    /** wvPrf 가 '?' 바로 뒤 첫 파라미터여도 알림이 여는 주소에서 암호화한 프로필로 바뀐다 */
    @Test
    public void webPushReplacesProfileGivenAsFirstParameter() {
        signIn();
        String page = "https://localhost:18443/web/plan.html?wvPrf=";
        // Here wvPrf= comes right after the question mark, and the trailing &plan=1 must survive
        // the replacement.
        push("type", "schedule", "msg_title", "일정", "msg_content", "내일 행사", "wv_url", page + "&plan=1");
        String url = lastIntent(notification()).getStringExtra("WEB_VIEW_URL");
        assertTrue(url, url.startsWith(page) && url.endsWith("&plan=1"));
        // The text between the page prefix and &plan=1 must decrypt to wvPrfInfo.
        assertEquals(spf.wvPrfInfo(), AesUtil.decryptAES256(url.substring(page.length(), url.length() - "&plan=1".length())));
    }
}
