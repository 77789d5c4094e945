package pro.lorvetra.bom.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(AppTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2, 20000));
        assertEquals("새 메시지", SettingScreensTest.text(SettingScreensTest.row(rv, 1), R.id.tvTitle));
        assertEquals("내일 행사에 오시나요?", SettingScreensTest.text(SettingScreensTest.row(rv, 1), R.id.tvContent));
        assertEquals("2024.03.02", SettingScreensTest.text(SettingScreensTest.row(rv, 1), R.id.tvDate));
    }
}
