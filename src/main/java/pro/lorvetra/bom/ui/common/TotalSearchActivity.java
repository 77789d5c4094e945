/*
 * Runs one keyword search over members, boards, projects and schedules, keeps the newest few
 * queries in a local Realm table, and opens a tapped result in a web view. Submitting the search
 * field stores the query and sends a "common" search. Its reply fills seven lists, sets the tab
 * counts and picks the first tab that has hits. The "more" buttons resend the search for a single
 * list with that list's page counter, and the reply appends to that list only. Tapping a row
 * stores its codes in info and requests a web view page, and that reply turns the codes into
 * encrypted URL parameters.
 */
package pro.lorvetra.bom.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.realm.RealmManager;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.database.realm.RecentSearchRealmDTO;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList_data;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList_data_board_news_list;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList_data_board_sbi_list;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList_data_board_total_list;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList_data_member_list;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList_data_plan_list;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList_data_project_post_list;
import pro.lorvetra.bom.dto.network.bld.common.ResponseSearchList_data_project_social_list;
import pro.lorvetra.bom.dto.network.bld.webview.ResponseWebviewPage;
import pro.lorvetra.bom.dto.network.bld.webview.ResponseWebviewPage_data;
import pro.lorvetra.bom.dto.ui.common.TotalSearchDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchBoardNewsDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchBoardSbiDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchBoardTotalDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchPlanDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchProjectPostDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchProjectSocialDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchUserDTO;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDCommonClient;
import pro.lorvetra.bom.network.bld.client.BLDWebviewClient;
import pro.lorvetra.bom.ui.common.adapter.RecentSearchAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchBoardNewsAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchBoardSbiAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchBoardTotalAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchPlanAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchProjectPostAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchProjectSocialAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchUserAdapter;
import pro.lorvetra.bom.ui.webview.WebViewActivity;
import pro.lorvetra.bom.util.AesUtil;
import pro.lorvetra.bom.util.DateTimeUtil;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.listener.RecyclerItemClickListener;
import pro.lorvetra.bom.util.view.CustomClearEditTextBorderN;

/**
 * Screen state lives in two places: the Realm-backed recent-search list, and the info object. info
 * holds the current search type, per-list totals, page sizes, next page numbers and the codes of
 * the last tapped row. Requests and their replies both read info, so any value mHandler reads is
 * whatever was last written before the reply arrived.
 */
public class TotalSearchActivity extends BaseActivity {

    private static final String TAG = TotalSearchActivity.class.getSimpleName();

    /**
     * Search input. Its text is read when a request is sent, when a recent search is saved, and
     * when a saved query is copied back into it.
     */
    @BindView(R.id.etSearch) CustomClearEditTextBorderN etSearch;

    @BindView(R.id.llRecentSearch) LinearLayout llRecentSearch;                             // 최근 검색어 Layout
    @BindView(R.id.rvRecentSearch) RecyclerView rvRecentSearch;                             // 최근 검색어 RecyclerView

    @BindView(R.id.llSearchResultNo) LinearLayout llSearchResultNo;                         // 검색 결과 없는 경우
    @BindView(R.id.llSearchResultOk) LinearLayout llSearchResultOk;                         // 검색 결과 있는 경우

    @BindView(R.id.llProjectListLayout) LinearLayout llProjectListLayout;                   // 프로젝트 리스트        Layout
    @BindView(R.id.llProjectPostListLayout) LinearLayout llProjectPostListLayout;           // 프로젝트 - 포스트      Layout
    @BindView(R.id.llProjectSocialListLayout) LinearLayout llProjectSocialListLayout;       // 프로젝트 - 소셜       Layout
    @BindView(R.id.llPlanListLayout) LinearLayout llPlanListLayout;                         // 일정 리스트           Layout
    @BindView(R.id.llBoardListLayout) LinearLayout llBoardListLayout;                       // 게시판 리스트          Layout
    @BindView(R.id.llBoardTotalListLayout) LinearLayout llBoardTotalListLayout;             // 게시판- 전체게시글      Layout
    @BindView(R.id.llBoardNewsListLayout) LinearLayout llBoardNewsListLayout;               // 게시판- 뉴스앤이슈      Layout
    @BindView(R.id.llBoardSbiListLayout) LinearLayout llBoardSbiListLayout;                 // 게시판- SBI 교육      Layout
    @BindView(R.id.llUserListLayout) LinearLayout llUserListLayout;                         // 사용자 리스트         Layout
    @BindView(R.id.llFragSearchResultNo) LinearLayout llFragSearchResultNo;                 // 항목별 결과없음 Layout

    /**
     * Tab labels and underline views that tabSelect restyles. The label text itself is filled from
     * the counts in the "common" reply.
     */
    @BindView(R.id.tvUserText) TextView tvUserText;
    @BindView(R.id.tvBoardText) TextView tvBoardText;
    @BindView(R.id.tvProjectText) TextView tvProjectText;
    @BindView(R.id.tvPlanText) TextView tvPlanText;
    @BindView(R.id.viewUserBottom) View viewUserBottom;
    @BindView(R.id.viewBoardBottom) View viewBoardBottom;
    @BindView(R.id.viewProjectBottom) View viewProjectBottom;
    @BindView(R.id.viewPlanBottom) View viewPlanBottom;

    /**
     * Scroll container for every result block. It is sent back to the top after each "common"
     * reply and on every tab change.
     */
    @BindView(R.id.svListScroll) NestedScrollView svListScroll;

    @BindView(R.id.rvProjectSocialListView) RecyclerView rvProjectSocialListView;           // 프로젝트 - 소셜 리스트 RecyclerView
    @BindView(R.id.rvProjectPostListView) RecyclerView rvProjectPostListView;               // 프로젝트 - 포스트 리스트 RecyclerView
    @BindView(R.id.rvBoardTotalListView) RecyclerView rvBoardTotalListView;                 // 게시판- 전체게시글 리스트      RecyclerView
    @BindView(R.id.rvBoardNewsListView) RecyclerView rvBoardNewsListView;                   // 게시판- 뉴스앤이슈 리스트    RecyclerView
    @BindView(R.id.rvBoardSbiListView) RecyclerView rvBoardSbiListView;                     // 게시판- SBI 교육 리스트     RecyclerView
    @BindView(R.id.rvPlanListView) RecyclerView rvPlanListView;                             // 일정 리스트            RecyclerView
    @BindView(R.id.rvUserListView) RecyclerView rvUserListView;                             // 사용자 리스트          RecyclerView

    /**
     * "More" buttons for the five paged lists. Each one's visibility is set by its list builder
     * from that list's total, page size and page counter.
     */
    @BindView(R.id.rlProjectSocialMoreBtn) RelativeLayout rlProjectSocialMoreBtn;           // 프로젝트 - 소셜 게시글 더보기  버튼
    @BindView(R.id.rlProjectPostMoreBtn) RelativeLayout rlProjectPostMoreBtn;               // 프로젝트 - 포스트 더보기     버튼
    @BindView(R.id.rlBoardTotalMoreBtn) RelativeLayout rlBoardTotalMoreBtn;                 // 게시판- 전체게시글 더보기     버튼
    @BindView(R.id.rlBoardNewsMoreBtn) RelativeLayout rlBoardNewsMoreBtn;                   // 게시판- 뉴스앤이슈  더보기   버튼
    @BindView(R.id.rlBoardSbiMoreBtn) RelativeLayout rlBoardSbiMoreBtn;                     // 게시판- SBI 교육 더보기     버튼

    /**
     * Shared progress dialog. Every API call opens it, and every mHandler branch closes it,
     * including replies whose payload is null or of an unexpected type.
     */
    LoadingDialogUtil loading;

    /**
     * Realm opened under the "RECENT_SEARCH" name in recentSearchInit. Every write to the
     * recent-search table on this screen goes through this instance's transactions.
     */
    Realm mRealm;
    RecentSearchAdapter adapter;
    /**
     * Live query over every saved search, sorted by index with the highest first. It updates
     * itself after each commit, and that update is what fires mRealmListener.
     */
    RealmResults<RecentSearchRealmDTO> searchListResult;
    OrderedRealmCollectionChangeListener<RealmResults<RecentSearchRealmDTO>> mRealmListener;
    /**
     * Plain copy of the rows the recent-search adapter draws. recentSearchList refills it, and it
     * is not bound to Realm, so it changes only when that method runs.
     */
    ArrayList<RecentSearchRealmDTO> mSearchList;

    /**
     * Shared search state. viewInit creates it with all five page counters at 1. Each "common"
     * reply replaces it with a new instance, so counts and row selections never carry over from an
     * earlier keyword.
     */
    TotalSearchDTO info;

    /**
     * Each adapter is built over its list in the matching ...ViewInit method and keeps that
     * reference. For that reason the lists are only cleared and appended to, and never reassigned.
     */
    TotalSearchProjectSocialAdapter mProjectSocialAdapter;
    ArrayList<TotalSearchProjectSocialDTO> mProjectSocialList;

    TotalSearchProjectPostAdapter mProjectPostAdapter;
    ArrayList<TotalSearchProjectPostDTO> mProjectPostList;

    TotalSearchBoardTotalAdapter mBoardTotalAdapter;
    ArrayList<TotalSearchBoardTotalDTO> mBoardTotalList;

    TotalSearchBoardNewsAdapter mBoardNewsAdapter;
    ArrayList<TotalSearchBoardNewsDTO> mBoardNewsList;

    TotalSearchBoardSbiAdapter mBoardSbiAdapter;
    ArrayList<TotalSearchBoardSbiDTO> mBoardSbiList;

    TotalSearchPlanAdapter mPlanAdapter;
    ArrayList<TotalSearchPlanDTO> mPlanList;

    TotalSearchUserAdapter mUserAdapter;
    ArrayList<TotalSearchUserDTO> mUserList;

