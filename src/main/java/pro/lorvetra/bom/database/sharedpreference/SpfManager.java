package pro.lorvetra.bom.database.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.util.LogUtil;

/**
 * SharedPreferences 관리 클래스 (앱 설정값, 로그인 회원 정보 저장)
 */
public class SpfManager {
    private static final String TAG = "SpfManager";
    private static final String SPF_NAME = "pro.lorvetra.bom.spf";

    /**
     * 로그인한 회원 정보 키 (로그아웃, 회원탈퇴, 중복 로그인 시 초기화)
     */
    private static final String[] USER_KEYS = {"MBS_CODE", "ADM_CODE", "USR_LEVEL", "USR_CODE", "NAME",
            "LOGIN_STATUS", "LOGIN_TYPE", "MOBILE", "USR_ID", "CUSTOMER_ID", "BADGE_COUNT"};

    private static SpfManager spfManager;

    /**
     * Synchronized so two threads calling at the same time still create only one instance.
     */
    public static synchronized SpfManager getInstance() {
        if (spfManager == null) {
            spfManager = new SpfManager();
        }
        return spfManager;
    }

    // 앱 컨텍스트가 바뀌어도(테스트, 재시작) 항상 현재 앱의 저장소를 사용한다
    private SharedPreferences spf() {
        // Needs MainApp.mContext, so this must not be called before Application.onCreate.
        return MainApp.mContext.getSharedPreferences(SPF_NAME, Context.MODE_PRIVATE);
    }

    public void input(String key, String value) {
        // apply() writes to disk in the background. A read right after still sees the new value.
        spf().edit().putString(key, value).apply();
    }

    public void input(String key, int value) {
        spf().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return spf().getString(key, defValue);
    }

    /**
     * Throws ClassCastException if the key was stored as a String.
     */
    public int getInt(String key, int defValue) {
        return spf().getInt(key, defValue);
    }

    /**
     * 로그인 회원 정보 초기화 (서버 설정값, 아이디 저장, 토큰은 유지)
     */
    public void init() {
        // One editor is used so that all the removals are applied together.
        SharedPreferences.Editor editor = spf().edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * 웹뷰에 넘겨줄 회원 정보 (JSON 문자열, 호출부에서 암호화)
     */
    public String wvPrfInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Missing keys become "", so the JSON always carries all six fields.
            jsonObject.put("cpn_code", getString("CPN_CODE", ""));
            jsonObject.put("db_name", getString("DB_NAME", ""));
            jsonObject.put("device_uuid", getString("DEVICE_UUID", ""));
            jsonObject.put("mbs_code", getString("MBS_CODE", ""));
            jsonObject.put("usr_code", getString("USR_CODE", ""));
            jsonObject.put("adm_code", getString("ADM_CODE", ""));
        } catch (JSONException e) {
            LogUtil.e(TAG, "웹뷰 회원 정보 생성 오류 : " + e.toString());
        }
        return jsonObject.toString();
    }
}
