package pro.lorvetra.bom.network.bld;

/**
 * BLD  request api parameter value
 * **/
@SuppressWarnings("unused")
public class BLDConstant {
    //공통 파라미터 값
    public static final String API_ID = "api_id"; //요청하고자 하는 APIID
    public static final String AUTH_TOKEN = "auth_token"; //AUTH_TOKEN
    /**
     * The accepted values are the single letters M, W or S.
     */
    public static final String DVC_TYPE = "dvc_type"; //기기종류 M : 모바일 / W : 웹 S : Stand Alone

    public static final String FROM_MOBILE = "from_mobile"; //FROM_MOBILE 전화번호
    public static final String TO_MOBILE = "to_mobile"; //TO_MOBILE 전화번호
    public static final String FILE_SIZE = "file_size"; //파일 사이즈
    public static final String ORI_FNAME = "ori_fname"; //원본파일명
    public static final String ENC_FNAME = "enc_fname"; //암호화된 파일명
    public static final String PAGE = "page"; //페이지 번호
    public static final String USR_CODE = "usr_code"; //사용자 코드
    public static final String USR_ID = "usr_id"; //사용자 아이디
    public static final String USR_PW = "usr_pw"; //패스워드
    public static final String NOW_PW = "now_pw"; //이전 비밀번호
    public static final String NEW_PW = "new_pw"; //변경할 비밀번호
    public static final String REAL_NAME = "real_name"; //실명
    public static final String CPN_CODE = "cpn_code"; //사번
    public static final String USR_LEVEL = "usr_level"; //권한
    public static final String MOBILE = "mobile"; //전화번호
    public static final String DEVICE_TOKEN_ID = "device_token_id"; // 디바이스 토큰 id
    public static final String INVITE_CODE = "invite_code"; // 초대 코드 id

    public static final String ATTACH_FILE = "attach_file"; // ATTACH_FILE
    public static final String BRD_INFO = "brd_info"; // BRD_INFO
    public static final String ATTACH_FILE_REMOVE = "attach_file_remove"; // ATTACH_FILE_REMOVE
    public static final String IMG_FILE = "img_file"; // IMG_FILE
    public static final String IMG_FILE_REMOVE = "img_file_remove"; // IMG_FILE_REMOVE

    public static final String CUSTOMER_ID = "customer_id"; //  customer_id
    public static final String JOB = "job"; // job
    public static final String PLAN = "plan"; // plan
    public static final String MBS_CODE = "mbs_code"; // mbs_code

    public static final String DEVICE_UUID = "device_uuid"; //device_uuid
    /**
     * The expected values are 0 or 1.
     */
    public static final String LOGIN_TYPE = "login_type"; // 0 : 팝빌 , 1 : 소셜


    public static final String DEPTH = "depth"; // depth
    public static final String CONTENT = "content"; // content

    public static final String NEWS_AND_ISSUE = "news_and_issue"; //공지, 이슈사항
    public static final String CHOICE_DATA = "choice_data"; // choice_data
    public static final String VOTE_DATA = "vote_data"; // vote_data
    public static final String RESET_DATA = "reset_data"; // reset_data
    public static final String DEFAULT_IMG = "default_img"; // 기본 이미지 셋팅
    public static final String S_TYPE = "s_type"; // s_type
    public static final String S_DATA = "s_data"; // s_data

    public static final String MY_MBS_CODE = "my_mbs_code"; // my_mbs_code
    public static final String RD_MBS_CODE = "rd_mbs_code"; // rd_mbs_code
    public static final String KEYWORD = "keyword"; // keyword
    public static final String NOTICE_TYPE = "notice_type"; // notice_type
    public static final String IDX = "idx"; // idx
    public static final String SC_CODE = "sc_code"; // sc_code
    public static final String VOTE_CODE = "vote_code"; // VOTE_CODE
    public static final String USER_MBS_CODE = "user_mbs_code"; // user_mbs_code
    public static final String LIKE_CODE = "like_code"; // like_code
    public static final String REPLY_CODE = "reply_code"; // reply_code
    public static final String SC_NAME = "sc_name"; // sc_name
    public static final String SC_TYPE = "sc_type"; // sc_type
    public static final String TYPE = "type"; // type
    public static final String SEARCH_TYPE = "search_type"; // 통합검색시 구분값이 있어야 함
    public static final String ORDER_TYPE = "order_type"; // order_type
    public static final String IS_PRIVACY = "is_privacy";
    public static final String NAME = "name";
    public static final String TO_NAME = "to_name";
    public static final String THUM_ENC_FNAME = "thum_enc_fname"; // THUM_ENC_FNAME
    public static final String THUM_FILE_SIZE = "thum_file_size"; // THUM_FILE_SIZE
    //---------------------- 자유게시판----------------------------------------------
    public static final String BRD_FREE = "brd_free";        //브랜드 자유게시판
    public static final String BRD_DATA = "brd_data";       //공지사항
    /**
     * The server requires this key, and it is spelled differently from dpt_code below; the two are
     * separate keys.
     */
    public static final String DEPT_CODE = "dept_code"; // 필수
    public static final String DPT_CODE = "dpt_code"; // dpt_code
    public static final String POST_CODE = "post_code"; //게시글 고유번호




    //회원가입 파라미터 값
    public static final String ITEM_CODE = "item_code"; //아이템 코드

    //webview 릴레이션
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    //로컬 DB 테이블 명
    public static final String DB_NAME = "db_name";

    //마이 프로젝트 페이지 구분 번호
    public static final String MENU_ID = "menu_id";


    /**
     * 전체 회원  페이지
     * **/
    public static final String PAGE_BOARD_TOTAL = "page_b1";

    /**
     * 뉴스&이슈
     * **/
    public static final String PAGE_BOARD_NEWS = "page_b2";

    /**
     * SBI 교육
     * **/
    public static final String PAGE_BOARD_SBI = "page_b3";

    /**
     * 프로젝트 게시판
     * **/
    public static final String PAGE_PROJECT_POST = "page_p1";

    /**
     * 프로젝트 구성원
     * **/
    public static final String PAGE_PROJECT_SOCIAL = "page_p2";

}
