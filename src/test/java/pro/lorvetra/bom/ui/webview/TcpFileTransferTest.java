/*
 * Robolectric tests for the web view bridge's TCP file upload and download. setUp runs the intro
 * so the daemon settings are stored, then opens WebViewActivity on a page from StandInServers.
 * Each test hands a JSON job to a method of activity.webViewSendMessage, answers the picker, crop
 * or camera screen the bridge starts through started and answer, then waits for the
 * javascript:funcName(...) URL the bridge loads and parses the JSON it passes. Results are checked
 * against files kept by StandInServers and the download folder. Some tests point the port setting
 * at a local ServerSocket thread that speaks the same "="-separated text replies, to force split,
 * glued or cut transfers.
 */
package pro.lorvetra.bom.ui.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.yalantis.ucrop.UCropActivity;

import net.alhazmy13.mediapicker.Video.VideoPicker;
import net.alhazmy13.mediapicker.Video.VideoPickerActivity;

import org.json.JSONException;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.ui.login.IntroActivity;
import stub.server.StandInServers;

/**
 * 웹뷰 브릿지의 TCP 파일 업로드/다운로드: 인트로가 app2bld.common.daemon 으로 저장한 UP_/DW_ 키로 대역 데몬에 붙는다
 */
@RunWith(RobolectricTestRunner.class)
public class TcpFileTransferTest {

