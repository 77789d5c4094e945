/*
 * Sends account, login, notice and alarm-setting requests to one backend call and hands each
 * decoded reply back to the caller through an Android Handler. Every request method takes the same
 * path: check connectivity, build a Gson JsonObject from its arguments, values read from
 * SpfManager and an api_id naming the operation, encrypt the JSON text with AesUtil, and enqueue
 * it on BLDRestfulAdapter's requestApp2Bld. When a reply arrives, its body is decrypted, parsed by
 * Gson into the matching Response DTO, and posted as a Message whose what is the matching BLDApiId
 * constant. No request state is kept between calls; the only thing calls share is the stored
 * values, such as USR_CODE and DEVICE_UUID, that each method reads at the moment it runs.
 */
package pro.lorvetra.bom.network.bld.client;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAlarmSelect;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAlarmUpdate;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthLogin;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthLogout;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthSps;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinChangePw;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinDelete;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinInitPw;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinInsert;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsDept;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsStatus;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseNoticeList;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseNoticeSelect;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponsePrivacyList;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseUserProfile;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.BLDRestfulAdapter;
import pro.lorvetra.bom.util.AesUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NetworkUtil;
import pro.lorvetra.bom.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class has no fields besides TAG and instance, so results reach callers only through the
 * Handler they pass in. A method returning means the request was either enqueued or dropped by the
 * offline check, never that a reply has arrived.
 */
public class BLDLoginSettingClient {
    /**
     * The simple class name is the tag on every LogUtil line here, so logs from all operations
     * share one tag; the api_id text inside each message is what tells them apart.
     */
    private static final String TAG = BLDLoginSettingClient.class.getSimpleName();
    //싱글톤 객체
    public static BLDLoginSettingClient instance = null;

    /**************************************************
    * 싱글톤 객체
    **************************************************/
    public static BLDLoginSettingClient getInstance() {
        // The object is created on the first call, and later calls return that same object. It
        // carries no per-request data, so sharing it between callers does not change how any
        // request is built.
        if (instance == null) {
            instance = new BLDLoginSettingClient();
        }
        return instance;
    }


