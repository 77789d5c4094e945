/*
 * Robolectric tests for IntroActivity's start chain, which normally ends by starting LoginActivity
 * after storing server settings in SpfManager. StandInServers is configured before or during a run
 * to steer the replies. An unknown company code, a fileInfo reply naming another company, or an
 * SPS reply without data stops on the splash with the network-error toast and stores nothing. A
 * newer server version shows a dialog and starts nothing. One test also checks that a stored
 * logout message is toasted on the first start only, after which its flag reads 0.
 */
package pro.lorvetra.bom.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pro.lorvetra.bom.R;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.sps.ResponseAuthSps;
import stub.server.StandInServers;

/**
 * 시작 흐름: 인트로 → SPS 인증 → copyright → fileInfo → daemon → 업데이트 체크 → 로그인 화면
 */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
    }

    @Test
    public void chainReachesLoginWithStandInSettings() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        // nextScreen waits for up to 20000 ms for the intro to start another activity and returns
        // null when none starts.
        Intent next = AppTestSupport.nextScreen(controller.get(), 20000);
        assertNotNull("로그인 화면으로 가야 한다", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        SpfManager spf = SpfManager.getInstance();
        // API_URL holds host and port with no scheme, while PATH_PROFILE is a full https address
        // under /files/.
        assertEquals("localhost:18443", spf.getString("API_URL", ""));
        assertTrue(spf.getString("PATH_PROFILE", "").startsWith("https://localhost:18443/files/"));
        assertEquals(18021, spf.getInt("UP_SERVER_PORT", 0));
        assertEquals(18022, spf.getInt("DW_SERVER_PORT", 0));
    }

    private IntroActivity start() {
        // Runs the intro through resume and returns at once, without waiting for the chain.
        return Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    private static String text(int id) {
        // Strings are read from the application because this helper has no activity.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void unknownCompanyStopsOnSplash() {
        StandInServers.setCompanyCode("LVB99");
        IntroActivity intro = start();
        // Nothing starts within 5000 ms, the network toast is shown, and API_URL stays empty.
        assertNull(AppTestSupport.nextScreen(intro, 5000));
        assertEquals(text(R.string.error_toast_network), ShadowToast.getTextOfLatestToast());
        assertEquals("", SpfManager.getInstance().getString("API_URL", ""));
    }

    @Test
    public void fileInfoOfAnotherCompanyStoresNoPaths() throws InterruptedException {
        IntroActivity intro = start();
        // 권한 화면이 허용으로 끝나면 SPS 요청이 나간다
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(intro).getNextStartedActivity()).create();
        // SPS 의 답(CPN_CODE 저장)까지만 메인 루퍼의 일을 하나씩 처리한다: 이어지는 copyright, fileInfo 의 답은 아직 처리되지 않는다
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        // Runs one main-looper task at a time until CPN_CODE is saved or 10 seconds pass. It
        // sleeps 5 ms while the looper is idle so replies from other threads can be posted.
        while (SpfManager.getInstance().getString("CPN_CODE", "").isEmpty() && System.currentTimeMillis() < end) {
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
        // SPS 가 답한 뒤 서버의 회원사가 바뀐다: fileInfo 는 다른 cpn_code 로 답한다
        StandInServers.setCompanyCode("LVB02");
        // Waits for up to 10000 ms for any toast, then requires it to be the network-error text.
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        assertEquals(text(R.string.error_toast_network), ShadowToast.getTextOfLatestToast());
        // No profile path is stored, and no next screen starts within 2000 ms.
        assertEquals("", SpfManager.getInstance().getString("PATH_PROFILE", ""));
        assertNull(AppTestSupport.nextStarted(intro, 2000));
    }

    @Test
    public void newerServerVersionShowsUpdateDialog() {
        StandInServers.setLatestVersion("1.1.0");
        IntroActivity intro = start();
        AppTestSupport.nextScreen(intro, 0);
        // The update dialog must appear within 10000 ms and be showing.
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the dialog is up the chain does not move on, so nothing starts within 2000 ms.
        assertNull(AppTestSupport.nextStarted(intro, 2000));
    }

    @Test
    public void storedLogoutMessageShownOnce() {
        // LOGOUT_CHECK 2 together with a message makes the intro toast the message at start.
        // Afterwards the flag reads 0.
        SpfManager.getInstance().input("LOGOUT_CHECK", 2);
        SpfManager.getInstance().input("LOGOUT_MESSAGE", "다른 기기에서 로그인되었습니다.");
        IntroActivity first = start();
        assertEquals("다른 기기에서 로그인되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SpfManager.getInstance().getInt("LOGOUT_CHECK", -1));
        // 시작 흐름이 끝날 때까지 (남은 응답이 다음 테스트의 저장소에 쓰지 않게)
        assertNotNull(AppTestSupport.nextScreen(first, 20000));

        // Toasts are reset so the check on the second start sees only new toasts.
        ShadowToast.reset();
        IntroActivity second = start();
        // With the flag now 0, the message is not shown again.
        assertFalse("다른 기기에서 로그인되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(AppTestSupport.nextScreen(second, 20000));
    }

    @Test
    public void spsReplyWithoutDataStopsOnSplash() {
        IntroActivity intro = start();
        // 서버 오류 응답처럼 data 가 없는 SPS 답
        intro.mHandler.obtainMessage(5000, new ResponseAuthSps()).sendToTarget();
        // idle delivers the message before the toast and preferences are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.error_toast_network), ShadowToast.getTextOfLatestToast());
        assertEquals("", SpfManager.getInstance().getString("API_URL", ""));
    }
}
