/*
 * Pairs each BLD request name, an "app2bld.<group>.<action>" string, with the int constant
 * declared just above it. The ints fill the blocks 1000–1016, 1201–1203 and 1301–1312, and
 * BLD_NETWORK_ERROR (500) has no request string. All the ints are distinct, but they are not in
 * declaration order, so a new pair needs a number checked against the whole class, not just the
 * last one written.
 */
package pro.lorvetra.bom.network.bld;

public class BLDApiId {
    /**
     * bld 통신 에러
     */
    public static final int BLD_NETWORK_ERROR = 500;

    /**
     * 이더넷 전자서명 로그인
     */
    public static final int RESPONSE_APP2BLD_AUTH_SPS = 1000;
    /**
     * Group auth holds sps, login, logout and tokenIdUpdate, with codes 1000, 1001, 1009 and 1307.
     */
    public static final String REQUEST_APP2BLD_AUTH_SPS = "app2bld.auth.sps";


    /**
     * 로그인
     */
    public static final int RESPONSE_APP2BLD_AUTH_LOGIN = 1001;
    public static final String REQUEST_APP2BLD_AUTH_LOGIN = "app2bld.auth.login";

    /**
     * 약관 조회
     */
    public static final int RESPONSE_APP2BLD_PRIVACY_LIST = 1002;
    public static final String REQUEST_APP2BLD_PRIVACY_LIST = "app2bld.privacy.list";

    /**
     * 비회원 회원가입
     */
    public static final int RESPONSE_APP2BLD_JOIN_INSERT = 1003;
    /**
     * Group join holds insert, userCode, isStatus, initPw, changePw, delete and isDept, mapped to
     * 1003–1007, 1013 and 1016.
     */
    public static final String REQUEST_APP2BLD_JOIN_INSERT = "app2bld.join.insert";

    /**
     * 사용자 코드 체크
     */
    public static final int RESPONSE_APP2BLD_JOIN_USERCODE = 1004;
    /**
     * Some actions keep camelCase, such as userCode and isStatus, and Java compares strings
     * case-sensitively, so a value that differs only in case is a different string.
     */
    public static final String REQUEST_APP2BLD_JOIN_USERCODE = "app2bld.join.userCode";

    /**
     * 사용자 상태 조회
     */
    public static final int RESPONSE_APP2BLD_JOIN_ISSTATUS = 1005;
    /**
     * Uses the same action isStatus as REQUEST_APP2BLD_USER_ISSTATUS but sits in group join, so
     * the two strings differ and carry codes 1005 and 1310.
     */
    public static final String REQUEST_APP2BLD_JOIN_ISSTATUS = "app2bld.join.isStatus";


    /**
     * 비밀번호 초기화
     */
    public static final int RESPONSE_APP2BLD_JOIN_INITPW = 1006;
    public static final String REQUEST_APP2BLD_JOIN_INITPW = "app2bld.join.initPw";

    /**
     * 비밀번호 변경
     */
    public static final int RESPONSE_APP2BLD_JOIN_CHANGEPW = 1007;
    public static final String REQUEST_APP2BLD_JOIN_CHANGEPW = "app2bld.join.changePw";

    /**
     * 사용자 정보 조회
     */
    public static final int RESPONSE_APP2BLD_USER_PROFILE = 1008;
    /**
     * Group user spans profile, list, inviteCode, deviceSync, talk and isStatus, with codes 1008,
     * 1304, 1305, 1012, 1203 and 1310.
     */
    public static final String REQUEST_APP2BLD_USER_PROFILE = "app2bld.user.profile";

    /**
     * 로그아웃
     */
    public static final int RESPONSE_APP2BLD_AUTH_LOGOUT = 1009;
    public static final String REQUEST_APP2BLD_AUTH_LOGOUT = "app2bld.auth.logout";

    /**
     * 전체 공지, 이슈사항 조회
     */
    public static final int RESPONSE_APP2BLD_NOTICE_LIST = 1010;
    public static final String REQUEST_APP2BLD_NOTICE_LIST = "app2bld.notice.list";

    /**
     * 공지사항 상세조회
     */
    public static final int RESPONSE_APP2BLD_NOTICE_SELECT = 1011;
    /**
     * Code 1012 is skipped at this point in declaration order; it belongs to
     * REQUEST_APP2BLD_USER_DEVICESYNC further down.
     */
    public static final String REQUEST_APP2BLD_NOTICE_SELECT = "app2bld.notice.select";


    /**
     * 회원탈퇴
     */
    public static final int RESPONSE_APP2BLD_JOIN_DELETE = 1013;
    public static final String REQUEST_APP2BLD_JOIN_DELETE = "app2bld.join.delete";


