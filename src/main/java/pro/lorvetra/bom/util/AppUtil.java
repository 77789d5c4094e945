/*
 * Static helpers that read device and app facts from MainApp.mContext and Build, format Korean
 * phone numbers, and hold startup back on a server-supplied minimum version. appForceUpdate gets
 * the installed version from getAppVersionName and compares it with compareVersion. It then either
 * posts the caller's message to its Handler or shows a blocking dialog that sends the user to the
 * store and finishes the activity. getPublicIP looks only at local network interfaces.
 */
package pro.lorvetra.bom.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;

/**
 * 앱 / 단말 정보 유틸
 */
public class AppUtil {
    private static final String TAG = "AppUtil";

    /**
     * 단말 고유값 (ANDROID_ID 기반, 같은 단말이면 항상 같은 값)
     */
    public static String getDeviceUUID() {
        // Settings.Secure can return null; String.valueOf turns that into the text "null", so a
        // name-based (MD5, version 3) UUID is still produced and stays the same for the same ID.
        String androidId = Settings.Secure.getString(MainApp.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * 강제 업데이트 체크
     * 설치된 버전이 서버 버전보다 낮지 않으면 what 을 돌려주고, 낮으면 업데이트 안내 팝업을 띄운다
     */
    public static void appForceUpdate(final Activity activity, String version, Handler handler, int what) {
        // A result of 0 or more means the installed version is equal or newer, or the server gave
        // no version; the caller then continues through its Handler with the given what code.
        if (compareVersion(getAppVersionName(), version) >= 0) {
            handler.sendEmptyMessage(what);
            return;
        }
        LogUtil.d(TAG, "업데이트 필요 : " + getAppVersionName() + " -> " + version);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(activity.getString(R.string.update_message, version))
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (Exception e) {
                            LogUtil.w(TAG, "마켓 이동 오류 : " + e.toString());
                        }
                        // finish runs after the store attempt whether it succeeded or was caught
                        // and logged.
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * 버전 비교 ("1.2.10" > "1.2.9"), 서버 버전이 없으면 최신으로 본다
     */
    private static int compareVersion(String appVersion, String serverVersion) {
        if (serverVersion == null || serverVersion.trim().isEmpty()) {
            return 0;
        }
        String[] app = appVersion.split("\\.");
        String[] server = serverVersion.trim().split("\\.");
        // The shorter version is padded with zeros, so "1.2" equals "1.2.0"; for "1.2.10" against
        // "1.2.9" the third parts 10 and 9 differ and 1 is returned.
        for (int i = 0; i < Math.max(app.length, server.length); i++) {
            int a = i < app.length ? parseNumber(app[i]) : 0;
            int s = i < server.length ? parseNumber(server[i]) : 0;
            if (a != s) {
                return a < s ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseNumber(String str) {
        // Non-digits are dropped, so "10b" reads as 10 and a part with no digits reads as 0.
        String digits = str.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * 전화번호 하이픈 (01012345678 -> 010-1234-5678, 0212345678 -> 02-1234-5678)
     */
    public static String getPhoneNumberHyphen(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        // Numbers starting with 02 get a two-digit prefix, all others three.
        int area = digits.startsWith("02") ? 2 : 3;
        // Only 7 or 8 digits after the prefix are formatted; other lengths return the input
        // untouched, not its digit-only form.
        if (digits.length() < area + 7 || digits.length() > area + 8) {
            return number;
        }
        // The last four digits always form the final group, so the middle takes what remains:
        // 0212345678 gives 10-2-4=4 and 02-1234-5678, while 021234567 gives 3 and 02-123-4567.
        int middle = digits.length() - area - 4;
        return digits.substring(0, area) + "-" + digits.substring(area, area + middle) + "-" + digits.substring(area + middle);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAppVersionName() {
        try {
            return MainApp.mContext.getPackageManager().getPackageInfo(MainApp.mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 단말 IP (오류 리포트용), 찾지 못하면 루프백 주소
     * 외부 조회를 하지 않으므로 네트워크가 없어도 바로 값을 돌려준다
     */
    public static String getPublicIP() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order; IPv6
            // addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "IP 조회 오류 : " + e.toString());
        }
        // Reached when no interface qualifies or the enumeration throws.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
