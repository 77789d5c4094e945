/*
 * Drives WebViewActivity under Robolectric by calling the JavaScript bridge object registered as
 * "android" the way page script would. Each test then checks what the app did: the last
 * javascript: URL loaded into the WebView, the next started activity, the latest dialog or toast,
 * stored preferences, or files kept by StandInServers. setUp seeds a signed-in preference state,
 * clears FileProvider's static path cache and the pickers' queued picks, builds the activity and
 * fetches the bridge; tearDown closes the shared loading dialog and destroys the activity. Helpers
 * turn backtick JSON into real JSON, run posted main-looper work, press dialog buttons and hand
 * picker, crop, camera and chooser results back through receiveResult.
 */
package pro.lorvetra.bom.ui.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.yalantis.ucrop.UCropActivity;

import net.alhazmy13.mediapicker.Video.VideoPicker;
import net.alhazmy13.mediapicker.Video.VideoPickerActivity;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.network.ftd.client.FTDClient;
import pro.lorvetra.bom.ui.WebViewUrlCheckActivity;
import pro.lorvetra.bom.ui.image.PhotoImageActivity;
import pro.lorvetra.bom.ui.webview.etc.WebViewSendMessage;
import pro.lorvetra.bom.util.AesUtil;
import pro.lorvetra.bom.util.AppUtil;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.ReportUtil;
import stub.server.StandInServers;

