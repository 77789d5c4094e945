/*
 * Wraps android.util.Log with a "[File::method]" prefix taken from the call stack. Debug messages
 * over 3000 characters are split into several log lines. Error messages are also passed on to
 * ReportUtil.
 */
package pro.lorvetra.bom.util;

import android.util.Log;

public class LogUtil {

    /**
     * 디버그 안드로이드로그 표시 여부
     */
    public static final boolean visible = true;
    private static final String TAG = LogUtil.class.getSimpleName();

    public static String buildLogMsg(String message) {
        // Takes the prefix from a fixed stack depth of 4, so the frame it names depends on
        // buildLogMsg being called directly from one of the level methods below. An extra wrapper
        // layer shifts which method is named.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        return "[" +
                String.valueOf(ste.getFileName()).replace(".java", "") +
                "::" +
                ste.getMethodName() +
                "]" +
                message;
    }

    public static final void d(String tag, String msg) {
        // Long messages are logged in 3000-character pieces without the prefix, and only the final
        // piece goes through buildLogMsg. A 7000-character message gives 3000 + 3000 + 1000.
        if (msg.length() > 3000) {
            Log.d(tag, msg.substring(0, 3000));
            d(tag, msg.substring(3000));
        } else {
            Log.d(tag, buildLogMsg(msg));
        }
    }

    public static final void e(String tag, String msg) {
        // Every error line is also sent to ReportUtil as "tag message", so the LogUtil.e calls in
        // the other utilities' catch blocks report as well as log.
        ReportUtil.getInstance().postReport(tag + " " + msg);
        Log.e(tag, buildLogMsg(msg));
    }

    public static final void w(String tag, String msg) {
        Log.w(tag, buildLogMsg(msg));
    }

    public static final void i(String tag, String msg) {
        Log.i(tag, buildLogMsg(msg));
    }

    public static final void v(String tag, String msg) {
        Log.v(tag, buildLogMsg(msg));
    }
}