    /**
     * Sentinel that tells recentSearchRemove to delete the oldest entry. recentSearchAdd creates
     * indexes starting at 1, so -1 never equals the index of a row that method created.
     */
    int defaultIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before viewInit, because viewInit and every
        // method it calls touch bound views. The loading dialog exists before any request that
        // could show it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_search);
        ButterKnife.bind(this);
        loading = new LoadingDialogUtil(this);
        viewInit();
    }

    @Override
    protected void onDestroy() {
        // Detaches the Realm listener so that later commits to the recent-search table no longer
        // call recentSearchList for this finished screen.
        super.onDestroy();
        searchListResult.removeChangeListener(mRealmListener);
    }

    private void viewInit() {
        // Prepares the screen in a fixed order: a fresh info with page counters at 1, the
        // recent-search list and its Realm listener, the submit handler, the four result groups,
        // and then the starting visibility. One try covers all of it, so an exception only gets
        // logged and skips every step after it.
        try {
            info = new TotalSearchDTO();

            // Page counters exist only for the five paged lists. The member and plan lists are
            // filled once per keyword and have no counter.
            info.setPageProjectPost(1);
            info.setPageProjectSocial(1);
            info.setPageBoardTotal(1);
            info.setPageBoardNews(1);
            info.setPageBoardSbi(1);

            // 최근 검색어 초기화
            recentSearchInit();

            // 검색 처리
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search action is handled here. Every other action
                    // returns false, so the system's default handling still applies.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String inputMessage = etSearch.getText().toString();
                        // Rejects any input that is empty after trimming, for example three
                        // spaces. The toast and the refocus let the user type again, and returning
                        // false leaves the action unconsumed.
                        if (TextUtils.isEmpty(inputMessage.trim()) || inputMessage.trim().matches("\\s+") || inputMessage.trim().length() == 0) { // 공백체크
                            ToastUtil.showShort(getResources().getString(R.string.toast_totalSearchInput));
                            etSearch.requestFocus();
                            return false;
                        } else {

                            // 최근 검색어 추가 처리
                            recentSearchAdd();
                            // 전체 검색
                            info.setSearchType("common");
                            // At this point recentSearchAdd has already stored the untrimmed text,
                            // and the type is "common", which both this call and mHandler branch
                            // on. For that type the page argument is ignored and page 1 is sent
                            // for every list.
                            apiApp2BldSearchList("1", true);
                            // 키보드 내리기
                            hideKeyBoard(etSearch);
                            // True marks the action as consumed once the request is under way and
                            // the keyboard has been dismissed.
                            return true;
                        }
                    }
                    return false;
                }
            });


            // [사용자] 리스트뷰 초기 설정
            searchUserViewInit();

            // [게시판] 리스트뷰 초기 설정
            searchBoardViewInit();

            // [프로젝트] 리스트뷰 초기 설정
            searchProjectViewInit();

            // [일정] 리스트뷰 초기 설정
            searchPlanViewInit();

            // Starting state: recent searches visible and both result panels hidden. The first
            // "common" reply decides which panel replaces the recent searches.
            llRecentSearch.setVisibility(View.VISIBLE);
            llSearchResultNo.setVisibility(View.GONE);
            llSearchResultOk.setVisibility(View.GONE);

        } catch (Exception e) {
            LogUtil.e(TAG, "뷰 초기화 오류 : " + e.toString());
        }
    }

    /*****************************************************************
     * 사용자
     * ***************************************************************/
    private void searchUserViewInit() {
        // Builds the member list and its tap handler. The adapter holds mUserList, so a later
        // reply fills that same list and calls notifyDataSetChanged. A long press does nothing.
        try {
            mUserList = new ArrayList<>();
            rvUserListView.setHasFixedSize(true);
            rvUserListView.setLayoutManager(new LinearLayoutManager(this));
            mUserAdapter = new TotalSearchUserAdapter(this, mUserList);
            rvUserListView.setAdapter(mUserAdapter);

            rvUserListView.addOnItemTouchListener(new RecyclerItemClickListener(this, rvUserListView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped row's table, member code and adm code go into info because the
                    // web view reply, handled later in mHandler, reads them back to build the
                    // _TBL, nMbsCode and nAdmCode parameters.
                    info.setSelectMemberTbl(mUserList.get(position).getTbl());
                    info.setSelectUserCode(mUserList.get(position).getMbs_code());
                    info.setSelectUserAdmCode(mUserList.get(position).getAdm_code());

                    // Picks the page name by comparing the tapped member code with the stored
                    // "MBS_CODE" preference, which defaults to empty. A match requests
                    // "myProfileList", and any other code requests "mbsProfileList".
                    if(SpfManager.getInstance().getString("MBS_CODE", "").equals(info.getSelectUserCode())) {
                        LogUtil.d(TAG, "내 프로필 리스트");
                        apiApp2BldWebviewPage("myProfileList", true);
                    } else {
                        LogUtil.d(TAG, "상대방 프로필 리스트");
                        apiApp2BldWebviewPage("mbsProfileList", true);
                    }
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));


        } catch (Exception e) {
            LogUtil.e(TAG, "검색 결과 - 유저 초기화 오류 : " + e.toString());
        }
    }

    /*****************************************************************
     * 게시판
     * ***************************************************************/
    private void searchBoardViewInit() {
        // Sets up the three board lists. Rows in the all-posts and training lists open through a
        // web view request, after their codes are stored in info. News rows open their link_url
        // with a view intent instead, with no server round trip.
        try {
            // [전체게시글]
            mBoardTotalList = new ArrayList<>();
            rvBoardTotalListView.setHasFixedSize(true);
            rvBoardTotalListView.setLayoutManager(new LinearLayoutManager(this));
            mBoardTotalAdapter = new TotalSearchBoardTotalAdapter(this, mBoardTotalList);
            rvBoardTotalListView.setAdapter(mBoardTotalAdapter);

            rvBoardTotalListView.addOnItemTouchListener(new RecyclerItemClickListener(this, rvBoardTotalListView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Table, category and board code are kept in info for the "board-view" branch
                    // of the web view reply, which encrypts them and sends them as _TBL, _CAT and
                    // nBrdCode.
                    info.setSelectBoardTbl(mBoardTotalList.get(position).getTbl());
                    info.setSelectBoardCat(mBoardTotalList.get(position).getCat_code());
                    info.setSelectBoardNBrdCode(mBoardTotalList.get(position).getBrd_code());

                    // 웹뷰 페이지 요청
                    apiApp2BldWebviewPage("boardViewTotal", true);
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

            // [뉴스앤이슈]
            mBoardNewsList = new ArrayList<>();
            rvBoardNewsListView.setHasFixedSize(true);
            rvBoardNewsListView.setLayoutManager(new LinearLayoutManager(this));
            mBoardNewsAdapter = new TotalSearchBoardNewsAdapter(this, mBoardNewsList);
            rvBoardNewsListView.setAdapter(mBoardNewsAdapter);

            rvBoardNewsListView.addOnItemTouchListener(new RecyclerItemClickListener(this, rvBoardNewsListView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String newsUrl = mBoardNewsList.get(position).getLink_url();
                    String url = "";
                    if(!newsUrl.startsWith("https://") && !newsUrl.startsWith("http://")) {
                        url = "http://" + newsUrl;
                    } else {
                        url = newsUrl;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // setPackage limits the intent to that one package, so only that app can
                    // handle it and no chooser is offered.
                    intent.setPackage("com.android.chrome");
                    startActivity(intent);
                }

                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));

            // [SBI교육]
            mBoardSbiList = new ArrayList<>();
            rvBoardSbiListView.setHasFixedSize(true);
            rvBoardSbiListView.setLayoutManager(new LinearLayoutManager(this));
            mBoardSbiAdapter = new TotalSearchBoardSbiAdapter(this, mBoardSbiList);
            rvBoardSbiListView.setAdapter(mBoardSbiAdapter);

            rvBoardSbiListView.addOnItemTouchListener(new RecyclerItemClickListener(this, rvBoardSbiListView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Uses the same selection fields as the all-posts rows, except that the
                    // education code goes into its own field. The "sbi-edu-view" branch of the web
                    // view reply sends it as nEduCode.
                    info.setSelectBoardTbl(mBoardSbiList.get(position).getTbl());
                    info.setSelectBoardCat(mBoardSbiList.get(position).getCat_code());
                    info.setSelectBoardNEduCode(mBoardSbiList.get(position).getEdu_code());

                    // 웹뷰 페이지 요청
                    apiApp2BldWebviewPage("boardViewSbi", true);
                }

                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));

        } catch (Exception e) {
            LogUtil.e(TAG, "검색 결과 - 게시글 초기화 오류 : " + e.toString());
        }
    }

    /***********************************************************************
     * 프로젝트
     * *********************************************************************/
    private void searchProjectViewInit() {
        // Sets up the social and post lists. A social tap stores the social code and type in info,
        // and a post tap also stores the post code, before either one asks for a web view page.
        try {
            // [프로젝트 - 소셜]
            mProjectSocialList = new ArrayList<>();
            rvProjectSocialListView.setHasFixedSize(true);
            rvProjectSocialListView.setLayoutManager(new LinearLayoutManager(this));
            mProjectSocialAdapter = new TotalSearchProjectSocialAdapter(this, mProjectSocialList);
            rvProjectSocialListView.setAdapter(mProjectSocialAdapter);

            rvProjectSocialListView.addOnItemTouchListener(new RecyclerItemClickListener(this, rvProjectSocialListView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    info.setSelectProjectSocialCode(mProjectSocialList.get(position).getSc_code());
                    info.setSelectProjectSocialType(mProjectSocialList.get(position).getSc_type());

                    // Social status "A" requests the social's post list, and any other status,
                    // including null, requests the status page. The constant is on the left of
                    // equals, so a null status does not throw.
                    if("A".equals(mProjectSocialList.get(position).getSc_status())) {
                        // 소셜 상태 A - 포스트 게시글 리스트
                        apiApp2BldWebviewPage("postList", true);
                    } else {
                        // 그 외 - 소셜 상태
                        apiApp2BldWebviewPage("socialStatus", true);
                    }


                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

            // [프로젝트 - 포스트]
            mProjectPostList = new ArrayList<>();
            rvProjectPostListView.setHasFixedSize(true);
            rvProjectPostListView.setLayoutManager(new LinearLayoutManager(this));
            mProjectPostAdapter = new TotalSearchProjectPostAdapter(this, mProjectPostList);
            rvProjectPostListView.setAdapter(mProjectPostAdapter);

            rvProjectPostListView.addOnItemTouchListener(new RecyclerItemClickListener(this, rvProjectPostListView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Post rows carry their parent social's code and type as well as the post
                    // code. The "social-post-detail" branch of the web view reply reads all three
                    // back.
                    info.setSelectProjectSocialCode(mProjectPostList.get(position).getSc_code());
                    info.setSelectProjectSocialType(mProjectPostList.get(position).getSc_type());
                    info.setSelectProjectPostCode(mProjectPostList.get(position).getPost_code());

                    // 포스트 게시글 상세
                    apiApp2BldWebviewPage("postDetail", true);
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

        } catch (Exception e) {
            LogUtil.e(TAG, "검색 결과 - 프로젝트 초기화 오류 : " + e.toString());
        }
    }

    /***********************************************************************
     * 일정
     * *********************************************************************/
    private void searchPlanViewInit() {
        try {
            // Plan rows store only plan_code on tap. The "plan-detail" branch of the web view
            // reply encrypts it and sends it as planCode.
            mPlanList = new ArrayList<>();
            rvPlanListView.setHasFixedSize(true);
            rvPlanListView.setLayoutManager(new LinearLayoutManager(this));
            mPlanAdapter = new TotalSearchPlanAdapter(this, mPlanList);
            rvPlanListView.setAdapter(mPlanAdapter);

            rvPlanListView.addOnItemTouchListener(new RecyclerItemClickListener(this, rvPlanListView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    info.setSelectPlanCode(mPlanList.get(position).getPlan_code());

                    // 웹뷰 페이지 요청
                    apiApp2BldWebviewPage("planDetail", true);
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));

        } catch (Exception e) {
            LogUtil.e(TAG, "검색 결과 - 일정 초기화 오류 : " + e.toString());
        }
    }

    /***********************************************************************
     * 탭
     * *********************************************************************/
    private void tabSelect(int type) {
        // Shows one of four tabs: 0 is members, 1 is boards, 2 is projects, 3 is plans. The chosen
        // tab gets the app colour, bold text and its underline; the other three get black, normal
        // text and are hidden. Any other value only scrolls to the top.
        try {
            // Posting queues the scroll on the view's message queue. It therefore runs after this
            // method returns, once the visibility changes below have been applied.
            svListScroll.post(new Runnable() {
                @Override
                public void run() {
                    svListScroll.scrollTo(0,0);
                }
            });

            switch (type) {
                case 0:
                    // [사용자]
                    tvUserText.setTextColor(getResources().getColor(R.color.appColor));
                    tvUserText.setTypeface(null, Typeface.BOLD);
                    viewUserBottom.setVisibility(View.VISIBLE);

                    // llFragSearchResultNo is one "no results" panel shared by every tab, so each
                    // case sets it from the chosen tab's count alone. A tab with zero hits shows
                    // that panel in place of its list.
                    if(info.getTotalCountMember() == 0) {
                        llUserListLayout.setVisibility(View.GONE);
                        llFragSearchResultNo.setVisibility(View.VISIBLE);
                    } else {
                        llUserListLayout.setVisibility(View.VISIBLE);
                        llFragSearchResultNo.setVisibility(View.GONE);
                    }

                    // [게시판]
                    tvBoardText.setTextColor(getResources().getColor(R.color.black));
                    tvBoardText.setTypeface(null, Typeface.NORMAL);
                    viewBoardBottom.setVisibility(View.GONE);
                    llBoardListLayout.setVisibility(View.GONE);

                    // [프로젝트]
                    tvProjectText.setTextColor(getResources().getColor(R.color.black));
                    tvProjectText.setTypeface(null, Typeface.NORMAL);
                    viewProjectBottom.setVisibility(View.GONE);
                    llProjectListLayout.setVisibility(View.GONE);

                    // [일정]
                    tvPlanText.setTextColor(getResources().getColor(R.color.black));
                    tvPlanText.setTypeface(null, Typeface.NORMAL);
                    viewPlanBottom.setVisibility(View.GONE);
                    llPlanListLayout.setVisibility(View.GONE);
                    break;

                case 1:
                    // [사용자]
                    tvUserText.setTextColor(getResources().getColor(R.color.black));
                    tvUserText.setTypeface(null, Typeface.NORMAL);
                    viewUserBottom.setVisibility(View.GONE);
                    llUserListLayout.setVisibility(View.GONE);

                    // [게시판]
                    tvBoardText.setTextColor(getResources().getColor(R.color.appColor));
                    tvBoardText.setTypeface(null, Typeface.BOLD);
                    viewBoardBottom.setVisibility(View.VISIBLE);
                    // The board count is the sum of the all-posts, news and training totals from
                    // the "common" reply. This panel therefore shows only when all three are zero.
                    if(info.getTotalCountBoard() == 0) {
                        llBoardListLayout.setVisibility(View.GONE);
                        llFragSearchResultNo.setVisibility(View.VISIBLE);
                    } else {
                        llBoardListLayout.setVisibility(View.VISIBLE);
                        llFragSearchResultNo.setVisibility(View.GONE);
                    }

                    // [프로젝트]
                    tvProjectText.setTextColor(getResources().getColor(R.color.black));
                    tvProjectText.setTypeface(null, Typeface.NORMAL);
                    viewProjectBottom.setVisibility(View.GONE);
                    llProjectListLayout.setVisibility(View.GONE);

                    // [일정]
                    tvPlanText.setTextColor(getResources().getColor(R.color.black));
                    tvPlanText.setTypeface(null, Typeface.NORMAL);
                    viewPlanBottom.setVisibility(View.GONE);
                    llPlanListLayout.setVisibility(View.GONE);
                    break;

                case 2:
                    // [사용자]
                    tvUserText.setTextColor(getResources().getColor(R.color.black));
                    tvUserText.setTypeface(null, Typeface.NORMAL);
                    viewUserBottom.setVisibility(View.GONE);
                    llUserListLayout.setVisibility(View.GONE);

                    // [게시판]
                    tvBoardText.setTextColor(getResources().getColor(R.color.black));
                    tvBoardText.setTypeface(null, Typeface.NORMAL);
                    viewBoardBottom.setVisibility(View.GONE);
                    llBoardListLayout.setVisibility(View.GONE);

                    // [프로젝트]
                    tvProjectText.setTextColor(getResources().getColor(R.color.appColor));
                    tvProjectText.setTypeface(null, Typeface.BOLD);
                    viewProjectBottom.setVisibility(View.VISIBLE);
                    // The project count is the social total plus the post total, so the project
                    // block hides only when both are zero.
                    if(info.getTotalCountProject() == 0) {
                        llProjectListLayout.setVisibility(View.GONE);
                        llFragSearchResultNo.setVisibility(View.VISIBLE);
                    } else {
                        llProjectListLayout.setVisibility(View.VISIBLE);
                        llFragSearchResultNo.setVisibility(View.GONE);
                    }

                    // [일정]
                    tvPlanText.setTextColor(getResources().getColor(R.color.black));
                    tvPlanText.setTypeface(null, Typeface.NORMAL);
                    viewPlanBottom.setVisibility(View.GONE);
                    llPlanListLayout.setVisibility(View.GONE);
                    break;

                case 3:
                    // [사용자]
                    tvUserText.setTextColor(getResources().getColor(R.color.black));
                    tvUserText.setTypeface(null, Typeface.NORMAL);
                    viewUserBottom.setVisibility(View.GONE);
                    llUserListLayout.setVisibility(View.GONE);

                    // [게시판]
                    tvBoardText.setTextColor(getResources().getColor(R.color.black));
                    tvBoardText.setTypeface(null, Typeface.NORMAL);
                    viewBoardBottom.setVisibility(View.GONE);
                    llBoardListLayout.setVisibility(View.GONE);

                    // [프로젝트]
                    tvProjectText.setTextColor(getResources().getColor(R.color.black));
                    tvProjectText.setTypeface(null, Typeface.NORMAL);
                    viewProjectBottom.setVisibility(View.GONE);
                    llProjectListLayout.setVisibility(View.GONE);

                    // [일정]
                    tvPlanText.setTextColor(getResources().getColor(R.color.appColor));
                    tvPlanText.setTypeface(null, Typeface.BOLD);
                    viewPlanBottom.setVisibility(View.VISIBLE);
                    // The plan count is the raw plan total. The plan list has no paging, so this
                    // is the only place its visibility is decided.
                    if(info.getTotalCountPlan() == 0) {
                        llPlanListLayout.setVisibility(View.GONE);
                        llFragSearchResultNo.setVisibility(View.VISIBLE);
                    } else {
                        llPlanListLayout.setVisibility(View.VISIBLE);
                        llFragSearchResultNo.setVisibility(View.GONE);
                    }
                    break;

            }
        } catch (Exception e) {
            LogUtil.e(TAG, "선택한 탭 보이기 오류 : " + e.toString());
        }
    }

    /**********************************************************************
     * 최근 검색어 관련
     * *******************************************************************/
    private void recentSearchInit() {
        // Opens the recent-search Realm, keeps a live query over it, and registers a listener that
        // rebuilds the shown list after every commit. The adapter's click handler tells its two
        // child views apart by view id: the delete icon removes that row, and the text copies the
        // query into the field.
        try {
            mRealm = RealmManager.getInstance("RECENT_SEARCH");
            // Sorting by descending index puts the newest search first, because recentSearchAdd
            // gives every new row an index one above the largest so far.
            searchListResult = mRealm.where(RecentSearchRealmDTO.class).findAll().sort("index", Sort.DESCENDING);

            mRealmListener = new OrderedRealmCollectionChangeListener<RealmResults<RecentSearchRealmDTO>>() {
                @Override
                public void onChange(RealmResults<RecentSearchRealmDTO> collection, OrderedCollectionChangeSet changeSet) {
                    recentSearchList();
                }
            };
            // Every commit to this table fires this listener and reruns recentSearchList,
            // including the commits that recentSearchAdd and recentSearchRemove make on this
            // screen.
            searchListResult.addChangeListener(mRealmListener);

            mSearchList = new ArrayList<>();
            adapter = new RecentSearchAdapter(this, mSearchList, new RecentSearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    int index = 0;
                    switch (view.getId()) {
                        case R.id.ivDelete: // 최근 검색 삭제 버튼
                            // The delete icon passes the row's stored index rather than its list
                            // position, because recentSearchRemove matches rows on the index
                            // field.
                            index = mSearchList.get(position).getIndex();
                            recentSearchRemove(index);
                            break;

                        case R.id.tvRecentSearch: // 최근 검색 내용
                            // Picking a saved query only fills the field and raises the keyboard.
                            // The user still has to press search to run it, and that also saves
                            // the query again as a new row.
                            etSearch.setText(mSearchList.get(position).getSearch());
                            showKeyBoard(etSearch);
                            break;
                    }
                }
            });

            rvRecentSearch.setHasFixedSize(true);
            rvRecentSearch.setLayoutManager(new LinearLayoutManager(this));
            rvRecentSearch.setAdapter(adapter);

            // Fills the list once now, because the listener only reacts to changes made after it
            // is registered.
            recentSearchList();

        } catch (Exception e) {
            LogUtil.e(TAG, "realm & 리스트뷰 초기화 오류 : " + e.toString());
        }
    }

    private void recentSearchList() {
        // Caps the table at five entries. With six or more rows it deletes the oldest and leaves
        // the shown list cleared. That deletion commits and fires the listener again, so this
        // method reruns on one fewer row until five or fewer remain. Only then does it copy the
        // rows and refresh the adapter. For example, a sixth saved search causes one deletion and
        // then a redraw of five rows.
        try {
            mSearchList.clear();
            if (searchListResult.size() > 5) {
                recentSearchRemove(defaultIndex);
            } else {
                // Rows are copied in the live query's order, newest first, so the adapter shows
                // them in that order.
                mSearchList.addAll(searchListResult);
                adapter.notifyDataSetChanged();
            }
            LogUtil.d(TAG, "최근 검색어 목록 불러오기 성공");
        } catch (Exception e) {
            LogUtil.e(TAG, "최근 검색어 목록 불러오기 실패 : " + e.toString());
        }
    }

    private void recentSearchAdd() {
        // The new row's key is the current largest index plus one, or 1 when the table is empty,
        // since max then returns null. With saved indexes 3, 4 and 7 the new row gets 8. The text
        // is stored exactly as typed, without trimming, and the same query entered twice is stored
        // as two rows.
        try {
            // Realm writes must run inside a transaction. The commit at the end is what wakes the
            // change listener.
            mRealm.beginTransaction();

            int addIndex = 1; // 추가할 값의 인덱스값
            if (searchListResult.max("index") != null) {
                addIndex += searchListResult.max("index").intValue(); // 제일 큰 인덱스 값 + 1
            }

            RecentSearchRealmDTO dto = mRealm.createObject(RecentSearchRealmDTO.class, addIndex);
            dto.setSearch(etSearch.getText().toString());

            mRealm.commitTransaction();
            LogUtil.d(TAG, "최근 검색어 추가 성공");
        } catch (Exception e) {
            LogUtil.e(TAG, "최근 검색어 추가 실패 : " + e.toString());
        }
    }

    private void recentSearchRemove(int index) {
        // Deletes the row whose index matches. With defaultIndex it deletes the row with the
        // smallest index, which is the oldest search. Both paths search the live results by
        // position and delete with deleteFromRealm inside one transaction.
        try {
            mRealm.beginTransaction();
            if (index == defaultIndex) {
                // min over an empty table returns null. This path is reached from recentSearchList
                // only when more than five rows exist, so a minimum is present there.
                int removeIndex = searchListResult.min("index").intValue(); // 제일 작은 인덱스 값
                // index is the primary key given in recentSearchAdd, so at most one row matches
                // the value being removed.
                for (int i = 0; i < searchListResult.size(); i++) {
                    if (removeIndex == searchListResult.get(i).getIndex()) {
                        searchListResult.deleteFromRealm(i);
                    }
                }
            } else {
                for (int i = 0; i < searchListResult.size(); i++) {
                    if (index == searchListResult.get(i).getIndex()) {
                        searchListResult.deleteFromRealm(i);
                    }
                }

            }
            mRealm.commitTransaction();
            LogUtil.d(TAG, "최근 검색어 삭제 성공");
        } catch (Exception e) {
            LogUtil.e(TAG, "최근 검색어 삭제 실패 : " + e.toString());
        }
    }

    /**********************************************************************
     * 검색 리스트 조회 API 호출 app2bld.search.list
     * *******************************************************************/
    private void apiApp2BldSearchList(String page, boolean dialog) {
        // Sends the current field text, the search type from info, and five page numbers in this
        // order: post, social, all posts, news, training. Only the position matching the type gets
        // the caller's page, and every other position gets "1". For example, type "board_news"
        // with page "3" sends 1, 1, 1, 3, 1.
        try {
            loading.showDialog(dialog);

            // Read at call time, so a "more" request sends whatever text the field holds when the
            // button is tapped.
            String sParam = etSearch.getText().toString();

            // 파라미터 설명
            // 1. keyword : 검색어
            // 2. type : 검색타입, common : 전체통합 검색, project_post : 포스트 리스트, project_social : 소셜 리스트,
            //               board_total : 전체게시글 리스트, board_news : 뉴스앤이슈 리스트, board_sbi : SBI교육 리스트
            // 3. projectPostPage : 페이징 - 포스트
            // 4. projectSocialPage : 페이징 - 소셜
            // 5. boardTotalPage : 페이징 - 전체게시글
            // 6. boardNewsPage : 페이징 - 뉴스앤이슈
            // 7. boardSbiPage : 페이징 - SBI교육

            if("common".equals(info.getSearchType())) {
                // 전체 통합 검색
                BLDCommonClient.getInstance().requestApp2BldSearchList(sParam, info.getSearchType(), "1", "1", "1", "1", "1", mHandler);
            } else if("project_post".equals(info.getSearchType())) {
                // 소셜 포스트
                BLDCommonClient.getInstance().requestApp2BldSearchList(sParam, info.getSearchType(), page, "1", "1", "1", "1", mHandler);
            } else if("project_social".equals(info.getSearchType())) {
                // 소셜 그룹
                BLDCommonClient.getInstance().requestApp2BldSearchList(sParam, info.getSearchType(), "1", page, "1", "1", "1", mHandler);
            } else if("board_total".equals(info.getSearchType())) {
                // 전체게시글
                BLDCommonClient.getInstance().requestApp2BldSearchList(sParam, info.getSearchType(), "1", "1", page, "1", "1", mHandler);
            } else if("board_news".equals(info.getSearchType())) {
                // 뉴스앤이슈
                BLDCommonClient.getInstance().requestApp2BldSearchList(sParam, info.getSearchType(), "1", "1","1", page,  "1", mHandler);
            } else if("board_sbi".equals(info.getSearchType())) {
                // SBI교육
                BLDCommonClient.getInstance().requestApp2BldSearchList(sParam, info.getSearchType(), "1", "1","1", "1",  page, mHandler);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "통합검색 리스트(app2bld.search.list) 에러 : " + e.toString());
        }
    }

    /**********************************************************************
     * 웹뷰 Page 정보 API 호출 app2bld.webview.page
     * *******************************************************************/
    private void apiApp2BldWebviewPage(String page, boolean dialog) {
        try {
            // Only a page name such as "postDetail" or "planDetail" is sent. The row codes stay in
            // info and are attached when the reply reaches mHandler.
            loading.showDialog(dialog);
            BLDWebviewClient.getInstance().requestApp2BldWebviewPage(page, mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "웹뷰 Page 정보(app2bld.webview.page) 불러오기 실패 : " + e.toString());
        }
    }


    /**********************************************************************
     * EditText 키보드 올리기
     * *******************************************************************/
    private void showKeyBoard(EditText editText) {
        try {
            // Focus is requested before showSoftInput because the input method shows the keyboard
            // for the view that has focus.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        } catch (Exception e) {
            LogUtil.e(TAG, "키보드 올리기 오류 : " + e.toString());
        }
    }


    /**********************************************************************
     * EditText 키보드 내리기
     * *******************************************************************/
    private void hideKeyBoard(EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the field's window token to hide whatever keyboard is open for the window that
            // holds the field.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            LogUtil.e(TAG, "키보드 내리기 오류 : " + e.toString());
        }
    }

    /**********************************************************************
     * 리스너
     * *******************************************************************/
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Receives both API replies on the thread whose Looper was current when the activity
            // was constructed. msg.what selects the API. msg.obj must be the matching response
            // type; otherwise the branch only closes the loading dialog.
            switch (msg.what) {
                case BLDApiId.RESPONSE_APP2BLD_WEBVIEW_PAGE: { // app2bld.webview.page
                    if(msg.obj != null && msg.obj instanceof ResponseWebviewPage) {
                        try {
                            // data and its result are read inside the try. A missing data block or
                            // a null result therefore ends in the catch, which shows the generic
                            // failure toast and closes the dialog.
                            ResponseWebviewPage_data data = ((ResponseWebviewPage) msg.obj).getData();
                            // Only a "success" result builds and opens a URL. Any other result
                            // logs the failure and shows the wrong-data toast with a report call.
                            if (data.getResult().equals("success")) {
                                LogUtil.d(TAG, "웹뷰 page 정보 가져오기(app2bld.webview.page) 성공.");

                                String sWvUrl = data.getWvUrl(); // 공통 URL
                                String sPageType = data.getParams().getPageType(); // PageType
                                String sWvPrf = AesUtil.encryptAES256(SpfManager.getInstance().wvPrfInfo());
                                StringBuilder sbWebViewUrl = new StringBuilder();
                                // Every URL starts as wvUrl?PageType=<page type as
                                // received>&wvPrf=<encrypted preference info>. The branches below
                                // append more parameters, each one encrypted with AesUtil before
                                // it is added.
                                sbWebViewUrl.append(sWvUrl).append("?").append("PageType=").append(sPageType).append("&wvPrf=").append(sWvPrf);


                                // 디크립트 처리
                                String sDecryptPageType = AesUtil.decryptAES256(data.getParams().getPageType());

                                // PageType goes into the URL exactly as received but is compared
                                // only after decryption. Each known type appends the values that
                                // the matching row tap stored in info. A type that no branch
                                // matches opens with only the base parameters.
                                if("profile-view-list-a".equals(sDecryptPageType)) {
                                    // 내 프로필 조회
                                    String sTbl = AesUtil.encryptAES256(info.getSelectMemberTbl());
                                    sbWebViewUrl.append("&_TBL=").append(sTbl);

                                    // Member code and adm code come from the tapped member row,
                                    // together with the table name the "common" reply attached to
                                    // every member row.
                                    String sMbsCode = AesUtil.encryptAES256(info.getSelectUserCode());
                                    sbWebViewUrl.append("&nMbsCode=").append(sMbsCode);

                                    String sAdmCode = AesUtil.encryptAES256(info.getSelectUserAdmCode());
                                    sbWebViewUrl.append("&nAdmCode=").append(sAdmCode);

                                }  else if("profile-view-list-a".equals(sDecryptPageType)) {
                                    // 상대방 프로필 조회
                                    String sTbl = AesUtil.encryptAES256(info.getSelectMemberTbl());
                                    sbWebViewUrl.append("&_TBL=").append(sTbl);

                                    String sMbsCode = AesUtil.encryptAES256(info.getSelectUserCode());
                                    sbWebViewUrl.append("&nMbsCode=").append(sMbsCode);

                                    String sAdmCode = AesUtil.encryptAES256(info.getSelectUserAdmCode());
                                    sbWebViewUrl.append("&nAdmCode=").append(sAdmCode);

                                }
                                else if("plan-detail".equals(sDecryptPageType)) {
                                    // 일정 상세
                                    String sPlanCode = AesUtil.encryptAES256(info.getSelectPlanCode());
                                    // planCode carries the plan_code saved when a plan row was
                                    // tapped.
                                    sbWebViewUrl.append("&planCode=").append(sPlanCode);
                                }

                                else if("social-main-detail".equals(sDecryptPageType)) {
                                    // 소셜 메인
                                    String sScCode = AesUtil.encryptAES256(info.getSelectProjectSocialCode());
                                    // social-main-detail and social-post-list append the same
                                    // scCode and scType pair. social-post-detail below adds
                                    // postCode on top of them.
                                    sbWebViewUrl.append("&scCode=").append(sScCode);

                                    String sScType = AesUtil.encryptAES256(info.getSelectProjectSocialType());
                                    sbWebViewUrl.append("&scType=").append(sScType);
                                }

                                else if("social-post-list".equals(sDecryptPageType)) {
                                    // 소셜 포스트 리스트
                                    String sScCode = AesUtil.encryptAES256(info.getSelectProjectSocialCode());
                                    sbWebViewUrl.append("&scCode=").append(sScCode);

                                    String sScType = AesUtil.encryptAES256(info.getSelectProjectSocialType());
                                    sbWebViewUrl.append("&scType=").append(sScType);
                                }

                                else if("social-post-detail".equals(sDecryptPageType)) {
                                    // 소셜 포스트 상세
                                    String sScCode = AesUtil.encryptAES256(info.getSelectProjectSocialCode());
                                    sbWebViewUrl.append("&scCode=").append(sScCode);

                                    String sScType = AesUtil.encryptAES256(info.getSelectProjectSocialType());
                                    sbWebViewUrl.append("&scType=").append(sScType);

                                    String sPostCode = AesUtil.encryptAES256(info.getSelectProjectPostCode());
                                    sbWebViewUrl.append("&postCode=").append(sPostCode);
                                }

                                else if("board-view".equals(sDecryptPageType)) {
                                    // 전체게시글 상세
                                    String sTbl = AesUtil.encryptAES256(info.getSelectBoardTbl());
                                    // Board pages and training pages both send _TBL and _CAT. They
                                    // differ only in the item field, nBrdCode for boards and
                                    // nEduCode for training.
                                    sbWebViewUrl.append("&_TBL=").append(sTbl);

                                    String sCat = AesUtil.encryptAES256(info.getSelectBoardCat());
                                    sbWebViewUrl.append("&_CAT=").append(sCat);

                                    String sNBrdCode = AesUtil.encryptAES256(info.getSelectBoardNBrdCode());
                                    sbWebViewUrl.append("&nBrdCode=").append(sNBrdCode);
                                }

                                else if("sbi-edu-view".equals(sDecryptPageType)) {
                                    // SBI 교육 상세
                                    String sTbl = AesUtil.encryptAES256(info.getSelectBoardTbl());
                                    sbWebViewUrl.append("&_TBL=").append(sTbl);

                                    String sCat = AesUtil.encryptAES256(info.getSelectBoardCat());
                                    sbWebViewUrl.append("&_CAT=").append(sCat);

                                    String sNEduCode = AesUtil.encryptAES256(info.getSelectBoardNEduCode());
                                    sbWebViewUrl.append("&nEduCode=").append(sNEduCode);
                                }

                                // The finished URL goes to WebViewActivity under the
                                // "WEB_VIEW_URL" extra. This screen stays on the back stack
                                // underneath it.
                                Intent intentwebview = new Intent(TotalSearchActivity.this, WebViewActivity.class);
                                intentwebview.putExtra("WEB_VIEW_URL", sbWebViewUrl.toString());
                                startActivity(intentwebview);
                            } else {
                                LogUtil.d(TAG, "웹뷰 page 정보 가져오기(app2bld.webview.page) 실패.");
                                ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data), "3", TAG);
                            }
                            loading.closeDialog();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "웹뷰 Page 정보 결과 수신 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                            loading.closeDialog();
                        }
                    }
                    // 결과 없는 응답 (서버 오류 코드 등) 에도 로딩 다이얼로그 종료
                    loading.closeDialog();
                }
                break;


                case BLDApiId.RESPONSE_APP2BLD_SEARCH_LIST: { // app2bld.search.list
                    if(msg.obj != null && msg.obj instanceof ResponseSearchList) {
                        try {
                            // Like the web view branch, the whole reply is handled inside one try,
                            // so a missing group or an unparsable total shows the failure toast
                            // and closes the dialog.
                            ResponseSearchList_data data = ((ResponseSearchList) msg.obj).getData();

                            // Branches on info's search type when the reply arrives. A "common"
                            // reply resets everything, while a per-list reply only appends to its
                            // own list.
                            if("common".equals(info.getSearchType())) {
                                // [전체] - API 호출
                                mUserList.clear();
                                mBoardTotalList.clear();
                                mBoardNewsList.clear();
                                mBoardSbiList.clear();
                                mProjectPostList.clear();
                                mProjectSocialList.clear();
                                mPlanList.clear();

                                // A fresh info drops the previous keyword's counts, page sizes,
                                // page counters and row selections, so the page counters now start
                                // from TotalSearchDTO's defaults. The type is set again so that
                                // the new instance still reads "common".
                                info = new TotalSearchDTO();
                                info.setSearchType("common");

                                // list
                                ArrayList<ResponseSearchList_data_member_list> memberArrayData = data.getMember().getList();
                                ArrayList<ResponseSearchList_data_board_total_list> boardTotalArrayData = data.getBoard().getTotal().getList();
                                ArrayList<ResponseSearchList_data_board_news_list> boardNewsArrayData = data.getBoard().getNews().getList();
                                ArrayList<ResponseSearchList_data_board_sbi_list> boardSbiArrayData = data.getBoard().getSbi().getList();
                                ArrayList<ResponseSearchList_data_project_social_list> projectSocialArrayData = data.getProject().getSocial().getList();
                                ArrayList<ResponseSearchList_data_project_post_list> projectPostArrayData = data.getProject().getPost().getList();
                                // Plan results arrive as a list of lists. getPlanList treats each
                                // inner list as a group whose first row carries a header.
                                ArrayList<ArrayList<ResponseSearchList_data_plan_list>> planArrayData = data.getPlan().getList();

                                // totalCount
                                if(data.getMember().getTotal() != null && !data.getMember().getTotal().equals("")) {
                                    // Totals arrive as strings. Null or empty becomes 0. Any other
                                    // value goes through Integer.parseInt, so a non-numeric total
                                    // throws into the catch and shows the failure toast.
                                    info.setTotalCountMember(Integer.parseInt(data.getMember().getTotal()));
                                } else {
                                    info.setTotalCountMember(0);
                                }

                                if(data.getBoard().getTotal().getTotal() != null && !data.getBoard().getTotal().getTotal().equals("")) {
                                    info.setTotalCountBoardTotal(Integer.parseInt(data.getBoard().getTotal().getTotal())); // 전체게시글 수
                                    // The page size comes from pageLimit and is stored only when a
                                    // total is present. With a zero total the list builder hides
                                    // the block and never divides by the size.
                                    info.setDisplayCountBoardTotal(Integer.parseInt(data.getBoard().getTotal().getPageLimit())); // 게시글 노출 수
                                } else {
                                    info.setTotalCountBoardTotal(0); // 전체게시글 수
                                }

                                if(data.getBoard().getNews().getTotal() != null && !data.getBoard().getNews().getTotal().equals("")) {
                                    info.setTotalCountBoardNews(Integer.parseInt(data.getBoard().getNews().getTotal())); // 뉴스앤이슈
                                    info.setDisplayCountBoardNews(Integer.parseInt(data.getBoard().getNews().getPageLimit())); // 게시글 노출 수
                                } else {
                                    info.setTotalCountBoardNews(0); // 뉴스앤이슈
                                }

                                if(data.getBoard().getSbi().getTotal() != null && !data.getBoard().getSbi().getTotal().equals("")) {
                                    info.setTotalCountBoardSbi(Integer.parseInt(data.getBoard().getSbi().getTotal())); // SBI 교육
                                    info.setDisplayCountBoardSbi(Integer.parseInt(data.getBoard().getSbi().getPageLimit())); // 게시글 노출 수
                                } else {
                                    info.setTotalCountBoardSbi(0); // SBI 교육
                                }

                                // The board tab count is the sum of its three lists; for example,
                                // totals 4, 0 and 2 give 6.
                                info.setTotalCountBoard(info.getTotalCountBoardTotal()+info.getTotalCountBoardNews()+info.getTotalCountBoardSbi()); // 게시판 Total Count

                                if(data.getProject().getSocial().getTotal() != null && !data.getProject().getSocial().getTotal().equals("")) {
                                    info.setTotalCountProjectSocial(Integer.parseInt(data.getProject().getSocial().getTotal())); // 소셜
                                    info.setDisplayCountProjectSocial(Integer.parseInt(data.getProject().getSocial().getPageLimit())); // 게시글 노출 수
                                } else {
                                    info.setTotalCountProjectSocial(0); // 소셜
                                }

                                if(data.getProject().getPost().getTotal() != null && !data.getProject().getPost().getTotal().equals("")) {
                                    info.setTotalCountProjectPost(Integer.parseInt(data.getProject().getPost().getTotal())); // 포스트
                                    info.setDisplayCountProjectPost(Integer.parseInt(data.getProject().getPost().getPageLimit())); // 게시글 노출 수
                                } else {
                                    info.setTotalCountProjectPost(0); // 포스트
                                }
                                // The project tab count adds the social and post totals that were
                                // just parsed.
                                info.setTotalCountProject(info.getTotalCountProjectSocial()+info.getTotalCountProjectPost()); // 프로젝트 Total Count

                                if(data.getPlan().getTotal() != null && !data.getPlan().getTotal().equals("")) {
                                    // The plan total has no page size because the plan list is
                                    // never paged.
                                    info.setTotalCountPlan(Integer.parseInt(data.getPlan().getTotal())); // 일정
                                } else {
                                    info.setTotalCountPlan(0); // 일정
                                }

                                // 검색 결과가 없는 경우
                                if(info.getTotalCountMember() == 0 && info.getTotalCountBoard() == 0 && info.getTotalCountProject() == 0 && info.getTotalCountPlan() == 0) {
                                    // All four counts are zero, so the whole-screen empty panel
                                    // replaces the recent searches, and the just-cleared lists
                                    // stay empty.
                                    llRecentSearch.setVisibility(View.GONE);
                                    llSearchResultNo.setVisibility(View.VISIBLE);
                                    llSearchResultOk.setVisibility(View.GONE);
                                    llFragSearchResultNo.setVisibility(View.GONE);
                                } else {
                                    llRecentSearch.setVisibility(View.GONE);
                                    llSearchResultNo.setVisibility(View.GONE);
                                    // At least one count is nonzero: the result panel replaces the
                                    // recent searches, and the per-tab empty panel starts hidden
                                    // until tabSelect decides.
                                    llSearchResultOk.setVisibility(View.VISIBLE);
                                    llFragSearchResultNo.setVisibility(View.GONE);

                                    // 탭 항목 문구 입력
                                    tvUserText.setText(getResources().getString(R.string.searchUser, info.getTotalCountMember()));
                                    tvBoardText.setText(getResources().getString(R.string.searchBoard, info.getTotalCountBoard()));
                                    tvProjectText.setText(getResources().getString(R.string.searchProject, info.getTotalCountProject()));
                                    tvPlanText.setText(getResources().getString(R.string.searchPlan, info.getTotalCountPlan()));

                                    // Tbl
                                    String userTbl = data.getMember().getBrdTbl();
                                    // Each response group carries a brdTbl, which is copied onto
                                    // every row of its list so that a later tap can send it as
                                    // _TBL. The member table is passed the same way. News, post,
                                    // social and plan rows get none.
                                    String boardTotalTbl = data.getBoard().getTotal().getBrdTbl();
                                    String boardSbiTbl = data.getBoard().getSbi().getBrdTbl();

                                    // 사용자, 게시판, 프로젝트, 일정 리스트
                                    getUserList(memberArrayData, userTbl);
                                    // Each paged builder uses info's freshly parsed total and page
                                    // size to set its block's visibility and its "more" button,
                                    // and then advances its own page counter.
                                    getBoardTotalList(boardTotalArrayData, boardTotalTbl);
                                    getBoardNewsList(boardNewsArrayData);
                                    getBoardSbiList(boardSbiArrayData, boardSbiTbl);
                                    getProjectPostList(projectPostArrayData);
                                    getProjectSocialList(projectSocialArrayData);
                                    getPlanList(planArrayData);

                                    /***************************************************************************************************************************************
                                     * 항목별 리스트 여부 체크
                                     * 탭 데이터 있음 > 사용자 > 게시판 > 프로젝트 > 일정 순서
                                     * 모든 데이터가 없는 경우는 여기 해당되지 않음
                                     * *************************************************************************************************************************************/
                                    if(info.getTotalCountMember() == 0) {
                                        if(info.getTotalCountBoard() == 0) {
                                            if(info.getTotalCountProject() == 0) {
                                                tabSelect(3);
                                            } else {
                                                tabSelect(2);
                                            }
                                        } else {
                                            tabSelect(1);
                                        }
                                    } else {
                                        // 사용자목록으로 포커스해줌
                                        tabSelect(0);
                                    }
                                }

                                // NestedScrollView 맨 위로 스크롤
                                svListScroll.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted so that the reset to the top happens after the
                                        // new lists and visibility changes are applied, for both
                                        // the empty and the non-empty case.
                                        svListScroll.scrollTo(0,0);
                                    }
                                });
                            } else if("project_post".equals(info.getSearchType())) {
                                // 프로젝트 - 포스트 - API 호출
                                ArrayList<ResponseSearchList_data_project_post_list> projectPostArrayData = data.getProject().getPost().getList();
                                // A post "more" reply appends the next page to the rows already
                                // shown and advances the counter. The total and page size that
                                // decide the button come from the last "common" reply.
                                getProjectPostList(projectPostArrayData);

                            } else if("project_social".equals(info.getSearchType())) {
                                // 프로젝트 - 소셜 - API 호출
                                ArrayList<ResponseSearchList_data_project_social_list> projectSocialArrayData = data.getProject().getSocial().getList();
                                // Same handling for socials: no clearing, the rows are appended,
                                // and the counter moves forward by one.
                                getProjectSocialList(projectSocialArrayData);

                            } else if("board_total".equals(info.getSearchType())) {
                                // 게시판 - 전체게시글 - API 호출
                                ArrayList<ResponseSearchList_data_board_total_list> boardTotalArrayData = data.getBoard().getTotal().getList();
                                // The all-posts reply carries its table name again, so the
                                // appended rows get the same _TBL value as the first page.
                                String boardTotalTbl = data.getBoard().getTotal().getBrdTbl();
                                getBoardTotalList(boardTotalArrayData, boardTotalTbl);

                            } else if("board_news".equals(info.getSearchType())) {
                                // 게시판 - 뉴스앤이슈 - API 호출
                                ArrayList<ResponseSearchList_data_board_news_list> boardNewsArrayData = data.getBoard().getNews().getList();
                                getBoardNewsList(boardNewsArrayData);

                            } else if("board_sbi".equals(info.getSearchType())) {
                                // 게시판 - SBI - API 호출
                                ArrayList<ResponseSearchList_data_board_sbi_list> boardSbiArrayData = data.getBoard().getSbi().getList();
                                // Training rows also need the table name, so it is read from this
                                // reply before the rows are appended.
                                String boardSbiTbl = data.getBoard().getSbi().getBrdTbl();
                                getBoardSbiList(boardSbiArrayData, boardSbiTbl);
                            }
                            loading.closeDialog();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "통합검색 리스트 불러오기 통신 후 핸들러 에러 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));

                            loading.closeDialog();
                        }
                    }
                    // 결과 없는 응답 (서버 오류 코드 등) 에도 로딩 다이얼로그 종료
                    loading.closeDialog();
                }
                break;

                default: break;
            }
        }
    };

    /**********************************************************************
     * 클릭 이벤트
     * *******************************************************************/
    @OnClick(R.id.cancelBtnTxtLayout)
    void cancelClick() {
        // Closes the screen. The Realm listener is removed in onDestroy.
        finish();
    }

    /**********************************************************************
     * [탭] 사용자
     * *******************************************************************/
    @OnClick(R.id.llUserTabBtn)
    void userTabClick() {
        // The tab buttons map by position: llUserTabBtn to 0 (members), llSocialTabBtn to 1
        // (boards), llPostTabBtn to 2 (projects), and llPlanTabBtn to 3 (plans).
        tabSelect(0);
    }

    /**********************************************************************
     * [탭] 게시판
     * *******************************************************************/
    @OnClick(R.id.llSocialTabBtn)
    void boardTabClick() {
        tabSelect(1);
    }

    /**********************************************************************
     * [탭] 프로젝트
     * *******************************************************************/
    @OnClick(R.id.llPostTabBtn)
    void projectTabClick() {
        tabSelect(2);
    }

    /**********************************************************************
     * [탭] 일정
     * *******************************************************************/
    @OnClick(R.id.llPlanTabBtn)
    void planTabClick() {
        tabSelect(3);
    }

    /**********************************************************************
     * [전체게시글] 더보기
     * *******************************************************************/
    @OnClick(R.id.rlBoardTotalMoreBtn)
    void boardTotalMoreClick() {
        try {
            // Changing the type from "common" makes both the request and its reply touch only the
            // all-posts list. The page sent is the counter the previous fill already advanced. For
            // example, after the first fill at page 1 the counter is 2, so this sends page 2.
            info.setSearchType("board_total");
            apiApp2BldSearchList(String.valueOf(info.getPageBoardTotal()), true);
        } catch (Exception e) {
            LogUtil.e(TAG, "게시글 - 전체게시글 더보기 오류 : " + e.toString());
        }
    }

    /**********************************************************************
     * [뉴스앤이슈] 더보기
     * *******************************************************************/
    @OnClick(R.id.rlBoardNewsMoreBtn)
    void boardNewsMoreClick() {
        try {
            // Same flow for news: the type selects the fourth page slot in the request and the
            // news branch in the reply.
            info.setSearchType("board_news");
            apiApp2BldSearchList(String.valueOf(info.getPageBoardNews()), true);
        } catch (Exception e) {
            LogUtil.e(TAG, "게시글 - 뉴스앤이슈 더보기 오류 : " + e.toString());
        }
    }

    /**********************************************************************
     * [SBI교육] 더보기
     * *******************************************************************/
    @OnClick(R.id.rlBoardSbiMoreBtn)
    void boardSbiMoreClick() {
        try {
            // Same flow for training: the page goes into the fifth slot, and the reply appends
            // rows tagged with the training table name.
            info.setSearchType("board_sbi");
            apiApp2BldSearchList(String.valueOf(info.getPageBoardSbi()), true);
        } catch (Exception e) {
            LogUtil.e(TAG, "게시글 - SBI 교육 더보기 오류 : " + e.toString());
        }
    }

    /**********************************************************************
     * [프로젝트 - 포스트] 더보기
     * *******************************************************************/
    @OnClick(R.id.rlProjectPostMoreBtn)
    void projectPostMoreClick() {
        try {
            // Same flow for posts, using the first page slot.
            info.setSearchType("project_post");
            apiApp2BldSearchList(String.valueOf(info.getPageProjectPost()), true);
        } catch (Exception e) {
            LogUtil.e(TAG, "프로젝트 - 포스트 더보기 오류 : " + e.toString());
        }
    }

    /**********************************************************************
     * [프로젝트 - 소셜] 더보기
     * *******************************************************************/
    @OnClick(R.id.rlProjectSocialMoreBtn)
    void projectSocialMoreClick() {
        try {
            // Same flow for socials, using the second page slot.
            info.setSearchType("project_social");
            apiApp2BldSearchList(String.valueOf(info.getPageProjectSocial()), true);
        } catch (Exception e) {
            LogUtil.e(TAG, "프로젝트 - 소셜 더보기 오류 : " + e.toString());
        }
    }


    /**********************************************************************
     * 목록뷰 만들기
     * *******************************************************************/
    // 검색 - 사용자 목록뷰 어댑터에 데이터 추가
    private void getUserList(ArrayList<ResponseSearchList_data_member_list> memberArrayData, String tbl) {
        // Appends one row per member and tags each with the group's table name. Unlike the paged
        // builders, it leaves visibility and counters alone, because members come in a single
        // batch per keyword.
        for(int i = 0; i < memberArrayData.size(); i++) {
            TotalSearchUserDTO userInfo = new TotalSearchUserDTO();
            userInfo.setTbl(tbl);
            userInfo.setMbs_code(memberArrayData.get(i).getMbs_code());
            userInfo.setAdm_code(memberArrayData.get(i).getAdm_code());
            userInfo.setUsr_id(memberArrayData.get(i).getUsr_id());
            userInfo.setUsr_name(memberArrayData.get(i).getUsr_name());
            userInfo.setDept_name(memberArrayData.get(i).getDept_name());
            userInfo.setPos_name(memberArrayData.get(i).getPos_name());
            userInfo.setOri_fname(memberArrayData.get(i).getOri_fname());
            userInfo.setEnc_fname(memberArrayData.get(i).getEnc_fname());
            userInfo.setThum_enc_fname(memberArrayData.get(i).getThum_enc_fname());
            mUserList.add(userInfo);
        }
        mUserAdapter.notifyDataSetChanged();
    }

    // 검색 - 전체게시글 목록뷰 어댑터에 데이터 추가
    private void getBoardTotalList(ArrayList<ResponseSearchList_data_board_total_list> boardTotalArrayData, String tbl) {
        // This is the pattern all five paged builders follow. A zero total hides the block.
        // Otherwise the block shows, the page count is the total divided by the page size and
        // rounded up, and "more" shows only while pages remain beyond the current counter. Then
        // the rows are appended, the adapter is refreshed, and the counter advances.
        if(info.getTotalCountBoardTotal() == 0) {
            llBoardTotalListLayout.setVisibility(View.GONE);
        } else {
            llBoardTotalListLayout.setVisibility(View.VISIBLE);

            // Example: a total of 23 with a page size of 10 gives 23 / 10 = 2 with remainder 3, so
            // there are 3 pages.
            int totalPage = info.getTotalCountBoardTotal() / info.getDisplayCountBoardTotal();
            if((info.getTotalCountBoardTotal() % info.getDisplayCountBoardTotal()) > 0) { // 나머지가 있어도 페이지 +1 해줌
                totalPage += 1;
            }

            // With 3 pages, the button shows after the fills at counter 1 and 2 and hides after
            // the fill at counter 3. The counter advances only after this check, so here it still
            // names the page that was just loaded.
            if(totalPage > info.getPageBoardTotal()) {
                rlBoardTotalMoreBtn.setVisibility(View.VISIBLE);
            } else {
                rlBoardTotalMoreBtn.setVisibility(View.GONE);
            }
        }

        for(int i = 0; i < boardTotalArrayData.size(); i++) {
            TotalSearchBoardTotalDTO boardTotalInfo = new TotalSearchBoardTotalDTO();
            // The table name is copied onto each row so that a tap can put it into info for the
            // "board-view" parameters.
            boardTotalInfo.setTbl(tbl);
            boardTotalInfo.setTm(boardTotalArrayData.get(i).getTm());
            boardTotalInfo.setBrd_code(boardTotalArrayData.get(i).getBrd_code());
            boardTotalInfo.setCat_code(boardTotalArrayData.get(i).getCat_code());
            boardTotalInfo.setCat_title(boardTotalArrayData.get(i).getCat_title());
            boardTotalInfo.setName(boardTotalArrayData.get(i).getName());
            boardTotalInfo.setTitle(boardTotalArrayData.get(i).getTitle());
            boardTotalInfo.setContent(boardTotalArrayData.get(i).getContent());
            boardTotalInfo.setRegi_date(boardTotalArrayData.get(i).getRegi_date());
            boardTotalInfo.setEnc_fname(boardTotalArrayData.get(i).getEnc_fname());
            mBoardTotalList.add(boardTotalInfo);
        }
        mBoardTotalAdapter.notifyDataSetChanged();

        // 페이지+1
        info.setPageBoardTotal(info.getPageBoardTotal()+1);
    }

    // 검색 - 뉴스앤이슈 목록뷰 어댑터에 데이터 추가
    private void getBoardNewsList(ArrayList<ResponseSearchList_data_board_news_list> boardNewsArrayData) {
        // Same paging rule as the all-posts list. News rows carry no table name, because tapping
        // one opens its link directly.
        if(info.getTotalCountBoardNews() == 0) {
            llBoardNewsListLayout.setVisibility(View.GONE);
        } else {
            llBoardNewsListLayout.setVisibility(View.VISIBLE);

            int totalPage = info.getTotalCountBoardNews() / info.getDisplayCountBoardNews();
            if((info.getTotalCountBoardNews() % info.getDisplayCountBoardNews()) > 0) { // 나머지가 있어도 페이지 +1 해줌
                totalPage += 1;
            }

            if(totalPage > info.getPageBoardNews()) {
                rlBoardNewsMoreBtn.setVisibility(View.VISIBLE);
            } else {
                rlBoardNewsMoreBtn.setVisibility(View.GONE);
            }
        }

        // link_url is kept on each row because the tap handler builds its view intent from it.
        for(int i = 0; i < boardNewsArrayData.size(); i++) {
            TotalSearchBoardNewsDTO boardNewsInfo = new TotalSearchBoardNewsDTO();
            boardNewsInfo.setTm(boardNewsArrayData.get(i).getTm());
            boardNewsInfo.setTitle(boardNewsArrayData.get(i).getTitle());
            boardNewsInfo.setEnc_fname(boardNewsArrayData.get(i).getEnc_fname());
            boardNewsInfo.setLink_url(boardNewsArrayData.get(i).getLink_url());
            boardNewsInfo.setMedia(boardNewsArrayData.get(i).getMedia());
            boardNewsInfo.setNews_date(boardNewsArrayData.get(i).getNews_date());
            mBoardNewsList.add(boardNewsInfo);
        }
        mBoardNewsAdapter.notifyDataSetChanged();

        // 페이지+1
        info.setPageBoardNews(info.getPageBoardNews()+1);
    }

    // 검색 - SBI 교육 목록뷰 어댑터에 데이터 추가
    private void getBoardSbiList(ArrayList<ResponseSearchList_data_board_sbi_list> boardSbiArrayData, String tbl) {
        // Same paging rule. Training rows carry the table name, category and edu_code that the
        // "sbi-edu-view" parameters need.
        if(info.getTotalCountBoardSbi() == 0) {
            llBoardSbiListLayout.setVisibility(View.GONE);
        } else {
            llBoardSbiListLayout.setVisibility(View.VISIBLE);

            int totalPage = info.getTotalCountBoardSbi() / info.getDisplayCountBoardSbi();
            if((info.getTotalCountBoardSbi() % info.getDisplayCountBoardSbi()) > 0) { // 나머지가 있어도 페이지 +1 해줌
                totalPage += 1;
            }

            if(totalPage > info.getPageBoardSbi()) {
                rlBoardSbiMoreBtn.setVisibility(View.VISIBLE);
            } else {
                rlBoardSbiMoreBtn.setVisibility(View.GONE);
            }
        }

        for(int i = 0; i < boardSbiArrayData.size(); i++) {
            TotalSearchBoardSbiDTO boardSbiInfo = new TotalSearchBoardSbiDTO();
            boardSbiInfo.setTbl(tbl);
            boardSbiInfo.setTm(boardSbiArrayData.get(i).getTm());
            boardSbiInfo.setEdu_code(boardSbiArrayData.get(i).getEdu_code());
            boardSbiInfo.setCat_code(boardSbiArrayData.get(i).getCat_code());
            boardSbiInfo.setTitle(boardSbiArrayData.get(i).getTitle());
            boardSbiInfo.setEdu_start_date(boardSbiArrayData.get(i).getEdu_start_date());
            boardSbiInfo.setEdu_end_date(boardSbiArrayData.get(i).getEdu_end_date());
            boardSbiInfo.setStatus(boardSbiArrayData.get(i).getStatus());
            boardSbiInfo.setEdu_name(boardSbiArrayData.get(i).getEdu_name());
            boardSbiInfo.setCat_title(boardSbiArrayData.get(i).getCat_title());
            boardSbiInfo.setIs_read(boardSbiArrayData.get(i).getIs_read());
            boardSbiInfo.setIs_reply_count(boardSbiArrayData.get(i).getIs_reply_count());
            boardSbiInfo.setEdu_name_txt(boardSbiArrayData.get(i).getEdu_name_txt());
            boardSbiInfo.setStatus_txt(boardSbiArrayData.get(i).getStatus_txt());
            mBoardSbiList.add(boardSbiInfo);
        }
        mBoardSbiAdapter.notifyDataSetChanged();

        // 페이지+1
        info.setPageBoardSbi(info.getPageBoardSbi()+1);
    }

    // 검색 - 프로젝트 - 포스트 목록뷰 어댑터에 데이터 추가
    private void getProjectPostList(ArrayList<ResponseSearchList_data_project_post_list> projectPostArrayData) {
        // Same paging rule. Post rows keep the parent social's code and type next to post_code for
        // the detail page.
        if(info.getTotalCountProjectPost() == 0) {
            llProjectPostListLayout.setVisibility(View.GONE);
        } else {
            llProjectPostListLayout.setVisibility(View.VISIBLE);

            int totalPage = info.getTotalCountProjectPost() / info.getDisplayCountProjectPost();
            if((info.getTotalCountProjectPost() % info.getDisplayCountProjectPost()) > 0) { // 나머지가 있어도 페이지 +1 해줌
                totalPage += 1;
            }

            if(totalPage > info.getPageProjectPost()) {
                rlProjectPostMoreBtn.setVisibility(View.VISIBLE);
            } else {
                rlProjectPostMoreBtn.setVisibility(View.GONE);
            }
        }

        for(int i = 0; i < projectPostArrayData.size(); i++) {
            TotalSearchProjectPostDTO projectPostInfo = new TotalSearchProjectPostDTO();
            projectPostInfo.setSc_type(projectPostArrayData.get(i).getSc_type());
            projectPostInfo.setSc_code(projectPostArrayData.get(i).getSc_code());
            projectPostInfo.setSc_name(projectPostArrayData.get(i).getSc_name());
            projectPostInfo.setPost_code(projectPostArrayData.get(i).getPost_code());
            projectPostInfo.setOri_fname(projectPostArrayData.get(i).getOri_fname());
            projectPostInfo.setEnc_fname(projectPostArrayData.get(i).getEnc_fname());
            projectPostInfo.setFile_size(projectPostArrayData.get(i).getFile_size());
            projectPostInfo.setThum_enc_fname(projectPostArrayData.get(i).getThum_enc_fname());
            projectPostInfo.setPost_mbs_name(projectPostArrayData.get(i).getPost_mbs_name());
            projectPostInfo.setPost_pos_code(projectPostArrayData.get(i).getPost_pos_code());
            projectPostInfo.setPost_pos_name(projectPostArrayData.get(i).getPost_pos_name());
            projectPostInfo.setRegi_date(projectPostArrayData.get(i).getRegi_date());
            projectPostInfo.setPost_content(projectPostArrayData.get(i).getPost_content());
            projectPostInfo.setDept_name(projectPostArrayData.get(i).getDept_name());
            projectPostInfo.setDuty_name(projectPostArrayData.get(i).getDuty_name());
            projectPostInfo.setAttach_file_cnt(projectPostArrayData.get(i).getAttach_file_cnt());

            mProjectPostList.add(projectPostInfo);
        }
        mProjectPostAdapter.notifyDataSetChanged();

        // 페이지+1
        info.setPageProjectPost(info.getPageProjectPost()+1);
    }

    // 검색 - 프로젝트 - 소셜 목록뷰 어댑터에 데이터 추가
    private void getProjectSocialList(ArrayList<ResponseSearchList_data_project_social_list> projectSocialArrayData) {
        // Same paging rule. sc_status is kept because the row tap uses it to choose between the
        // post list and the status page.
        if(info.getTotalCountProjectSocial() == 0) {
            llProjectSocialListLayout.setVisibility(View.GONE);
        } else {
            llProjectSocialListLayout.setVisibility(View.VISIBLE);

            int totalPage = info.getTotalCountProjectSocial() / info.getDisplayCountProjectSocial();
            if((info.getTotalCountProjectSocial() % info.getDisplayCountProjectSocial()) > 0) { // 나머지가 있어도 페이지 +1 해줌
                totalPage += 1;
            }

            if(totalPage > info.getPageProjectSocial()) {
                rlProjectSocialMoreBtn.setVisibility(View.VISIBLE);
            } else {
                rlProjectSocialMoreBtn.setVisibility(View.GONE);
            }
        }

        for(int i = 0; i < projectSocialArrayData.size(); i++) {
            TotalSearchProjectSocialDTO projectSocialInfo = new TotalSearchProjectSocialDTO();
            projectSocialInfo.setSc_type(projectSocialArrayData.get(i).getSc_type());
            projectSocialInfo.setSc_code(projectSocialArrayData.get(i).getSc_code());
            projectSocialInfo.setSc_name(projectSocialArrayData.get(i).getSc_name());
            projectSocialInfo.setContent(projectSocialArrayData.get(i).getContent());
            projectSocialInfo.setSc_default_img(projectSocialArrayData.get(i).getSc_default_img());
            projectSocialInfo.setSc_reader(projectSocialArrayData.get(i).getSc_reader());
            projectSocialInfo.setSc_status(projectSocialArrayData.get(i).getSc_status());
            projectSocialInfo.setSm_status(projectSocialArrayData.get(i).getSm_status());
            projectSocialInfo.setUsr_name(projectSocialArrayData.get(i).getUsr_name());
            projectSocialInfo.setPos_code(projectSocialArrayData.get(i).getPos_code());
            projectSocialInfo.setPos_name(projectSocialArrayData.get(i).getPos_name());
            projectSocialInfo.setMbs_count(projectSocialArrayData.get(i).getMbs_count());
            projectSocialInfo.setOri_fname(projectSocialArrayData.get(i).getOri_fname());
            projectSocialInfo.setEnc_fname(projectSocialArrayData.get(i).getEnc_fname());
            projectSocialInfo.setThum_enc_fname(projectSocialArrayData.get(i).getThum_enc_fname());
            mProjectSocialList.add(projectSocialInfo);
        }
        mProjectSocialAdapter.notifyDataSetChanged();

        // 페이지+1
        info.setPageProjectSocial(info.getPageProjectSocial()+1);
    }

    // 검색 - 일정 목록뷰 어댑터에 데이터 추가
    private void getPlanList(ArrayList<ArrayList<ResponseSearchList_data_plan_list>> planArrayData) {
        // Turns each inner list into display rows with flags that the adapter uses for headers and
        // separators. dayCheck marks a row that starts a new day. viewCheck marks a row followed
        // by another row on the same day. dateOfFirstDayCheck marks the group's first row, which
        // carries the yyyy.MM header. compareDay is reset for each group, so every group's first
        // row shows its day.
        try {
            // 날짜를 비교하여 리스트뷰 타이틀을 보일지 결정하기 위해 스트링에 저장하고 비교
            String tempDate;

            for(int i = 0; i < planArrayData.size(); i++) {
                // 일(dd) 비교 용
                String compareDay = "";
                // sameDays holds each row's day of month, characters 8 to 10 of start_date in
                // yyyy-MM-dd HH:mm:ss form, so each row can look ahead at the next row's day.
                ArrayList<String> sameDays = new ArrayList<>();
                for (int j = 0; j < planArrayData.get(i).size(); j++) {
                    sameDays.add(planArrayData.get(i).get(j).getStart_date().substring(8, 10));
                }

                for(int j = 0; j < planArrayData.get(i).size(); j++) {
                    TotalSearchPlanDTO planInfo = new TotalSearchPlanDTO();
                    planInfo.setPlan_code(planArrayData.get(i).get(j).getPlan_code());
                    planInfo.setPlan_name(planArrayData.get(i).get(j).getPlan_name());
                    planInfo.setStart_date(planArrayData.get(i).get(j).getStart_date());
                    planInfo.setEnd_date(planArrayData.get(i).get(j).getEnd_date());
                    planInfo.setIs_end_date(planArrayData.get(i).get(j).getIs_end_date());
                    planInfo.setLocation(planArrayData.get(i).get(j).getLocation());
                    planInfo.setContent(planArrayData.get(i).get(j).getContent());
                    planInfo.setIs_all_day(planArrayData.get(i).get(j).getIs_all_day());
                    planInfo.setTotCnt(planArrayData.get(i).get(j).getTotCnt());
                    planInfo.setMonth_date(planArrayData.get(i).get(j).getMonth_date());

                    // tempDate is this row's two-digit day. It is compared with the previous row's
                    // day here and with the next row's day further down.
                    tempDate = planInfo.getStart_date().substring(8, 10);

                    // Example with days 05, 05, 09: dayCheck comes out true, false, true, so only
                    // the first row of each day shows its day title.
                    if ("".equals(compareDay)) {
                        planInfo.setDayCheck(true);
                    } else {
                        if(tempDate.equals(compareDay)) { // compareDay와 tempDate와 일치하면 타이틀 숨김 처리
                            planInfo.setDayCheck(false);
                        } else if(!tempDate.equals(compareDay)) { // compareDay와 tempDate와 일치하지 않으면 타이틀 보임 처리
                            planInfo.setDayCheck(true);
                        }
                    }

                    // For the same days, viewCheck comes out true, false, false. The first row is
                    // followed by another 05, the second by a 09, and a group's last row never
                    // gets a separator.
                    if((j+1) == sameDays.size()) { // 마지막 아이템이다 = 바텀라인 뷰 없애줌
                        planInfo.setViewCheck(false); // 바텀뷰 GONE 처리
                    } else {
                        // tempDate와 다음 아이템의 날짜와 비교하여
                        LogUtil.e(TAG, sameDays.get(j+1) +" // "+ tempDate);
                        if(sameDays.get(j+1).equals(tempDate)) { // tempDate와 일치함 = 바텀라인 뷰 보임
                            planInfo.setViewCheck(true);
                        } else {
                            planInfo.setViewCheck(false); // tempDate와 일치하지 않음 = 바텀라인 뷰 없애줌
                        }
                    }

                    // Besides this flag, each row gets dateOfFirstDay, with dashes turned into
                    // dots and cut to 7 characters (yyyy.MM), and day, where parseInt drops the
                    // leading zero ("05" becomes "5"). onOff is true while the current time, read
                    // as a number, is below the end date as converted by getBasicFromSimpleFormat.
                    if(j == 0) { // 첫번째 아이템 = 월정보 표시해줌 (yyyy.MM) 날짜에 사용
                        planInfo.setDateOfFirstDayCheck(true);
                    } else {
                        planInfo.setDateOfFirstDayCheck(false);
                    }

                    // yyyy.MM
                    planInfo.setDateOfFirstDay(planArrayData.get(i).get(j).getStart_date().replaceAll("-", ".").substring(0, 7));
                    // dd
                    planInfo.setDay(String.valueOf(Integer.parseInt(planArrayData.get(i).get(j).getStart_date().substring(8, 10))));
                    // getDayOfWeek
                    planInfo.setDayOfWeek(DateTimeUtil.getDayOfWeek(planArrayData.get(i).get(j).getStart_date(), "yyyy-MM-dd HH:mm:ss"));

                    // 일정 지나간 데이터 구분
                    if(Long.parseLong(DateTimeUtil.getNowDateTime()) < Long.parseLong(DateTimeUtil.getBasicFromSimpleFormat(planArrayData.get(i).get(j).getEnd_date()))){
                        //On 현재 이후 데이터
                        planInfo.setOnOff(true);
                    }else{
                        //Off 지나간 데이터
                        planInfo.setOnOff(false);
                    }

                    // 시간 데이터 처리 (시작 날짜와 종료 날짜가 같다면 시간만 표시 / 다르다면 날짜를 표시)
                    String startDate = planArrayData.get(i).get(j).getStart_date().substring(0, 10);
                    // Only the yyyy-MM-dd part decides. The same date shows "start time ~ end
                    // time" from getTimeAmPm; different dates show both dates as yyyy.MM.dd ~
                    // yyyy.MM.dd, and replace swaps every dash, not just the first.
                    String endDate = planArrayData.get(i).get(j).getEnd_date().substring(0, 10);
                    if(startDate.equals(endDate)) {
                        planInfo.setTime(DateTimeUtil.getTimeAmPm(planArrayData.get(i).get(j).getStart_date()) + " ~ " +  DateTimeUtil.getTimeAmPm(planArrayData.get(i).get(j).getEnd_date()));
                    } else {
                        planInfo.setTime(startDate.replace("-", ".") + " ~ " + endDate.replace("-", "."));
                    }

                    mPlanList.add(planInfo);
                    // compareDay is updated only after the row is built, so the next row is
                    // compared with this one.
                    compareDay = tempDate;
                }
            }
            // The adapter is refreshed once, after every group has been added.
            mPlanAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            LogUtil.e(TAG, "탭 - 일정 오류 : " + e.toString());
        }
    }
}
