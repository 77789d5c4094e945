package pro.lorvetra.bom.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.ui.webview.etc.WebViewSendMessage;
import pro.lorvetra.bom.util.LoadingDialogUtil;

/**
 * 메인 화면 탭 페이지(WebViewFragment)의 자바스크립트 브리지: 답은 탭 페이지로, 이벤트는 MainActivity 로 간다
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
        WebViewActivityTest.signedIn();
        WebViewFragment.mWebView = null;
    }

    @After
    public void tearDown() {
        new LoadingDialogUtil(main).closeDialog();
        LoadingDialogUtil.instance = null;
        controller.pause().stop().destroy();
    }

    private View dot(String menuId) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (menuId.equals(((TextView) tab.findViewById(R.id.tvMenuId)).getText().toString())) {
                return tab.findViewById(R.id.ivNew);
            }
        }
        return null;
    }

    @Test
    public void tabPageBridgeAnswersThePageAndReachesMainActivity() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        assertTrue(AppTestSupport.waitFor(() -> WebViewFragment.mWebView != null
                && shadowOf(WebViewFragment.mWebView).getJavascriptInterface("android") != null, 20000));
        WebViewSendMessage page = (WebViewSendMessage) shadowOf(WebViewFragment.mWebView).getJavascriptInterface("android");
        new LoadingDialogUtil(main).closeDialog();

        page.showAlertConfirmCancelDialog(WebViewActivityTest.q("{`funcName`:`leave`,`title`:`나가기`,`content`:`나갈까요?`,`positiveStr`:`예`,`negativeStr`:`아니오`}"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:leave('{\"status\":\"N\"}')", shadowOf(WebViewFragment.mWebView).getLastLoadedUrl());

        page.showActivity("{\"url\":\"https://localhost:18443/web/detail.html\",\"loadingShow\":\"Y\"}");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());

        // 탭 빨간점: 대역 서버의 첫 조회(SNS 2, PLA 0) 이후 페이지가 바꾼다
        assertTrue(AppTestSupport.waitFor(() -> dot("SNS").getVisibility() == View.VISIBLE, 10000));
        page.mainTabRedDotSetting("{\"data\":[{\"menuId\":\"PLA\",\"readNotCount\":\"3\"},{\"menuId\":\"SNS\",\"readNotCount\":\"0\"}]}");
        page.mainTabAlarmSetting("{\"readNotCount\":\"0\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dot("PLA").getVisibility());
        assertEquals(View.GONE, dot("SNS").getVisibility());
        assertEquals(View.GONE, dot("ALM").getVisibility());

        // 프로필 변경: 메인이 프로필을 다시 받는다
        TextView name = main.findViewById(R.id.tvProfileName);
        name.setText("");
        page.profileInfoChange();
        assertTrue(AppTestSupport.waitFor(() -> "홍길동".equals(name.getText().toString()), 10000));

        page.actDataSend("{\"funcName\":\"reload\",\"data\":\"{\\\"tab\\\":\\\"HOM\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:reload(\"{\\\"tab\\\":\\\"HOM\\\"}\")", shadowOf(WebViewFragment.mWebView).getLastLoadedUrl());
    }
}
