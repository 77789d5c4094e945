/*
 * Reports the device's active network as this class's own codes or names, and says whether Wi-Fi
 * or mobile data is usable. The checks use ConnectivityManager's active NetworkInfo.
 * getConnectivityStatusString is built on getConnectivityStatus, while isNetWork reads through
 * MainApp's application context.
 */
package pro.lorvetra.bom.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import pro.lorvetra.bom.MainApp;

public class NetworkUtil {
    private static final String TAG = NetworkUtil.class.getSimpleName();

    /**
     * These are this class's own codes, separate from ConnectivityManager's type constants.
     * getConnectivityStatus maps onto them, and getConnectivityStatusString compares against them.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives TYPE_NOT_CONNECTED, and so does an active network of any type
        // other than Wi-Fi or mobile, such as ethernet.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            LogUtil.d(TAG, "\ub124\ud2b8\uc6cc\ud06c \uc815\ubcf4 : " + activeNetwork.getTypeName());
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    public static String getConnectivityStatusString(Context context) {
        int conn = NetworkUtil.getConnectivityStatus(context);
        // Stays null only if the code matches none of the three fields.
        String status = null;
        if (conn == NetworkUtil.TYPE_WIFI) {
            status = "WIFI";
        } else if (conn == NetworkUtil.TYPE_MOBILE) {
            status = "MOBILE";
        } else if (conn == NetworkUtil.TYPE_NOT_CONNECTED) {
            status = "TYPE_NOT_CONNECTED";
        }
        return status;
    }

    public static boolean isNetWork(){
        boolean isConnected = false; // Initial Value
        ConnectivityManager manager = (ConnectivityManager) MainApp.getInstance()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            boolean isMobile  = (info.getType() == ConnectivityManager.TYPE_MOBILE);
            boolean isWifi  = (info.getType() == ConnectivityManager.TYPE_WIFI);
            // True while the connection is still being set up as well as once it is connected, and
            // only for Wi-Fi or mobile networks.
            if ((info.isConnected() || info.isConnectedOrConnecting())
                    && (isWifi || isMobile))
                isConnected = true;
        }
        return isConnected;
    }
}
