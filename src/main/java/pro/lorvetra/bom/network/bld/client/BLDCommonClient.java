/*
 * Each method here wraps one server operation, and all of them follow the same steps. Each checks
 * connectivity, builds a small JSON request from SpfManager values plus any arguments, encrypts it
 * with AesUtil and posts it asynchronously through BLDRestfulAdapter.requestApp2Bld. When Retrofit
 * reports a response, the body is decrypted, parsed by Gson into the matching response DTO and
 * handed to the caller's Handler as a Message tagged with a BLDApiId constant. The methods return
 * nothing and keep no state between calls, so results reach callers only through the Handler. The
 * operations differ only in api_id, the stored keys and arguments they add, and the DTO and
 * message id they use.
 */
package pro.lorvetra.bom.network.bld.client;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.common.ResponseAuthTokenIdUpdate;
import pro.lorvetra.bom.dto.network.bld.common.ResponseBadgeSelect;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonDaemon;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonFileInfo;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonTabMenu;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCopyright;
import pro.lorvetra.bom.dto.network.bld.common.ResponsePushList;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList;
import pro.lorvetra.bom.dto.network.bld.common.ResponseTabDot;
import pro.lorvetra.bom.dto.network.bld.common.ResponseUserDeviceSync_data;
import pro.lorvetra.bom.dto.network.bld.common.ResponseUserInviteCode;
import pro.lorvetra.bom.dto.network.bld.common.ResponseUserIsStatus;
import pro.lorvetra.bom.dto.network.bld.common.ResponseUserList;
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
 * Declares no instance fields, so any instance behaves like any other; the shared instance only
 * avoids building a new one per request.
 */
public class BLDCommonClient {
    /**
     * Log tag shared by every request, response and failure message in this class.
     */
    private static final String TAG = "BLDCommonClient";
    /**
     * Starts as null and is filled on the first getInstance call, then reused for the life of the
     * process.
     */
    private static BLDCommonClient instance;

    /** 싱글톤 */
    public static BLDCommonClient getInstance (){
        // Only the first call reaches the constructor; every later call finds the stored instance
        // and returns it directly.
        if (instance == null)
            instance = new BLDCommonClient();
        return instance;
    }