/**
 * 웹 페이지 화면(WebViewActivity)과 자바스크립트 브리지: 페이지의 자바스크립트처럼 브리지 함수를 부르고
 * 앱이 페이지로 보낸 javascript: 호출, 시작한 화면, 다이얼로그, 토스트, 저장값을 본다
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Loaded in setUp, so sent() returns this URL until the app makes its first javascript: call;
     * errorPaths relies on that.
     */
    private static final String PAGE = StandInServers.DOMAIN + "/web/home.html";
    /**
     * Prefix of the callback requested by upload() through funcName upDone; the JSON answer is
     * parsed from the text after it.
     */
    private static final String UPLOADED = "javascript:upDone(";

    /**
     * Kept so tearDown can drive the pause, stop, destroy sequence.
     */
    private ActivityController<WebViewActivity> controller;
    private WebViewActivity activity;
    /**
     * Bridge methods are called directly on the test thread, not from script running in the page.
     */
    private WebViewSendMessage page;

    /**
     * All seeding happens before buildActivity, so the activity and its bridge start from the
     * signed-in preferences, an empty FileProvider cache and no queued picks.
     */
    @Before
    public void setUp() {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
        signedIn();
        freshFileProvider();
        // The pick queues are static and outlive a test, so each test starts with nothing queued.
        ImagePicker.setNextPick(null);
        VideoPicker.setNextPick(null);
        // setup() runs the activity through create, start and resume; the WEB_VIEW_URL extra gives
        // it the page to load.
        controller = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("WEB_VIEW_URL", PAGE)).setup();
        activity = controller.get();
        // Returns the object the activity registered under the name "android", the same one page
        // script reaches.
        page = (WebViewSendMessage) shadowOf(activity.mWebView).getJavascriptInterface("android");
    }

    @After
    public void tearDown() {
        // Closes whatever loading dialog is still open before the activity is destroyed.
        new LoadingDialogUtil(activity).closeDialog();
        // Clears the static instance so a later test does not reuse one created for this activity.
        LoadingDialogUtil.instance = null;
        controller.pause().stop().destroy();
    }

    /** 인트로가 대역 서버에서 받아 저장하는 값과 testuser01 로그인 후 저장되는 값 */
    public static void signedIn() {
        // Public and static so other tests can reuse the same signed-in state.
        SpfManager spf = SpfManager.getInstance();
        spf.input("CPN_CODE", "LVB01");
        spf.input("DB_NAME", "lvb01");
        spf.input("API_URL", StandInServers.HOST);
        spf.input("FTP_URL", StandInServers.HOST);
        spf.input("CHAT_URL", StandInServers.HOST);
        // Each service gets a path such as PATH_SOCIAL = DOMAIN + "/files/social/", using the
        // lower-cased name.
        for (String svc : new String[]{"PROFILE", "SOCIAL", "RAW"}) {
            spf.input("PATH_" + svc, StandInServers.DOMAIN + "/files/" + svc.toLowerCase() + "/");
        }
        spf.input("MBS_CODE", "M0001");
        spf.input("USR_CODE", "U0001");
        spf.input("LOGIN_STATUS", "Y");
    }

    /** FileProvider 는 경로 규칙을 static 으로 기억한다: 테스트마다 바뀌는 임시 폴더에 맞게 비운다 */
    public static void freshFileProvider() {
        try {
            // Reaches the private static cache through reflection; if the library renames the
            // field, setUp fails here with IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 페이지가 보내는 JSON (` 를 " 로) */
    public static String q(String json) {
        // Replaces every backtick with a double quote, so q("{`a`:`b`}") gives {"a":"b"}; a \\` in
        // a Java literal becomes \", which nests a JSON string inside JSON.
        return json.replace('`', '"');
    }

    /** 페이지로 보낸 마지막 javascript: 호출 */
    private String sent() {
        // getLastLoadedUrl covers both page loads and javascript: calls, so it returns PAGE until
        // the app calls into the page.
        return shadowOf(activity.mWebView).getLastLoadedUrl();
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper, such as dialog callbacks, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 다이얼로그 버튼 (android.R.id.button1 확인, button2 취소) */
    private static void press(int button) {
        // Fails with a NullPointerException when no dialog has been shown.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    private boolean toasted(int text) {
        // Polls for up to 10 s, because some toasts come only after background work finishes.
        return AppTestSupport.waitFor(() -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** 앱이 띄운 피커/크롭 화면을 만들고 그 결과를 앱에 돌려준다 */
    private void answer(Class<? extends Activity> screen) {
        // Waits up to 5 s for the next started intent and checks that it targets the expected
        // screen.
        Intent next = AppTestSupport.nextScreen(activity, 5000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Builds that screen from the same intent; the result code and intent read next are
        // whatever it set while being set up.
        Activity done = Robolectric.buildActivity(screen, next).setup().get();
        // receiveResult matches the intent to its request and delivers the result to
        // WebViewActivity's onActivityResult.
        shadowOf(activity).receiveResult(next, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** 업로드 콜백이 올 때까지 기다린 뒤 대역 서버의 social 저장 파일 수 */
    private int uploaded() {
        // Upload results reach the page asynchronously, so this waits up to 10 s for the upDone
        // call.
        assertTrue(AppTestSupport.waitFor(() -> sent().startsWith(UPLOADED), 10000));
        // Reloading PAGE clears the last URL, so the next uploaded() call waits for a new callback
        // instead of matching this one.
        activity.mWebView.loadUrl(PAGE);
        // The count includes files stored earlier in the same test, so successive calls return 2,
        // 3, 4 and so on.
        return StandInServers.storedFiles("social").size();
    }

    private static File file(String path, byte[] bytes) throws Exception {
        // Writes under external storage, creating parent folders and replacing any file already at
        // that path.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static byte[] logo() {
        // Known bytes served by StandInServers, used so uploaded and picked content can be
        // compared byte for byte.
        return StandInServers.storedFile("raw", "logo.png");
    }

    private static String upload(int type) {
        // upLoadType chooses the source. In these tests 1 and 2 use the image picker, 3 the video
        // picker, 4 a document chooser, 5 the camera followed by crop, and 6 a list of paths given
        // in data.
        return q("{`funcName`:`upDone`,`svcType`:`social`,`passData`:`p1`,`upLoadType`:`" + type + "`,`imgLimitCount`:`3`}");
    }

    @Test
    public void dialogsAnswerTheirCallbacks() {
        // A confirm-only dialog answers with funcName and no argument.
        page.showAlertConfirmDialog(q("{`funcName`:`ok`,`title`:`제목`,`content`:`내용`,`positiveStr`:`확인`}"));
        press(android.R.id.button1);
        assertEquals("javascript:ok()", sent());

        page.showAlertConfirmCancelDialog(q("{`funcName`:`cb`,`title`:``,`content`:`삭제?`,`positiveStr`:`예`,`negativeStr`:`아니오`}"));
        // The negative button answers with status N, passed as a quoted JSON string.
        press(android.R.id.button2);
        assertEquals(q("javascript:cb('{`status`:`N`}')"), sent());

        // Items keep their insertion order a, b, so clicking position 1 answers with key b.
        page.showAlertItemSelectDialog(q("{`funcName`:`pick`,`items`:{`a`:`사과`,`b`:`배`}}"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(q("javascript:pick('{`result`:`b`}')"), sent());

        // Clicking position 1 turns k2 from N to Y; the answer lists every item with its current
        // check state.
        page.showAlertCheckDialog(q("{`funcName`:`chk`,`title`:`선택`,`positiveStr`:`확인`,`negativeStr`:`닫기`,"
                + "`items`:[{`key`:`k1`,`content`:`하나`,`check`:`Y`},{`key`:`k2`,`content`:`둘`,`check`:`N`}]}"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        press(android.R.id.button1);
        assertEquals(q("javascript:chk('{`result`:[{`key`:`k1`,`content`:`하나`,`check`:`Y`},{`key`:`k2`,`content`:`둘`,`check`:`Y`}]}')"), sent());

        // updateDate takes a zero-based month, so 3 is April and the page receives month 4.
        page.showDateDialog(q("{`funcName`:`date`,`year`:`2024`,`month`:`3`,`day`:`15`}"));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 3, 1);
        press(android.R.id.button1);
        assertEquals(q("javascript:date('{`year`:`2024`,`month`:`4`,`day`:`1`}')"), sent());

        // Hour and minute come back as plain numbers without zero padding: 14 and 5.
        page.showTimeDialog(q("{`funcName`:`time`,`hour`:`10`,`minute`:`10`}"));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(14, 5);
        press(android.R.id.button1);
        assertEquals(q("javascript:time('{`hour`:`14`,`minute`:`5`}')"), sent());
    }

    @Test
    public void preferencesGoThroughSpfManager() {
        // The lower-case key is stored upper-cased: last_tab becomes LAST_TAB.
        page.setPreference(q("{`key`:`last_tab`,`value`:`SNS`}"));
        assertEquals("SNS", SpfManager.getInstance().getString("LAST_TAB", ""));

        // getPreference upper-cases the key in the same way (mbs_code becomes MBS_CODE, seeded as
        // M0001) and returns the value with its AES-encrypted form; the exact string comparison
        // also fixes the field order.
        assertEquals(q("{`prefer`:`M0001`,`encPrefer`:`" + AesUtil.encryptAES256("M0001") + "`}"), page.getPreference(q("{`prefer`:`mbs_code`}")));
    }

    @Test
    public void navigationAnswersTheParentPage() {
        // 페이지 주소 확인 화면: 누르면 주소를 복사
        page.showWebViewPageUrlCheckActivity();
        // The URL check screen is built from the intent the bridge started, so it shows the
        // current page address.
        WebViewUrlCheckActivity check = Robolectric.buildActivity(WebViewUrlCheckActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText et = check.findViewById(R.id.et);
        assertEquals(PAGE, et.getText().toString());
        // A single ACTION_DOWN at (1, 1) with zero times and meta state is enough to trigger the
        // copy and its toast.
        et.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(PAGE, check.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("클립보드 webview 로 복사되었습니다", ShadowToast.getTextOfLatestToast());

        // Opens a child WebViewActivity for a result; loadingShow N asks it not to show the
        // loading dialog.
        page.showResultActivity(q("{`url`:`" + PAGE + "?pick`,`loadingShow`:`N`}"));
        Intent childIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<WebViewActivity> child = Robolectric.buildActivity(WebViewActivity.class, childIntent).setup();
        WebViewSendMessage childPage = (WebViewSendMessage) shadowOf(child.get().mWebView).getJavascriptInterface("android");
        // data is JSON carried as a string, and it reaches the parent page as the callback
        // argument.
        childPage.actSetResult(q("{`funcName`:`picked`,`data`:`{\\`idx\\`:\\`7\\`}`}"));
        childPage.activityFinish();
        assertTrue(child.get().isFinishing());
        // Hands the child's result back to the parent, which calls picked with the stored data.
        shadowOf(activity).receiveResult(childIntent, shadowOf(child.get()).getResultCode(), shadowOf(child.get()).getResultIntent());
        assertEquals(q("javascript:picked('{`idx`:`7`}')"), sent());
        child.destroy();

        // Even with no loadingShow field, the started intent carries WEB_VIEW_LOADING_SHOW set to
        // N.
        page.showActivity(q("{`url`:`" + PAGE + "?other`}"));
        assertEquals("N", shadowOf(activity).getNextStartedActivity().getStringExtra("WEB_VIEW_LOADING_SHOW"));
        page.noticeDetailShowActivity(q("{`noticeIdx`:`2`,`noticeType`:`C`}"));
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", notice.getStringExtra("POST_INDEX"));
        assertEquals("C", notice.getStringExtra("NOTICE_TYPE"));
        // The whole JSON argument is passed on unchanged as the jsonData extra.
        page.showImageActivity(q("{`data`:[]}"));
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoImageActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(q("{`data`:[]}"), photo.getStringExtra("jsonData"));

        // Allows going back, so historyBack takes the goBack path; idle lets posted work run
        // before the calls are counted.
        shadowOf(activity.mWebView).setCanGoBack(true);
        page.historyBack();
        idle();
        assertEquals(1, shadowOf(activity.mWebView).getGoBackInvocations());
    }

    @Test
    public void intentsToastsKeyboardLoadingAndBackBlock() {
        page.telCall(q("{`tel`:`0212345678`}"));
        assertEquals(Uri.parse("tel:0212345678"), shadowOf(activity).getNextStartedActivity().getData());
        page.smsSend(q("{`tel`:`01011112222`}"));
        assertEquals(Uri.parse("sms:01011112222"), shadowOf(activity).getNextStartedActivity().getData());
        page.showBrowser(q("{`url`:`example.com/a`}"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("http://example.com/a"), browser.getData());
        assertEquals("com.android.chrome", browser.getPackage());
        page.showMap(q("{`latitude`:`37.5`,`longitude`:`127.0`,`search`:`시청`}"));   // 지도 앱이 없으면 스토어
        assertEquals(Uri.parse("market://details?id=com.google.android.apps.maps"), shadowOf(activity).getNextStartedActivity().getData());

        page.showToastMessage(q("{`message`:`저장했습니다`,`type`:`1`}"));
        assertEquals("저장했습니다", ShadowToast.getTextOfLatestToast());
        page.keyboardShow();
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        // The loading dialog opened here is the same one closeDialog hides, which is why
        // getLatestDialog is checked both times.
        page.showDialog(q("{`loadingType`:`1`}"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.closeDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With type Y, back calls onBack in the page and the screen stays open.
        page.setBackPressBlock(q("{`funcName`:`onBack`,`type`:`Y`}"));
        activity.onBackPressed();
        assertEquals("javascript:onBack()", sent());
        assertFalse(activity.isFinishing());
        // With type N, back again finishes the screen normally.
        page.setBackPressBlock(q("{`funcName`:`onBack`,`type`:`N`}"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dataSendReachesEveryPageAndClosesADeletedRoom() {
        // A second open web screen, used to show that actDataSend reaches every open page and not
        // only the sender.
        ActivityController<WebViewActivity> other = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("WEB_VIEW_URL", PAGE + "?room")).setup();
        // The msg text about a deleted room also makes the app show a dialog.
        page.actDataSend(q("{`funcName`:`refresh`,`data`:`{\\`idx\\`:\\`3\\`}`,`msg`:`참여중인 채팅방이 삭제되었습니다.`}"));
        idle();
        assertEquals(q("javascript:refresh('{`idx`:`3`}')"), shadowOf(other.get().mWebView).getLastLoadedUrl());
        assertEquals(q("javascript:refresh('{`idx`:`3`}')"), sent());
        // Pressing OK on that dialog finishes the other screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertTrue(other.get().isFinishing());
        other.pause().stop().destroy();
    }

    @Test
    public void userTalkOpensTheTalkPage() {
        // mbs_code is sent encrypted, as the page would send it.
        page.userTalk(q("{`type`:`1`,`mbs_code`:`" + AesUtil.encryptAES256("M0003") + "`}"));
        // The talk screen opens only after background work, so the test polls for up to 10 s; if
        // nothing opens, the next lines fail.
        AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null, 10000);
        ShadowActivity.IntentForResult talk = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebViewSendMessage.REQUEST_CODE_EVENT, talk.requestCode);
        // A new talk gets room_idx 0 and keeps type 1 from the request.
        assertTrue(talk.intent.getStringExtra("WEB_VIEW_URL").startsWith(StandInServers.DOMAIN + "/roomDetailPage.php?cpn_code=LVB01&room_idx=0&type=1"));
        assertEquals("Y", talk.intent.getStringExtra("WEB_VIEW_LOADING_SHOW"));
    }

    @Test
    public void chatBackUpWritesTheFileAndMailsIt() throws Exception {
        // Writes the chat as a text file and shares it by mail; nowDate becomes the subject.
        page.chatMsgBackUp(q("{`data`:{`title`:`행사 준비방`,`nowDate`:`2024-03-15 10:20:30`,`msg`:[{`content`:`안녕하세요`},{`content`:`내일 봬요`}]}}"));
        Intent mail = AppTestSupport.nextStarted(activity, 10000);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("2024-03-15 10:20:30", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.chatBackUpFile), mail.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI path begins with /external_app_files/, which maps to
        // getExternalFilesDir(null), so removing that prefix finds the written file.
        File backUp = new File(activity.getExternalFilesDir(null), stream.getPath().replace("/external_app_files/", ""));
        String text = new String(Files.readAllBytes(backUp.toPath()), StandardCharsets.UTF_8);
        // Each message goes on its own line, separated by CRLF.
        assertTrue(text, text.contains("채팅방 이름 : 행사 준비방") && text.contains("안녕하세요\r\n내일 봬요"));
    }

    @Test
    public void httpUploadOfAGalleryPictureReachesTheStandIn() throws Exception {
        // Queues one picked file, returned when the picker screen is built in answer().
        ImagePicker.setNextPick(Collections.singletonList(file("DCIM/photo.png", logo())));
        page.httpFileUpload(upload(2));
        answer(ImagePickerActivity.class);

        // The stored name is not known in advance, so it is read from the storage list.
        assertTrue(AppTestSupport.waitFor(() -> sent().startsWith(UPLOADED), 10000));
        List<String> stored = StandInServers.storedFiles("social");
        assertEquals(1, stored.size());
        assertArrayEquals(logo(), StandInServers.storedFile("social", stored.get(0)));
        // The argument is a single-quoted JavaScript string; JSONTokener reads that literal as a
        // String and stops at the closing quote, before the ')'.
        String answer = (String) new JSONTokener(sent().substring(UPLOADED.length())).nextValue();
        // Only the start and end are fixed, because the fields after the stored file name vary.
        assertTrue(answer, answer.startsWith(q("{`data`:[{`retRes`:`SUCCESS`,`svcType`:`social`,`retData`:{`retIdx`:`1`,`retOriFName`:`photo.png`,`retEncFName`:`" + stored.get(0))));
        assertTrue(answer, answer.endsWith(q("}],`result`:`Y`}")));
    }

    @Test
    public void httpUploadFromTheOtherPickers() throws Exception {
        // Two picks with type 1 are both uploaded, so the count is 2.
        ImagePicker.setNextPick(Arrays.asList(file("DCIM/a.png", logo()), file("DCIM/b.png", logo())));
        page.httpFileUpload(upload(1));
        answer(ImagePickerActivity.class);
        assertEquals(2, uploaded());

        VideoPicker.setNextPick(Collections.singletonList(file("DCIM/clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'})));
        page.httpFileUpload(upload(3));
        answer(VideoPickerActivity.class);
        assertEquals(3, uploaded());

        // The document is placed in app storage so FileProvider can issue a content URI for it.
        File doc = new File(activity.getExternalFilesDir("Documents"), "report.pdf");
        Files.write(doc.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        page.httpFileUpload(upload(4));
        Intent chooser = AppTestSupport.nextScreen(activity, 5000);
        // Returns the chooser result as a content URI, the way a document app would.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(activity, "pro.thebom.la.provider", doc)));
        assertEquals(4, uploaded());

        page.httpFileUpload(upload(5));   // 카메라 → 크롭
        Intent camera = AppTestSupport.nextScreen(activity, 5000);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes logo bytes to the camera's output URI, standing in for the captured photo, before
        // the camera result is delivered.
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(logo());
        }
        // An OK result with an empty intent is enough, because the photo is read from the output
        // URI.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        answer(UCropActivity.class);
        assertEquals(5, uploaded());

        File listed = file("Download/doc.txt", "문서".getBytes(StandardCharsets.UTF_8));
        // Type 6 opens no picker: each entry names a folder and a file name, and passData may be
        // empty.
        page.httpFileUpload(q("{`funcName`:`upDone`,`svcType`:`social`,`passData`:``,`upLoadType`:`6`,`data`:[{`filePath`:`"
                + listed.getParent() + "`,`fileName`:`doc.txt`}]}"));
        assertEquals(6, uploaded());
    }

    @Test
    public void httpDownloadSavesTheServedFile() throws Exception {
        // fileSize is the size the page states for the served file.
        page.httpFileDownload(q("{`dwUrl`:`" + StandInServers.DOMAIN + "/files/profile/testuser01.png`,`oriFName`:`my_photo.png`,`fileSize`:`79`}"));
        assertTrue(toasted(R.string.notification_fileDownLoadContent));
        // Downloads are saved under Pictures/LorvetraBom/Download inside the app's external files
        // folder.
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/LorvetraBom/Download").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(StandInServers.storedFile("profile", "testuser01.png"), Files.readAllBytes(saved[0].toPath()));
        // A successful download also posts exactly one notification.
        assertEquals(1, shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().size());

        // A file the server does not have ends in the failure toast.
        page.httpFileDownload(q("{`dwUrl`:`" + StandInServers.DOMAIN + "/files/profile/none.png`,`oriFName`:`none.png`,`fileSize`:`1`}"));
        assertTrue(toasted(R.string.error_toast_file_download_failed));
    }

    @Test
    public void sslErrorDialogProceedsOrCancels() {
        // Records which handler method the dialog called.
        String[] chosen = new String[1];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { chosen[0] = "proceed"; }
            @Override public void cancel() { chosen[0] = "cancel"; }
        };
        // The SslError argument is null; each call shows a new dialog.
        shadowOf(activity.mWebView).getWebViewClient().onReceivedSslError(activity.mWebView, handler, null);
        press(android.R.id.button1);
        assertEquals("proceed", chosen[0]);
        // The cancel button also shows the sslCancel toast.
        shadowOf(activity.mWebView).getWebViewClient().onReceivedSslError(activity.mWebView, handler, null);
        press(android.R.id.button2);
        assertEquals("cancel", chosen[0]);
        assertEquals(activity.getString(R.string.sslCancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorPaths() throws Exception {
        // 10MB 이상 파일: 안내 토스트, 업로드 없음, 업로드 로딩 닫힘
        ImagePicker.setNextPick(Collections.singletonList(file("DCIM/big.png", new byte[10485760])));
        // 10485760 bytes is 10 × 1024 × 1024, exactly the 10 that the toast reports, so a file of
        // exactly this size is already refused.
        page.httpFileUpload(upload(2));
        answer(ImagePickerActivity.class);
        // Nothing reaches storage, and the upload loading dialog is closed again.
        assertEquals(activity.getString(R.string.toast_file_upload_max_size, 10), ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandInServers.storedFiles("social").size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // 대화 상대가 중지된 회원: 실패 토스트, 화면을 열지 않음
        page.userTalk(q("{`type`:`1`,`mbs_code`:`" + AesUtil.encryptAES256("M0002") + "`,`idx`:`" + AesUtil.encryptAES256("5") + "`}"));
        // M0002 is a stopped member, so the request ends in the failure toast.
        assertTrue(toasted(R.string.error_toast_catch_fail));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 잘못된 JSON: 페이지에 답하지 않는다 (getPreference 는 받은 값을 그대로 돌려준다)
        page.showAlertConfirmCancelDialog("{funcName:");
        // A year that is not a number is handled like malformed JSON: no answer reaches the page.
        page.showDateDialog(q("{`funcName`:`date`,`year`:`올해`}"));
        page.setPreference("not json");
        idle();
        // sent() still being PAGE shows that none of the three calls above answered the page.
        assertEquals(PAGE, sent());
        assertEquals("not json", page.getPreference("not json"));
    }

    @Test
    public void errorLogBeforeTheIpLookupEndsDoesNotHoldTheScreen() {
        // 공인 IP 조회가 아직 끝나지 않았다 (1.5초 뒤에 끝난다)
        ReportUtil.ip_address = "";
        // Fills the address after 1.5 s, standing in for a lookup that is still running when the
        // error is logged.
        new Thread(() -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException ignored) {
                // 바로 끝낸다
            }
            ReportUtil.ip_address = AppUtil.getPublicIP();
        }).start();
        long start = System.currentTimeMillis();
        page.setPreference("not json");   // 메인 스레드의 오류 로그
        // The error log on the main thread must return within 1 s, without waiting for the
        // address.
        assertTrue(System.currentTimeMillis() - start < 1000);
    }

    @Test
    public void httpDownloadKeepsTheFileName() {
        page.httpFileDownload(q("{`dwUrl`:`" + StandInServers.DOMAIN + "/files/profile/testuser01.png`,`oriFName`:`photo.png`,`fileSize`:`79`}"));
        assertTrue(toasted(R.string.notification_fileDownLoadContent));
        // 이름 뒤에 겹치지 않게 붙는 숫자
        String saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/LorvetraBom/Download").listFiles()[0].getName();
        // \d+ needs at least one digit before the extension, so photo3.png matches but photo.png
        // does not.
        assertTrue(saved, saved.matches("photo\\d+\\.png"));
    }

    @Test
    public void sslDialogClosedWithBackCancelsTheLoad() {
        // Only cancel is overridden, because back on the dialog should reach nothing else.
        boolean[] cancelled = new boolean[1];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void cancel() { cancelled[0] = true; }
        };
        shadowOf(activity.mWebView).getWebViewClient().onReceivedSslError(activity.mWebView, handler, null);
        // Closing the dialog with back, without pressing either button, must still cancel the
        // load.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertTrue(cancelled[0]);
    }

    @Test
    @Config(qualifiers = "de")
    public void tooBigPictureIsToldWhereTheDecimalMarkIsAComma() throws Exception {
        // The "de" qualifier sets a German locale, where the decimal mark is a comma; the expected
        // text is formatted with the same resources.
        ImagePicker.setNextPick(Collections.singletonList(file("DCIM/big.png", new byte[10485760])));
        page.httpFileUpload(upload(2));
        answer(ImagePickerActivity.class);
        // getString formats with the activity's locale, so both sides produce the same number
        // text.
        assertEquals(activity.getString(R.string.toast_file_upload_max_size, 10), ShadowToast.getTextOfLatestToast());
    }

    /** FTD 요청이 서버에 닿지 못해도 핸들러는 7000 을 결과 없이(null) 받는다 */
    @Test
    public void ftdRequestFailureStillAnswersTheHandler() throws Exception {
        // Port 0 binds a free loopback port; leaving the try block closes it, so connections to
        // that port should be refused.
        try (ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SpfManager.getInstance().input("FTP_URL", "localhost:" + gone.getLocalPort());
        }
        // Filled on the main looper by the handler below.
        List<Message> got = new ArrayList<>();
        FTDClient.getInstance().requestApp2FtdFileDownload("DW", "board", "doc.pdf", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because Android recycles the original after
                // handleMessage returns.
                got.add(Message.obtain(msg));
            }
        });
        assertTrue(AppTestSupport.waitFor(() -> !got.isEmpty(), 10000));
        // 7000 still arrives when the connection fails, with a null obj instead of a result.
        assertEquals(7000, got.get(0).what);
        assertNull(got.get(0).obj);
    }

    /** 이름에 ' 가 든 파일을 골라도 페이지는 그 이름을 그대로 받는다 */
    @Test
    public void pickedFileNameWithAQuoteReachesThePageWhole() throws Exception {
        // The apostrophe matters because the page receives the answer inside a single-quoted
        // JavaScript string, which an unescaped ' would end early.
        File doc = new File(activity.getExternalFilesDir("Documents"), "it's.txt");
        Files.write(doc.toPath(), "memo".getBytes(StandardCharsets.UTF_8));
        // Unlike httpFileUpload, this only reports the picked file back to the page.
        page.attachFileSelect(q("{`funcName`:`picked`}"));
        shadowOf(activity).receiveResult(AppTestSupport.nextScreen(activity, 5000), Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(activity, "pro.thebom.la.provider", doc)));
        // Parsing the single-quoted literal back with JSONTokener shows whether the quote
        // survived.
        String answer = (String) new JSONTokener(sent().substring("javascript:picked(".length())).nextValue();
        // The name must come back whole, apostrophe included.
        assertEquals("it's.txt", new JSONObject(answer).getJSONArray("data").getJSONObject(0).getString("fileName"));
    }

    /** setWebContentsDebuggingEnabled 로 정한 값을 기억하는 WebView 그림자 */
    @Implements(WebView.class)
    public static class DebuggingShadowWebView extends ShadowWebView {
        /**
         * Null until the activity calls the method; a Boolean tells "never called" apart from
         * false.
         */
        public static Boolean debugging;

        /**
         * Replaces WebView's static method while this shadow is installed and records the value
         * passed.
         */
        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    /** 릴리스 빌드(debuggable 아님)의 웹 화면: 원격 디버깅은 꺼지고 HTTPS 페이지의 HTTP 콘텐츠는 막힌다 */
    @Test
    @Config(shadows = DebuggingShadowWebView.class)
    public void releasePageIsNotInspectableAndBlocksMixedContent() {
        // FALSE, not null: the activity must have explicitly turned debugging off while setUp
        // built it.
        assertEquals(Boolean.FALSE, DebuggingShadowWebView.debugging);
        // MIXED_CONTENT_NEVER_ALLOW blocks HTTP content on HTTPS pages.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.mWebView.getSettings().getMixedContentMode());
    }

    /** HTTP 업로드: 첫 사진 업로드는 여러 장이 와도 한 장을 올리고, 첨부파일은 파일을 고르는 화면, 크롭 실패는 페이지에 실패로 */
    @Test
    public void httpUploadOfTheFirstPictureAttachPickerAndCropFailure() throws Exception {
        page.httpFileUpload(upload(2));
        // Two picked paths for type 2, the first-picture upload, of which only one must be
        // uploaded.
        ArrayList<String> two = new ArrayList<>(Arrays.asList(file("DCIM/a.png", logo()).getPath(), file("DCIM/b.png", logo()).getPath()));
        // Delivers the picker's result intent directly under the library's paths extra instead of
        // building the picker screen.
        shadowOf(activity).receiveResult(AppTestSupport.nextScreen(activity, 5000), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.esafirm.imagepicker.ImagePaths", two));
        assertEquals(1, uploaded());

        page.httpFileUpload(upload(4));
        Intent chooser = AppTestSupport.nextScreen(activity, 5000);
        // The chooser wraps an ACTION_GET_CONTENT intent as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);

        page.httpFileUpload(upload(5));   // 촬영한 사진 파일이 없어 크롭 화면이 실패한다
        Intent camera = AppTestSupport.nextScreen(activity, 5000);
        // Deleting the camera output leaves the crop screen with no photo to open.
        activity.getContentResolver().delete(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        answer(UCropActivity.class);
        // A failed crop answers the page with an empty data array and result N, and the loading
        // dialog is closed.
        assertEquals(q("javascript:upDone('{`data`:[],`result`:`N`}')"), sent());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
