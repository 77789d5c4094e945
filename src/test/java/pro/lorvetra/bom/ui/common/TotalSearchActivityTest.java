/*
 * Robolectric tests for TotalSearchActivity. They cover keyword search with per-section counts and
 * tabs, paging one section with its more button, the recent-search list, opening result rows as
 * pages, empty-keyword handling, rebinding reused rows, relative post times, and replies that
 * arrive without a result. setUp runs IntroActivity until it hands off to LoginActivity, then
 * writes member values into SpfManager so the search screen runs as signed in. The tests drive the
 * screen through private helpers. open builds a fresh activity, search types a word and presses
 * the IME search action, and settle waits until the latest dialog is gone and idles the main
 * looper, so each assertion sees a finished reply.
 */
package pro.lorvetra.bom.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.database.realm.RecentSearchRealmDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchBoardTotalDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchProjectPostDTO;
import pro.lorvetra.bom.dto.ui.search.TotalSearchUserDTO;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchPostAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchProjectPostAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchSocialAdapter;
import pro.lorvetra.bom.ui.common.adapter.TotalSearchUserAdapter;
import pro.lorvetra.bom.ui.login.IntroActivity;
import pro.lorvetra.bom.ui.login.LoginActivity;
import pro.lorvetra.bom.ui.webview.WebViewActivity;
import pro.lorvetra.bom.util.AesUtil;

/**
 * 통합검색: 검색(대역 서버의 app2bld.search.list), 항목별 더보기, 최근 검색어, 항목 → 웹뷰 페이지
 * 로그인 상태: 인트로가 대역 서버에서 설정을 받은 뒤, 로그인이 저장하는 값(testuser01)을 넣는다
 */
