/*
 * Drives the main screen under Robolectric and calls the tab page's "android" JavaScript interface
 * directly, then checks where each call lands: answers come back as javascript: URLs loaded into
 * the current tab's WebView, and events show up on MainActivity as started activities, tab dots or
 * a refreshed profile. Every test reaches the bridge through tabPage, which builds MainActivity,
 * waits for the flContent fragment's WebView to carry the interface, and sets controller and main
 * for tearDown and the helpers. Upload tests run IntroActivity first, feed pictures through
 * ImagePicker.setNextPick, and hand the picker's result back to main.
 */
package pro.lorvetra.bom.ui.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.network.bld.client.BLDWebviewClient;
import pro.lorvetra.bom.ui.login.IntroActivity;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.ui.webview.etc.WebViewSendMessage;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import stub.server.StandInServers;

/**
 * 메인 화면 탭 페이지(WebViewFragment)의 자바스크립트 브리지: 답은 탭 페이지로, 이벤트는 MainActivity 로 간다
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    /**
     * Set by tabPage rather than setUp, and tearDown uses both, so each test must call tabPage.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
        WebViewActivityTest.signedIn();
    }

    @After
    public void tearDown() {
        // LoadingDialogUtil.instance is static and outlives the test, so it is cleared here so
        // that the next test does not get this activity's instance.
        new LoadingDialogUtil(main).closeDialog();
        LoadingDialogUtil.instance = null;
        controller.pause().stop().destroy();
    }

    /**
     * Returns the ivNew view of the tab whose tvMenuId text equals menuId, or null when no tab
     * matches. A caller that then reads getVisibility on that null would fail with a
     * NullPointerException.
     */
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

    /** 지금 탭 페이지(flContent 의 WebViewFragment)의 웹뷰, 없으면 null */
    public static WebView tabWebView(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Null while flContent is empty or holds another kind of fragment, which is what the waits
        // below poll on.
        return tab instanceof WebViewFragment ? ((WebViewFragment) tab).mWebView : null;
    }

    /** 메인 화면을 열고 첫 탭 페이지의 "android" 브리지 */
    private WebViewSendMessage tabPage() {
        // setup() takes MainActivity through create, start and resume before the first tab page is
        // looked up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Waits up to 20000 ms for both the WebView and its "android" interface, because a WebView
        // can already be present before the interface is registered on it.
        assertTrue(AppTestSupport.waitFor(() -> tabWebView(main) != null
                && shadowOf(tabWebView(main)).getJavascriptInterface("android") != null, 20000));
        // Closes the loading dialog left open by the screen, so the dialog checks in the tests
        // below see only what the bridge opens.
        new LoadingDialogUtil(main).closeDialog();
        return (WebViewSendMessage) shadowOf(tabWebView(main)).getJavascriptInterface("android");
    }

    @Test
    public void tabPageBridgeAnswersThePageAndReachesMainActivity() {
        WebViewSendMessage page = tabPage();

        page.showAlertConfirmCancelDialog(WebViewActivityTest.q("{`funcName`:`leave`,`title`:`나가기`,`content`:`나갈까요?`,`positiveStr`:`예`,`negativeStr`:`아니오`}"));
        // button2 is the negative button, so the page's leave callback should receive status N.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        // The answer is loaded through the main looper, so the looper is drained before the URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:leave('{\"status\":\"N\"}')", shadowOf(tabWebView(main)).getLastLoadedUrl());

        page.showActivity("{\"url\":\"https://localhost:18443/web/detail.html\",\"loadingShow\":\"Y\"}");
        // Robolectric records the started intent instead of opening the screen, and
        // getNextStartedActivity takes that intent off the queue.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());

        // 탭 빨간점: 대역 서버의 첫 조회(SNS 2, PLA 0) 이후 페이지가 바꾼다
        assertTrue(AppTestSupport.waitFor(() -> dot("SNS").getVisibility() == View.VISIBLE, 10000));
        // readNotCount "3" shows the PLA dot and "0" hides the SNS dot that the server's first
        // query had turned on.
        page.mainTabRedDotSetting("{\"data\":[{\"menuId\":\"PLA\",\"readNotCount\":\"3\"},{\"menuId\":\"SNS\",\"readNotCount\":\"0\"}]}");
        page.mainTabAlarmSetting("{\"readNotCount\":\"0\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dot("PLA").getVisibility());
        assertEquals(View.GONE, dot("SNS").getVisibility());
        assertEquals(View.GONE, dot("ALM").getVisibility());

        // 프로필 변경: 메인이 프로필을 다시 받는다
        TextView name = main.findViewById(R.id.tvProfileName);
        // The name is cleared so that the wait below can pass only after the profile has been
        // fetched again.
        name.setText("");
        page.profileInfoChange();
        assertTrue(AppTestSupport.waitFor(() -> "홍길동".equals(name.getText().toString()), 10000));

        // The data field is itself a JSON string. The expected URL passes it on as a double-quoted
        // JavaScript string, reload("{\"tab\":\"HOM\"}"), unlike the single-quoted object given to
        // the leave callback above.
        page.actDataSend("{\"funcName\":\"reload\",\"data\":\"{\\\"tab\\\":\\\"HOM\\\"}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:reload(\"{\\\"tab\\\":\\\"HOM\\\"}\")", shadowOf(tabWebView(main)).getLastLoadedUrl());
    }

    /** 탭 페이지의 multiGalleryUpload: 고른 사진들이 TCP 업로드 데몬에 올라가고 탭 페이지가 답을 받는다 */
    @Test
    public void tabPageMultiGalleryUploadReachesTheDaemon() throws Exception {
        // 인트로가 app2bld.common.daemon 으로 업로드 데몬 주소(UP_ 키)를 저장한다
        AppTestSupport.nextScreen(Robolectric.buildActivity(IntroActivity.class).setup().get(), 20000);
        // Signs in again after the intro run, before the main screen opens.
        WebViewActivityTest.signedIn();
        // Two pictures of different sizes (3x2 and 5x4) make each uploaded file's bytes distinct,
        // so a row matched to the wrong file fails the byte check.
        File[] picked = {TcpFileTransferTest.gallery("a.png", TcpFileTransferTest.png(3, 2)),
                TcpFileTransferTest.gallery("b.png", TcpFileTransferTest.png(5, 4))};
        WebViewSendMessage page = tabPage();

        // The next picker screen answers with these files, and the pick is used only once.
        ImagePicker.setNextPick(Arrays.asList(picked));
        page.multiGalleryUpload(TcpFileTransferTest.job("onUpload", "social"));
        // Returns the intent main started for the picker, waiting up to 5000 ms.
        Intent picker = AppTestSupport.nextScreen(main, 5000);
        // Robolectric does not open started activities, so the picker is built by hand. It sets
        // its result and finishes during onCreate.
        Activity shown = Robolectric.buildActivity(ImagePickerActivity.class, picker).setup().get();
        // Delivers the picker's result to main as its activity result, which starts the upload.
        shadowOf(main).receiveResult(picker, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());

        JsonArray data = pageCallbackData("onUpload");
        assertEquals(2, data.size());
        for (int i = 0; i < picked.length; i++) {
            JsonObject row = data.get(i).getAsJsonObject();
            // Rows come back in pick order: ori_fname is the picked file's name, and enc_fname is
            // the name under which the "social" service stored it.
            assertEquals(picked[i].getName(), row.get("ori_fname").getAsString());
            assertArrayEquals(Files.readAllBytes(picked[i].toPath()), StandInServers.storedFile("social", row.get("enc_fname").getAsString()));
        }
    }

    /** 떠난 탭의 URL 응답(app2bld.webview.url)이 늦게 와도 지금 탭의 페이지와 브리지는 그대로다 */
    @Test
    public void lateUrlReplyOfALeftTabLeavesTheCurrentTabAlone() {
        tabPage();
        WebViewFragment home = (WebViewFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        String homeUrl = shadowOf(home.mWebView).getLastLoadedUrl();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(tabWebView(main)).getLastLoadedUrl() != null
                && !homeUrl.equals(shadowOf(tabWebView(main)).getLastLoadedUrl()), 10000));
        WebView current = tabWebView(main);
        String currentUrl = shadowOf(current).getLastLoadedUrl();
        Object currentPage = shadowOf(current).getJavascriptInterface("android");

        // A one-element array so that the anonymous Handler can set the flag.
        boolean[] handled = {false};
        // Requests the URL for the left home tab's webViewType again and passes the reply to
        // home's own mHandler, as a reply arriving after the tab was left would be.
        BLDWebviewClient.getInstance().requestApp2BldWebviewUrl(home.webViewType, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                home.mHandler.handleMessage(msg);
                handled[0] = true;
            }
        });
        assertTrue(AppTestSupport.waitFor(() -> handled[0], 10000));
        assertEquals(currentUrl, shadowOf(current).getLastLoadedUrl());
        // assertSame checks object identity, so a re-registered interface fails even if it is
        // equal.
        assertSame(currentPage, shadowOf(current).getJavascriptInterface("android"));
    }

    /** 릴리스 빌드(debuggable 아님)의 탭 페이지는 원격 디버깅을 켜지 않는다 */
    @Test
    @Config(shadows = WebViewActivityTest.DebuggingShadowWebView.class)
    public void releaseTabPageIsNotInspectable() {
        // The static value is reset so that the FALSE check can pass only through what this
        // tabPage run records, not through a value left by an earlier test.
        WebViewActivityTest.DebuggingShadowWebView.debugging = null;
        tabPage();
        assertEquals(Boolean.FALSE, WebViewActivityTest.DebuggingShadowWebView.debugging);
    }

    /** 탭 페이지의 TCP 업로드를 데몬이 거절한 뒤 다시 올리면: 새로 고른 사진만 올라가고 페이지도 그것만 받는다 */
    @Test
    public void tabPageUploadAfterARefusedOneSendsOnlyTheNewPick() throws Exception {
        AppTestSupport.nextScreen(Robolectric.buildActivity(IntroActivity.class).setup().get(), 20000);
        WebViewActivityTest.signedIn();
        WebViewSendMessage page = tabPage();
        // Service type "unknown" is expected to be refused, which shows the error_toast_tcp_return
        // toast.
        pickAndUpload(page, "onRefused", "unknown", "a.png");
        String refused = main.getString(R.string.error_toast_tcp_return);
        assertTrue(AppTestSupport.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 20000));

        // The second upload must carry only b.png; a count of 2 would mean a.png was sent again.
        File picked = pickAndUpload(page, "onUpload", "social", "b.png");
        JsonArray data = pageCallbackData("onUpload");
        assertEquals(1, data.size());
        assertEquals(picked.getName(), data.get(0).getAsJsonObject().get("ori_fname").getAsString());
    }

    /** 탭 페이지의 multiGalleryUpload 로 갤러리 사진 한 장을 골라 올린다 */
    private File pickAndUpload(WebViewSendMessage page, String funcName, String serviceType, String name) throws Exception {
        // One 3x2 picture, named by the caller so that the two uploads can be told apart.
        File picked = TcpFileTransferTest.gallery(name, TcpFileTransferTest.png(3, 2));
        ImagePicker.setNextPick(Arrays.asList(picked));
        page.multiGalleryUpload(TcpFileTransferTest.job(funcName, serviceType));
        Intent picker = AppTestSupport.nextScreen(main, 5000);
        Activity shown = Robolectric.buildActivity(ImagePickerActivity.class, picker).setup().get();
        shadowOf(main).receiveResult(picker, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        return picked;
    }

    /** 탭 페이지가 function 으로 받은 결과의 data (페이지에는 JSON 을 한 번 더 문자열로 싸서 보낸다) */
    private JsonArray pageCallbackData(String function) {
        String prefix = "javascript:" + function + "(";
        // String.valueOf turns a null URL into "null", so the poll keeps waiting instead of
        // throwing.
        assertTrue(AppTestSupport.waitFor(() -> String.valueOf(shadowOf(tabWebView(main)).getLastLoadedUrl()).startsWith(prefix), 20000));
        String url = shadowOf(tabWebView(main)).getLastLoadedUrl();
        // Strips the prefix and the closing parenthesis. For example,
        // javascript:onUpload("{\"data\":[…]}") leaves the quoted literal "{\"data\":[…]}", which
        // the first parse turns into a string and the second into the object holding data.
        String quoted = url.substring(prefix.length(), url.length() - 1);
        return JsonParser.parseString(JsonParser.parseString(quoted).getAsString()).getAsJsonObject().getAsJsonArray("data");
    }
}
