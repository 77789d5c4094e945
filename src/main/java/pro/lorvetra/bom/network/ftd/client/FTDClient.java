/*
 * Posts a file-download request to the FTD server over Retrofit and hands the reply, decoded into
 * ResponseFileDownload, to the caller's Handler, which processes it on that Handler's own thread.
 * getInstance lazily creates one shared client. requestApp2FtdFileDownload packs the three keys
 * into a JSON string, FTDRestfulAdapter queues the call, and the anonymous Callback parses the
 * reply with Gson and posts one Message. Receivers must allow for msg.obj being null.
 */
package pro.lorvetra.bom.network.ftd.client;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.ftd.ResponseFileDownload;
import pro.lorvetra.bom.network.ftd.FTDApiId;
import pro.lorvetra.bom.network.ftd.FTDRestfulAdapter;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NetworkUtil;
import pro.lorvetra.bom.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTDClient {
    private static FTDClient instance;
    private static final String TAG = FTDClient.class.getSimpleName();

    /**
     * Creates the client on the first call and returns that same object on later calls.
     */
    public static FTDClient getInstance() {
        if (instance == null) {
            instance = new FTDClient();
        }
        return instance;
    }

    /**
     * Posts trcType, svcType and fKey as one JSON string and reports the parsed reply to handler
     * as what 7000. With no network it shows a toast and returns, and handler is never called. A
     * failed call is logged and reported as what 7000 with msg.obj == null.
     */
    public void requestApp2FtdFileDownload(String trcType, String svcType, String fKey, final Handler handler) {
        try {
            if (!NetworkUtil.isNetWork()) {
                ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
                return;
            }

            JsonObject jobj = new JsonObject();
            jobj.addProperty("trcType", trcType);
            jobj.addProperty("svcType", svcType);
            jobj.addProperty("fKey", fKey);

            // enqueue runs the request on another thread and returns at once, so this method ends
            // before any reply; results reach the caller only through the callback.
            Call<String> ftdFileDownload = FTDRestfulAdapter.getInstance().requestApp2Ftd(jobj.toString());
            ftdFileDownload.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // For a non-2xx status Retrofit leaves body() null and Gson then returns
                        // null, so the handler receives msg.obj == null, just as on a failure.
                        String value = response.body();
                        LogUtil.d(TAG, "Retrofit Call 성공(FtdFileDownload)");
                        LogUtil.d(TAG, "api 수신 데이터 : " + value);
                        // Malformed JSON throws here and is caught below, so the handler gets no
                        // message at all.
                        ResponseFileDownload ftdinfo = new Gson().fromJson(value, ResponseFileDownload.class);

                        if (handler != null) {
                            LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                            Message msg = new Message();
                            msg.what = FTDApiId.RESPONSE_APP2FTD_FILE_DOWNLOAD;
                            msg.obj = ftdinfo;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e)
                    {
                        LogUtil.e(TAG, "FtdFileDownload call 오류 : " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtil.e(TAG, "Retrofit Call 실패(FtdFileDownload) : " + t.toString());
                    // 실패도 결과 없음(msg.obj == null)으로 알린다
                    if (handler != null) {
                        handler.sendEmptyMessage(FTDApiId.RESPONSE_APP2FTD_FILE_DOWNLOAD);
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or queuing the call are only logged; the handler is not
            // notified.
            LogUtil.e(TAG, "FtdFileDownload 오류 : " + e.toString());
        }
    }
}
