/*
 * Fetches the chat badge count for the member code stored in preferences and passes the parsed
 * result to a Handler. It uses its own OkHttpClient and a blocking GET rather than
 * ChatRestfulAdapter. The JSON reply is mapped to ResponseChat with Gson and posted with what set
 * to ChatApiId.RESPONSE_CHAT_BADGE. When offline, a toast is shown and nothing is sent.
 */
package pro.lorvetra.bom.network.chat;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.chat.ResponseChat;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NetworkUtil;
import pro.lorvetra.bom.util.ToastUtil;

public class ChatClient {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static ChatClient instance;

    private static final String TAG = ChatClient.class.getSimpleName();

    public static ChatClient getInstance() {
        if(instance == null){
            instance = new ChatClient();
        }
        return instance;
    }

    /**
     * OkHttp's execute blocks the calling thread until the reply arrives or fails. The Message is
     * then delivered on the Handler's own thread.
     */
    public void requestBadge(final Handler handler) {
        //1. 인터넷 연결 상태 확인
        if(!NetworkUtil.isNetWork()){
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            return;
        }
        //------------------------------------------------------------------------------------------

        // 3. 서버로 데이터 전송
        OkHttpClient client = new OkHttpClient();
        HttpUrl.Builder httpBuilder = HttpUrl.parse("https://chat-api.example:3001/badgecount").newBuilder();
        // The member code defaults to an empty string when unset, and addQueryParameter
        // percent-encodes it.
        httpBuilder.addQueryParameter("mbs_code", SpfManager.getInstance().getString("MBS_CODE",""));
        String apiUrl = httpBuilder.build().toString();

        Request request = new Request.Builder()
                .url(apiUrl)
                .build();

        try {
            // Any exception here, whether from the call, a null body or Gson, is caught below and
            // logged, and the handler then receives no message.
            ResponseBody responseBody = client.newCall(request).execute().body();
            String responseData = responseBody.string();
            ResponseChat responseChat = new Gson().fromJson(responseData, ResponseChat.class);
            Log.e("AAA", responseChat.getMessage());
            //5. 핸들러 사용
            if (handler != null) {
                LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                // Handlers check what against RESPONSE_CHAT_BADGE (8000) before casting obj to
                // ResponseChat.
                Message message = new Message();
                message.what = ChatApiId.RESPONSE_CHAT_BADGE;
                message.obj = responseChat;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            Log.e("AAA", e.toString());
        }
        //------------------------------------------------------------------------------------------

    }
}