@RunWith(RobolectricTestRunner.class)
public class TotalSearchActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
        // The intro chain must reach the login screen within 20000 ms before the preferences below
        // are written, so the chain has finished when these values go in.
        Intent login = AppTestSupport.nextScreen(Robolectric.buildActivity(IntroActivity.class).setup().get(), 20000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // MBS_CODE M0001 written here is what the later wvPrf check in rowsOpenTheirPages expects
        // to find in the decrypted profile.
        SpfManager spf = SpfManager.getInstance();
        spf.input("MBS_CODE", "M0001");
        spf.input("ADM_CODE", "A0001");
        spf.input("USR_LEVEL", "1");
        spf.input("USR_CODE", "U0001");
        spf.input("NAME", "홍길동");
        spf.input("LOGIN_STATUS", "Y");
        spf.input("LOGIN_TYPE", "M");
        spf.input("MOBILE", "010-1234-5678");
        spf.input("USR_ID", "testuser01");
    }

    @Test
    public void searchFillsSectionsWithCountsAndTabsSwitch() {
        TotalSearchActivity a = open();
        search(a, "한인회");

        // A successful search hides the recent-search block and shows the result block instead.
        assertEquals(View.VISIBLE, a.llSearchResultOk.getVisibility());
        assertEquals(View.GONE, a.llRecentSearch.getVisibility());
        // 사용자 1(홍길동: 한인회 사무국), 게시판 5+2+1, 프로젝트 포스트 1 + 소셜 1, 일정 3
        assertEquals("사용자(1)", a.tvUserText.getText().toString());
        assertEquals("게시판(8)", a.tvBoardText.getText().toString());
        assertEquals("프로젝트(2)", a.tvProjectText.getText().toString());
        assertEquals("일정(3)", a.tvPlanText.getText().toString());
        assertEquals("홍길동", a.mUserList.get(0).getUsr_name());
        assertEquals(3, a.mBoardTotalList.size()); // pageLimit 3 의 첫 페이지
        // News (2) and the other board list (1) fit in one page, so they are shown whole. Only the
        // total board list of 5 is cut to its first 3.
        assertEquals(2, a.mBoardNewsList.size());
        assertEquals(1, a.mBoardSbiList.size());
        assertEquals(1, a.mProjectPostList.size());
        assertEquals(1, a.mProjectSocialList.size());
        // The more button shows only for a section with rows beyond its first page: the total list
        // (5 > 3) has one, the news list (2) does not.
        assertEquals(View.VISIBLE, a.rlBoardTotalMoreBtn.getVisibility());
        assertEquals(View.GONE, a.rlBoardNewsMoreBtn.getVisibility());
        // 일정: 달별 묶음의 첫 줄에만 월 표시 (1월 2건, 2월 1건), 참여 인원
        assertEquals(3, a.mPlanList.size());
        assertTrue(a.mPlanList.get(0).isDateOfFirstDayCheck());
        assertFalse(a.mPlanList.get(1).isDateOfFirstDayCheck());
        assertTrue(a.mPlanList.get(2).isDateOfFirstDayCheck());
        // The third plan begins a new month, so it carries its own month label 2024.02.
        assertEquals("2024.02", a.mPlanList.get(2).getDateOfFirstDay());

        // 사용자 탭이 먼저, 탭을 누르면 그 항목만 보인다
        assertEquals(View.VISIBLE, a.llUserListLayout.getVisibility());
        // click asserts that a listener handled the click and idles 100 ms, so the tab's
        // visibility changes are applied before they are checked.
        click(a.findViewById(R.id.rlBoardLayout));
        assertEquals(View.VISIBLE, a.llBoardListLayout.getVisibility());
        assertEquals(View.GONE, a.llUserListLayout.getVisibility());
        click(a.findViewById(R.id.rlPlanLayout));
        assertEquals(View.VISIBLE, a.llPlanListLayout.getVisibility());
        assertEquals(View.GONE, a.llBoardListLayout.getVisibility());
        assertEquals("참여 24명", textOf(a.rvPlanListView, 0, R.id.tvPlanUserCount));
        click(a.findViewById(R.id.rlProjectLayout));
        assertEquals(View.VISIBLE, a.llProjectListLayout.getVisibility());
        click(a.findViewById(R.id.rlUserLayout));
        assertEquals(View.VISIBLE, a.llUserListLayout.getVisibility());
        assertEquals(View.GONE, a.llProjectListLayout.getVisibility());
    }

    @Test
    public void moreAppendsTheSectionsNextPage() {
        TotalSearchActivity a = open();
        search(a, "한인회");
        click(a.findViewById(R.id.rlBoardLayout));

        // Only the total board section asks for its next page. settle then waits for that reply.
        click(a.rlBoardTotalMoreBtn);
        settle();
        List<String> codes = new ArrayList<>();
        for (TotalSearchBoardTotalDTO row : a.mBoardTotalList) {
            codes.add(row.getBrd_code());
        }
        // The first page held 101, 102 and 103. The second page adds 105 and 106 after them in
        // order, so the rows are appended rather than replaced.
        assertEquals(Arrays.asList("101", "102", "103", "105", "106"), codes);
        // With all five rows loaded there is no further page, so the button hides.
        assertEquals(View.GONE, a.rlBoardTotalMoreBtn.getVisibility());
        assertEquals(2, a.mBoardNewsList.size()); // 다른 항목은 그대로
    }

    @Test
    public void recentSearchesNewestFirstCappedAndDeleted() {
        TotalSearchActivity a = open();
        // Six searches against a list capped at five drop the oldest word, w1.
        for (String word : new String[]{"w1", "w2", "w3", "w4", "w5", "한인회"}) {
            search(a, word);
        }
        // Newest first: the last search, 한인회, comes first.
        assertEquals(Arrays.asList("한인회", "w5", "w4", "w3", "w2"), recent(a));

        // 다시 열면 최근 검색어가 보이고, 누르면 입력란에 채워져 다시 검색된다
        a = open();
        assertEquals(View.VISIBLE, a.llRecentSearch.getVisibility());
        assertEquals("한인회", textOf(a.rvRecentSearch, 0, R.id.tvRecentSearch));
        // Tapping a recent word fills the search box but does not search. The next line runs the
        // search.
        click(childOf(a.rvRecentSearch, 0).findViewById(R.id.tvRecentSearch));
        assertEquals("한인회", a.etSearch.getText().toString());
        // Searching 한인회 again adds a second 한인회 entry instead of moving the first one up, so
        // duplicates are kept and w2 falls off the five-entry cap.
        search(a, a.etSearch.getText().toString());
        assertEquals("사용자(1)", a.tvUserText.getText().toString());
        assertEquals(Arrays.asList("한인회", "한인회", "w5", "w4", "w3"), recent(a));

        // 삭제 아이콘은 그 검색어만 지운다
        a = open();
        // Position 2 is w5 in the list 한인회, 한인회, w5, w4, w3. Deleting it leaves four entries, and
        // no older word comes back to fill the gap.
        click(childOf(a.rvRecentSearch, 2).findViewById(R.id.ivDelete));
        assertEquals(Arrays.asList("한인회", "한인회", "w4", "w3"), recent(a));
        assertEquals(4, a.rvRecentSearch.getAdapter().getItemCount());
    }

    @Test
    public void rowsOpenTheirPages() {
        TotalSearchActivity a = open();
        search(a, "한인회");
        click(a.findViewById(R.id.rlBoardLayout));

        // tapRow dispatches a touch down and up at the row centre through the RecyclerView, not a
        // performClick on the row.
        tapRow(a.rvBoardTotalListView, 0);
        // nextStarted polls for up to 10000 ms and returns null when nothing starts, which is why
        // there is an explicit not-null check.
        Intent web = AppTestSupport.nextStarted(a, 10000);
        assertNotNull("웹뷰 화면이 열려야 한다", web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        Uri url = Uri.parse(web.getStringExtra("WEB_VIEW_URL"));
        // Clearing the query leaves the bare page address. Each query value is AES-encrypted, so
        // every parameter below is decrypted before it is compared.
        assertEquals("https://localhost:18443/web/board/view.html", url.buildUpon().clearQuery().build().toString());
        assertEquals("board-view", AesUtil.decryptAES256(url.getQueryParameter("PageType")));
        assertEquals("tb_board", AesUtil.decryptAES256(url.getQueryParameter("_TBL")));
        assertEquals("1", AesUtil.decryptAES256(url.getQueryParameter("_CAT")));
        assertEquals("101", AesUtil.decryptAES256(url.getQueryParameter("nBrdCode")));
        // wvPrf decrypts to JSON text. Only its mbs_code field, written in setUp, is checked.
        assertTrue(AesUtil.decryptAES256(url.getQueryParameter("wvPrf")).contains("\"mbs_code\":\"M0001\""));

        // 뉴스는 링크를 크롬으로 연다
        tapRow(a.rvBoardNewsListView, 0);
        // The news intent is read at once, without polling, right after the tap.
        Intent news = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals("com.android.chrome", news.getPackage());
        assertEquals("https://news.example/1", news.getDataString());
    }

    @Test
    public void emptyKeywordAfterClearShowsToastAndSendsNothingAndCancelCloses() {
        TotalSearchActivity a = open();
        a.etSearch.requestFocus();
        a.etSearch.setText("한인회");
        // 오른쪽 끝 X 버튼
        touch(a.etSearch, a.etSearch.getWidth() - a.etSearch.getPaddingRight() - 2, a.etSearch.getHeight() / 2f);
        assertEquals("", a.etSearch.getText().toString());

        // Searching an empty box only shows the toast.
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(a.getString(R.string.toast_totalSearchInput), ShadowToast.getTextOfLatestToast());
        // Text made only of spaces must not be sent either.
        a.etSearch.setText("   ");
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 빈 검색어는 모든 항목에 들어 있으므로, 보냈다면 결과가 보였을 것이다
        AppTestSupport.waitFor(() -> false, 1500);
        assertEquals(View.GONE, a.llSearchResultOk.getVisibility());
        assertEquals(View.VISIBLE, a.llRecentSearch.getVisibility());
        // Neither empty attempt is stored as a recent word.
        assertTrue(recent(a).isEmpty());

        // Cancel finishes the activity.
        click(a.findViewById(R.id.tvCancel));
        assertTrue(a.isFinishing());
    }

    @Test
    public void reboundRowsShowTheirOwnEntry() {
        TotalSearchActivity a = open();
        search(a, "한인회");
        // 소셜 (검색 결과 1건): 대역 서버의 기본 이미지 코드는 ""
        View social = rebound(new TotalSearchSocialAdapter(a, a.mProjectSocialList), a.rvProjectSocialListView);
        // The row must show the bound entry's own title.
        assertEquals("한인회 봉사단", ((TextView) social.findViewById(R.id.tvSocialTitle)).getText().toString());

        // 사진을 불러오는 중인 줄을 사진 없는 항목으로 다시 그리면 기본 아이콘이 남는다
        TotalSearchUserDTO u1 = new TotalSearchUserDTO();
        TotalSearchUserDTO u2 = new TotalSearchUserDTO();
        u1.setThum_enc_fname("testuser01.png");
        u2.setThum_enc_fname("");
        ArrayList<TotalSearchProjectPostDTO> posts = new ArrayList<>(Arrays.asList(post("testuser01.png"), post("")));
        // Each adapter gets an entry with a photo and then one without. The last bind into every
        // holder is therefore the entry without a photo, after a photo load was started for the
        // first entry.
        List<ImageView> icons = Arrays.asList(
                rebound(new TotalSearchUserAdapter(a, new ArrayList<>(Arrays.asList(u1, u2))), a.rvUserListView).findViewById(R.id.ivProfileImage),
                rebound(new TotalSearchPostAdapter(a, posts), a.rvProjectPostListView).findViewById(R.id.ivProfileImage),
                rebound(new TotalSearchProjectPostAdapter(a, posts), a.rvProjectPostListView).findViewById(R.id.ivProfileImage));
        // The drawable held right after binding is recorded as each row's default icon.
        List<Drawable> defaults = new ArrayList<>();
        icons.forEach(icon -> defaults.add(icon.getDrawable()));
        // This waits for up to 5000 ms for any icon to change. In the passing case none changes
        // and the wait runs out, which gives a late photo load time to land.
        AppTestSupport.waitFor(() -> icons.stream().anyMatch(icon -> defaults.get(icons.indexOf(icon)) != icon.getDrawable()), 5000);
        for (int i = 0; i < icons.size(); i++) {
            // assertSame compares instances, so any replacement drawable fails, even one that
            // looks the same.
            assertSame("줄 " + i, defaults.get(i), icons.get(i).getDrawable());
        }
    }

    @Test
    public void repliesWithoutResultCloseTheLoadingDialog() {
        TotalSearchActivity a = open();
        // 서버가 오류 코드로 답하면 본문을 풀 수 없어 결과 없이 온다: 웹뷰 페이지(1202), 검색(1303)
        for (int what : new int[]{1202, 1303}) {
            // The dialog is shown before each code so that its closing can be seen for both.
            a.loading.showDialog(true);
            a.mHandler.sendMessage(Message.obtain(a.mHandler, what));
            // idle delivers the message to the handler before the dialog is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("응답 " + what, ShadowDialog.getLatestDialog().isShowing());
        }
    }

    // ---------------------------------------------------------------- 도움 함수

    /** 한 줄(ViewHolder)에 항목들을 차례로 그린다 (스크롤로 줄이 재사용되듯). 마지막 항목을 보이는 줄 */
    private static <H extends RecyclerView.ViewHolder> View rebound(RecyclerView.Adapter<H> adapter, RecyclerView parent) {
        // One holder is created with view type 0 and reused for every position. Any view a later
        // bind does not reset keeps the earlier item's value.
        H holder = adapter.onCreateViewHolder(parent, 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.onBindViewHolder(holder, i);
        }
        return holder.itemView;
    }

    /**
     * Builds a post with only a file name and a fixed registration date in yyyy-MM-dd HH:mm:ss
     * form, the same pattern the hours test writes.
     */
    private static TotalSearchProjectPostDTO post(String encFname) {
        TotalSearchProjectPostDTO p = new TotalSearchProjectPostDTO();
        p.setEnc_fname(encFname);
        p.setRegi_date("2024-01-15 10:00:00");
        return p;
    }

    private static TotalSearchActivity open() {
        // setup drives the activity through create, start and resume. settle then waits for any
        // dialog the screen opens on start.
        ActivityController<TotalSearchActivity> c = Robolectric.buildActivity(TotalSearchActivity.class,
                new Intent().setClassName("pro.lorvetra.bom", TotalSearchActivity.class.getName())).setup();
        settle();
        return c.get();
    }

    /** 입력란에 쓰고 키보드의 검색을 누른 뒤 응답이 올 때까지 (로딩 다이얼로그가 닫힐 때까지) */
    private static void search(TotalSearchActivity a, String word) {
        a.etSearch.setText(word);
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static void settle() {
        // This counts as done when no dialog was ever shown or the latest one is closed. It polls
        // for up to 10000 ms and fails the test on timeout.
        assertTrue("응답이 와야 한다", AppTestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        }, 10000));
        // A further 100 ms of main-looper time lets UI updates posted after the dialog closes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Reads the words straight from the activity's list, keeping its order.
     */
    private static List<String> recent(TotalSearchActivity a) {
        List<String> words = new ArrayList<>();
        for (RecentSearchRealmDTO dto : a.mSearchList) {
            words.add(dto.getSearch());
        }
        return words;
    }

    private static void click(View v) {
        // performClick returns false when the view has no click listener, which fails the test
        // here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View childOf(RecyclerView rv, int position) {
        // Idling first lets pending layout and adapter changes apply.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // assertion reports that with the position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("줄 " + position + " 이 보여야 한다", holder);
        return holder.itemView;
    }

    private static String textOf(RecyclerView rv, int position, int id) {
        return ((TextView) childOf(rv, position).findViewById(id)).getText().toString();
    }

    /** 줄 가운데를 눌렀다 뗀다 */
    private static void tapRow(RecyclerView rv, int position) {
        View row = childOf(rv, position);
        // Coordinates are in the RecyclerView's space: the row's left and top plus half its size.
        // For example, a row at left 0, top 120, width 400 and height 80 is touched at (200, 160).
        touch(rv, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    private static void touch(View v, float x, float y) {
        // Both events share one down time, and the up comes 50 ms later, well under the platform's
        // long-press timeout, so the pair acts as a tap.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void boardAndPostRowsTellTheHoursSinceTheirPost() {
        TotalSearchActivity a = open();
        search(a, "한인회");
        click(a.findViewById(R.id.rlBoardLayout));
        // 지금이 (이달이나 다음 달) 1일 12시인 시간대에서 본다: 13시간 전 글은 전달 말일 23시 글
        LocalDateTime first = LocalDate.now(ZoneOffset.UTC).minusDays(7).plusMonths(1).withDayOfMonth(1).atTime(12, 0);
        TimeZone zone = TimeZone.getDefault();
        // The raw offset is that target instant minus the current instant, so local time now reads
        // as day 1 at 12:00. The offset ranges from about minus six to plus twenty-four days,
        // which fits in int milliseconds.
        TimeZone.setDefault(new SimpleTimeZone((int) (first.toInstant(ZoneOffset.UTC).toEpochMilli() - System.currentTimeMillis()), "day1"));
        // finally restores the saved default zone, so other tests run in the real zone.
        try {
            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // Two hours before noon on day 1 stays on the same day, which should show as 2 hours
            // ago.
            a.mBoardTotalList.get(0).setRegi_date(first.minusHours(2).format(format));
            // Thirteen hours back lands on 23:00 of the previous month's last day, so the label
            // must count hours across the month boundary.
            a.mBoardTotalList.get(1).setRegi_date(first.minusHours(13).format(format));
            // The rows must be rebound to pick up the new dates before they are read.
            a.rvBoardTotalListView.getAdapter().notifyDataSetChanged();
            assertEquals("2" + a.getString(R.string.hourPrevious), textOf(a.rvBoardTotalListView, 0, R.id.tvWriteDate));
            assertEquals("13" + a.getString(R.string.hourPrevious), textOf(a.rvBoardTotalListView, 1, R.id.tvWriteDate));
            // 게시글 줄도 같은 13시간 전
            TotalSearchProjectPostDTO p = post("");
            p.setRegi_date(first.minusHours(13).format(format));
            // Binds this single post into a fresh holder of the post adapter so its date view can
            // be read.
            View row = rebound(new TotalSearchPostAdapter(a, new ArrayList<>(Arrays.asList(p))), a.rvProjectPostListView);
            assertEquals("13" + a.getString(R.string.hourPrevious), ((TextView) row.findViewById(R.id.tvPostDate)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
