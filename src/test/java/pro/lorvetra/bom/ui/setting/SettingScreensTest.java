/*
 * Robolectric tests that drive the screens opened from the drawer (notice list and detail,
 * settings, alarm settings, password change, open source licences, customer center) against the
 * servers set up by AppTestSupport.standIn. They check views, started intents, toasts, dialogs and
 * the StandInServers member record. signIn replays the intro flow and then writes the member's
 * fields into SpfManager the way a login would; intro alone leaves no login data. Screens are
 * built with start, or reached through open, which clicks a menu row, captures the intent that was
 * started and builds that screen from it. row and tap lay a RecyclerView out at a fixed size so
 * rows exist, and click and tap idle the main looper so posted work runs before anything is
 * asserted.
 */
package pro.lorvetra.bom.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pro.lorvetra.bom.AppTestSupport;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.ui.login.AgreementInformationDTO;
import pro.lorvetra.bom.ui.login.AgreementDetailActivity;
import pro.lorvetra.bom.ui.login.IntroActivity;
import pro.lorvetra.bom.ui.login.LoginActivity;
import pro.lorvetra.bom.ui.main.MainActivity;
import pro.lorvetra.bom.util.AppUtil;
import stub.server.StandInServers;

/**
 * 드로어에서 여는 화면들: 공지사항, 환경설정(알림 설정, 비밀번호 변경, 오픈소스 라이선스), 고객센터
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * Timeout given to every AppTestSupport wait in this class; server answers fill the screens
     * after creation, so assertions poll until a condition holds instead of checking once.
     */
    private static final long WAIT = 20000;

    @Before
    public void setUp() {
        // Each test begins with the StandInServers backend in place and permissions granted,
        // before any screen is built.
        AppTestSupport.standIn();
        AppTestSupport.grantPermissions();
    }

    // ================================================================ 업무별 흐름

    @Test
    public void noticeListRowOpensDetail() {
        signIn();
        // NOTICE_TYPE "C" picks the first tab; the same type must come back in the intent that
        // opens the detail screen.
        NoticeListActivity list = start(NoticeListActivity.class, new Intent().putExtra("NOTICE_TYPE", "C"));
        // The adapter fills only after the list answer arrives, so the test waits for the three
        // rows rather than reading the adapter straight away.
        assertTrue(AppTestSupport.waitFor(() -> list.adapter.getItemCount() == 3, WAIT));
        assertEquals("정기 점검 안내", text(row(list.rvNoticeList, 1), R.id.tvTitle));
        assertEquals("2024.02.01", text(row(list.rvNoticeList, 1), R.id.tvDate));

        // Tapping position 1 must open post index "2", so the detail intent carries the row's post
        // index rather than its adapter position.
        tap(list.rvNoticeList, 1);
        Intent next = AppTestSupport.nextStarted(list, WAIT);
        assertEquals("C", next.getStringExtra("NOTICE_TYPE"));
        assertEquals("2", next.getStringExtra("POST_INDEX"));
        // Robolectric records started activities without launching them, so the detail screen is
        // built by hand from the captured intent.
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, next);
        // A non-empty title is the sign that the detail query has answered.
        assertTrue(AppTestSupport.waitFor(() -> detail.tvTitle.getText().length() > 0, WAIT));
        assertEquals("정기 점검 안내", detail.tvTitle.getText().toString());
        assertEquals("2024.02.01", detail.tvDate.getText().toString());
        assertEquals("매월 첫째 주 일요일 새벽 2시부터 4시까지 점검이 있습니다.", detail.tvContent.getText().toString());
    }

    @Test
    public void alarmSwitchedOffStaysOffAfterReopen() {
        signIn();
        SettingActivity setting = start(SettingActivity.class, new Intent());
        // Reached through the settings menu row, so the menu wiring is tested as well as the alarm
        // screen.
        AlarmSettingActivity alarm = open(setting, R.id.rlAlarmSetting, AlarmSettingActivity.class);
        // 처음 조회는 "insert" 로 답하고 다시 조회한다: 두 번째 답으로 스위치가 채워질 때까지 기다린다
        assertTrue(AppTestSupport.waitFor(() -> !alarm.totalSelect
                && alarm.switchAlarm3.isChecked() && alarm.switchAlarmTotal.isChecked(), WAIT));

        // Turning one category off must also clear the total switch and must reach the member
        // record, which isNoti reads back.
        click(alarm.switchAlarm3);
        assertTrue(AppTestSupport.waitFor(() -> !alarm.switchAlarmTotal.isChecked(), WAIT));
        assertEquals("N", isNoti("3"));

        // A second alarm screen opened from the same settings screen loads its state from the
        // server again, so this shows the change was saved and not just kept in the first screen's
        // views.
        AlarmSettingActivity again = open(setting, R.id.rlAlarmSetting, AlarmSettingActivity.class);
        assertTrue(AppTestSupport.waitFor(() -> !again.totalSelect, WAIT));
        assertFalse(again.switchAlarm3.isChecked());
        // Only category 3 was changed, so category 1 is still on.
        assertTrue(again.switchAlarm1.isChecked());
        assertFalse(again.switchAlarmTotal.isChecked());

        // 전체 알림을 켜면 모든 분류가 켜진다
        click(again.switchAlarmTotal);
        // Category 3 turning back on is the sign that the total switch spread to every category.
        assertTrue(AppTestSupport.waitFor(() -> again.switchAlarm3.isChecked(), WAIT));
        assertTrue(again.switchAlarmTotal.isChecked());
        assertEquals("Y", isNoti("3"));
    }

    @Test
    public void passwordChangedThenOldOneRefusedAtLogin() {
        // The login intent from the intro is kept so the login screen can be built after the
        // password change.
        Intent loginIntent = signIn();
        SettingActivity setting = start(SettingActivity.class, new Intent());
        PasswordEditActivity edit = open(setting, R.id.rlPasswordEdit, PasswordEditActivity.class);
        // "Test1234!" is the member's current usr_pw, as passwordChecksAndWrongCurrentPassword
        // confirms by reading the record.
        changePassword(edit, "Test1234!", "Newpass12!", "Newpass12!");
        // Success shows as the edit screen finishing plus the success toast.
        assertTrue(AppTestSupport.waitFor(edit::isFinishing, WAIT));
        assertEquals(string(R.string.toast_password_change_true), ShadowToast.getTextOfLatestToast());

        LoginActivity login = start(LoginActivity.class, loginIntent);
        ((TextView) login.findViewById(R.id.etInputUserId)).setText("testuser01");
        ((TextView) login.findViewById(R.id.etInputUserPassword)).setText("Test1234!");
        click(login.findViewById(R.id.btnLogin));
        // The old password must be refused: the failure toast appears and no next screen is
        // started.
        assertTrue(AppTestSupport.waitFor(() -> string(R.string.error_toast_login_fail).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertNull(shadowOf(login).getNextStartedActivity());

        ((TextView) login.findViewById(R.id.etInputUserPassword)).setText("Newpass12!");
        click(login.findViewById(R.id.btnLogin));
        // The new password gets through to MainActivity.
        Intent main = AppTestSupport.nextStarted(login, WAIT);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void licenceRowShowsItsLicenceText() {
        // No sign-in is done here, and the list count below is asserted without waiting, so the
        // licence list is filled when the screen is created.
        SettingActivity setting = start(SettingActivity.class, new Intent());

        OpenSourceLicenseActivity licence = open(setting, R.id.rlOpenSourceLicense, OpenSourceLicenseActivity.class);
        assertEquals(19, licence.adapter.getItemCount());
        tap(licence.rvOpenSource, 0); // Flaticon ("NONE")
        // That row's licence is marked as none, so tapping it opens no dialog and the latest alert
        // dialog stays null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        tap(licence.rvOpenSource, 1); // Butter Knife (Apache)
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.license_title), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Butter Knife\nhttps://github.com/JakeWharton/butterknife"));
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Apache License, Version 2.0"));
        // Closed before the next tap so the dialog read afterwards is the one that tap opened.
        dialog.dismiss();

        tap(licence.rvOpenSource, 3); // Licenser (MIT)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("MIT License"));
    }

    @Test
    public void customerCenterTermsRowOpensAgreement() {
        signIn();
        CustomerCenterActivity center = start(CustomerCenterActivity.class, new Intent());
        // The customer center menu has four rows once its data arrives.
        assertTrue(AppTestSupport.waitFor(() -> center.adapter.getItemCount() == 4, WAIT));
        assertEquals("개인정보 처리방침", text(row(center.rvCustomerCenterMenuLIst, 1), R.id.tvTitle));
        assertEquals(AppUtil.getAppVersionName(), text(row(center.rvCustomerCenterMenuLIst, 3), R.id.tvAppVersion));

        tap(center.rvCustomerCenterMenuLIst, 3); // 앱 버전 줄은 열지 않는다
        // Nothing is started for the version row.
        assertNull(shadowOf(center).getNextStartedActivity());
        tap(center.rvCustomerCenterMenuLIst, 1);
        Intent next = AppTestSupport.nextStarted(center, WAIT);
        assertEquals(AgreementDetailActivity.class.getName(), next.getComponent().getClassName());
        // The agreement screen gets a serialised AgreementInformationDTO whose path points at the
        // privacy page.
        assertEquals("/web/terms/privacy.html", ((AgreementInformationDTO) next.getSerializableExtra("AGREEMENT_INFORMATION")).getPathUrl());
    }

    // ================================================================ 규칙과 오류 경로

    @Test
    public void passwordChecksAndWrongCurrentPassword() {
        signIn();
        PasswordEditActivity edit = start(PasswordEditActivity.class, new Intent());
        // These first three rule checks are asserted right after the click without waiting, so
        // they finish before the screen waits on any answer.
        changePassword(edit, "", "Newpass12!", "Newpass12!");
        assertEquals(string(R.string.toast_nowPasswordInputNo), ShadowToast.getTextOfLatestToast());
        changePassword(edit, "Test1234!", "abcdefgh", "abcdefgh"); // 특수문자 없음
        assertEquals(string(R.string.toast_passwordFormatNo), ShadowToast.getTextOfLatestToast());
        changePassword(edit, "Test1234!", "Newpass12!", "Newpass12?");
        assertEquals(string(R.string.toast_passwordEqualNo), ShadowToast.getTextOfLatestToast());
        // A mismatch also shows the not-match label as well as the toast.
        assertEquals(View.VISIBLE, edit.tvPasswordNotMatch.getVisibility());

        // A wrong current password passes the local rules and is refused only by the server, so
        // this one needs a wait and the screen stays open.
        changePassword(edit, "Wrong1234!", "Newpass12!", "Newpass12!");
        assertTrue(AppTestSupport.waitFor(() -> string(R.string.toast_password_change_false).equals(ShadowToast.getTextOfLatestToast()), WAIT));
        assertFalse(edit.isFinishing());
        // The member record still holds the old password, so nothing was changed.
        assertEquals("Test1234!", StandInServers.member("testuser01").get("usr_pw").getAsString());
    }

    @Test
    public void alarmSelectFailedClosesScreen() {
        intro(); // 로그인 정보 없음: 대역 서버가 회원을 찾지 못해 "failed"
        AlarmSettingActivity alarm = start(AlarmSettingActivity.class, new Intent());
        // A failed alarm query closes the screen and shows the generic catch-fail toast.
        assertTrue(AppTestSupport.waitFor(alarm::isFinishing, WAIT));
        assertEquals(string(R.string.error_toast_catch_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeTypeSwitchShowsServiceNotices() {
        signIn();
        NoticeListActivity list = start(NoticeListActivity.class, new Intent().putExtra("NOTICE_TYPE", "C"));
        assertTrue(AppTestSupport.waitFor(() -> list.adapter.getItemCount() == 3, WAIT));
        // Tapping the service tab reloads the list with the other notice type.
        click(list.rlService);
        // The first row's title changing is the sign that the reload has finished.
        assertTrue(AppTestSupport.waitFor(() -> "한인회 신년 행사 안내".equals(text(row(list.rvNoticeList, 0), R.id.tvTitle)), WAIT));
        assertEquals(3, list.adapter.getItemCount());
        // The underline indicator moves to the service tab and the admin one is hidden, not
        // removed.
        assertEquals(View.VISIBLE, list.viewService.getVisibility());
        assertEquals(View.INVISIBLE, list.viewAdmin.getVisibility());

        tap(list.rvNoticeList, 0);
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, AppTestSupport.nextStarted(list, WAIT));
        assertTrue(AppTestSupport.waitFor(() -> detail.tvTitle.getText().length() > 0, WAIT));
        assertEquals("한인회 신년 행사 안내", detail.tvTitle.getText().toString());
    }

    // ================================================================ 도움 함수

    /** 인트로 흐름을 대역 서버에 돌려 로그인 화면까지 (그 화면의 Intent) */
    private static Intent intro() {
        // Runs IntroActivity to its next screen and insists it is the login screen, so a broken
        // intro fails here instead of later.
        Intent next = AppTestSupport.nextScreen(Robolectric.buildActivity(IntroActivity.class).setup().get(), WAIT);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** 인트로 뒤 testuser01 의 ID 로그인이 저장하는 SPF 키 */
    public static Intent signIn() {
        Intent login = intro();
        // Each field is copied under its upper-case name, e.g. "mbs_code" is stored as "MBS_CODE";
        // a key missing from the member record makes get return null and getAsString throw.
        JsonObject m = StandInServers.member("testuser01");
        SpfManager spf = SpfManager.getInstance();
        for (String key : new String[]{"mbs_code", "adm_code", "usr_level", "usr_code", "name", "mobile", "usr_id"}) {
            spf.input(key.toUpperCase(), m.get(key).getAsString());
        }
        // Only shared preferences are written; no login request is sent.
        spf.input("LOGIN_STATUS", "Y");
        spf.input("LOGIN_TYPE", "M");
        return login;
    }

    private static String isNoti(String catCode) {
        // Returns is_noti ("Y" or "N") of the first alarm entry whose cat_code matches, or null
        // when the member has no entry for that code.
        for (JsonElement e : StandInServers.member("testuser01").getAsJsonArray("alarms")) {
            if (catCode.equals(e.getAsJsonObject().get("cat_code").getAsString())) {
                return e.getAsJsonObject().get("is_noti").getAsString();
            }
        }
        return null;
    }

    private static void changePassword(PasswordEditActivity edit, String now, String pw, String pwRe) {
        edit.etInputNowPassword.setText(now);
        edit.etInputNewPassword.setText(pw);
        edit.etInputNewPasswordRe.setText(pwRe);
        // All three fields are set before the click, so each call is one full attempt that ends
        // with whatever toast the screen shows.
        click(edit.findViewById(R.id.btnPasswordChange));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the intent at the screen, so both blank intents and ones captured from
        // started activities work; setup then takes the activity through create, start and resume.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** 메뉴를 눌러 열린 화면을 띄운다 */
    private static <T extends Activity> T open(Activity from, int menuId, Class<T> screen) {
        // open fails if the menu starts a screen other than the one expected.
        click(from.findViewById(menuId));
        Intent next = AppTestSupport.nextStarted(from, WAIT);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View row(RecyclerView rv, int position) {
        // Robolectric does not lay out views by itself; measuring and laying out at exactly 1080
        // by 2400 makes the layout manager bind the rows that fit, so a row beyond that height is
        // null and fails the assertion.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2400);
        View row = rv.getLayoutManager().findViewByPosition(position);
        assertNotNull("줄 " + position, row);
        return row;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 사용자처럼 줄 가운데를 눌렀다 뗀다 */
    private static void tap(RecyclerView rv, int position) {
        // The point is the row's centre in RecyclerView coordinates, e.g. a row at top 300 with
        // height 200 is touched at y 400.
        View row = row(rv, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart is sent through the RecyclerView, so listeners that watch
        // touch events, not only clicks, see a tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void unreadableServiceColourStillLoadsAlarms() {
        signIn();
        // An empty service colour is stored after sign-in; the alarm screen must still fill its
        // switches.
        SpfManager.getInstance().input("SVC_COLOR", "");
        AlarmSettingActivity alarm = start(AlarmSettingActivity.class, new Intent());
        assertTrue(AppTestSupport.waitFor(() -> !alarm.totalSelect && alarm.switchAlarmTotal.isChecked(), WAIT));
    }
}