    /**
     * 알람설정 조회
     */
    public static final int RESPONSE_APP2BLD_ALARM_SELECT = 1014;
    /**
     * Alarm select (1014) and update (1015) share the alarm group and differ only in the action.
     */
    public static final String REQUEST_APP2BLD_ALARM_SELECT= "app2bld.alarm.select";


    /**
     * 알람설정 수정
     */
    public static final int RESPONSE_APP2BLD_ALARM_UPDATE = 1015;
    public static final String REQUEST_APP2BLD_ALARM_UPDATE= "app2bld.alarm.update";


    /**
     * 사용자 회사 확인
     */
    public static final int RESPONSE_APP2BLD_JOIN_ISDEPT = 1016;
    public static final String REQUEST_APP2BLD_JOIN_ISDEPT= "app2bld.join.isDept";


    /**
     * 토큰 정보 업데이트
     */
    public static final int RESPONSE_APP2BLD_AUTH_TOKENIDUPDATE = 1307;
    /**
     * Declared before the other 13xx pairs but numbered 1307, between push list (1306) and tab
     * menu (1308).
     */
    public static final String REQUEST_APP2BLD_AUTH_TOKENIDUPDATE = "app2bld.auth.tokenIdUpdate";


    /**
     * 데몬
     */
    public static final int RESPONSE_APP2BLD_COMMON_DAEMON = 1301;
    public static final String REQUEST_APP2BLD_COMMON_DAEMON = "app2bld.common.daemon";

    /**
     * 파일 정보
     */
    public static final int RESPONSE_APP2BLD_COMMON_FILEINFO = 1302;
    public static final String REQUEST_APP2BLD_COMMON_FILEINFO = "app2bld.common.fileInfo";

    /**
     * 검색
     */
    public static final int RESPONSE_APP2BLD_SEARCH_LIST = 1303;
    public static final String REQUEST_APP2BLD_SEARCH_LIST = "app2bld.search.list";

    /**
     * 회원 리스트
     */
    public static final int RESPONSE_APP2BLD_USER_LIST = 1304;
    public static final String REQUEST_APP2BLD_USER_LIST = "app2bld.user.list";

    /**
     * 초대코드
     */
    public static final int RESPONSE_APP2BLD_USER_INVITECODE = 1305;
    public static final String REQUEST_APP2BLD_USER_INVITECODE = "app2bld.user.inviteCode";

    /**
     * 푸시
     */
    public static final int RESPONSE_APP2BLD_PUSH_LIST = 1306;
    public static final String REQUEST_APP2BLD_PUSH_LIST = "app2bld.push.list";

    /**
     * 기기 동기화
     */
    public static final int RESPONSE_APP2BLD_USER_DEVICESYNC = 1012;
    public static final String REQUEST_APP2BLD_USER_DEVICESYNC = "app2bld.user.deviceSync";

    /**
     * URL
     */
    public static final int RESPONSE_APP2BLD_WEBVIEW_URL = 1201;
    /**
     * The only 12xx block: webview url, webview page and user talk take 1201, 1202 and 1203.
     */
    public static final String REQUEST_APP2BLD_WEBVIEW_URL = "app2bld.webview.url";

    /**
     * PAGE
     */
    public static final int RESPONSE_APP2BLD_WEBVIEW_PAGE = 1202;
    public static final String REQUEST_APP2BLD_WEBVIEW_PAGE = "app2bld.webview.page";

    /**
     * 메시지
     */
    public static final int RESPONSE_APP2BLD_USER_TALK = 1203;
    public static final String REQUEST_APP2BLD_USER_TALK = "app2bld.user.talk";

    /**
     * 사용자 상태 정보
     */
    public static final int RESPONSE_APP2BLD_USER_ISSTATUS = 1310;
    /**
     * Numbered 1310 though declared before 1308 and 1309.
     */
    public static final String REQUEST_APP2BLD_USER_ISSTATUS = "app2bld.user.isStatus";

    /**
     * 탭 메뉴
     */
    public static final int RESPONSE_APP2BLD_COMMON_TABMENU = 1308;
    public static final String REQUEST_APP2BLD_COMMON_TABMENU = "app2bld.common.tabMenu";

    /**
     * 뱃지
     */
    public static final int RESPONSE_APP2BLD_BADGE_SELECT = 1309;
    public static final String REQUEST_APP2BLD_BADGE_SELECT = "app2bld.badge.select";

    /**
     * 뱃지(RED DOT)
     */
    public static final int RESPONSE_APP2BLD_TAB_DOT = 1311;
    public static final String REQUEST_APP2BLD_TAB_DOT = "app2bld.tab.dot";

    /**
     * 카피라이트
     */
    public static final int RESPONSE_APP2BLD_COPYRIGHT = 1312;
    /**
     * The string's group is common, but unlike the others, the constant name leaves the group out.
     */
    public static final String REQUEST_APP2BLD_COPYRIGHT = "app2bld.common.copyright";




}
