package pro.lorvetra.bom.eventbus;

/**
 * Event type keys compared by string value, so two constants must never share the same text or
 * their subscribers would receive each other's events.
 */
public class EventBusConstant {
    /**
     * 웹뷰 데이터 전달
     * **/
    public final static String EVENTBUS_WEBVIEW_DATA_SEND = "EVENTBUS_WEBVIEW_DATA_SEND";

    /**
     * 파일업로드 (싱글)  - event type
     * **/
    public static final String EVENTBUS_WEBVIEW_PROFILE_CHANGE = "EVENTBUS_WEBVIEW_PROFILE_CHANGE";

    /**
     * 파일업로드
     * **/
    public  final static String EVENTBUS_WEBVIEW_MULTI_FILE_UPLOAD = "EVENTBUS_WEBVIEW_MULTI_FILE_UPLOAD";
    public  final static String EVENTBUS_WEBVIEW_MULTIPLE_ATTACH_UPLOAD = "EVENTBUS_WEBVIEW_MULTIPLE_ATTACH_UPLOAD";


    /**
     * 카카오 소셜 로그인용 이벤트
     * **/
    public final static String EVENTBUS_SNS_LOGIN_KAKAO = "EVENTBUS_SNS_LOGIN_KAKAO";
    /**
     * The value does not follow the name pattern of its neighbours; senders and receivers must
     * both use this constant rather than a typed literal.
     */
    public final static String EVENTBUS_SNS_LOGIN_KAKAO_FAIL = "EVENTBUS_SNS_LOGIN_KAKAOFAIL_FAIL";

    /**
     * 전자계약
     * **/
    public final static String EVENTBUS_SNS_LOGIN_AUTH = "EVENTBUS_SNS_LOGIN_AUTH";

    /**
     * sms 파일리더에서 검색하고 paste 이벤트
     * **/
    public final static String EVENTBUS_SMS_AUTH_ = "EVENTBUS_SMS_AUTH_";

    /**
     * 리스트 데이터 업데이트 위한 callback
     * **/
    public static final String EVENTBUS_RELOAD_COUNT = "EVENTBUS_RELOAD_COUNT";

    /**
     * 뱃지 카운트
     * **/
    public static final String EVENTBUS_PUSH_BADGE_COUNT = "EVENTBUS_PUSH_BADGE_COUNT";


    /**
     * 메인 안드로이드 푸시 뱃지 설정 이벤트
     * **/
    public static final String EVENTBUS_WEBVIEW_MAIN_TAB_ALARM_RED_DOT_SETTING = "EVENTBUS_WEBVIEW_MAIN_TAB_ALARM_RED_DOT_SETTING";
    /**
     * 메인 커뮤티니 탭 뱃지 설정 이벤트
     * **/
    public static final String EVENTBUS_WEBVIEW_MAIN_TAB_RED_DOT_SETTING = "EVENTBUS_WEBVIEW_MAIN_TAB_RED_DOT_SETTING";


}
