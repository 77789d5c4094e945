/*
 * Shows toasts with the application context from MainApp, so no activity is needed. The WithReport
 * variants first pass msg and error_type to ReportUtil.postReport, which sends on its own thread.
 * They then show the message prefixed by the optional exception text.
 */
package pro.lorvetra.bom.util;

import android.widget.Toast;

import pro.lorvetra.bom.MainApp;

public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(MainApp.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MainApp.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Only the first excep_msg is used and only in the toast, not the report. With "IO" and
     * "Failed" the toast reads "IO Failed"; without it, " Failed".
     */
    public static void showShortWithReport(String msg, String error_type, String... excep_msg) {
        String err_msg = "";
        if (excep_msg != null && excep_msg.length > 0) {
            err_msg = excep_msg[0];
        }
        ReportUtil.getInstance().postReport(msg, error_type);
        Toast.makeText(MainApp.getInstance().getApplicationContext(), err_msg + " " + msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongWithReport(String msg, String error_type, String... excep_msg) {
        String err_msg = "";
        if (excep_msg != null && excep_msg.length > 0) {
            err_msg = excep_msg[0];
        }
        // The report gets msg alone, while the toast shown next also carries the exception prefix.
        ReportUtil.getInstance().postReport(msg, error_type);
        Toast.makeText(MainApp.getInstance().getApplicationContext(), err_msg + " " + msg, Toast.LENGTH_LONG).show();
    }

}
