/*
 * Robolectric tests for PushAlarmActivity. Both tests sign in through SettingScreensTest helpers
 * and wait for two stored pushes to load into the alarm list. The first checks the title, content
 * and date drawn on a row. The second checks that a handler message arriving with no result still
 * closes the loading dialog. setUp runs AppTestSupport.standIn and grantPermissions before every
 * test.
 */
package pro.lorvetra.bom.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.ui.setting.SettingScreensTest;

/**
 * Push(알림) 리스트: 회원에게 저장된 Push 가 줄로 보인다
 */
@RunWith(RobolectricTestRunner.class)
public class PushAlarmActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
    }

    @Test
    public void storedPushesShowAsRows() {
        SettingScreensTest.signIn();
        PushAlarmActivity push = SettingScreensTest.start(PushAlarmActivity.class, new Intent());
        RecyclerView rv = push.findViewById(R.id.rvAlarmListView);
        // Loading is asynchronous, so this polls for up to 20000 ms until the adapter holds
        // exactly two rows, and fails if that never happens.
        assertTrue(AppTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2, 20000));
        // Index 1 is the second row. Its title, content and date are read from that row's own
        // views, and the date is drawn in dotted year.month.day form.
        assertEquals("새 메시지", SettingScreensTest.text(SettingScreensTest.row(rv, 1), R.id.tvTitle));
        assertEquals("내일 행사에 오시나요?", SettingScreensTest.text(SettingScreensTest.row(rv, 1), R.id.tvContent));
        assertEquals("2024.03.02", SettingScreensTest.text(SettingScreensTest.row(rv, 1), R.id.tvDate));
    }

    @Test
    public void replyWithoutResultClosesTheLoadingDialog() {
        SettingScreensTest.signIn();
        PushAlarmActivity push = SettingScreensTest.start(PushAlarmActivity.class, new Intent());
        RecyclerView rv = push.findViewById(R.id.rvAlarmListView);
        assertTrue(AppTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2, 20000));
        // 서버가 오류 코드로 답하면 본문을 풀 수 없어 결과 없이 1306 이 온다 (다이얼로그가 떠 있는 동안)
        push.loading.showDialog(true);
        // The message carries no obj, like a reply whose body could not be read. The dialog was
        // opened just before, so its closing can be observed.
        push.mHandler.sendMessage(Message.obtain(push.mHandler, 1306));
        // idle runs the queued message on the main looper. Without it the handler would not have
        // run when the assertion checks the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
