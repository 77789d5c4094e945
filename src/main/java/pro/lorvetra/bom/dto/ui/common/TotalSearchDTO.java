/*
 * Keeps the state of one combined search screen: which result type is shown, a page number for
 * each of five paged sections, total and displayed counts, and the codes of the item last
 * selected. Page fields start at 1, counts at 0, and string fields at null. No setter updates any
 * other field, so moving a page, refreshing a count or clearing a selection is left to the caller,
 * one setter at a time. All fields are primitives or strings, so the whole state can go through
 * Java serialization as one object.
 */
package pro.lorvetra.bom.dto.ui.common;

import java.io.Serializable;

/**
 * 통합검색 화면 상태
 * 페이지는 1 부터 시작 (다음 페이지 요청 시 그대로 보냄)
 */
public class TotalSearchDTO implements Serializable {
    /**
     * A free string; a value outside the listed names is stored without complaint, so callers must
     * match those names exactly.
     */
    private String searchType; // common, project_post, project_social, board_total, board_news, board_sbi
    /**
     * Each section pages on its own, so moving the post section to page 2 leaves the other four
     * page numbers unchanged.
     */
    private int pageProjectPost = 1; // 페이징 - 포스트
    private int pageProjectSocial = 1; // 페이징 - 소셜
    private int pageBoardTotal = 1; // 페이징 - 전체게시글
    private int pageBoardNews = 1; // 페이징 - 뉴스앤이슈
    /**
     * No setter bounds its page, so 0 or a negative number is accepted; keeping pages at 1 or
     * above is up to the caller.
     */
    private int pageBoardSbi = 1; // 페이징 - SBI교육
    /**
     * Counts default to 0 until set, which reads the same as a search with no hits of that kind.
     */
    private int totalCountMember; // 사용자 수
    /**
     * Not computed from the three board counts below; if it should equal their sum, for example 5
     * + 3 + 2 = 10, the caller must set it.
     */
    private int totalCountBoard; // 게시판 Total Count
    private int totalCountBoardTotal; // 전체게시글 수
    private int totalCountBoardNews; // 뉴스앤이슈 수
    private int totalCountBoardSbi; // SBI 교육 수
    /**
     * Likewise stored on its own, not summed from the post and social counts.
     */
    private int totalCountProject; // 프로젝트 Total Count
    private int totalCountProjectPost; // 포스트 수
    private int totalCountProjectSocial; // 소셜 수
    /**
     * Plans have a total count but, unlike the five paged sections, no page field or display count
     * here.
     */
    private int totalCountPlan; // 일정 수
    /**
     * Display counts are kept apart from totals, so a section can show, say, 10 of 37 results; the
     * class does not require a display count to stay at or below its total.
     */
    private int displayCountBoardTotal; // 게시글 노출 수 - 전체게시글
    private int displayCountBoardNews; // 게시글 노출 수 - 뉴스앤이슈
    private int displayCountBoardSbi; // 게시글 노출 수 - SBI교육
    private int displayCountProjectPost; // 게시글 노출 수 - 포스트
    private int displayCountProjectSocial; // 게시글 노출 수 - 소셜
    /**
     * Selection fields start null, so null means nothing of that kind has been selected since the
     * object was created.
     */
    private String selectMemberTbl; // 선택한 사용자 - 테이블
    private String selectUserCode; // 선택한 사용자 - mbs_code
    /**
     * A member selection spans three fields; setting one does not clear or update the others.
     */
    private String selectUserAdmCode; // 선택한 사용자 - adm_code
    private String selectBoardTbl; // 선택한 게시글 - 테이블
    private String selectBoardCat; // 선택한 게시글 - 카테고리
    private String selectBoardNBrdCode; // 선택한 게시글 - 게시글 코드
    /**
     * Kept apart from selectBoardNBrdCode, so a board code and an education code can both be
     * stored at once.
     */
    private String selectBoardNEduCode; // 선택한 SBI 교육 - 교육 코드
    private String selectProjectSocialCode; // 선택한 소셜 - sc_code
    /**
     * Code and type are separate fields; a caller that changes the selected social item should set
     * both.
     */
    private String selectProjectSocialType; // 선택한 소셜 - sc_type
    private String selectProjectPostCode; // 선택한 포스트 - post_code
    private String selectPlanCode; // 선택한 일정 - plan_code

    public String getSearchType() {
        return searchType;
    }