    /**
     * Built fresh in setUp for each test and used by every helper that starts screens or reads the
     * loaded URL.
     */
    private WebViewActivity activity;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
        // FileProvider 는 저장소 경로를 static 으로 캐시한다: 테스트마다 바뀌는 폴더를 다시 읽게 비우고 새로 만든다
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Robolectric.buildContentProvider(FileProvider.class).create();
        // Clears the next pick of both pickers, so a choice queued by an earlier test cannot carry
        // over.
        ImagePicker.setNextPick(null);
        VideoPicker.setNextPick(null);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The intro must reach its next screen before the web view opens, so the settings it saves
        // are in place.
        assertNotNull(AppTestSupport.nextScreen(intro, 20000));
        activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("WEB_VIEW_URL", StandInServers.DOMAIN + "/web/social.html")).setup().get();
    }

    @Test
    public void multiGalleryUploadStoresEachPickedImage() throws Exception {
        // Two images of different sizes, 3 by 2 and 5 by 4, so each reply row can be matched to
        // its pick.
        File a = gallery("a.png", png(3, 2));
        File b = gallery("b.png", png(5, 4));
        galleryUpload("onUpload", "social", a, b);

        JsonObject page = callback("onUpload");
        assertEquals("Y", page.get("result").getAsString());
        JsonArray data = page.getAsJsonArray("data");
        assertEquals(2, data.size());
        File[] picked = {a, b};
        for (int i = 0; i < picked.length; i++) {
            JsonObject row = data.get(i).getAsJsonObject();
            String stored = row.get("enc_fname").getAsString();
            assertEquals(picked[i].getName(), row.get("ori_fname").getAsString());
            assertEquals(String.valueOf(picked[i].length()), row.get("file_size").getAsString());
            // The reply url is the PATH_SOCIAL preference followed by the stored file name.
            assertEquals(SpfManager.getInstance().getString("PATH_SOCIAL", "") + stored, row.get("url").getAsString());
            // The bytes kept by StandInServers under enc_fname match the picked file exactly.
            assertArrayEquals(Files.readAllBytes(picked[i].toPath()), StandInServers.storedFile("social", stored));
        }
        // The second row is the 5 by 4 image, so reply rows keep the order of the picks.
        assertEquals("5", data.get(1).getAsJsonObject().get("width").getAsString());
        assertEquals("4", data.get(1).getAsJsonObject().get("height").getAsString());
    }

    /** 첨부 목록(uploadAttachFileList)으로 올린 파일을 fileDownload 로 다시 받는다 */
    @Test
    public void fileDownloadSavesAnUploadedFileAndCallsThePage() throws Exception {
        // A 10000-byte file in external storage, listed directly by the page rather than picked.
        File doc = external("doc.pdf", 10000);
        activity.webViewSendMessage.uploadAttachFileList(attachList("onList", doc));
        JsonObject listed = row(callback("onList"));
        assertEquals("pdf", listed.get("fileExtension").getAsString());
        String stored = listed.get("encFileName").getAsString();
        assertArrayEquals(Files.readAllBytes(doc.toPath()), StandInServers.storedFile("board", stored));

        // Downloaded back under a different original name, back.pdf, so the saved name comes from
        // oriFileName and not from the stored name.
        activity.webViewSendMessage.fileDownload("{\"funcName\":\"onDown\",\"serviceType\":\"board\",\"oriFileName\":\"back.pdf\","
                + "\"encFileName\":\"" + stored + "\",\"fileSize\":\"10000\"}");
        // A successful download calls the page function with no argument.
        assertTrue(AppTestSupport.waitFor(() -> "javascript:onDown()".equals(lastUrl()), 20000));
        assertArrayEquals(Files.readAllBytes(doc.toPath()), Files.readAllBytes(downloaded("back.pdf").toPath()));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for the finished download.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    /** 나머지 업로드 작업: 사진 한 장(크롭), 촬영(크롭), 동영상, 첨부파일, 다중 이미지(URL 형태) */
    @Test
    public void otherUploadJobsReachTheDaemon() throws Exception {
        File a = gallery("a.png", png(3, 2));

        // The pick is queued before the bridge call, so the picker screen returns it as its
        // result.
        ImagePicker.setNextPick(Collections.singletonList(a));
        activity.webViewSendMessage.singleGalleryUpload(job("onSingle", "profile"));
        // The picker result leads to a crop screen, and both are answered in that order.
        answer(started(), ImagePickerActivity.class);
        answer(started(), UCropActivity.class);
        assertStored("profile", row(callback("onSingle")));

        activity.webViewSendMessage.cameraUpload(job("onCamera", "profile"));
        Intent camera = started();
        // The test writes a 4 by 4 PNG to the camera intent's EXTRA_OUTPUT URI as a camera would,
        // then reports RESULT_OK with no data intent.
        try (OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(png(4, 4));
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        answer(started(), UCropActivity.class);
        JsonObject shot = row(callback("onCamera"));
        // The reply width is 4, that of the written photo, after the crop.
        assertEquals("4", shot.get("width").getAsString());
        assertStored("profile", shot);

        File video = external("clip.mp4", 9000);
        VideoPicker.setNextPick(Collections.singletonList(video));
        activity.webViewSendMessage.videoUpload(job("onVideo", "chat"));
        answer(started(), VideoPickerActivity.class);
        JsonObject clip = row(callback("onVideo"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), StandInServers.storedFile("chat", clip.get("enc_fname").getAsString()));

        File doc = external("doc.pdf", 5000);
        activity.webViewSendMessage.attachFileUpload(job("onAttach", "board"));
        // The attach result carries a FileProvider URI, like a file chooser would return; setUp
        // rebuilt the provider so this folder resolves.
        Uri picked = FileProvider.getUriForFile(activity, "pro.thebom.la.provider", doc);
        shadowOf(activity).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(picked));
        JsonObject attach = row(callback("onAttach"));
        assertEquals("doc.pdf", attach.get("ori_fname").getAsString());
        assertArrayEquals(Files.readAllBytes(doc.toPath()), StandInServers.storedFile("board", attach.get("enc_fname").getAsString()));

        ImagePicker.setNextPick(Collections.singletonList(a));
        activity.webViewSendMessage.multiGalleryUploadUrl(job("onUrl", "social"));
        answer(started(), ImagePickerActivity.class);
        JsonObject url = row(callback("onUrl"));
        // The URL form replies with only url, so the stored name is what is left after removing
        // the PATH_SOCIAL prefix.
        String stored = url.get("url").getAsString().replace(SpfManager.getInstance().getString("PATH_SOCIAL", ""), "");
        assertArrayEquals(Files.readAllBytes(a.toPath()), StandInServers.storedFile("social", stored));
    }

    /** 데몬의 실패 응답, 10MB 제한, 전송 중 끊긴 연결, 없는 파일 다운로드 */
    @Test
    public void failuresShowTheTcpToasts() throws Exception {
        File a = gallery("a.png", png(3, 2));
        // The daemon refuses the unknown service, giving the TCP return toast, result "N" and an
        // empty data array.
        galleryUpload("onUnknown", "unknown", a);
        assertRefused(callback("onUnknown"), R.string.error_toast_tcp_return);

        // 10485760 bytes is 10 × 1024 × 1024, so a file of exactly 10 MB is already refused, with
        // the limit 10 shown in the toast.
        galleryUpload("onBig", "social", gallery("big.png", new byte[10485760]));
        assertRefused(callback("onBig"), R.string.toast_file_upload_max_size, 10);

        // Port 0 on loopback takes any free port; storing it in UP_SERVER_PORT sends the next
        // upload here instead of to the usual daemon.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SpfManager.getInstance().input("UP_SERVER_PORT", server.getLocalPort());
            // 필수 항목은 받아 주고 첫 조각(4096 바이트) 도중에 끊는 서버
            Thread daemon = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    byte[] buf = new byte[4096];
                    // The first read is taken as the whole header; its second and third
                    // "="-separated fields are echoed back in the "UP=...=SUCCESS" reply that lets
                    // the upload start.
                    String[] head = new String(buf, 0, in.read(buf), StandardCharsets.UTF_8).split("=");
                    socket.getOutputStream().write(("UP=" + head[1] + "=" + head[2] + "=SUCCESS").getBytes(StandardCharsets.UTF_8));
                    // Reads at most 100 bytes of the first chunk, then the try block closes the
                    // socket, cutting the transfer.
                    in.read(buf, 0, 100);
                } catch (Exception ignored) {
                    // 끊긴 연결: 할 일 없음
                }
            });
            daemon.start();
            // 20000 bytes needs five 4096-byte chunks (four full and one of 3616), so the cut
            // comes well before the end.
            galleryUpload("onCut", "social", gallery("cut.png", new byte[20000]));
            assertRefused(callback("onCut"), R.string.error_toast_tcp_file_upload_fail);
        }
        // None of the three refused uploads left a file in the social store.
        assertTrue(StandInServers.storedFiles("social").isEmpty());

        activity.webViewSendMessage.fileDownload("{\"funcName\":\"onDown\",\"serviceType\":\"profile\",\"oriFileName\":\"none.png\","
                + "\"encFileName\":\"none.png\",\"fileSize\":\"10\"}");
        String failed = activity.getString(R.string.error_toast_tcp_return);
        assertTrue(AppTestSupport.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(lastUrl().startsWith("javascript:onDown"));
        // A failed download leaves no file behind and never calls the page function.
        assertFalse(downloaded("none.png").exists());
    }

    // ---------------------------------------------------------------- 도움 함수

    static String job(String funcName, String serviceType) {
        // Values are put in unescaped, so funcName and serviceType must not contain quotes; e.g.
        // job("onA", "social") gives {"funcName":"onA","serviceType":"social"}.
        return "{\"funcName\":\"" + funcName + "\",\"serviceType\":\"" + serviceType + "\"}";
    }

    /** 페이지가 고른 첨부파일 목록 (uploadAttachFileList 의 data) */
    private static String attachList(String funcName, File file) {
        JsonObject row = new JsonObject();
        row.addProperty("fileName", file.getName());
        row.addProperty("fileSize", String.valueOf(file.length()));
        // filePath is the file's parent folder, and the name comes separately in fileName.
        row.addProperty("filePath", file.getParent());
        row.addProperty("fileExtension", "pdf");
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject data = JsonParser.parseString(job(funcName, "board")).getAsJsonObject();
        // data is the list serialised as a JSON string inside the job, not a nested array.
        data.addProperty("data", list.toString());
        return data.toString();
    }

    /** 갤러리에서 고른 사진들을 multiGalleryUpload 로 올린다 */
    private void galleryUpload(String funcName, String serviceType, File... picked) {
        ImagePicker.setNextPick(Arrays.asList(picked));
        activity.webViewSendMessage.multiGalleryUpload(job(funcName, serviceType));
        answer(started(), ImagePickerActivity.class);
    }

    /** 단말 갤러리(MediaStore)에 든 사진 파일 */
    static File gallery(String name, byte[] bytes) throws Exception {
        // The image is inserted through MediaStore so it sits in the device gallery; the DATA
        // column then gives the file path behind that row, which the tests compare against.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(bytes);
        }
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            return new File(c.getString(0));
        }
    }

    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank image encoded as real PNG, so anything decoding it sees the given width and
        // height.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static File external(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Each byte is i × 31 cut to a byte, so the content is not uniform, e.g. index 9 gives
            // 279, stored as 23.
            bytes[i] = (byte) (i * 31);
        }
        return Files.write(new File(Environment.getExternalStorageDirectory(), name).toPath(), bytes).toFile();
    }

    private File downloaded(String name) {
        // The download folder is the download_file_path string under external storage, plus a
        // Download subfolder.
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.download_file_path) + "/Download/" + name);
    }

    /** 브릿지가 시작한 다음 화면 (권한 화면은 거친다) */
    private Intent started() {
        Intent next = AppTestSupport.nextStarted(activity, 5000);
        // When the bridge asks for permissions first, the permission screen is built (permissions
        // were granted in setUp) and the wait repeats for the screen that follows it.
        if (next != null && next.getComponent() != null && TedPermissionActivity.class.getName().equals(next.getComponent().getClassName())) {
            Robolectric.buildActivity(TedPermissionActivity.class, next).setup();
            next = AppTestSupport.nextStarted(activity, 5000);
        }
        assertNotNull(next);
        return next;
    }

    /** 시작된 대역 화면을 띄우고 그 결과를 웹뷰 화면에 돌려준다 */
    private void answer(Intent started, Class<? extends Activity> screen) {
        Activity shown = Robolectric.buildActivity(screen, started).setup().get();
        // Builds the screen the bridge started, takes the result it set and delivers it to the web
        // view activity as an activity result.
        shadowOf(activity).receiveResult(started, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
    }

    private String lastUrl() {
        // String.valueOf turns a null URL into "null", so startsWith checks work before anything
        // has loaded.
        return String.valueOf(shadowOf(activity.mWebView).getLastLoadedUrl());
    }

    /** 페이지 함수 funcName('json') 또는 funcName("json") 호출을 기다려 페이지가 받는 json 을 돌려준다 */
    private JsonObject callback(String funcName) {
        String prefix = "javascript:" + funcName + "(";
        assertTrue(funcName, AppTestSupport.waitFor(() -> lastUrl().startsWith(prefix), 20000));
        try {
            // The text after the prefix starts with a quoted string in either quote style;
            // JSONTokener.nextValue reads just that literal and stops before the closing ")", and
            // its content is then parsed as the JSON object.
            return JsonParser.parseString((String) new JSONTokener(lastUrl().substring(prefix.length())).nextValue()).getAsJsonObject();
        } catch (JSONException e) {
            // A callback that is not a readable string fails the test with the full URL as its
            // message.
            throw new AssertionError(lastUrl(), e);
        }
    }

    private static JsonObject row(JsonObject page) {
        assertEquals("Y", page.get("result").getAsString());
        // Exactly one row is expected, which suits the single-file jobs.
        assertEquals(1, page.getAsJsonArray("data").size());
        return page.getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** 크롭한 사진: 저장소에 enc_fname 으로 file_size 바이트가 있다 */
    private static void assertStored(String svc, JsonObject row) {
        byte[] stored = StandInServers.storedFile(svc, row.get("enc_fname").getAsString());
        assertNotNull(stored);
        // Only the length is compared with file_size, because cropping means the stored bytes
        // differ from the picked file.
        assertEquals(row.get("file_size").getAsString(), String.valueOf(stored.length));
    }

    private void assertRefused(JsonObject page, int toast, Object... args) {
        assertEquals("N", page.get("result").getAsString());
        assertEquals(0, page.getAsJsonArray("data").size());
        // The toast is formatted with the same args, e.g. the size limit 10.
        assertEquals(activity.getString(toast, args), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadLoadingShowsOnTheScreenThatAsks() {
        String none = "{\"funcName\":\"onDown\",\"serviceType\":\"profile\",\"oriFileName\":\"none.png\","
                + "\"encFileName\":\"none.png\",\"fileSize\":\"10\"}";
        activity.webViewSendMessage.fileDownload(none);
        String failed = activity.getString(R.string.error_toast_tcp_return);
        assertTrue(AppTestSupport.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 20000));
        // The first screen finishes after its failed download, so a loading dialog tied to it
        // would be the wrong one.
        activity.finish();

        WebViewActivity second = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("WEB_VIEW_URL", StandInServers.DOMAIN + "/web/social.html")).setup().get();
        second.webViewSendMessage.fileDownload(none);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog's context wraps the activity, so it is unwrapped once to check it belongs to
        // the second screen.
        assertSame(second, ((ContextWrapper) loading.getContext()).getBaseContext());
        // The loading dialog must close once the download fails.
        assertTrue(AppTestSupport.waitFor(() -> !loading.isShowing(), 20000));
    }

    /** 다운로드 데몬이 보낸 조각이 TCP 에서 둘로 나뉘어 와도 파일을 다 받는다 */
    @Test
    public void downloadReceivesAChunkThatArrivesInTwoParts() throws Exception {
        byte[] bytes = new byte[1000];
        Arrays.fill(bytes, (byte) 7);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SpfManager.getInstance().input("DW_SERVER_PORT", server.getLocalPort());
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    OutputStream out = socket.getOutputStream();
                    byte[] buf = new byte[4096];
                    String[] head = new String(buf, 0, in.read(buf), StandardCharsets.UTF_8).split("=");
                    // The reply announces 1000 bytes; the two halves are written 400 ms apart so
                    // the client reads them separately.
                    out.write((head[1] + "=" + head[2] + "=1000=SUCCESS").getBytes(StandardCharsets.UTF_8));
                    Thread.sleep(300);
                    out.write(bytes, 0, 500);
                    Thread.sleep(400);
                    out.write(bytes, 500, 500);
                    in.read(buf);
                    Thread.sleep(300);
                    // After the client's answer to the chunk, the final reply repeats the header
                    // fields with "SUCCESS".
                    out.write((head[1] + "=" + head[2] + "=" + head[3] + "=SUCCESS").getBytes(StandardCharsets.UTF_8));
                    in.read(buf);
                } catch (Exception ignored) {
                    // 끊긴 연결: 할 일 없음
                }
            }).start();
            activity.webViewSendMessage.fileDownload("{\"funcName\":\"onDown\",\"serviceType\":\"board\",\"oriFileName\":\"split.bin\","
                    + "\"encFileName\":\"split.bin\",\"fileSize\":\"1000\"}");
            assertTrue(AppTestSupport.waitFor(() -> "javascript:onDown()".equals(lastUrl()), 20000));
        }
        // All 1000 bytes of value 7 reach the file even though they came in two reads.
        assertArrayEquals(bytes, Files.readAllBytes(downloaded("split.bin").toPath()));
    }

    /** 업로드 데몬이 마지막 조각의 응답과 최종 리턴값을 한 번에 보내도 업로드는 성공한다 */
    @Test
    public void uploadSucceedsWhenTheLastAckAndTheFinalReplyArriveTogether() throws Exception {
        File a = gallery("a.png", png(3, 2));
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SpfManager.getInstance().input("UP_SERVER_PORT", server.getLocalPort());
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    byte[] buf = new byte[4096];
                    String[] head = new String(buf, 0, in.read(buf), StandardCharsets.UTF_8).split("=");
                    String cpnSvc = head[1] + "=" + head[2];
                    socket.getOutputStream().write(("UP=" + cpnSvc + "=SUCCESS").getBytes(StandardCharsets.UTF_8));
                    // The fourth header field is read as the chunk length; the small 3 by 2 PNG
                    // fits in one chunk.
                    new DataInputStream(in).readFully(buf, 0, Integer.parseInt(head[3]));   // 한 조각
                    // The chunk answer and the final reply go out in a single write, e.g.
                    // "a=b=SUCCESSa=b=stored.png=SUCCESS", so the client must split them itself.
                    socket.getOutputStream().write((cpnSvc + "=SUCCESS" + cpnSvc + "=stored.png=SUCCESS").getBytes(StandardCharsets.UTF_8));
                    in.read(buf);
                } catch (Exception ignored) {
                    // 끊긴 연결: 할 일 없음
                }
            }).start();
            galleryUpload("onGlued", "social", a);
            // The name in the final reply becomes enc_fname.
            assertEquals("stored.png", row(callback("onGlued")).get("enc_fname").getAsString());
        }
    }
}
