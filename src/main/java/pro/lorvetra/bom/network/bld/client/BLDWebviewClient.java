/*
 * Sends three kinds of encrypted request to the app-to-server endpoint exposed by
 * BLDRestfulAdapter and hands each parsed reply to the caller's Handler. Each request method
 * follows the same path. It checks connectivity first, builds a JSON body from its arguments and
 * from values stored in SpfManager, AES-encrypts the whole body, and enqueues it asynchronously.
 * The callback then decrypts the reply, parses it, and posts a Message whose what code comes from
 * BLDApiId, so one Handler can tell the replies apart. On a network or parse failure the error is
 * only logged, and the Handler receives nothing.
 */
package pro.lorvetra.bom.network.bld.client;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.webview.ResponseUserTalk;
import pro.lorvetra.bom.dto.network.bld.webview.ResponseWebviewPage;
import pro.lorvetra.bom.dto.network.bld.webview.ResponseWebviewUrl;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.BLDRestfulAdapter;
import pro.lorvetra.bom.util.AesUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NetworkUtil;
import pro.lorvetra.bom.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BLDWebviewClient {

    /**
     * Created lazily by getInstance. The class keeps no other state, so request methods can be
     * called in any order and any number of times.
     */
    private static BLDWebviewClient instance;

    private static final String TAG = BLDWebviewClient.class.getSimpleName();

    public static BLDWebviewClient getInstance(){
        if(instance == null){
            instance = new BLDWebviewClient();
        }
        return instance;
    }

    /**
     * The type, userMbsCode and idx values are sent exactly as given. The remaining fields come
     * from preferences and default to an empty string when unset. A null handler is allowed: the
     * reply is still parsed, then dropped.
     */
    public void requestApp2BldUserTalk(String type, String userMbsCode, String idx, final Handler handler) {
        //1. 인터넷 연결 상태 확인
        if(!NetworkUtil.isNetWork()){
            // When offline, a toast is shown and the method returns before any request is made, so
            // the handler gets no message at all on this path.
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            return;
        }
        //------------------------------------------------------------------------------------------

        //2. 데이터 만들기
        JsonObject data = new JsonObject();
        data.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE",""));
        data.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME",""));
        data.addProperty("api_id", "app2bld.user.talk");
        data.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID",""));
        data.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE",""));
        data.addProperty("type", type);
        data.addProperty("my_mbs_code", SpfManager.getInstance().getString("MBS_CODE",""));
        data.addProperty("user_mbs_code", userMbsCode);
        data.addProperty("idx", idx);

        // The server receives only the ciphertext of the whole JSON string. The same
        // encryptAES256/decryptAES256 pair is used on both the request and the reply.
        String body = AesUtil.encryptAES256(data.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + body);
        //------------------------------------------------------------------------------------------

        //3. 통신 요청
        BLDRestfulAdapter.getInstance().requestApp2Bld(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Runs for any HTTP status. Retrofit gives a null body for unsuccessful responses,
                // and what happens then depends on decryptAES256.
                String decrypt = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.user.talk)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decrypt);

                //-------------------------------------------------- 데이터 파싱시작 --------------------------------------------------//
                ResponseUserTalk responseUserTalk = new Gson().fromJson(decrypt, ResponseUserTalk.class);
                //-------------------------------------------------- 데이터 파싱 끝 --------------------------------------------------//

                //5. 핸들러 사용
                if (handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    // The what value lets the receiving Handler tell this reply apart from the
                    // webview ones, and obj carries the parsed DTO for it to cast back.
                    Message message = new Message();
                    message.what = BLDApiId.RESPONSE_APP2BLD_USER_TALK;
                    message.obj = responseUserTalk;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures are only logged, and no message is sent to the handler.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.user.talk) : " + t.toString());
            }
        });

    }

    /**
     * The url argument is sent as menu_id. The reply is turned into a full webview URL with a
     * query string built from the server's params, instead of being mapped straight into a DTO.
     */
    public void requestApp2BldWebviewUrl(String url, final Handler handler) {
        //1. 인터넷 연결 상태 확인
        if(!NetworkUtil.isNetWork()){
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            return;
        }
        //------------------------------------------------------------------------------------------

        //2. 데이터 만들기
        JsonObject data = new JsonObject();
        data.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE",""));
        data.addProperty("api_id", "app2bld.webview.url");
        data.addProperty("menu_id", url);

        String body = AesUtil.encryptAES256(data.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + body);
        //------------------------------------------------------------------------------------------

        //3. 통신 요청
        BLDRestfulAdapter.getInstance().requestApp2Bld(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Every parsing step is inside this try. A missing key, a wrong type or a decrypt
                // problem ends up in the catch blocks below, which log the error, and the handler
                // then gets no message.
                try {
                    String decrypt = AesUtil.decryptAES256(response.body());
                    LogUtil.d(TAG, "Retrofit Call 성공(app2bld.webview.url)");
                    LogUtil.d(TAG, "api 수신 데이터 : " + decrypt);

                    //-------------------------------------------------- 데이터 파싱시작 --------------------------------------------------//
                    JSONObject jsonObject = new JSONObject(decrypt);
                    // The expected reply shape is {"data":{"wvUrl":..., "result":...,
                    // "params":{...}}}. get and getString throw JSONException if a key is missing,
                    // and the casts throw if data or params is not an object.
                    JSONObject dataObject = (JSONObject)jsonObject.get("data");
                    String wvUrl = dataObject.getString("wvUrl");
                    String result = dataObject.getString("result");
                    JSONObject prmsObject = (JSONObject)dataObject.get("params");

                    // 배열에 값 담기
                    Iterator keysItr = prmsObject.keys();
                    // Names and values go into parallel lists in iterator order so that the loop
                    // below can replace a value at the same index. The count variable always
                    // equals the index of the key just added.
                    ArrayList arrPrmsKey = new ArrayList<>();
                    ArrayList arrPrmsValue = new ArrayList<>();
                    int count = 0;
                    while(keysItr.hasNext()) {
                        String key = (String) keysItr.next();
                        arrPrmsKey.add(key);
                        String value = prmsObject.getString((String)arrPrmsKey.get(count));
                        arrPrmsValue.add(value);
                        count++;
                    }
                    // url 맵핑
                    String mappingUrl = wvUrl + "?";
                    // Stays "N" when params has no loadingShow key.
                    String loadingShow = "N";

                    for(int i = 0; i < arrPrmsKey.size(); i++){
                        if(((String)arrPrmsKey.get(i)).equals("loadingShow")) {
                            // Only the flag is decrypted here. The list entry is left unchanged,
                            // so the URL still carries the encrypted loadingShow value.
                            loadingShow = AesUtil.decryptAES256((String)arrPrmsValue.get(i));
                        }

                        // wvPrf 추출
                        if(((String)arrPrmsKey.get(i)).equals("wvPrf")) {
                            // The wvPrf value is itself a JSON object string. Any field left empty
                            // by the server is filled from preferences using the key upper-cased.
                            // For example, {"usr_code":""} becomes {"usr_code": value of
                            // USR_CODE}. The rebuilt object is then re-encrypted and replaces the
                            // original value at index i.
                            JSONObject wvPrfJson = new JSONObject((String)arrPrmsValue.get(i));
                            // 배열에 값 담기
                            Iterator jsonIterator = wvPrfJson.keys();
                            ArrayList<String> arrWvPrfKey = new ArrayList<String>();
                            ArrayList<String> arrWvPrfValue = new ArrayList<String>();

                            // 값이 비어 있으면 SPF에서 조회
                            while(jsonIterator.hasNext()) {
                                String key = (String) jsonIterator.next();
                                arrWvPrfKey.add(key);
                                String value = wvPrfJson.getString(key);
                                if("".equals(value)) {
                                    value = SpfManager.getInstance().getString(key.toUpperCase(), "");
                                }
                                arrWvPrfValue.add(value);
                            }

                            // The object is rebuilt from the two lists, which hold the same number
                            // of entries in the same order because both are filled in the same
                            // loop.
                            JSONObject paramObject = new JSONObject();
                            for(int j = 0; j < arrWvPrfValue.size(); j++) {
                                paramObject.put(arrWvPrfKey.get(j), arrWvPrfValue.get(j));
                            }
                            // 암호화
                            arrPrmsValue.set(i, AesUtil.encryptAES256(paramObject.toString()));
                        }

                        // 파라미터 키가 없을 경우 패스
                        if(!((String)arrPrmsKey.get(i)).equals("")) {
                            // Each pair is appended as key=value& using the possibly replaced
                            // value from the list.
                            mappingUrl += (String)arrPrmsKey.get(i) + "=" +  (String)arrPrmsValue.get(i) + "&";
                        }

                        // On the last pair the final character is cut off. For example, params
                        // {a:1,b:2} gives "u?a=1&b=2&", which becomes "u?a=1&b=2". If the last key
                        // is empty, the cut removes the previous "&", or removes "?" when no pair
                        // was written. With no params at all the loop never runs and the trailing
                        // "?" stays.
                        if(i == arrPrmsKey.size() - 1) {
                            mappingUrl = mappingUrl.substring(0, mappingUrl.length() - 1);
                        }
                    }
                    //-------------------------------------------------- 데이터 파싱 끝 --------------------------------------------------//
                    LogUtil.d(TAG, "웹뷰 url : " + mappingUrl);

                    // The DTO is filled by hand because the URL is assembled here rather than read
                    // directly from the reply.
                    ResponseWebviewUrl responseWebviewUrl = new ResponseWebviewUrl();
                    responseWebviewUrl.setResult(result);
                    responseWebviewUrl.setUrl(mappingUrl);
                    responseWebviewUrl.setLoadingShow(loadingShow);

                    //5. 핸들러 사용
                    if (handler != null) {
                        LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                        Message message = new Message();
                        message.what = BLDApiId.RESPONSE_APP2BLD_WEBVIEW_URL;
                        message.obj = responseWebviewUrl;
                        handler.sendMessage(message);
                    }
                } catch(JSONException e) {
                    LogUtil.e(TAG, "웹뷰 URL JSON 에러 : " + e.toString());
                } catch (Exception e) {
                    LogUtil.e(TAG, "웹뷰 URL 에러 : " + e.toString());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.webview.url) : " + t.toString());
            }
        });

    }

    /**
     * Works like the user-talk request, but sends only cpn_code and menu_id and maps the decrypted
     * reply straight into ResponseWebviewPage with Gson.
     */
    public void requestApp2BldWebviewPage(String url, final Handler handler) {
        //1. 인터넷 연결 상태 확인
        if(!NetworkUtil.isNetWork()){
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            return;
        }
        //------------------------------------------------------------------------------------------

        //2. 데이터 만들기
        JsonObject data = new JsonObject();
        data.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE",""));
        data.addProperty("api_id", "app2bld.webview.page");
        data.addProperty("menu_id", url);

        String body = AesUtil.encryptAES256(data.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + body);
        //------------------------------------------------------------------------------------------

        //3. 통신 요청
        BLDRestfulAdapter.getInstance().requestApp2Bld(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String decrypt = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.webview.page)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decrypt);

                //-------------------------------------------------- 데이터 파싱시작 --------------------------------------------------//
                ResponseWebviewPage responseWebviewPage = new Gson().fromJson(decrypt, ResponseWebviewPage.class);
                //-------------------------------------------------- 데이터 파싱 끝 --------------------------------------------------//

                //5. 핸들러 사용
                if (handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message message = new Message();
                    message.what = BLDApiId.RESPONSE_APP2BLD_WEBVIEW_PAGE;
                    message.obj = responseWebviewPage;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.webview.page) : " + t.toString());
            }
        });

    }

}