    /**
     * Changing the type does not reset any page number, count or selection; they keep their old
     * values.
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public int getPageProjectPost() {
        return pageProjectPost;
    }

    public void setPageProjectPost(int pageProjectPost) {
        this.pageProjectPost = pageProjectPost;
    }

    public int getPageProjectSocial() {
        return pageProjectSocial;
    }

    public void setPageProjectSocial(int pageProjectSocial) {
        this.pageProjectSocial = pageProjectSocial;
    }

    public int getPageBoardTotal() {
        return pageBoardTotal;
    }

    public void setPageBoardTotal(int pageBoardTotal) {
        this.pageBoardTotal = pageBoardTotal;
    }

    public int getPageBoardNews() {
        return pageBoardNews;
    }

    public void setPageBoardNews(int pageBoardNews) {
        this.pageBoardNews = pageBoardNews;
    }

    public int getPageBoardSbi() {
        return pageBoardSbi;
    }

    public void setPageBoardSbi(int pageBoardSbi) {
        this.pageBoardSbi = pageBoardSbi;
    }

    public int getTotalCountMember() {
        return totalCountMember;
    }

    public void setTotalCountMember(int totalCountMember) {
        this.totalCountMember = totalCountMember;
    }

    public int getTotalCountBoard() {
        return totalCountBoard;
    }

    public void setTotalCountBoard(int totalCountBoard) {
        this.totalCountBoard = totalCountBoard;
    }

    public int getTotalCountBoardTotal() {
        return totalCountBoardTotal;
    }

    public void setTotalCountBoardTotal(int totalCountBoardTotal) {
        this.totalCountBoardTotal = totalCountBoardTotal;
    }

    public int getTotalCountBoardNews() {
        return totalCountBoardNews;
    }

    public void setTotalCountBoardNews(int totalCountBoardNews) {
        this.totalCountBoardNews = totalCountBoardNews;
    }

    public int getTotalCountBoardSbi() {
        return totalCountBoardSbi;
    }

    public void setTotalCountBoardSbi(int totalCountBoardSbi) {
        this.totalCountBoardSbi = totalCountBoardSbi;
    }

    public int getTotalCountProject() {
        return totalCountProject;
    }

    public void setTotalCountProject(int totalCountProject) {
        this.totalCountProject = totalCountProject;
    }

    public int getTotalCountProjectPost() {
        return totalCountProjectPost;
    }

    public void setTotalCountProjectPost(int totalCountProjectPost) {
        this.totalCountProjectPost = totalCountProjectPost;
    }

    public int getTotalCountProjectSocial() {
        return totalCountProjectSocial;
    }

    public void setTotalCountProjectSocial(int totalCountProjectSocial) {
        this.totalCountProjectSocial = totalCountProjectSocial;
    }

    public int getTotalCountPlan() {
        return totalCountPlan;
    }

    public void setTotalCountPlan(int totalCountPlan) {
        this.totalCountPlan = totalCountPlan;
    }

    public int getDisplayCountBoardTotal() {
        return displayCountBoardTotal;
    }

    public void setDisplayCountBoardTotal(int displayCountBoardTotal) {
        this.displayCountBoardTotal = displayCountBoardTotal;
    }

    public int getDisplayCountBoardNews() {
        return displayCountBoardNews;
    }

    public void setDisplayCountBoardNews(int displayCountBoardNews) {
        this.displayCountBoardNews = displayCountBoardNews;
    }

    public int getDisplayCountBoardSbi() {
        return displayCountBoardSbi;
    }

    public void setDisplayCountBoardSbi(int displayCountBoardSbi) {
        this.displayCountBoardSbi = displayCountBoardSbi;
    }

    public int getDisplayCountProjectPost() {
        return displayCountProjectPost;
    }

    public void setDisplayCountProjectPost(int displayCountProjectPost) {
        this.displayCountProjectPost = displayCountProjectPost;
    }

    public int getDisplayCountProjectSocial() {
        return displayCountProjectSocial;
    }

    public void setDisplayCountProjectSocial(int displayCountProjectSocial) {
        this.displayCountProjectSocial = displayCountProjectSocial;
    }

    public String getSelectMemberTbl() {
        return selectMemberTbl;
    }

    public void setSelectMemberTbl(String selectMemberTbl) {
        this.selectMemberTbl = selectMemberTbl;
    }

    public String getSelectUserCode() {
        return selectUserCode;
    }

    public void setSelectUserCode(String selectUserCode) {
        this.selectUserCode = selectUserCode;
    }

    public String getSelectUserAdmCode() {
        return selectUserAdmCode;
    }

    public void setSelectUserAdmCode(String selectUserAdmCode) {
        this.selectUserAdmCode = selectUserAdmCode;
    }

    public String getSelectBoardTbl() {
        return selectBoardTbl;
    }

    public void setSelectBoardTbl(String selectBoardTbl) {
        this.selectBoardTbl = selectBoardTbl;
    }

    public String getSelectBoardCat() {
        return selectBoardCat;
    }

    public void setSelectBoardCat(String selectBoardCat) {
        this.selectBoardCat = selectBoardCat;
    }

    public String getSelectBoardNBrdCode() {
        return selectBoardNBrdCode;
    }

    public void setSelectBoardNBrdCode(String selectBoardNBrdCode) {
        this.selectBoardNBrdCode = selectBoardNBrdCode;
    }

    public String getSelectBoardNEduCode() {
        return selectBoardNEduCode;
    }

    public void setSelectBoardNEduCode(String selectBoardNEduCode) {
        this.selectBoardNEduCode = selectBoardNEduCode;
    }

    public String getSelectProjectSocialCode() {
        return selectProjectSocialCode;
    }

    public void setSelectProjectSocialCode(String selectProjectSocialCode) {
        this.selectProjectSocialCode = selectProjectSocialCode;
    }

    public String getSelectProjectSocialType() {
        return selectProjectSocialType;
    }

    public void setSelectProjectSocialType(String selectProjectSocialType) {
        this.selectProjectSocialType = selectProjectSocialType;
    }

    public String getSelectProjectPostCode() {
        return selectProjectPostCode;
    }

    public void setSelectProjectPostCode(String selectProjectPostCode) {
        this.selectProjectPostCode = selectProjectPostCode;
    }

    public String getSelectPlanCode() {
        return selectPlanCode;
    }

    public void setSelectPlanCode(String selectPlanCode) {
        this.selectPlanCode = selectPlanCode;
    }
}