    /**************************************************
    * 부서 확인 (app2bld.join.isDept)
    **************************************************/
    public void requestApp2BldJoinIsDept(final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // When NetworkUtil reports no connection, the method shows the network error toast and
            // returns before anything is built or sent. The second argument is passed to ToastUtil
            // unchanged. The handler then gets no message at all, so a caller waiting for a reply
            // gets nothing in this case.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        // Each stored value is read at call time with "" as the default, so a key that was never
        // saved is sent as an empty string rather than left out. With nothing stored, the payload
        // text is {"cpn_code":"","db_name":"","api_id":"app2bld.join.isDept","device_uuid":""},
        // because JsonObject keeps the order in which properties were added.
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        // The api_id is what separates the operations. Every method in this class calls the same
        // requestApp2Bld with nothing but the encrypted payload, so this string, the DTO class
        // parsed below and the BLDApiId code must all name the same operation.
        jsonObject.addProperty("api_id", "app2bld.join.isDept");
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        // Only the encrypted string is passed on and logged; the plain JsonObject is not used
        // again after this point.
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            // enqueue returns at once. onResponse or onFailure runs later, after
            // requestApp2BldJoinIsDept has already returned to its caller.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit calls onResponse for every HTTP reply, error statuses included, and
                // body() is null for those. The body is passed to decryptAES256 without checking
                // response.isSuccessful().
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.join.isDept)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);
                // Gson fills ResponseJoinIsDept by matching JSON keys to field names: keys the
                // class lacks are ignored, and fields with no key keep their defaults.
                // Gson.fromJson returns null for a null or empty string, and in that case msg.obj
                // below is null.
                ResponseJoinIsDept responseApp2BldJoinIsDept = new Gson().fromJson(decryptData, ResponseJoinIsDept.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    // With a null handler the reply is still decrypted, parsed and logged, then
                    // dropped. Passing null therefore makes the call fire-and-forget.
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    // what carries the BLDApiId code, so one Handler serving several of these
                    // requests can switch on it to know which DTO class to cast msg.obj to.
                    msg.what = BLDApiId.RESPONSE_APP2BLD_JOIN_ISDEPT;
                    msg.obj = responseApp2BldJoinIsDept;
                    // sendMessage queues the message on the Looper the Handler is bound to, so the
                    // caller's handleMessage runs there in its own turn, not inside this callback.
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure, such as no route or a timeout, only writes a log line. As
                // with the offline check, the handler receives nothing, so a caller that shows a
                // spinner until a message comes must end it some other way.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.join.isDept) : "+ String.valueOf(t));
            }
        });
    }


    /**************************************************
     * 알림 설정 상태값 업데이트
     **************************************************/
    public void requestApp2BldAlarmUpdate(String category_code, String is_noti, final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Same offline rule as the other requests: a toast, an early return, and no handler
            // message.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.alarm.update");
        // usr_code and mbs_code come from storage rather than from arguments, so the update is
        // sent for whichever user codes are stored when this runs.
        jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        jsonObject.addProperty("mbs_code", SpfManager.getInstance().getString("MBS_CODE", ""));
        // cat_code and is_noti are added as given. A null argument becomes JsonNull and is written
        // as a JSON null, unlike the stored values, which fall back to "".
        jsonObject.addProperty("cat_code", category_code);
        jsonObject.addProperty("is_noti", is_noti);
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.alarm.update)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // The decrypted text is parsed into ResponseAlarmUpdate. Nothing is caught around
                // decryption or parsing here, so an exception from either leaves onResponse and no
                // message is sent.
                ResponseAlarmUpdate responseApp2BldAlarmUpdate = new Gson().fromJson(decryptData, ResponseAlarmUpdate.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    // The reply is tagged RESPONSE_APP2BLD_ALARM_UPDATE, which lets a handler that
                    // also receives the alarm select reply tell the two apart.
                    msg.what = BLDApiId.RESPONSE_APP2BLD_ALARM_UPDATE;
                    msg.obj = responseApp2BldAlarmUpdate;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The failure is logged and no message is sent, so the caller cannot tell from the
                // handler that the update did not reach the server.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.alarm.update) : "+ String.valueOf(t));
            }
        });
    }


    /**************************************************
     * 알림 설정 상태값 조회
     **************************************************/
    public void requestApp2BldAlarmSelect(final Handler handler) {
        //네트워크 확인
        if (!NetworkUtil.isNetWork()) {
            // Offline: a toast, an immediate return, and no request or message.
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.alarm.select");
        // Apart from api_id, this payload has the same fields as the alarm update request, without
        // cat_code and is_noti, so it reads the settings for the same stored user.
        jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        jsonObject.addProperty("mbs_code", SpfManager.getInstance().getString("MBS_CODE", ""));
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // This try covers decryption, parsing and dispatch. Any exception among them is
                // logged by the catch below and no message is sent, instead of the exception
                // leaving onResponse as it does in most of the other callbacks in this class.
                try {
                    //------------------------------
                    // AES 복호화
                    //------------------------------
                    String decryptData = AesUtil.decryptAES256(response.body());
                    LogUtil.d(TAG, "Retrofit Call 성공(app2bld.alarm.select)");
                    LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);
                    // ResponseAlarmSelect is the DTO the handler receives in msg.obj under
                    // RESPONSE_APP2BLD_ALARM_SELECT.
                    ResponseAlarmSelect responseApp2BldAlarmSelect = new Gson().fromJson(decryptData, ResponseAlarmSelect.class);

                    //핸들러가 있는경우에만..
                    if (handler != null) {
                        LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                        Message msg = new Message();
                        msg.what = BLDApiId.RESPONSE_APP2BLD_ALARM_SELECT;
                        msg.obj = responseApp2BldAlarmSelect;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // Reached only for exceptions inside onResponse. The handler gets no message,
                    // so from the caller's side this looks the same as a network failure.
                    LogUtil.e(TAG, "Retrofit Call 오류(app2bld.alarm.select) : " + String.valueOf(e));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failure: logged only, nothing posted.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.alarm.select) : " + String.valueOf(t));
            }
        });
    }





    /**************************************************
     * 회원 탈퇴
     **************************************************/
    public void requestApp2BldJoinDelete(final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return, so no delete request goes out.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.join.delete");
        // The account is named only by stored values, device_uuid and usr_code, so the request
        // applies to the user saved on this device at call time.
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        // usr_code is read from SpfManager with "" as default, so with no stored user the request
        // is still sent, carrying an empty code.
        jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.join.delete)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // The parsed ResponseJoinDelete goes to the handler as is. This method reads
                // stored values but does not change or clear any of them.
                ResponseJoinDelete responseApp2BldJoinDelete = new Gson().fromJson(decryptData, ResponseJoinDelete.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    // Tagged RESPONSE_APP2BLD_JOIN_DELETE for the caller's switch on msg.what.
                    msg.what = BLDApiId.RESPONSE_APP2BLD_JOIN_DELETE;
                    msg.obj = responseApp2BldJoinDelete;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logged only. The caller gets no message and no stored value is touched.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.join.delete) : "+ String.valueOf(t));
            }
        });
    }




    /**************************************************
    * 어플리케이션 인증
    **************************************************/
    public void requestApp2BldAuthSps(final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and an early return before the resource lookup below.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        // cpn_code comes from a string resource, not from SpfManager, so this request does not
        // depend on any stored company code. It also sends no db_name or device_uuid, unlike most
        // requests here.
        jsonObject.addProperty("cpn_code", MainApp.mContext.getResources().getString(R.string.cpn_code_default));// 기본 회원사 코드
        jsonObject.addProperty("api_id", "app2bld.auth.sps");
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    //------------------------------
                    // AES 복호화
                    //------------------------------
                    String decryptData = AesUtil.decryptAES256(response.body());
                    LogUtil.d(TAG, "Retrofit Call 성공(app2bld.auth.sps)");
                    LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);
                    // The parsed ResponseAuthSps is posted under RESPONSE_APP2BLD_AUTH_SPS. No
                    // field of it is written to storage here; any use of it is up to the handler.
                    ResponseAuthSps responseApp2BldAuthSps = new Gson().fromJson(decryptData, ResponseAuthSps.class);

                    //핸들러가 있는경우에만..
                    if(handler != null) {
                        LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                        Message msg = new Message();
                        msg.what = BLDApiId.RESPONSE_APP2BLD_AUTH_SPS;
                        msg.obj = responseApp2BldAuthSps;
                        handler.sendMessage(msg);
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The failure is logged and the handler gets nothing.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.auth.sps) : "+ String.valueOf(t));
                }
            });
    }








    /**************************************************
     * 로그인
     **************************************************/
    public void requestApp2BldAuthLogin(String usr_id, String usr_pw, String mobile, String login_type, String dvc_type, String customer_id, final Handler handler) {
        // The try wraps building, encrypting and enqueuing. The callbacks run later on another
        // call stack, so exceptions thrown inside onResponse are not caught by this block.
        try {
            //네트워크 확인
            if (!NetworkUtil.isNetWork()) {
                ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
                // This return is inside the try, so the offline case ends the method normally
                // without reaching the catch.
                return;
            }
            //JSON 설정
            final JsonObject jsonObject = new JsonObject();
            // Company, database and device values come from storage, and the credentials come from
            // the arguments.
            jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
            jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
            jsonObject.addProperty("api_id", "app2bld.auth.login");
            jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
            // usr_id and usr_pw go into the JSON as given and leave this method only inside the
            // encrypted string; only that ciphertext is logged.
            jsonObject.addProperty("usr_id", usr_id);
            jsonObject.addProperty("usr_pw", usr_pw);
            jsonObject.addProperty("login_type", login_type);
            jsonObject.addProperty("customer_id", customer_id);
            // The device token is read from storage at login time, so a token not yet saved is
            // sent as "".
            jsonObject.addProperty("device_token_id", SpfManager.getInstance().getString("FCM_DEVICE_TOKEN_ID", "")); // 디바이스 토큰 아이디
            jsonObject.addProperty("dvc_type", "A"); // 접속 디바이스, 'A' 고정
            // auth_token and mobile are sent as fixed empty strings.
            jsonObject.addProperty("auth_token", "");
            jsonObject.addProperty("mobile", "");
            //------------------------------
            // AES 암호화
            //------------------------------
            String encryptData = AesUtil.encryptAES256(jsonObject.toString());
            LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

            //Retrofit2 사용
            BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    //------------------------------
                    // AES 복호화
                    //------------------------------
                    String decryptData = AesUtil.decryptAES256(response.body());
                    LogUtil.d(TAG, "Retrofit Call 성공(app2bld.auth.login - 로그인)");
                    LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);
                    // The decrypted reply is parsed into ResponseAuthLogin. Nothing here saves its
                    // contents. Values that later requests read, such as USR_CODE, reach
                    // SpfManager only if other code stores them.
                    ResponseAuthLogin responseApp2BldAuthLogin = new Gson().fromJson(decryptData, ResponseAuthLogin.class);

                    //핸들러가 있는경우에만..
                    if(handler != null) {
                        LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                        Message msg = new Message();
                        // The reply is tagged RESPONSE_APP2BLD_AUTH_LOGIN so the login screen's
                        // handler can pick it out.
                        msg.what = BLDApiId.RESPONSE_APP2BLD_AUTH_LOGIN;
                        msg.obj = responseApp2BldAuthLogin;
                        handler.sendMessage(msg);
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure is logged only, so the caller sees no reply rather than
                    // a failed login.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.auth.login - 로그인) : "+ String.valueOf(t));
                }
            });
        }
        catch(Exception e) {
            // Catches exceptions from storage reads, encryption or enqueuing. It logs them and
            // sends no handler message.
            LogUtil.e(TAG, "로그인 오류 : "+ String.valueOf(e));
        }
    }




    /**************************************************
     * 개인정보 동의내용 조회
     **************************************************/
    public void requestApp2BldPrivacyList(final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        // The payload has only cpn_code and api_id, with no user, device or database fields, so it
        // is the same for every stored user with the same company code.
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("api_id", "app2bld.privacy.list");
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.privacy.list)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // The parsed ResponsePrivacyList reaches the handler under
                // RESPONSE_APP2BLD_PRIVACY_LIST.
                ResponsePrivacyList responseApp2BldPrivacyList = new Gson().fromJson(decryptData, ResponsePrivacyList.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    msg.what = BLDApiId.RESPONSE_APP2BLD_PRIVACY_LIST;
                    msg.obj = responseApp2BldPrivacyList;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logged only. No message is sent.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.privacy.list) : "+ String.valueOf(t));
            }
        });
    }


    /**************************************************
     * 회원가입
     **************************************************/
    public void requestApp2BldJoinInsert(String usr_id, String usr_pw, String name, String real_name, String mobile, String login_type, String auth_token, String customer_id, String dpt_code, final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return, so nothing is registered.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.join.insert");
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        // The account fields come from the arguments in this order, while company, database and
        // device values come from storage. A null argument is written as a JSON null.
        jsonObject.addProperty("usr_id", usr_id);// 사용자 ID
        jsonObject.addProperty("usr_pw", usr_pw);// 사용자 비번
        jsonObject.addProperty("name", name);// 사용자 닉네임
        jsonObject.addProperty("real_name", real_name);// 사용자 실명
        jsonObject.addProperty("mobile", mobile);// 사용자 휴대폰번호
        jsonObject.addProperty("login_type", login_type);
        jsonObject.addProperty("customer_id", customer_id);
        // dpt_code is added as given. Nothing in this method checks it against the department
        // check reply.
        jsonObject.addProperty("dpt_code", dpt_code);// 부서코드
        // is_privacy is always "Y". This method does not check consent itself, so it should only
        // be called once the caller has the user's agreement.
        jsonObject.addProperty("is_privacy", "Y");
        // auth_token is sent as a fixed empty string whatever the argument holds.
        jsonObject.addProperty("auth_token", "");
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Guarded like the alarm select callback: an exception in decryption, parsing or
                // dispatch is logged below and no message is posted.
                try {
                    //------------------------------
                    // AES 복호화
                    //------------------------------
                    String decryptData = AesUtil.decryptAES256(response.body());
                    LogUtil.d(TAG, "Retrofit Call 성공(app2bld.join.insert - 회원가입)");
                    LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                    // ResponseJoinInsert is posted under RESPONSE_APP2BLD_JOIN_INSERT. Nothing
                    // from it is stored here.
                    ResponseJoinInsert responseApp2BldJoinInsert = new Gson().fromJson(decryptData, ResponseJoinInsert.class);

                    //핸들러가 있는경우에만..
                    if (handler != null) {
                        LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                        Message msg = new Message();
                        msg.what = BLDApiId.RESPONSE_APP2BLD_JOIN_INSERT;
                        msg.obj = responseApp2BldJoinInsert;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // Only exceptions raised inside onResponse arrive here, and the handler gets
                    // no message for them.
                    LogUtil.e(TAG, "Retrofit Call 오류(app2bld.join.insert - 회원가입) : " + String.valueOf(e));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failure: logged, nothing posted.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.join.insert - 회원가입) : "+ String.valueOf(t));
            }
        });
    }




    /**************************************************
     * 회원가입 사원정보 확인
     **************************************************/
    public void requestApp2BldJoinIsStatus(String s_type, String s_data, final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.join.isStatus");
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        // s_type and s_data are forwarded unchanged, with no checks in this method. Their meaning
        // is set by the caller and the server, not here.
        jsonObject.addProperty("s_type", s_type);
        jsonObject.addProperty("s_data", s_data);
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.join.isStatus)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // The parsed ResponseJoinIsStatus goes to the handler. Nothing here reads or
                // stores its fields.
                ResponseJoinIsStatus responseApp2BldJoinIsStatus = new Gson().fromJson(decryptData, ResponseJoinIsStatus.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    msg.what = BLDApiId.RESPONSE_APP2BLD_JOIN_ISSTATUS;
                    msg.obj = responseApp2BldJoinIsStatus;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logged only. No message is sent.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.join.isStatus) : "+ String.valueOf(t));
            }
        });
    }



    /**************************************************
     * 비밀번호 초기화
     **************************************************/
    public void requestApp2BldJoinInitPw(String mobile, String usr_id, String new_pw, final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.join.initPw");
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        // The account is named by usr_id and mobile from the arguments rather than by a stored
        // USR_CODE, so this request needs no stored user.
        jsonObject.addProperty("usr_id", usr_id); // 사용자 ID
        jsonObject.addProperty("mobile", mobile); // 전화번호
        // new_pw is placed in the JSON as given and leaves the device only inside the encrypted
        // payload.
        jsonObject.addProperty("new_pw", new_pw); // 신규 비번
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.join.initPw)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // ResponseJoinInitPw is posted under RESPONSE_APP2BLD_JOIN_INITPW.
                ResponseJoinInitPw responseApp2BldJoinInitPw = new Gson().fromJson(decryptData, ResponseJoinInitPw.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    msg.what = BLDApiId.RESPONSE_APP2BLD_JOIN_INITPW;
                    msg.obj = responseApp2BldJoinInitPw;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logged only. The handler gets nothing.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.join.initPw) : "+ String.valueOf(t));
            }
        });
    }




    /**************************************************
     * 비밀번호 변경
     **************************************************/
    public void requestApp2BldJoinChangePw(String now_pw, String new_pw, final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.join.changePw");
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        // The target account is the stored USR_CODE, and the current password goes along with the
        // new one.
        jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
        jsonObject.addProperty("now_pw", now_pw);
        jsonObject.addProperty("new_pw", new_pw);
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.join.changePw)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // ResponseJoinChangePw is posted as is. This method does not update any stored
                // credential.
                ResponseJoinChangePw responseApp2BldJoinChangePw = new Gson().fromJson(decryptData, ResponseJoinChangePw.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    msg.what = BLDApiId.RESPONSE_APP2BLD_JOIN_CHANGEPW;
                    msg.obj = responseApp2BldJoinChangePw;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logged only, and no message is sent.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.join.changePw) : "+ String.valueOf(t));
            }
        });
    }





    /**************************************************
     * 유저 프로필 정보
     **************************************************/
    public void requestApp2BldUserProfile(final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.user.profile");
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        // The profile asked for is that of the stored USR_CODE at call time, not one passed in by
        // the caller.
        jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.user.profile)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // ResponseUserProfile is posted under RESPONSE_APP2BLD_USER_PROFILE.
                ResponseUserProfile responseApp2BldUserProfile = new Gson().fromJson(decryptData, ResponseUserProfile.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    msg.what = BLDApiId.RESPONSE_APP2BLD_USER_PROFILE;
                    msg.obj = responseApp2BldUserProfile;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logged only. No message is sent.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.user.profile) : "+ String.valueOf(t));
            }
        });
    }






    /**************************************************
     * 로그아웃
     **************************************************/
    public void requestApp2BldAuthLogout(final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return, so the server receives no logout.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.auth.logout");
        jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
        // This method only reads storage. It does not remove USR_CODE or any other stored value,
        // whatever the reply says.
        jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.auth.logout)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // The parsed ResponseAuthLogout is handed to the handler. Clearing local session
                // data, if any, is up to the code that receives it.
                ResponseAuthLogout responseApp2BldAuthLogout = new Gson().fromJson(decryptData, ResponseAuthLogout.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    msg.what = BLDApiId.RESPONSE_APP2BLD_AUTH_LOGOUT;
                    msg.obj = responseApp2BldAuthLogout;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logged only. The handler gets nothing.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.auth.logout) : "+ String.valueOf(t));
            }
        });
    }


    /**************************************************
     * 공시사항 조회
     **************************************************/
    public void requestApp2BldNoticeList(String notice_type, final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.notice.list");
        // Unlike most requests here, this payload carries usr_code but no device_uuid.
        jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
        // notice_type is forwarded unchanged. The same value is sent again with the detail request
        // below.
        jsonObject.addProperty("notice_type", notice_type);//요청 구분값
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.notice.list)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // ResponseNoticeList is posted under RESPONSE_APP2BLD_NOTICE_LIST.
                ResponseNoticeList responseApp2BldNoticeList = new Gson().fromJson(decryptData, ResponseNoticeList.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    msg.what = BLDApiId.RESPONSE_APP2BLD_NOTICE_LIST;
                    msg.obj = responseApp2BldNoticeList;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logged only. No message is sent.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.notice.list) : "+ String.valueOf(t));
            }
        });
    }





    /**************************************************
     * 공시사항 상세
     **************************************************/
    public void requestApp2BldNoticeSelect(String notice_type, String idx, final Handler handler) {
        //네트워크 확인
        if(!NetworkUtil.isNetWork()) {
            // Offline: a toast and a return.
            ToastUtil.showShortWithReport( MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect) ,"2");
            return;
        }
        //JSON 설정
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
        jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
        jsonObject.addProperty("api_id", "app2bld.notice.select");
        // The fields are the same as for the list request, plus idx. Both send notice_type, so the
        // caller should pass the same value for the list and the detail.
        jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
        jsonObject.addProperty("notice_type", notice_type);//요청 구분값
        // idx is sent as the string it arrives as. This method neither parses nor checks it.
        jsonObject.addProperty("idx", idx);//공시사항 고유 아이디
        //------------------------------
        // AES 암호화
        //------------------------------
        String encryptData = AesUtil.encryptAES256(jsonObject.toString());
        LogUtil.d(TAG, "api 송신 데이터 : " + encryptData);

        //Retrofit2 사용
        BLDRestfulAdapter.getInstance().requestApp2Bld(encryptData).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                //------------------------------
                // AES 복호화
                //------------------------------
                String decryptData = AesUtil.decryptAES256(response.body());
                LogUtil.d(TAG, "Retrofit Call 성공(app2bld.notice.select)");
                LogUtil.d(TAG, "api 수신 데이터 : " + decryptData);

                // ResponseNoticeSelect is the DTO handed over in msg.obj.
                ResponseNoticeSelect responseApp2BldNoticeSelect = new Gson().fromJson(decryptData, ResponseNoticeSelect.class);

                //핸들러가 있는경우에만..
                if(handler != null) {
                    LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                    Message msg = new Message();
                    // The reply is tagged RESPONSE_APP2BLD_NOTICE_SELECT, separate from the list
                    // code, so one handler can serve both notice requests.
                    msg.what = BLDApiId.RESPONSE_APP2BLD_NOTICE_SELECT;
                    msg.obj = responseApp2BldNoticeSelect;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Logged only, like every other failure in this class, and no message reaches the
                // handler.
                LogUtil.e(TAG, "Retrofit Call 실패(app2bld.notice.select) : "+ String.valueOf(t));
            }
        });
    }
}