    // 탭별 도트 유무 api
    public void requestApp2BldTabDot(Handler mHandler) {
        // When offline, no payload is built and nothing is enqueued, so a caller waiting on its
        // Handler never receives a message for this request; the toast is the only feedback.
        if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
        }else{
            // The payload holds company code, database name, operation id and mbs_code, with each
            // stored value read from SpfManager using "" as the default argument.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
            jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
            // Every method posts to the same requestApp2Bld entry point, so api_id inside the
            // encrypted body is what names the operation; changing this string changes which
            // operation the request asks for.
            jsonObject.addProperty("api_id", "app2bld.tab.dot");
            jsonObject.addProperty("mbs_code", SpfManager.getInstance().getString("MBS_CODE", ""));

            // 암호화
            String encrypted = AesUtil.encryptAES256(jsonObject.toString());
            // The log shows the ciphertext, not the readable JSON, since encryption has already
            // happened at this point.
            LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

            Call<String> networkCall;
            // Only the encrypted string is handed to the adapter; the readable JSON object stays
            // local to this method.
            networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
            // enqueue returns at once and the callback runs later, so this method finishes before
            // any reply exists and cannot return the result itself.
            networkCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit calls onResponse for any HTTP status, not only success; for a
                    // non-2xx status body() is null, and that null is passed straight into
                    // decryptAES256.
                    String decrypted = AesUtil.decryptAES256(response.body());
                    LogUtil.d(TAG, "Retrofit Call 성공(app2bld.tab.dot)");
                    LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                    // A new Gson is created per reply; fromJson maps the decrypted text onto
                    // ResponseTabDot fields and yields null when the text is null.
                    ResponseTabDot responseClass = new Gson().fromJson(decrypted, ResponseTabDot.class);

                    // With a null Handler the reply is still decrypted, parsed and logged, and is
                    // then dropped.
                    if (mHandler != null) {
                        LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                        // what tells the receiver which request this reply belongs to, so one
                        // Handler can serve several of these methods; obj carries the parsed
                        // ResponseTabDot, which may be null.
                        Message message = new Message();
                        message.what = BLDApiId.RESPONSE_APP2BLD_TAB_DOT;
                        message.obj = responseClass;
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Reached for transport problems such as a lost connection or timeout; it only
                    // logs, so the Handler gets no message and the caller sees no outcome.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.tab.dot) : " + t.toString());
                }
            });
        }
    }

    // 사용자 상태 정보 조회 api
    public void requestApp2BldUserIsStatus(Handler mHandler) {
        // Same offline rule as the tab dot request: no request is built and the Handler gets
        // nothing.
        if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
        }else{
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
            jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
            jsonObject.addProperty("api_id", "app2bld.user.isStatus");
            // Besides the common company, database and operation fields, this request also carries
            // the stored device_uuid, placed ahead of mbs_code in the JSON.
            jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
            jsonObject.addProperty("mbs_code", SpfManager.getInstance().getString("MBS_CODE", ""));

            // 암호화
            String encrypted = AesUtil.encryptAES256(jsonObject.toString());
            LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

            Call<String> networkCall;
            // Each call builds a new Call object, so two quick calls send two independent requests
            // whose replies can arrive in either order.
            networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
            networkCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // This callback has no try block, so an exception from decryption or parsing
                    // is not caught here and the Handler is not notified.
                    String decrypted = AesUtil.decryptAES256(response.body());
                    LogUtil.d(TAG, "Retrofit Call 성공(app2bld.user.isStatus)");
                    LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                    // Gson fills only the ResponseUserIsStatus fields whose names match keys in
                    // the decrypted JSON; other keys are ignored.
                    ResponseUserIsStatus responseClass = new Gson().fromJson(decrypted, ResponseUserIsStatus.class);

                    if (mHandler != null) {
                        LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                        Message message = new Message();
                        // Receivers match on RESPONSE_APP2BLD_USER_ISSTATUS to pick out this reply
                        // from others sent to the same Handler.
                        message.what = BLDApiId.RESPONSE_APP2BLD_USER_ISSTATUS;
                        message.obj = responseClass;
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Failure is only logged; callers needing to react to a failed status check
                    // get no signal through the Handler.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.user.isStatus) : " + t.toString());
                }
            });
        }
    }

    // 배지 카운트 조회 api
    public void requestApp2BldBadgeSelect(Handler mHandler) {
        // The outer try covers only the synchronous steps: connectivity check, payload building,
        // encryption and enqueueing. It cannot catch anything thrown inside the callbacks, which
        // run after this method has returned.
        try {
            if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
                ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            }else{
                JsonObject jsonObject = new JsonObject();
                // Badge counts are requested with company, database, operation id and mbs_code; no
                // device or user code is included.
                jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
                jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
                jsonObject.addProperty("api_id", "app2bld.badge.select");
                jsonObject.addProperty("mbs_code", SpfManager.getInstance().getString("MBS_CODE", ""));

                // 암호화
                String encrypted = AesUtil.encryptAES256(jsonObject.toString());
                LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

                Call<String> networkCall;
                // If building the Call or enqueueing throws, control jumps to the outer catch and
                // no callback is ever registered.
                networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
                networkCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The inner try guards decryption, parsing and dispatch together; if any
                        // step throws, the error is logged and no Message is sent, so the Handler
                        // sees either a full result or nothing.
                        try {
                            String decrypted = AesUtil.decryptAES256(response.body());
                            LogUtil.d(TAG, "Retrofit Call 성공(app2bld.badge.select)");
                            LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                            ResponseBadgeSelect responseClass = new Gson().fromJson(decrypted, ResponseBadgeSelect.class);

                            if (mHandler != null) {
                                LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                                Message message = new Message();
                                // RESPONSE_APP2BLD_BADGE_SELECT tags the message so badge replies
                                // can be told apart from other replies on the same Handler.
                                message.what = BLDApiId.RESPONSE_APP2BLD_BADGE_SELECT;
                                message.obj = responseClass;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "뱃지 카운트 call 오류 : " + e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Transport failures land here, outside the inner try, and are only
                        // logged.
                        LogUtil.e(TAG, "Retrofit Call 실패(app2bld.badge.select) : " + t.toString());
                    }
                });
            }
        } catch (Exception e) {
            // Catches only errors raised before enqueue returned, such as a failure while
            // encrypting the payload.
            LogUtil.e(TAG, "뱃지 카운트 오류 : " + e.toString());
        }
    }

    // 메인 TAB 메뉴 api
    public void requestApp2BldCommonTabMenu(Handler mHandler) {
        // Wraps the synchronous part in a try so that errors while reading settings or encrypting
        // are logged instead of thrown to the caller.
        try {
            if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
                ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            }else{
                // Only two fields are sent. Gson keeps insertion order, so with a stored company
                // code C the plain text is {"cpn_code":"C","api_id":"app2bld.common.tabMenu"}
                // before encryption; there is no db_name, device or user field.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
                jsonObject.addProperty("api_id", "app2bld.common.tabMenu");

                // 암호화
                String encrypted = AesUtil.encryptAES256(jsonObject.toString());
                LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

                Call<String> networkCall;
                networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
                networkCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // The inner try also covers this decryption, so a body that fails to
                            // decrypt is logged as a tab menu call error rather than thrown.
                            String decrypted = AesUtil.decryptAES256(response.body());
                            LogUtil.d(TAG, "Retrofit Call 성공(app2bld.common.tabMenu)");
                            LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                            ResponseCommonTabMenu responseClass = new Gson().fromJson(decrypted, ResponseCommonTabMenu.class);

                            if (mHandler != null) {
                                LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                                Message message = new Message();
                                // RESPONSE_APP2BLD_COMMON_TABMENU lets the receiver route this
                                // reply to menu handling; obj holds the ResponseCommonTabMenu, or
                                // null if parsing produced none.
                                message.what = BLDApiId.RESPONSE_APP2BLD_COMMON_TABMENU;
                                message.obj = responseClass;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "메인 TAB 메뉴 call 오류 : " + e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On a transport error the Handler is not called, so any menu that depends
                        // on this reply is not built from it.
                        LogUtil.e(TAG, "Retrofit Call 실패(app2bld.common.tabMenu) : " + t.toString());
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "메인 TAB 메뉴 오류 : " + e.toString());
        }
    }

    // device token id 업데이트 api
    public void requestApp2BldAuthTokenIdUpdate(Handler mHandler) {
        // Same outer try pattern as the badge and tab menu requests: synchronous errors are
        // logged, callback errors are handled inside the callback.
        try {
            if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
                ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            }else{
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
                jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
                jsonObject.addProperty("api_id", "app2bld.auth.tokenIdUpdate");
                // This request bundles device_uuid, usr_code and the stored FCM token, so one call
                // carries device, user and token together.
                jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
                jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
                // The token is read from FCM_DEVICE_TOKEN_ID at call time, so this method must run
                // after that value has been stored for the new token to be sent.
                jsonObject.addProperty("device_token_id", SpfManager.getInstance().getString("FCM_DEVICE_TOKEN_ID", ""));

                // 암호화
                String encrypted = AesUtil.encryptAES256(jsonObject.toString());
                LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

                Call<String> networkCall;
                // The request is queued even if the caller passes no Handler; the update is still
                // sent and only the reply handling changes.
                networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
                networkCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // Decryption sits inside the inner try, so a body that fails to
                            // decrypt or parse is logged and the Handler gets no message.
                            String decrypted = AesUtil.decryptAES256(response.body());
                            LogUtil.d(TAG, "Retrofit Call 성공(app2bld.auth.tokenIdUpdate)");
                            LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                            ResponseAuthTokenIdUpdate responseClass = new Gson().fromJson(decrypted, ResponseAuthTokenIdUpdate.class);

                            // With a null Handler this becomes fire-and-forget: the reply is
                            // decrypted and logged, then discarded.
                            if (mHandler != null) {
                                LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                                Message message = new Message();
                                // RESPONSE_APP2BLD_AUTH_TOKENIDUPDATE identifies this reply for a
                                // receiver that listens for several message ids.
                                message.what = BLDApiId.RESPONSE_APP2BLD_AUTH_TOKENIDUPDATE;
                                message.obj = responseClass;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "device_token_id update call 오류 : " + e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A failed token update is only logged and the request is not retried, so
                        // the next call of this method is the next chance to send it.
                        LogUtil.e(TAG, "Retrofit Call 실패(app2bld.auth.tokenIdUpdate) : " + t.toString());
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "device_token_id update 오류 : " + e.toString());
        }
    }

    // Push(알림) 리스트 api
    public void requestApp2BldPushList(Handler mHandler) {
        // The outer try keeps errors from settings reads, encryption or enqueueing from reaching
        // the caller.
        try {
            if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
                ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            }else{
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
                jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
                jsonObject.addProperty("api_id", "app2bld.push.list");
                // The push list request carries device_uuid and usr_code but not mbs_code.
                jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
                jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));

                // 암호화
                String encrypted = AesUtil.encryptAES256(jsonObject.toString());
                LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

                Call<String> networkCall;
                networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
                networkCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // Decryption and parsing happen inside the inner try; a failure is
                            // logged and the Handler receives nothing.
                            String decrypted = AesUtil.decryptAES256(response.body());
                            LogUtil.d(TAG, "Retrofit Call 성공(app2bld.push.list)");
                            LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                            // ResponsePushList is filled from matching JSON keys only; keys the
                            // DTO does not declare are ignored by Gson.
                            ResponsePushList responseClass = new Gson().fromJson(decrypted, ResponsePushList.class);

                            if (mHandler != null) {
                                LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                                Message message = new Message();
                                // The RESPONSE_APP2BLD_PUSH_LIST id tags this message for the
                                // receiver.
                                message.what = BLDApiId.RESPONSE_APP2BLD_PUSH_LIST;
                                message.obj = responseClass;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "Push(알림) 리스트 call 오류 : " + e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Only logs; the caller gets no failure message through the Handler.
                        LogUtil.e(TAG, "Retrofit Call 실패(app2bld.push.list) : " + t.toString());
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "디바이스 정보 동기화 오류 : " + e.toString());
        }
    }

    // 초대 코드 요청(app2bld.user.inviteCode) api
    public void requestApp2BldUserInviteCode(String from_mobile, String to_name, String to_mobile, Handler mHandler) {
        // This method has no outer try, so an exception while building or encrypting the payload
        // propagates to the caller.
        if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
        }else{
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
            jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
            jsonObject.addProperty("api_id", "app2bld.user.inviteCode");
            jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
            jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
            // The three arguments are copied in as given, after the stored fields. Gson stores a
            // null argument as a JSON null instead of dropping the key, so passing to_name as null
            // sends "to_name":null.
            jsonObject.addProperty("from_mobile", from_mobile);
            jsonObject.addProperty("to_name", to_name);
            jsonObject.addProperty("to_mobile", to_mobile);

            // 암호화
            String encrypted = AesUtil.encryptAES256(jsonObject.toString());
            LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

            Call<String> networkCall;
            // Only the encrypted string travels to the adapter; the phone numbers and name never
            // appear in readable form in the log line above.
            networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
            networkCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Unlike the tab dot and status callbacks, this one wraps decryption, parsing
                    // and dispatch in a try, so bad replies are logged instead of thrown.
                    try {
                        String decrypted = AesUtil.decryptAES256(response.body());
                        LogUtil.d(TAG, "Retrofit Call 성공(app2bld.user.inviteCode)");
                        LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                        ResponseUserInviteCode responseClass = new Gson().fromJson(decrypted, ResponseUserInviteCode.class);

                        if (mHandler != null) {
                            LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                            Message message = new Message();
                            // RESPONSE_APP2BLD_USER_INVITECODE tags the reply; obj holds the
                            // ResponseUserInviteCode.
                            message.what = BLDApiId.RESPONSE_APP2BLD_USER_INVITECODE;
                            message.obj = responseClass;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "초대 코드 요청(app2bld.user.inviteCode) call 에러 : " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure is only logged, so callers waiting for the invite result
                    // receive no message.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.user.inviteCode) : " + t.toString());
                }
            });
        }
    }

    // 디바이스 정보 동기화 api
    public void requestApp2BldUserDeviceSync(String mobile, String name, Handler mHandler) {
        // The outer try covers the synchronous steps only; callback errors are caught by the inner
        // try below.
        try {
            if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
                ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
            }else{
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
                jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
                jsonObject.addProperty("api_id", "app2bld.user.deviceSync");
                // device_uuid comes from storage while mobile and name come from the arguments;
                // usr_code is not sent with this request.
                jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
                jsonObject.addProperty("mobile", mobile);
                // As with the other string properties, a null name is stored as a JSON null rather
                // than omitted.
                jsonObject.addProperty("name", name);

                // 암호화
                String encrypted = AesUtil.encryptAES256(jsonObject.toString());
                LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

                Call<String> networkCall;
                networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
                networkCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // If decryption or parsing throws, the inner catch logs it and the
                            // Handler is skipped.
                            String decrypted = AesUtil.decryptAES256(response.body());
                            LogUtil.d(TAG, "Retrofit Call 성공(app2bld.user.deviceSync)");
                            LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                            // The reply is parsed into ResponseUserDeviceSync_data directly,
                            // rather than into a wrapper type.
                            ResponseUserDeviceSync_data responseClass = new Gson().fromJson(decrypted, ResponseUserDeviceSync_data.class);

                            if (mHandler != null) {
                                LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                                Message message = new Message();
                                // RESPONSE_APP2BLD_USER_DEVICESYNC tells the receiver this message
                                // carries the device sync result.
                                message.what = BLDApiId.RESPONSE_APP2BLD_USER_DEVICESYNC;
                                message.obj = responseClass;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "디바이즈 정보 동기화 call 오류 : " + e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Transport errors are only logged; no sync result or error message
                        // reaches the Handler.
                        LogUtil.e(TAG, "Retrofit Call 실패(app2bld.user.deviceSync) : " + t.toString());
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "디바이스 정보 동기화 오류 : " + e.toString());
        }
    }

    // 데몬 정보를 조회(app2bld.common.daemon) 정보 api
    public void requestApp2BldCommonDaemon(Handler mHandler) {
        // No outer try here, so exceptions from reading settings or encrypting reach the caller.
        if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
        }else{
            JsonObject jsonObject = new JsonObject();
            // Daemon information is requested with the company code and operation id alone; no
            // database, device or user field is sent.
            jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
            jsonObject.addProperty("api_id", "app2bld.common.daemon");

            // 암호화
            String encrypted = AesUtil.encryptAES256(jsonObject.toString());
            LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

            Call<String> networkCall;
            networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
            // The reply arrives later through this callback, never as a return value.
            networkCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Decryption, parsing and dispatch are guarded together; any exception among
                    // them is logged and nothing is sent.
                    try {
                        String decrypted = AesUtil.decryptAES256(response.body());
                        LogUtil.d(TAG, "Retrofit Call 성공(app2bld.common.daemon)");
                        LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                        ResponseCommonDaemon responseClass = new Gson().fromJson(decrypted, ResponseCommonDaemon.class);

                        if (mHandler != null) {
                            LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                            Message message = new Message();
                            // RESPONSE_APP2BLD_COMMON_DAEMON marks the message; obj is the
                            // ResponseCommonDaemon.
                            message.what = BLDApiId.RESPONSE_APP2BLD_COMMON_DAEMON;
                            message.obj = responseClass;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "데몬 정보 call 오류 : " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Only logs the transport failure.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.common.daemon) : " + t.toString());
                }
            });
        }
    }

    // 파일 관련 정보를 조회 하기위해 API(app2bld.common.fileInfo) 정보 api
    public void requestApp2BldCommonFileInfo(Handler mHandler) {
        // Follows the same offline rule: no request and no Handler message when the network check
        // fails.
        if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
        }else{
            JsonObject jsonObject = new JsonObject();
            // Like the daemon request, only cpn_code and api_id are sent, so the result depends
            // only on the stored company code.
            jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
            jsonObject.addProperty("api_id", "app2bld.common.fileInfo");

            // 암호화
            String encrypted = AesUtil.encryptAES256(jsonObject.toString());
            LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

            Call<String> networkCall;
            networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
            // Each call enqueues a fresh request; nothing here caches an earlier file info reply.
            networkCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The try covers everything in the response path, so a reply that cannot be
                    // decrypted or parsed ends in a log line only.
                    try {
                        String decrypted = AesUtil.decryptAES256(response.body());
                        LogUtil.d(TAG, "Retrofit Call 성공(app2bld.common.fileInfo)");
                        LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                        ResponseCommonFileInfo responseClass = new Gson().fromJson(decrypted, ResponseCommonFileInfo.class);

                        if (mHandler != null) {
                            LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                            Message message = new Message();
                            // RESPONSE_APP2BLD_COMMON_FILEINFO identifies the reply; obj holds the
                            // ResponseCommonFileInfo.
                            message.what = BLDApiId.RESPONSE_APP2BLD_COMMON_FILEINFO;
                            message.obj = responseClass;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "파일 관련 정보 call 오류 : " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The Handler is not told about transport failures.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.common.fileInfo) : " + t.toString());
                }
            });
        }
    }

    // 통합검색 리스트(app2bld.search.list) 정보 api
    public void requestApp2BldSearchList(String keyword, String search_type, String page_p1, String page_p2, String page_b1, String page_b2, String page_b3, Handler mHandler) {
        // No outer try, so an exception before enqueue propagates to the caller.
        if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
        }else{
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
            jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
            jsonObject.addProperty("api_id", "app2bld.search.list");
            jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
            jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
            // All seven arguments are strings and go in unchanged after the stored fields. Page
            // values must be formatted by the caller, for example String.valueOf(2) gives "2",
            // which the JSON then carries as the quoted text "2" rather than the number 2.
            jsonObject.addProperty("keyword", keyword);
            jsonObject.addProperty("search_type", search_type);
            jsonObject.addProperty("page_p1", page_p1);
            jsonObject.addProperty("page_p2", page_p2);
            jsonObject.addProperty("page_b1", page_b1);
            jsonObject.addProperty("page_b2", page_b2);
            // A null page value is stored as a JSON null, so each of the five page keys is always
            // present in the request.
            jsonObject.addProperty("page_b3", page_b3);

            // 암호화
            String encrypted = AesUtil.encryptAES256(jsonObject.toString());
            LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

            Call<String> networkCall;
            networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
            // Replies to overlapping searches are independent calls and may arrive in any order;
            // this callback does not check which keyword a reply belongs to.
            networkCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The try guards decryption, parsing and dispatch; a failure is logged and no
                    // search result is delivered.
                    try {
                        String decrypted = AesUtil.decryptAES256(response.body());
                        LogUtil.d(TAG, "Retrofit Call 성공(app2bld.search.list)");
                        LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                        ResponseSearchList responseClass = new Gson().fromJson(decrypted, ResponseSearchList.class);

                        if (mHandler != null) {
                            LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                            Message message = new Message();
                            // RESPONSE_APP2BLD_SEARCH_LIST tags the message; obj is the
                            // ResponseSearchList.
                            message.what = BLDApiId.RESPONSE_APP2BLD_SEARCH_LIST;
                            message.obj = responseClass;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "통함검색 리스트 call 오류 : " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Only logs the transport failure.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.search.list) : " + t.toString());
                }
            });
        }
    }

    // 사용자 리스트 조회시 API(app2bld.user.list) 정보 api
    public void requestApp2BldUserList(String depth, String dept_code, Handler mHandler) {
        // Offline calls only show the toast and send nothing.
        if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
        }else{
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
            jsonObject.addProperty("db_name", SpfManager.getInstance().getString("DB_NAME", ""));
            jsonObject.addProperty("api_id", "app2bld.user.list");
            jsonObject.addProperty("device_uuid", SpfManager.getInstance().getString("DEVICE_UUID", ""));
            jsonObject.addProperty("usr_code", SpfManager.getInstance().getString("USR_CODE", ""));
            // depth and dept_code are added as given, after device_uuid and usr_code taken from
            // storage.
            jsonObject.addProperty("depth", depth);
            jsonObject.addProperty("dept_code", dept_code);

            // 암호화
            String encrypted = AesUtil.encryptAES256(jsonObject.toString());
            LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

            Call<String> networkCall;
            networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
            networkCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // There is no try in this callback, so an exception from decryption or parsing
                    // is not caught here and the Handler is skipped.
                    String decrypted = AesUtil.decryptAES256(response.body());
                    LogUtil.d(TAG, "Retrofit Call 성공(app2bld.user.list)");
                    LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                    // ResponseUserList is filled from the decrypted JSON by matching field names.
                    ResponseUserList responseClass = new Gson().fromJson(decrypted, ResponseUserList.class);

                    if (mHandler != null) {
                        LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                        Message message = new Message();
                        // RESPONSE_APP2BLD_USER_LIST lets the receiver recognize the user list
                        // reply.
                        message.what = BLDApiId.RESPONSE_APP2BLD_USER_LIST;
                        message.obj = responseClass;
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A transport failure only produces a log line.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.user.list) : " + t.toString());
                }
            });
        }
    }

    // 회사 저작권 정보 관련 API(app2bld.common.copyright)
    public void requestApp2BldCommonCopyright(Handler mHandler){
        // Same offline rule as every other method: toast only, no request, no message.
        if (!NetworkUtil.isNetWork()) { // 인터넷 연결 되어있는지 확인
            ToastUtil.showShortWithReport(MainApp.getInstance().getApplicationContext().getResources().getString(R.string.error_toast_network_connect), "2");
        }else{
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cpn_code", SpfManager.getInstance().getString("CPN_CODE", ""));
            jsonObject.addProperty("api_id", "app2bld.common.copyright");

            // 암호화
            String encrypted = AesUtil.encryptAES256(jsonObject.toString());
            LogUtil.d(TAG, "api 송신 데이터 : " + encrypted);

            Call<String> networkCall;
            // The reply is processed only in the callback below, after this method has returned.
            networkCall = BLDRestfulAdapter.getInstance().requestApp2Bld(encrypted);
            networkCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // No try in this callback, so a decryption or parsing exception is not caught
                    // here.
                    String decrypted = AesUtil.decryptAES256(response.body());
                    LogUtil.d(TAG, "Retrofit Call 성공(app2bld.tab.dot)");
                    LogUtil.d(TAG, "api 수신 데이터 : " + decrypted);

                    // Gson maps the decrypted JSON onto ResponseCopyright; a null input yields a
                    // null result.
                    ResponseCopyright responseClass = new Gson().fromJson(decrypted, ResponseCopyright.class);

                    if (mHandler != null) {
                        LogUtil.d(TAG, "핸들러 있음. 핸들러 사용");
                        Message message = new Message();
                        message.what = BLDApiId.RESPONSE_APP2BLD_COPYRIGHT;
                        message.obj = responseClass;
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Transport failures are logged only; the Handler receives nothing.
                    LogUtil.e(TAG, "Retrofit Call 실패(app2bld.tab.dot) : " + t.toString());
                }
            });
        }
    }
}
