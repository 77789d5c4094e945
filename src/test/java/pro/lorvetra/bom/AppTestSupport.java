package pro.lorvetra.bom;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

import stub.server.StandInServers;

/**
 * 테스트 공통: 대역 서버 준비, 메인 루퍼를 돌리며 기다리기, 다음에 시작된 화면
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** 대역 서버를 띄우고 seed 상태로 되돌린다 */
    public static void standIn() {
        StandInServers.start();
        StandInServers.reset();
    }

    /** 사용자가 허용한 것처럼 앱 권한을 준다 (TedPermission 의 provider 도 단말처럼 먼저 만든다) */
    public static void grantPermissions() {
        // The provider is built before any TedPermission screen launches, as it would exist from
        // app start on a device.
        Robolectric.setupContentProvider(TedPermissionProvider.class, "pro.lorvetra.bom.tedpermissionprovider");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS);
    }

    /** 조건이 참이 될 때까지 메인 루퍼를 돌린다 (네트워크 응답 대기) */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        // The deadline uses wall-clock time. After it passes, the looper is idled once more and
        // the condition checked again, so a timeout of 0 still drains the looper once.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The pause gives background network threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and waiting stops with false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * activity 가 시작한 다음 화면. 권한 화면(TedPermission)이 뜨면 사용자처럼 그 화면을 거친다
     * (권한은 grantPermissions 로 미리 허용해 두면 바로 허용으로 끝난다)
     */
    public static Intent nextScreen(Activity activity, long timeoutMs) {
        Intent next = nextStarted(activity, timeoutMs);
        // Only one permission screen is passed through; a second one is returned as the next
        // screen.
        if (next != null && TedPermissionActivity.class.getName().equals(next.getComponent().getClassName())) {
            Robolectric.buildActivity(TedPermissionActivity.class, next).setup();
            next = nextStarted(activity, timeoutMs);
        }
        return next;
    }

    /** activity 가 시작한 다음 화면 (없으면 timeout 까지 기다린다) */
    public static Intent nextStarted(Activity activity, long timeoutMs) {
        final Intent[] next = new Intent[1];
        // The array holds the result because a lambda cannot assign a local.
        // getNextStartedActivity consumes the intent it returns.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }
}
