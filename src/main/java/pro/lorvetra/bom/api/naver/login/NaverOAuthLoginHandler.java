/*
 * Handles the Naver login SDK's callback. On success, run reads the access token from the
 * OAuthLogin instance passed to the constructor and starts a new thread. On that thread,
 * requestNaverProfile calls the profile endpoint, parses the JSON reply and, when resultcode is
 * "00", posts a JoinLoginDTO to the global event bus. The DTO carries login type "N" and the
 * profile's id and name. A cancel or a failure at any stage is only logged, so no event is posted
 * and nothing is thrown back into the SDK.
 */
package pro.lorvetra.bom.api.naver.login;

import android.content.Context;

import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

import org.json.JSONObject;

import pro.lorvetra.bom.dto.ui.login.JoinLoginDTO;
import pro.lorvetra.bom.eventbus.EventBusConstant;
import pro.lorvetra.bom.eventbus.EventBusDTO;
import pro.lorvetra.bom.eventbus.Events;
import pro.lorvetra.bom.eventbus.GlobalBus;
import pro.lorvetra.bom.util.LogUtil;

/**
 * 네이버 로그인 결과 처리 핸들러
 * 로그인 성공 시 네이버 프로필(아이디, 이름)을 조회하여 이벤트 버스로 SNS 로그인 정보를 보낸다
 * (Facebook, Google 로그인과 같은 EVENTBUS_SNS_LOGIN_AUTH 이벤트)
 */
public class NaverOAuthLoginHandler extends OAuthLoginHandler {
    private static final String TAG = "NaverOAuthLoginHandler";

    /**
     * 네이버 회원 프로필 조회 API
     */
    private static final String NAVER_PROFILE_API_URL = "https://openapi.naver.com/v1/nid/me";

    private Context mContext;
    private OAuthLogin mOAuthLogin;

    public NaverOAuthLoginHandler(Context context, OAuthLogin oAuthLogin) {
        mContext = context;
        mOAuthLogin = oAuthLogin;
    }

    /**
     * 네이버 로그인 결과
     * @param success : 로그인 성공 여부
     */
    @Override
    public void run(boolean success) {

        try{
            if(success){

                // If this returns null, the length call below throws, the catch logs it, and no
                // profile request is started.
                final String accessToken = mOAuthLogin.getAccessToken(mContext);

                LogUtil.d(TAG, "SNS Naver > 로그인 성공 accessToken length : "+accessToken.length());

                // 프로필 조회는 네트워크 통신이므로 쓰레드에서 실행
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The outer try in run does not cover this worker thread, so
                        // requestNaverProfile catches its own exceptions.
                        requestNaverProfile(accessToken);
                    }
                }).start();

            }else{

                LogUtil.d(TAG, "SNS Naver > 로그인 취소 또는 실패. 로그인창 닫기.");
            }

        }catch(Exception e){
            LogUtil.e(TAG, "SNS Naver > 로그인 결과 처리 오류 : "+e.toString());
        }
    }

    /**
     * 네이버 프로필 조회 후 이벤트 버스로 로그인 정보 보내기
     * 응답 예시 : {"resultcode":"00", "message":"success", "response":{"id":"...", "name":"..."}}
     */
    private void requestNaverProfile(String accessToken){

        try{
            // This is a blocking network call, which is why it runs off the thread that delivered
            // the callback.
            String result = mOAuthLogin.requestApi(mContext, accessToken, NAVER_PROFILE_API_URL);

            JSONObject json = new JSONObject(result);

            // optString yields an empty string when resultcode is missing, so a malformed reply
            // takes the failure branch instead of throwing.
            if("00".equals(json.optString("resultcode"))){

                JSONObject response = json.getJSONObject("response");

                // getString throws when id is absent, so no event is posted without an id, while a
                // missing name becomes an empty string.
                String id = response.getString("id");
                String name = response.optString("name");

                LogUtil.d(TAG, "SNS Naver > 프로필 조회 성공 id : "+id);
                LogUtil.d(TAG, "SNS Naver > 프로필 조회 성공 name : "+name);

                JoinLoginDTO joinLoginDTO = new JoinLoginDTO();
                joinLoginDTO.setLoginType("N");
                joinLoginDTO.setSnsId(id);
                joinLoginDTO.setNickName(name);

                EventBusDTO eventBusDTO = new EventBusDTO();
                eventBusDTO.setEventType(EventBusConstant.EVENTBUS_SNS_LOGIN_AUTH);
                eventBusDTO.setJoinLoginDTO(joinLoginDTO);

                Events.EventBusReceiveObject obj = new Events.EventBusReceiveObject(eventBusDTO);
                // The event is posted from the worker thread, not from the callback's thread.
                GlobalBus.getInstance().post(obj);

            }else{

                LogUtil.e(TAG, "SNS Naver > 프로필 조회 실패 : "+json.optString("message"));
            }

        }catch(Exception e){
            LogUtil.e(TAG, "SNS Naver > 프로필 조회 후 이벤트 버스로 데이터 보내기 전 오류 : "+e.toString());
        }
    }
}
