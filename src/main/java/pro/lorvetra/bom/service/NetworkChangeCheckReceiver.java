/*
 * Logs the connectivity status text from NetworkUtil each time this receiver gets a broadcast. It
 * keeps no state and starts no other work, so it serves only as a log trace of network changes.
 */
package pro.lorvetra.bom.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NetworkUtil;

public class NetworkChangeCheckReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkChangeCheckReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String strNetwork = NetworkUtil.getConnectivityStatusString(context);
        LogUtil.d(TAG, "네트워크 변경 감지 " + strNetwork);
    }
}
