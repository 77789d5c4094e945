package pro.lorvetra.bom.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.ui.login.IntroActivity;
import pro.lorvetra.bom.ui.login.LoginActivity;
import pro.lorvetra.bom.ui.main.MainActivity;

/**
 * 앱 시작 (README 의 시작 명령): 호스트인 Robolectric 이 런처 IntroActivity 를 띄우고, 대역 서버를 상대로
 * 메인 루퍼와 네트워크를 돌리며 도달한 화면마다 이름을 출력하고 target/start/ 에 스크린샷을 남긴다.
 * -Dstart.user / -Dstart.password 를 주면 로그인 화면에서 그 계정으로 로그인해 메인 화면까지 간다.
 * 일반 테스트 실행(mvn test)에서는 빠지고 -Dtest=AppStart 로만 실행된다.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Relative to the working directory of the test run.
     */
    private static final File OUT = new File("target/start");
    /**
     * Incremented for each screenshot to give the files an ordering prefix.
     */
    private int shot = 0;

    @Test
    public void start() throws Exception {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
        // 단말처럼 manifest 의 Facebook 초기화 provider 를 앱 시작 때 만든다 (Robolectric 은 만들지 않는다)
        Robolectric.setupContentProvider(FacebookInitProvider.class, "pro.lorvetra.bom.FacebookInitProvider");
        OUT.mkdirs();

        Activity current = Robolectric.buildActivity(IntroActivity.class).setup().get();
        reached(current, "");
        String user = System.getProperty("start.user", "");
        while (true) {
            // Returns null when no screen starts within 20 s, which ends the walk.
            Intent next = AppTestSupport.nextScreen(current, 20000);
            if (next == null) {
                break;
            }
            // Builds the activity named by the intent's component, passing the intent so its
            // extras reach it.
            current = Robolectric.buildActivity(loadClass(next), next).setup().get();
            // The condition is always false, so this just runs the main looper for 1.5 s to let
            // network replies and layout settle.
            AppTestSupport.waitFor(() -> false, 1500);
            reached(current, "");
            if (current instanceof LoginActivity && !user.isEmpty()) {
                ((EditText) current.findViewById(R.id.etInputUserId)).setText(user);
                ((EditText) current.findViewById(R.id.etInputUserPassword)).setText(System.getProperty("start.password", ""));
                current.findViewById(R.id.btnLogin).performClick();
                // Clearing user limits the automatic login to one attempt; a later return to
                // LoginActivity is only recorded.
                user = "";
            } else if (current instanceof MainActivity) {
                current.findViewById(R.id.ivLeft).performClick();
                // 서랍이 열리는 애니메이션이 끝나도록 시계를 진행한다
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
                reached(current, "-drawer");
                break;
            }
        }
        System.out.println("[start] 마지막 화면: " + current.getClass().getSimpleName());
        SpfManager spf = SpfManager.getInstance();
        // Unset keys print as empty.
        for (String key : new String[]{"CPN_CODE", "API_URL", "FTP_URL", "CHAT_URL", "PATH_PROFILE", "UP_SERVER_IP", "DW_SERVER_IP"}) {
            System.out.println("[start] SPF " + key + " = " + spf.getString(key, ""));
        }
        System.out.println("[start] SPF UP_SERVER_PORT = " + spf.getInt("UP_SERVER_PORT", 0) + ", DW_SERVER_PORT = " + spf.getInt("DW_SERVER_PORT", 0));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) throws ClassNotFoundException {
        // Throws ClassNotFoundException if the component name is not on the test classpath.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** 도달한 화면 이름 출력과 스크린샷 (decor view 를 Bitmap 에 그려 PNG 로) */
    private void reached(Activity activity, String suffix) throws IOException {
        String name = activity.getClass().getSimpleName() + suffix;
        System.out.println("[start] 화면: " + name);
        // Idles first so pending layout and drawing work runs before the capture.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Math.max keeps both sizes at least 1, since createBitmap rejects a zero width or height,
        // as for a view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The third screenshot, of MainActivity with suffix -drawer, is written as
        // 03-MainActivity-drawer.png.
        File file = new File(OUT, String.format("%02d-%s.png", ++shot, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
