package pro.lorvetra.bom.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;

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
        Intent next = AppTestSupport.nextScreen(controller.get(), 20000);
        assertNotNull("로그인 화면으로 가야 한다", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        SpfManager spf = SpfManager.getInstance();
        assertEquals("localhost:18443", spf.getString("API_URL", ""));
        assertTrue(spf.getString("PATH_PROFILE", "").startsWith("https://localhost:18443/files/"));
        assertEquals(18021, spf.getInt("UP_SERVER_PORT", 0));
        assertEquals(18022, spf.getInt("DW_SERVER_PORT", 0));
    }
}
