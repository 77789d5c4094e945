/*
 * Receives Firebase Cloud Messaging tokens and data pushes, then either forwards a push to open
 * screens over GlobalBus or raises a launcher badge and a system notification. onMessageReceived
 * turns the data map into FCMPushData, stores it in pushData, and branches on its type:
 * "overlapLogin", "chat", "notice" and any other value. The helpers checkSameRoom and
 * notInChatView read that shared pushData field, so it must be set before they run. Server calls
 * pass mHandler as their callback, and the logout reply there finishes the duplicate-login flow
 * that onMessageReceived started. The fcmPush* methods build the PendingIntent that a notification
 * opens.
 */
package pro.lorvetra.bom.service.firebase;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.TaskStackBuilder;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.common.ResponseAuthTokenIdUpdate;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthLogout;
import pro.lorvetra.bom.dto.service.FCMPushData;
import pro.lorvetra.bom.eventbus.EventBusDTO;
import pro.lorvetra.bom.eventbus.Events;
import pro.lorvetra.bom.eventbus.GlobalBus;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDCommonClient;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.login.IntroActivity;
import pro.lorvetra.bom.ui.setting.NoticeListActivity;
import pro.lorvetra.bom.ui.webview.WebViewActivity;
import pro.lorvetra.bom.util.AesUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFireBaseMessagingService.class.getSimpleName();

    /**
     * Holds the push being handled right now, and each new data message overwrites it. Helpers
     * that take no argument read it, so it must be assigned before they run.
     */
    private FCMPushData pushData;
    private FCMPushData overlapLoginPushData; // 로그아웃 응답이 올 때까지 중복로그인 푸시를 따로 둔다 (그 사이 다른 푸시가 pushData 를 바꾼다)

    /**
     * 새로운 토큰이 생성될 때마다 호출
     * @param token
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // 새로운 토큰이 생성
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token is read again from FirebaseInstanceId here, not taken from the parameter, and
        // the reread value is what gets logged and sent.
        LogUtil.i(TAG , "FCM New Token : " + refreshedToken);

        // 서버에 토큰을 저장함.
        if("Y".equals(SpfManager.getInstance().getString("LOGIN_STATUS" , ""))){
            sendRegistrationToServer(refreshedToken);
        }
    }

    /**
     * Saves the token under FCM_DEVICE_TOKEN_ID before the request starts. The request itself only
     * receives mHandler, and its reply arrives at the RESPONSE_APP2BLD_AUTH_TOKENIDUPDATE case,
     * which only logs.
     */
    private void sendRegistrationToServer(String token){
        try {
            SpfManager.getInstance().input("FCM_DEVICE_TOKEN_ID", token);
            BLDCommonClient.getInstance().requestApp2BldAuthTokenIdUpdate(mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "device token id update 오류 : " + e.toString());
        }
    }

    /**
     * Starts the badge-count request with mHandler as its callback. A failure to start it is
     * logged and swallowed.
     */
    private void apiApp2bldBadgeSelect(){
        try {
            BLDCommonClient.getInstance().requestApp2BldBadgeSelect(mHandler);
        }catch (Exception e){
            LogUtil.e(TAG , "뱃지카운트 (app2bld.badge.select) 오류 : " + e.toString());
        }
    }


    /**
     * Returns false if the chat tab ("CHT") is the current menu. Otherwise it posts an
     * EVENTBUS_RELOAD_COUNT event built from pushData and returns true, even if building the event
     * threw.
     */
    private Boolean notInChatView(){
        if("CHT".equals(MainApp.getInstance().curMenuId)){//채팅탭에 있는 상태라면
            return false;
        }else{
            try{
                String funcName =  pushData.getFuncName();
                JsonParser jsonParser = new JsonParser();
                // The cast throws if the data text is not a JSON object. The empty catch then
                // skips the broadcast, but the method still returns true.
                JsonObject dataJsonObject = (JsonObject) jsonParser.parse(pushData.getData().toString());

                JSONObject eventBusObj = new JSONObject();
                eventBusObj.put("funcName" , funcName);
                eventBusObj.put("data" , dataJsonObject);
                eventBusObj.put("msg", pushData.getMsg_content());

                EventBusDTO _eventBusDTO = new EventBusDTO();
                _eventBusDTO.setEventType("EVENTBUS_RELOAD_COUNT");
                _eventBusDTO.setWebViewData(eventBusObj.toString());

                Events.EventBusReceiveObject eventBusReceiveObject = new Events.EventBusReceiveObject(_eventBusDTO);
                GlobalBus.getInstance().post(eventBusReceiveObject);//브로드 캐스팅
            }catch (Exception e){
            }

            return true;
        }
    }

    /**
     * Returns true only when the push's room_idx equals MainApp.curRoomId. For another room it
     * posts EVENTBUS_RELOAD_COUNT and returns false. Any parse error, such as a missing room_idx,
     * is logged and also returns false.
     */
    private Boolean checkSameRoom(){
        try {
            JsonParser jsonParser = new JsonParser();
            // Gson parses the data text, and the result is then reparsed with org.json so that
            // getString and the event payload can use a JSONObject.
            JsonObject jsonObject = (JsonObject) jsonParser.parse(pushData.getData().toString());
            String dataJson = jsonObject.toString();
            JSONObject dataJsonObj = new JSONObject(dataJson);

            String roomIdx = dataJsonObj.getString("room_idx");

            // Example: curRoomId "12" and room_idx "12" give true, and no event is posted. With
            // room_idx "15" the reload-count event goes out and the method returns false.
            if(MainApp.getInstance().curRoomId.equals(roomIdx)) {//현재 들어와 있는 방이랑 같은 방이라면
                return true;
            }else{
                String funcName =  pushData.getFuncName();

                JSONObject eventBusObj = new JSONObject();
                eventBusObj.put("funcName" , funcName);
                eventBusObj.put("data" , dataJsonObj);
                eventBusObj.put("msg", pushData.getMsg_content());

                EventBusDTO _eventBusDTO = new EventBusDTO();
                _eventBusDTO.setEventType("EVENTBUS_RELOAD_COUNT");
                _eventBusDTO.setWebViewData(eventBusObj.toString());

                Events.EventBusReceiveObject eventBusReceiveObject = new Events.EventBusReceiveObject(_eventBusDTO);
                GlobalBus.getInstance().post(eventBusReceiveObject);//브로드 캐스팅
            }

        }catch (Exception e){
            LogUtil.e(TAG, "FCM PUSH RECEIVE 오류 : " + e.toString());
        }


        return false;
    }


    /**
     * 메시지 수신 콜백
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try{
            LogUtil.i(TAG , "FCM receive From : " + remoteMessage.getFrom());
            // Pushes with an empty data map, such as notification-only messages, are ignored
            // entirely.
            if(remoteMessage.getData().size() > 0){
                LogUtil.i(TAG , "FCM receive data remoteMessage : " + remoteMessage.getData());
                JsonObject jsonObject = new JsonObject();
                // Each data entry is copied as a string property, and Gson then maps the
                // properties onto FCMPushData by name. Nested payloads such as data therefore
                // arrive as JSON text that is parsed again later.
                for(Map.Entry entry : remoteMessage.getData().entrySet()){
                    jsonObject.addProperty((String) entry.getKey(), (String) entry.getValue());
                }

                pushData = new Gson().fromJson(jsonObject, FCMPushData.class);

                //mbsCode 달라서 걸러야 함.
                String login_status = SpfManager.getInstance().getString("LOGIN_STATUS" , "");
                String curMbsCode = SpfManager.getInstance().getString("MBS_CODE", "");

                String _type = pushData.getType();//FCM 푸시만을 위한 타입값

                // The push is copied to overlapLoginPushData before logout starts. The success
                // case in mHandler uses that copy to finish the logout.
                if("overlapLogin".equals(_type)){//중복로그인
                    LogUtil.i(TAG, "FCM PUSH - 중복 로그인");
                    overlapLoginPushData = pushData;
                    apiApp2bldAuthLogout();
                }
                else if("chat".equals(_type)){//채팅 웹뷰 관련 푸시
                    LogUtil.i(TAG, "FCM PUSH - 채팅 웹뷰 관련 푸시");
                    //우선 포그라운드 상태인지 아닌지.
                    if((MainApp.getInstance().isBackground) || (!checkSameRoom())){//백그라운드이거나 현재 열려있는 방이랑 다른 방이라면
                        //백그라운드 상태
                        LogUtil.i(TAG, "FCM PUSH 백그라운드 상태");
                        // When logged out, a background or other-room chat push is dropped, with
                        // no badge and no notification.
                        if("Y".equals(login_status)){//로그인 상태
                            LogUtil.i(TAG, "FCM PUSH 로그인 상태");

                            JsonParser jsonParser = new JsonParser();
                            // If the data text is not a JSON object, the cast throws and the outer
                            // catch drops the whole message.
                            JsonObject dataJsonObject = (JsonObject) jsonParser.parse(pushData.getData().toString());
                            String dataJson = dataJsonObject.toString();
                            JSONObject dataJsonObj = new JSONObject(dataJson);

                            // A missing user_list throws here, so no badge or notification is
                            // produced.
                            JSONArray userList = dataJsonObj.getJSONArray("user_list");
                            for(int i = 0 ; i < userList.length() ; i++){
                                JSONObject userObj = (JSONObject) userList.get(i);
                                // String.valueOf lets a numeric mbs_code match the stored string:
                                // 123 in JSON becomes "123". A missing alarm_status throws and
                                // ends the loop through the outer catch.
                                if (curMbsCode.equals(String.valueOf(userObj.get("mbs_code"))) && "Y".equals(userObj.getString("alarm_status"))) {//일단 뱃지 카운트랑 푸시는 로그인 상태에서 처리
                                        // Every matching user_list entry increments the badge and
                                        // posts a notification. Example: a stored BADGE_COUNT of 4
                                        // becomes 5, which is both saved and broadcast.
                                        int bdgCnt = SpfManager.getInstance().getInt("BADGE_COUNT", 0);
                                        bdgCnt++;
                                        SpfManager.getInstance().input("BADGE_COUNT", bdgCnt);//백그라운드여서 여기서 처리
                                        // BADGE_COUNT_UPDATE is a broadcast that some launchers
                                        // use to draw an icon badge. It names the package and
                                        // IntroActivity as the badged component.
                                        Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                                        badgeIntent.putExtra("badge_count", bdgCnt);
                                        badgeIntent.putExtra("badge_count_package_name", MainApp.mContext.getPackageName());
                                        badgeIntent.putExtra("badge_count_class_name", IntroActivity.class.getName());

                                        this.sendBroadcast(badgeIntent);

                                    String wv_url = pushData.getWv_url();
                                    String msg_title = pushData.getMsg_title();
                                    String msg_content = pushData.getMsg_content();

                                    // A notification needs both a non-empty title and non-empty
                                    // content. Then an empty wv_url gives a plain notification,
                                    // and any other value gives one that opens WebViewActivity.
                                    if(!"".equals(msg_title) && !"".equals(msg_content)){
                                        if("".equals(wv_url)) {//일반 노티
                                            fcmPushOnlyNoti(pushData);
                                        }else{
                                            fcmPushWebView(pushData);
                                        }
                                    }
                                }
                            }

                        }
                    }else{
                        //포그라운드 상태
                        LogUtil.i(TAG, "FCM PUSH 포그라운드 상태");

                        // Foreground in the same room: nothing is shown, and the payload is handed
                        // to listeners as EVENTBUS_WEBVIEW_DATA_SEND. The event has the same
                        // funcName/data/msg shape as the reload-count event.
                        String funcName = pushData.getFuncName();

                        JsonParser jsonParser = new JsonParser();
                        JsonObject dataJsonObject = (JsonObject) jsonParser.parse(pushData.getData().toString());

                        JSONObject eventBusObj = new JSONObject();
                        eventBusObj.put("funcName", funcName);
                        eventBusObj.put("data", dataJsonObject);
                        eventBusObj.put("msg", pushData.getMsg_content());
                        LogUtil.d(TAG , "이벤트 버스로 보낼 데이터 : " + eventBusObj.toString());

                        EventBusDTO _eventBusDTO = new EventBusDTO();
                        _eventBusDTO.setEventType("EVENTBUS_WEBVIEW_DATA_SEND");
                        _eventBusDTO.setWebViewData(eventBusObj.toString());

                        Events.EventBusReceiveObject eventBusReceiveObject = new Events.EventBusReceiveObject(_eventBusDTO);
                        GlobalBus.getInstance().post(eventBusReceiveObject);//브로드 캐스팅
                    }

                }else if(MainApp.getInstance().isBackground) {//포그라운드 아닐때
                    LogUtil.i(TAG, "FCM PUSH 백그라운드 상태");
                    if("Y".equals(login_status)){//로그인 상태
                        LogUtil.i(TAG, "FCM PUSH 로그인 상태");
                        // The badge is raised for every logged-in background push of these types,
                        // before the title and content checks below. A push with an empty title
                        // still counts.
                        int bdgCnt = SpfManager.getInstance().getInt("BADGE_COUNT", 0);
                        bdgCnt++;
                        SpfManager.getInstance().input("BADGE_COUNT", bdgCnt);//백그라운드여서 여기서 처리
                        Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                        badgeIntent.putExtra("badge_count", bdgCnt);
                        badgeIntent.putExtra("badge_count_package_name", MainApp.mContext.getPackageName());
                        badgeIntent.putExtra("badge_count_class_name", IntroActivity.class.getName());

                        this.sendBroadcast(badgeIntent);

                        // Notices skip the title, content and URL checks and always open the
                        // notice list.
                        if("notice".equals(_type)){//공지사항은 공지사항 목록으로 이동
                            LogUtil.i(TAG, "FCM PUSH - 공지사항");
                            fcmPushNotice(pushData);
                        }else{
                            LogUtil.i(TAG, "FCM PUSH - 그 외");

                            String wv_url = pushData.getWv_url();
                            String msg_title = pushData.getMsg_title();
                            String msg_content = pushData.getMsg_content();

                            if(!"".equals(msg_title) && !"".equals(msg_content)){
                                if("".equals(wv_url)) {//일반 노티
                                    fcmPushOnlyNoti(pushData);
                                }else{
                                    fcmPushWebView(pushData);
                                }
                            }
                        }
                    }

                }else{
                    LogUtil.i(TAG, "FCM PUSH 포그라운드 상태");
                }
            }
        }catch (Exception e){
            LogUtil.e(TAG, "FCM PUSH RECEIVE 오류 : " + e.toString());
        }
    }


    /**
     * The logout reply comes back through mHandler as RESPONSE_APP2BLD_AUTH_LOGOUT. Only a
     * "success" result continues on to overlapLogin.
     */
    private void apiApp2bldAuthLogout(){
        try {
            BLDLoginSettingClient.getInstance().requestApp2BldAuthLogout(mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "로그아웃 실패(app2bld.auth.logout) : " + e.toString());
        }
    }
    
    /**
     * Receives overlapLoginPushData from the logout handler. Its msg_content becomes the message
     * stored under LOGOUT_MESSAGE.
     */
    private void overlapLogin(FCMPushData pushData){
        try {
            LogUtil.i(TAG, "FCM PUSH 중복 로그인");
            String msgContent = pushData.getMsg_content();
            String login_status = SpfManager.getInstance().getString("LOGIN_STATUS", "");
            SpfManager.getInstance().getString("MBS_CODE", "");
            // LOGIN_STATUS is read before init(), so the check uses the state from before the
            // reset. If it is not "Y", nothing is reset or stored.
            if ("Y".equals(login_status)) {//로그인 상태
                SpfManager.getInstance().init();

                // Background stores LOGOUT_CHECK 1 and does nothing else. Foreground stores 2 and
                // restarts IntroActivity right away. Both values are written after init(), so the
                // reset cannot run after them.
                if (MainApp.getInstance().isBackground) {//백그라운드
                    LogUtil.i(TAG, "FCM PUSH 백그라운드 상태");
                    SpfManager.getInstance().input("LOGOUT_CHECK" , 1);
                    SpfManager.getInstance().input("LOGOUT_MESSAGE" , msgContent);//메시지
                    
                } else {//포그라운드
                    LogUtil.i(TAG, "FCM PUSH 포그라운드 상태");
                    SpfManager.getInstance().input("LOGOUT_CHECK" , 2);
                    SpfManager.getInstance().input("LOGOUT_MESSAGE" , msgContent);//메시지
                    Intent intent = new Intent(MyFireBaseMessagingService.this, IntroActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes the app's existing activity task
                    // and starts IntroActivity as the root of a fresh one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }catch (Exception e){
            LogUtil.e(TAG, "FCM PUSH 중복 로그인 에러 : " + e.toString());
        }

    }

    /**
     * Receives replies from the BLD client calls started in this service, keyed by msg.what. The
     * instanceof check makes a reply with an unexpected object type fall through silently.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case BLDApiId.RESPONSE_APP2BLD_AUTH_TOKENIDUPDATE://토큰값 업데이트
                    if(msg.obj != null && msg.obj instanceof ResponseAuthTokenIdUpdate){
                        try {
                            ResponseAuthTokenIdUpdate response = (ResponseAuthTokenIdUpdate) msg.obj;
                            // A null data or result throws here, and the catch logs it. Either
                            // outcome only produces a log line.
                            if(response.getData().getResult().equals("success")){//성공이면
                                LogUtil.i(TAG, "device_token_id update(app2bld.auth.tokenIdUpdate) 성공.");
                            }else{//실패일때
                                LogUtil.i(TAG, "device_token_id update(app2bld.auth.tokenIdUpdate) 실패.");
                            }
                        }catch (Exception e){
                            LogUtil.e(TAG, "device_token_id update(app2bld.auth.tokenIdUpdate) 오류 : " + e.toString());
                        }
                    }
                    break;
                case BLDApiId.RESPONSE_APP2BLD_AUTH_LOGOUT://로그아웃
                    if(msg.obj != null && msg.obj instanceof ResponseAuthLogout){
                        try {
                            ResponseAuthLogout response = (ResponseAuthLogout) msg.obj;
                            // A failure shows an error toast and leaves the login state untouched,
                            // so the duplicate-login flow stops here.
                            if(response.getData().getResult().equals("success")){//성공이면
                                LogUtil.i(TAG, "로그아웃(app2bld.auth.logout) 성공.");
                                /**
                                 * 로그 아웃 처리
                                 */
                                overlapLogin(overlapLoginPushData);

                            }else{//실패일때
                                LogUtil.i(TAG, "로그아웃(app2bld.auth.logout) 실패.");
                                ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data) , "3" , TAG);
                            }
                        }catch (Exception e){
                            LogUtil.e(TAG, "로그아웃 핸들러 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    
    /**
     * Wraps an Intent that carries only flags, with request code 1. What the notification shows
     * comes from pushData through fcmPushNotification.
     */
    private void fcmPushOnlyNoti(FCMPushData pushData){
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 1 with FLAG_UPDATE_CURRENT means an existing matching PendingIntent is
            // reused, and its extras are replaced by this intent's.
            PendingIntent pendingIntent = PendingIntent.getActivity(MainApp.mContext, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            MainApp.getInstance().getNotificationInstance().fcmPushNotification(pendingIntent, pushData);
        }catch (Exception e){
            LogUtil.e(TAG, "PUSH NOTI 생성 오류 : " + e.toString());
        }
    }

    private void fcmPushWebViewChatting(FCMPushData pushData){
        try {

            String resultUrl = pushData.getWv_url() + "/" + SpfManager.getInstance().getString("MBS_CODE" , "");

            LogUtil.i(TAG, "채팅쪽 PUSH URL : " + resultUrl);
            Intent intent = new Intent(MyFireBaseMessagingService.this, WebViewActivity.class);
            intent.putExtra("WEB_VIEW_URL", resultUrl);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent resultPendingIntent;
            // appStatus true uses a direct PendingIntent. Otherwise TaskStackBuilder adds
            // WebViewActivity's declared parent activities beneath it, so Back leads into the app.
            if(MainApp.getInstance().appStatus){
                LogUtil.i(TAG, "FCM PUSH 앱 상태 true > 앱 살아있음");
                resultPendingIntent = PendingIntent.getActivity(MainApp.mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }else{
                LogUtil.i(TAG, "FCM PUSH 앱 상태 false > 앱 죽어있음");
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(MainApp.mContext);
                stackBuilder.addParentStack(WebViewActivity.class);
                stackBuilder.addNextIntent(intent);
                resultPendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            MainApp.getInstance().getNotificationInstance().fcmPushNotification(resultPendingIntent, pushData);
        }catch (Exception e){
            LogUtil.e(TAG, "채팅쪽 PUSH NOTI 생성 오류 : " + e.toString());
        }
    }


    /**
     * Rewrites wv_url so that the wvPrf parameter carries the current profile info, encrypted with
     * AesUtil.encryptAES256. Every other parameter is kept as it was, and the notification then
     * opens WebViewActivity at the new URL.
     */
    private void fcmPushWebView(FCMPushData pushData) {
        try {
            //푸시받는 pushUrl에서 wvPrf 값은 암호화된 프로필 정보로 교체한다.
            String pushUrl = pushData.getWv_url();

            String[] array = pushUrl.split("&");
            // urlCnt counts the non-empty tokens between '&' separators and limits the loop over
            // the split array.
            int urlCnt = new StringTokenizer(pushData.getWv_url(), "&").countTokens();

            StringBuilder resultStringBuilder = new StringBuilder();

            for(int i = 0; i < urlCnt; i++){
                String str = array[i];
                LogUtil.i(TAG, "URL 변환 str : " + str);
                String[] splitStr = str.split("=");
                // 첫 파라미터는 '?' 앞의 주소까지 붙어 있으므로 '?' 뒤의 이름으로 비교한다
                switch (splitStr[0].substring(splitStr[0].indexOf('?') + 1)){
                    case "wvPrf" :
                        String wvPrfStr = SpfManager.getInstance().wvPrfInfo();
                        String encryptWvPrf = AesUtil.encryptAES256(wvPrfStr);
                        resultStringBuilder.append(splitStr[0]).append("=").append(encryptWvPrf);
                        break;
                    default :
                        resultStringBuilder.append(str);
                        break;
                }

                // A '&' is added between pieces but never after the last one, so the token count
                // and separators stay the same as in the input.
                if(i != (urlCnt-1)){
                    resultStringBuilder.append("&");
                }
            }

            LogUtil.i(TAG, "URL 변환 resultUrl : " + resultStringBuilder);
            Intent intent = new Intent(MyFireBaseMessagingService.this, WebViewActivity.class);
            intent.putExtra("WEB_VIEW_URL", resultStringBuilder.toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent resultPendingIntent;
            // The same two PendingIntent paths as the chat web view are used here: direct when
            // appStatus is true, otherwise a back stack built from WebViewActivity's declared
            // parents.
            if(MainApp.getInstance().appStatus){
                LogUtil.i(TAG, "FCM PUSH 앱 상태 true > 앱 살아있음");
                resultPendingIntent = PendingIntent.getActivity(MainApp.mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }else{
                LogUtil.i(TAG, "FCM PUSH 앱 상태 false > 앱 죽어있음");
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(MainApp.mContext);
                stackBuilder.addParentStack(WebViewActivity.class);
                stackBuilder.addNextIntent(intent);
                resultPendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            MainApp.getInstance().getNotificationInstance().fcmPushNotification(resultPendingIntent, pushData);
        }catch (Exception e){
            LogUtil.e(TAG, "웹뷰 PUSH NOTI 생성 오류 : " + e.toString());
        }
    }

    /**
     * Opens NoticeListActivity with the push's notice_type as NOTICE_TYPE. It uses the same
     * live-or-rebuilt back stack choice as the web view notifications.
     */
    private void fcmPushNotice(FCMPushData pushData){
        try {
            Intent intent = new Intent(MyFireBaseMessagingService.this, NoticeListActivity.class);
            intent.putExtra("NOTICE_TYPE", pushData.getNotice_type()); //notice_type

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent resultPendingIntent;
            if(MainApp.getInstance().appStatus){
                LogUtil.i(TAG, "FCM PUSH 앱 상태 true > 앱 살아있음");
                resultPendingIntent = PendingIntent.getActivity(MainApp.mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            }else{
                LogUtil.i(TAG, "FCM PUSH 앱 상태 false > 앱 죽어있음");
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(MainApp.mContext);
                stackBuilder.addParentStack(NoticeListActivity.class);
                stackBuilder.addNextIntent(intent);
                // Request code 1 is shared with the other notification builders. With
                // FLAG_UPDATE_CURRENT, only intents that match each other share and update one
                // PendingIntent.
                resultPendingIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            MainApp.getInstance().getNotificationInstance().fcmPushNotification(resultPendingIntent, pushData);
        }catch (Exception e){
            LogUtil.e(TAG, "공지사항-공지사항 목록으로 이동 PUSH NOTI 생성 오류 : " + e.toString());
        }

    }
}
