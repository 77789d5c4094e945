/*
 * Checks that AppUtil.appForceUpdate either sends the given message through a main-looper Handler
 * or shows an update dialog, and also covers phone number hyphenation and DateTimeUtil's relative
 * time text.
 */
package pro.lorvetra.bom.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pro.lorvetra.bom.ui.common.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    /**
     * JUnit builds a new test instance for each test, so this list starts empty in every test.
     */
    private final List<Integer> received = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            received.add(msg.what);
        }
    };

    private Activity activity() {
        // A BaseActivity set up through Robolectric provides the Activity that appForceUpdate
        // shows its dialog on.
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void upToDateSendsCallback() {
        // 설치 버전 1.0.0 (manifest) 과 같은 서버 버전
        AppUtil.appForceUpdate(activity(), "1.0.0", handler, 41);
        // The callback message is posted to the main looper, so the looper is drained before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(41, (int) received.get(0));
    }

    @Test
    public void olderAppShowsUpdateDialogWithoutCallback() {
        // The server version 1.0.10 is above the installed 1.0.0, so the app must block with a
        // dialog that cannot be cancelled and send no message.
        AppUtil.appForceUpdate(activity(), "1.0.10", handler, 41);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void phoneNumberHyphen() {
        // An 11-digit mobile number splits 3-4-4, and a 9-digit number starting with 02 splits
        // 2-3-4.
        assertEquals("010-1234-5678", AppUtil.getPhoneNumberHyphen("01012345678"));
        assertEquals("02-123-4567", AppUtil.getPhoneNumberHyphen("021234567"));
    }

    @Test
    public void timeAgoOfAboutAYearCountsYears() {
        // 400 days ago reads as one year. The L suffix keeps the product in long, because 400 ×
        // 86,400,000 ms = 34,560,000,000 would overflow an int.
        assertEquals("1년 전", DateTimeUtil.formatTimeString(new Date(System.currentTimeMillis() - 400L * 24 * 60 * 60 * 1000)));
    }
}
