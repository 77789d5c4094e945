package pro.lorvetra.bom.database.sharedpreference;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpfManagerTest {

    @Test
    public void initClearsSignedInUserButKeepsSettings() {
        SpfManager spf = SpfManager.getInstance();
        spf.input("API_URL", "localhost:18443");
        spf.input("ID_SAVE", "testuser01");
        spf.input("LOGIN_STATUS", "Y");
        spf.input("MBS_CODE", "M0001");
        spf.input("USR_CODE", "U0001");
        spf.input("NAME", "홍길동");
        spf.input("BADGE_COUNT", 3);

        spf.init();

        assertEquals("", spf.getString("LOGIN_STATUS", ""));
        assertEquals("", spf.getString("MBS_CODE", ""));
        assertEquals("", spf.getString("USR_CODE", ""));
        assertEquals("", spf.getString("NAME", ""));
        assertEquals(0, spf.getInt("BADGE_COUNT", 0));
        assertEquals("localhost:18443", spf.getString("API_URL", ""));
        assertEquals("testuser01", spf.getString("ID_SAVE", ""));
    }
}
