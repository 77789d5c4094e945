/*
 * Runs the signed-in main screen. It asks the server for the bottom tab menu, builds one tab per
 * enabled menu entry, and swaps a WebViewFragment into flContent whenever a tab is selected. A
 * side drawer opens settings, notice, guide, profile and web pages, and handles logout and account
 * deletion. Network replies, from the main thread or from two polling threads (tab red dots every
 * minute, account status every hour), all return through mHandler. That handler and the sticky
 * event bus subscriber update tabs, badges and profile views. mAppMenuList stays null until the
 * tab menu reply arrives, and code that indexes tabs needs that reply first.
 */
package pro.lorvetra.bom.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonTabMenu;
import pro.lorvetra.bom.dto.network.bld.common.ResponseCommonTabMenu_data_tab;
import pro.lorvetra.bom.dto.network.bld.common.ResponseTabDot;
import pro.lorvetra.bom.dto.network.bld.common.ResponseTabDot_data;
import pro.lorvetra.bom.dto.network.bld.common.ResponseUserIsStatus;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseAuthLogout;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinDelete;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseUserProfile;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseUserProfile_data;
import pro.lorvetra.bom.dto.network.bld.webview.ResponseWebviewPage;
import pro.lorvetra.bom.dto.network.bld.webview.ResponseWebviewPage_data;
import pro.lorvetra.bom.dto.network.chat.ResponseChat;
import pro.lorvetra.bom.dto.network.chat.ResponseChatCount;
import pro.lorvetra.bom.dto.ui.main.AppMenuDTO;
import pro.lorvetra.bom.eventbus.EventBusDTO;
import pro.lorvetra.bom.eventbus.Events;
import pro.lorvetra.bom.eventbus.GlobalBus;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDCommonClient;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.network.bld.client.BLDWebviewClient;
import pro.lorvetra.bom.network.chat.ChatApiId;
import pro.lorvetra.bom.network.chat.ChatClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.login.IntroActivity;
import pro.lorvetra.bom.ui.login.LoginActivity;
import pro.lorvetra.bom.ui.setting.CustomerCenterActivity;
import pro.lorvetra.bom.ui.setting.NoticeListActivity;
import pro.lorvetra.bom.ui.setting.SettingActivity;
import pro.lorvetra.bom.ui.webview.WebViewActivity;
import pro.lorvetra.bom.ui.webview.WebViewFragment;
import pro.lorvetra.bom.ui.webview.etc.WebViewSendMessage;
import pro.lorvetra.bom.util.AesUtil;
import pro.lorvetra.bom.util.AppUtil;
import pro.lorvetra.bom.util.FragmentUtil;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;

public class MainActivity extends BaseActivity{

    private static final String TAG = "MainActivity";

    /**
     * Request code passed with mCallbackHandler to AppUtil.appForceUpdate after each user profile
     * reply, which is where the app version check starts.
     */
    private static final int REQUEST_CODE_CALLBACK_APP_UPDATE = 31;

    /**
     * Static, so each onCreate replaces the shared instance; the logout and account deletion reply
     * cases close it, and the logout and delete requests show it.
     */
    public static LoadingDialogUtil loading;

    /**
     * Request code for the contact picker launched by smsInviteSend; onActivityResult also accepts
     * WebViewSendMessage.REQUEST_CODE_SMS_INVITE and treats both the same way.
     */
    private static final int REQUEST_CODE_SMS_INVITE = 32;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.imgCopyright)
    ImageView imgCopyright;

    @BindView(R.id.txtCopyright)
    TextView txtCopyright;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.ivProfileImage)
    CircleImageView ivProfileImage;
    @BindView(R.id.tvProfileName)
    TextView tvProfileName;
    @BindView(R.id.tvProfilePosition)
    TextView tvProfilePosition;

    @BindView(R.id.rlCopyright)
    RelativeLayout rlCopyright;

    /**
     * Zero means no first back press is pending; otherwise it holds the System.currentTimeMillis()
     * value of the first press in the two-press exit sequence.
     */
    long pressedTime = 0;

    // 하단 탭 메뉴 목록
    ArrayList<AppMenuDTO> mAppMenuList;

    /**
     * Filled from the user profile reply; the web view page reply encrypts it into the _TBL
     * parameter when the page type decrypts to "profile-view-list-a", so it is empty until a
     * profile reply has arrived.
     */
    String brdTbl = "";

    /**
     * Both guards the start of the status thread in userStatusCheck and is re-read by that thread
     * on each loop pass; setting it false stops the loop only after the current one-hour sleep
     * ends, since nothing interrupts that thread.
     */
    boolean userStatusProcessCheck = false;

    // 하단 빨간점 1분 주기 조회 스레드 (onDestroy 에서 끊는다)
    Thread tabDotThread;

    /**
     * Selecting and reselecting both call appMenuTabLoad, so tapping the current tab again builds
     * a new fragment and reloads that page. Unselecting only switches the icon back to its off
     * image.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag is the AppMenuDTO attached in bottomTabSetting; a tab without a tag would
            // throw here.
            AppMenuDTO vo = (AppMenuDTO)tab.getTag();
            LogUtil.d(TAG , "탭 선택 : " + vo.getMenu_id());
            appMenuTabLoad(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

            // The custom view was inflated in bottomTabSetting, so ivIcon always exists for tabs
            // built there; a menu id matching none of the branches keeps whatever icon it has.
            String menuId = ((AppMenuDTO)tab.getTag()).getMenu_id();

            View v = tab.getCustomView();
            ImageView menuImageView = v.findViewById(R.id.ivIcon);

            if("HOM".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_home_off);

            }else if("ADD".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_address_off);

            }else if("CHT".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_chatting_off);

            }
            else if("SNS".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_social_off);

            } else if("PLA".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_schedule_off);

            }else if("JOB".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_job_off);

            }else if("ALM".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_alarm_off);

            }else if("MEM".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_member_off);

            }else if("INV".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_invite);

            }
            else if("URG".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_address_off);

            }
            else if("COM".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_community_off);

            }else if("CON".equals(menuId)) {
                menuImageView.setImageResource(R.drawable.tab_main_consulate);

            }
            // Re-sets the same custom view instance that was just edited in place.
            tab.setCustomView(v);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            AppMenuDTO vo = (AppMenuDTO)tab.getTag();
            LogUtil.d(TAG , "탭 선택 : " + vo.getMenu_id());
            appMenuTabLoad(tab);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind can find the views, and
        // the toolbar must become the support action bar before toolbarInit calls
        // getSupportActionBar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The dialog is shown at once, before any request is sent.
        loading = new LoadingDialogUtil(this , "0");
        loading.showDialog(true);

        // Because getMessage is a sticky subscriber on the main thread, a stored event can be
        // delivered during this registration, before init has requested tabs; then mAppMenuList is
        // still null and the tab dot branches end in their catch blocks.
        eventBusRegister();

        init();

        // 회원 정보 활성화 / 비활성화 체크 로직
        userStatusCheck();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "메인 종료");
        eventBusUnRegister();
        // The status thread is not interrupted; clearing this flag makes its while condition false
        // at the next pass, after its current sleep.
        userStatusProcessCheck = false;
        // 하단 빨간점 조회 스레드를 끊는다: 닫힌 화면을 붙잡고 계속 조회하지 않게
        if (tabDotThread != null) {
            // Interrupting wakes Thread.sleep in the polling loop with InterruptedException, which
            // ends run(); a null field means the tab menu reply never started the thread.
            tabDotThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Started only from the tab menu success reply, after bottomTabSetting, because the dot reply
     * handler looks tabs up by index in mAppMenuList.
     */
    private void tabDotSetting() {
        try{
            Thread th = new Thread() {
                // The handler is bound to the main looper, but its handleMessage only defers to
                // the base class, so the one message sent at the start of run() leads to no view
                // change.
                Handler handler= new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                    }
                };

                // run() executes on the background thread; the request call itself is made here,
                // and its reply is handled by mHandler, which updates the views.
                public void run() {
                    super.run();
                    // 화면의 하단의 빨간점 표시 로직
                    Message msg = handler.obtainMessage();
                    handler.sendMessage(msg);
                    try {
                        // The loop has no exit condition and ends only when the thread is
                        // interrupted, which onDestroy does.
                        while (true) {
                            // 1분마다 한번씩 api를 호출한다.
                            apiApp2bldTabDot(false);
                            // 60000 ms is one minute, so a screen kept open for five minutes sends
                            // about six requests: one at start, then one after each sleep.
                            Thread.sleep(60000);
                        }
                    } catch (InterruptedException e) {
                        LogUtil.e(TAG, "메인 화면 하단 빨간점 표시 카운트 run 오류 : " + e.toString());
                    }
                }
            };
            // The thread is started before its reference is stored; onDestroy reads tabDotThread,
            // so it must be stored to be interrupted later.
            th.start();
            tabDotThread = th;
        }catch (Exception e) {
            LogUtil.e(TAG, "메인 화면 하단 빨간점 표시 카운트 오류 : " + e.toString());
        }
    }

    /**
     * 회원 활성화 비활성화 체크 스레드
     */
    private void userStatusCheck(){
        try{
            // A new Thread object is built on each call, but it is started only when the flag is
            // still false, so a second call while the loop runs leaves the new thread unstarted.
            Thread th1 = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        while (userStatusProcessCheck) {
                            // 60분마다 한번씩 api를 호출한다.
                            apiApp2bldUserIsStatus(false);
                            // 60000 * 60 is 3,600,000 ms, one hour, which fits in an int; the
                            // first request is sent immediately when the thread starts, before the
                            // first sleep.
                            Thread.sleep(60000 * 60);
                        }
                    } catch (InterruptedException e) {
                        LogUtil.e(TAG, "회원 활성화 비활성화 run 오류 : " + e.toString());
                    }
                }
            });

            LogUtil.d(TAG, "유저 활성화 상태 : " + userStatusProcessCheck);

            // The flag is set true before start() so the while condition in run() sees true on its
            // first check; if it were set after, the loop could exit at once.
            if(userStatusProcessCheck == false) {
                userStatusProcessCheck = true;
                th1.start();
            }
        }catch (Exception e) {
            LogUtil.e(TAG, "회원 활성화 비활성화 오류 : " + e.toString());
        }
    }

    private void getChatBadge(boolean isLoading){
        try{
            // The badge request runs on a fresh thread for each call; its reply arrives at
            // mHandler as ChatApiId.RESPONSE_CHAT_BADGE, where the chat tab's txtBadge is updated.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ChatClient.getInstance().requestBadge(mHandler);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
        }catch (Exception e) {
            LogUtil.e(TAG, "메인 화면 하단 빨간점 표시 카운트(chat badge) 오류 : " + e.toString());
        }
    }

    private void apiApp2bldTabDot(boolean isLoading){
        try{
            // Called from the polling thread; the reply arrives as RESPONSE_APP2BLD_TAB_DOT. An
            // exception thrown while sending is only logged, so the loop keeps going.
            BLDCommonClient.getInstance().requestApp2BldTabDot(mHandler);
        }catch (Exception e) {
            LogUtil.e(TAG, "메인 화면 하단 빨간점 표시 카운트(app2bld.tab.dot) 오류 : " + e.toString());
        }
    }

    private void apiApp2bldUserIsStatus(boolean isLoading){
        try{
            // Called once an hour from the status thread; the reply arrives as
            // RESPONSE_APP2BLD_USER_ISSTATUS, where status "N" signs the user out.
            BLDCommonClient.getInstance().requestApp2BldUserIsStatus(mHandler);
        }catch (Exception e) {
            LogUtil.e(TAG, "회원 활성화 상태 체크(app2bld.user.isStatus) 오류 : " + e.toString());
        }
    }

    /**
     * 이벤트 버스 에서 데이터를 받았을 때
     * 이벤트 종류에 따라 프로필 갱신, 채팅 배지 갱신, 하단 탭 빨간점 표시를 처리한다.
     *
     * @param e
     */
    @Subscribe(sticky = true , threadMode = ThreadMode.MAIN)
    public void getMessage(final Events.EventBusReceiveObject e) {
        // Events whose data is null or not an EventBusDTO are ignored. A null event type makes the
        // string switch throw, which the outer catch logs.
        Object object = e.getData();
        if(object != null) {
            LogUtil.d(TAG , "이벤트 버스 데이터 도착");
            if (object instanceof EventBusDTO) {
                try {
                    EventBusDTO eventBusDTO = (EventBusDTO) object;

                    // EVENTBUS_WEBVIEW_PROFILE_CHANGE, EVENTBUS_RELOAD_COUNT, EVENTBUS_WEBVIEW_MAIN_TAB_RED_DOT_SETTING, EVENTBUS_WEBVIEW_MAIN_TAB_ALARM_RED_DOT_SETTING
                    String eventbusType = eventBusDTO.getEventType();
                    // An event type outside the four listed leaves commonType at -1, and no branch
                    // runs.
                    int commonType = -1;
                    switch (eventbusType) {
                        case "EVENTBUS_WEBVIEW_PROFILE_CHANGE":
                            commonType = 0;
                            break;
                        case "EVENTBUS_RELOAD_COUNT":
                            commonType = 1;
                            break;
                        case "EVENTBUS_WEBVIEW_MAIN_TAB_RED_DOT_SETTING":
                            commonType = 2;
                            break;
                        case "EVENTBUS_WEBVIEW_MAIN_TAB_ALARM_RED_DOT_SETTING":
                            commonType = 3;
                            break;
                    }

                    // 프로필 정보 변경 후 회원 정보 다시 받아오기
                    if (commonType == 0) {
                        // Requesting the profile again makes the RESPONSE_APP2BLD_USER_PROFILE
                        // case refresh the drawer name, position, image and brdTbl, and run the
                        // version check again.
                        try {
                            apiApp2bldUserProfile(false);
                        } catch (Exception d) {
                            LogUtil.e(TAG, "프로필 정보 변경 후 이벤트버스 데이터 도착 후 오류 : " + d.toString());
                        }
                    }
                    // 채팅 배지 카운트 갱신
                    else if (commonType == 1) {
                        try {
                            getChatBadge(false);
                        } catch (Exception d) {
                            LogUtil.e(TAG, "프로필 정보 변경 후 이벤트버스 데이터 도착 후 오류 : " + d.toString());
                        }
                    }
                    // 이벤트 버스에서 화면 하단의 빨간점 표시를 period 하게 설정
                    else if (commonType == 2) {
                        // 탭의 빨간점 표시
                        try {
                            // The payload is a JSON string with a "data" array whose entries hold
                            // "menuId" and a string "readNotCount"; for example
                            // {"data":[{"menuId":"ALM","readNotCount":"3"},{"menuId":"JOB","readNotCount":"0"}]}
                            // shows the ALM dot and hides the JOB dot.
                            String msg = eventBusDTO.getMainTabReadNotCount();
                            JSONObject jsonObject = new JSONObject(msg);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // One try covers the whole loop, so an entry whose count does not
                            // parse as an integer stops the entries after it, while the ones
                            // before it keep their change.
                            for(int i=0; i<jsonArray.length(); i++) {
                                JSONObject selObject = (JSONObject) jsonArray.get(i);
                                int readCount = Integer.parseInt(selObject.getString("readNotCount"));
                                String menuId = selObject.getString("menuId");
                                if (readCount != 0) {
                                    // mAppMenuList.size() works as the tab count because
                                    // bottomTabSetting adds exactly one tab per list entry, in the
                                    // same order.
                                    for (int j = 0; j < mAppMenuList.size(); j++) {
                                        //탭 빨간점 표시 관련 커스텀 탭 설정하기
                                        String menuId_tab = ((TextView) tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tvMenuId)).getText().toString();
                                        // Tabs are matched by the menu id text stored in the
                                        // hidden tvMenuId of each custom view; unlike the polling
                                        // reply, this branch does not skip the CHT tab.
                                        if (menuId_tab.equals(menuId)) {
                                            tabLayout.getTabAt(j).getCustomView().findViewById(R.id.ivNew).setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    for (int j = 0; j < mAppMenuList.size(); j++) {
                                        //탭 빨간점 표시 관련 커스텀 탭 설정하기
                                        String menuId_tab = ((TextView) tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tvMenuId)).getText().toString();
                                        if (menuId_tab.equals(menuId)) {
                                            tabLayout.getTabAt(j).getCustomView().findViewById(R.id.ivNew).setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        } catch (Exception d) {
                            LogUtil.e(TAG, "메인 탭 알림 읽지 않은 알림 빨간점 표시 - 이벤트버스 데이터 도착 후 오류 : " + d.toString());
                        }
                    }
                    // 이벤트 버스에서 화면 하단의 빨간점 표시를 period 하게 설정
                    else if (commonType == 3) {
                        // 탭의 빨간점 표시
                        try {
                            String msg = eventBusDTO.getMainTabReadNotCount();
                            // Here the payload is a single object such as {"readNotCount":"5"};
                            // only the tab whose stored id is "ALM" changes, shown for non-zero
                            // and hidden for zero.
                            JSONObject jsonObject = new JSONObject(msg);

                            int readCount = Integer.parseInt(jsonObject.getString("readNotCount"));
                            for (int i = 0; i < mAppMenuList.size(); i++) {
                                //탭 빨간점 표시 관련 커스텀 탭 설정하기
                                String menuId_tab = ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvMenuId)).getText().toString();
                                if("ALM".equals(menuId_tab)) {
                                    if (readCount == 0) {
                                        tabLayout.getTabAt(i).getCustomView().findViewById(R.id.ivNew).setVisibility(View.GONE);
                                    } else {
                                        tabLayout.getTabAt(i).getCustomView().findViewById(R.id.ivNew).setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (Exception d) {
                            LogUtil.e(TAG, "메인 탭 알림 읽지 않은 알림 빨간점 표시 - 이벤트버스 데이터 도착 후 오류 : " + d.toString());
                        }
                    }
                } catch (Exception er) {
                    LogUtil.e(TAG, "갱신시킬 데이터 에러 : " + er.toString());
                }
            }
        }
    }

    /**
     *  EventBus Register
     */
    private void eventBusRegister(){
        // Registration exceptions are caught and logged, so the screen still opens without event
        // bus updates.
        try {
            GlobalBus.getInstance().register(this);
            LogUtil.d(TAG , "EventBus register success");
        } catch (Exception e) {
            LogUtil.e(TAG, "EventBus register error " + e.toString());
        }
    }

    /**
     *  EventBus unRegister
     */
    private void eventBusUnRegister(){
        // Called from onDestroy so the bus stops calling getMessage on a destroyed activity.
        try{
            GlobalBus.getInstance().unregister(this);
        }catch (Exception e){
            LogUtil.e(TAG , "EventBus unregister error " + e.toString());
        }
    }

    /**
     * Runs once from onCreate after the bus is registered.
     */
    private void init(){

        apiApp2bldCommonTabMenu(true);

        // copyright banner
        String urlLogo = SpfManager.getInstance().getString("copyright.logo_url", "");
        // An empty stored logo URL skips Glide, and the image view keeps its layout default.
        if(!urlLogo.equals("")) {
            Glide.with(this).load(urlLogo).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    /*
                        이미지 Glide 로 불러오기 실패시 후처리 로직
                     */
                    LogUtil.e(TAG, "copyright 이미지 Glide 불러오기 실패 : " + e.toString());
                    // Returning true tells Glide the failure is handled, so it does not apply an
                    // error drawable to imgCopyright; returning false on success lets Glide set
                    // the loaded image.
                    return true;
                }
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // 이미지 Glide 로 불러오기 성공시 후처리 로직
                    return false;
                }
            }).into(imgCopyright);
        }
        String txt = SpfManager.getInstance().getString("copyright.text", "");
        txtCopyright.setText(txt);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the tab menu reply has not arrived, so the badge
        // comes from that reply instead; later resumes, such as returning from a chat page,
        // refresh it here.
        if(mAppMenuList != null){
            getChatBadge(false);
        }
    }

    /**
     *  하단 탭 구성
     */
    private void bottomTabSetting(){
        //하단 탭 설정 부분
        for(int i=0; i<mAppMenuList.size(); i++) {
            // The listener is added only after the loop, so TabLayout's automatic selection of the
            // first added tab does not call appMenuTabLoad; each tab carries its AppMenuDTO as tag
            // for the listener.
            tabLayout.addTab(tabLayout.newTab().setTag(mAppMenuList.get(i)));
            // Inflated with a null parent, so no layout params come from a parent, and the params
            // are set explicitly before the view is attached.
            View view = LayoutInflater.from(this).inflate(R.layout.custom_tab_bottom, null);
            ImageView menuImageView = view.findViewById(R.id.ivIcon);
            TextView menuTitleTextView = view.findViewById(R.id.tvTitle);
            menuTitleTextView.setText(mAppMenuList.get(i).getMenu_title());

            // The hidden tvMenuId text is what the red dot code reads back to match server menu
            // ids against tabs.
            TextView menuId = view.findViewById(R.id.tvMenuId);
            menuId.setText(mAppMenuList.get(i).getMenu_id());

            // Every tab starts with its off icon; appMenuTabLoad switches the selected one to its
            // on icon.
            if("HOM".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_home_off);

            }else if("ADD".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_address_off);

            }else if("CHT".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_chatting_off);

            }
            else if("SNS".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_social_off);

            } else if("PLA".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_schedule_off);

            }else if("JOB".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_job_off);

            }else if("ALM".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_alarm_off);

            }else if("MEM".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_member_off);

            }else if("INV".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_invite);

            }
            else if("URG".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_address_off);

            }
            else if("COM".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_community_off);

            }else if("CON".equals(mAppMenuList.get(i).getMenu_id())) {
                menuImageView.setImageResource(R.drawable.tab_main_consulate);

            }
            // MATCH_PARENT in both directions lets the custom view fill the whole tab, and the
            // zero padding removes the inflated layout's padding.
            view.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setPadding(0, 0, 0, 0);
            tabLayout.getTabAt(i).setCustomView(view);
        }
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Added after all tabs exist, so the selections below are the first to trigger page loads.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        // The loop runs over every tab and never breaks, so if several tabs are marked is_main
        // "Y", the last one stays selected. Selecting a tab fires tabSelectedListener, so the main
        // tab's page loads here. When no tab is marked, the first tab, selected without the
        // listener when it was added, is selected again below, so its page loads as a reselection.
        for(int i=0; i<mAppMenuList.size(); i++) {
            String is_main = mAppMenuList.get(i).getIs_main();
            // Only the exact string "Y" marks a main tab; null or lowercase values do not.
            if("Y".equals(is_main)) {
                tabLayout.getTabAt(i).select();
            }
        }
        // 메인 탭이 없으면 첫 탭의 페이지를 연다
        if (tabLayout.getSelectedTabPosition() == 0 && !"Y".equals(mAppMenuList.get(0).getIs_main())) {
            // Example: for [ADD(N), JOB(N)] no tab was selected in the loop, position stays 0 and
            // ADD reloads through onTabReselected. For [ADD(N), HOM(Y)] position is 1 and this is
            // skipped. An empty menu list throws at get(0), and the tab menu reply's catch shows
            // its error toast.
            tabLayout.getTabAt(0).select();
        }
    }

    /**
     * 탭 메뉴 설정
     *
     * @param tab
     */
    private void appMenuTabLoad(TabLayout.Tab tab) {
        // The menu id is published on MainApp as curMenuId before anything else, including for the
        // invite tab.
        AppMenuDTO vo = (AppMenuDTO) tab.getTag();
        String menu_id = vo.getMenu_id();
        String menu_title = vo.getMenu_title();
        MainApp.getInstance().curMenuId = menu_id;

        // The invite tab keeps the current toolbar and page; it only opens the contact picker, so
        // the previous page stays in flContent while the invite tab shows as selected.
        if(!"INV".equals(menu_id)) {

            // The home tab shows a fixed string resource as title instead of the server's menu
            // title.
            if("HOM".equals(menu_id)){
                toolbarInit(getResources().getString(R.string.home_title), menu_id);
            }else {
                toolbarInit(menu_title, menu_id);
            }
        }

        // The custom view from bottomTabSetting is edited in place to show this tab's on icon.
        View view = tab.getCustomView();
        ImageView tabImageView = view.findViewById(R.id.ivIcon);

        if ("HOM".equals(menu_id)) {
            // Each selection builds a new fragment whose "type" argument is the menu id, and
            // replaces flContent with it under that id as tag; a menu id with no branch changes
            // the toolbar but no page or icon.
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_home_on);

        } else if ("ADD".equals(menu_id)) {
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_address_on);

        } else if ("CHT".equals(menu_id)) {
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_chatting_on);

        }else if ("SNS".equals(menu_id)) {
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_social_on);

        } else if ("PLA".equals(menu_id)) {

            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_schedule_on);

        } else if ("JOB".equals(menu_id)) {
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_job_on);

        } else if ("ALM".equals(menu_id)) {
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_alarm_on);

        } else if ("MEM".equals(menu_id)) {
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_member_on);

        }else if ("INV".equals(menu_id)) {
            // 사람 그려진 아이콘 누르기
            // 전화번호부 열기
            smsInviteSend();

        }else if ("URG".equals(menu_id)) {
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_address_on);

        }else if ("COM".equals(menu_id)) {
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_community_on);

        }else if ("CON".equals(menu_id)) {
            WebViewFragment wvf = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("type", menu_id);
            wvf.setArguments(args);
            FragmentUtil.replaceFragment(this, wvf, menu_id, R.id.flContent);
            tabImageView.setImageResource(R.drawable.tab_main_consulate);

        }
        // Re-sets the same edited custom view instance.
        tab.setCustomView(view);

    }

    /**
     * 상단 타이틀 툴바의 타이틀 이미지 설정
     *
     * @param str
     * @param type
     */
    private void toolbarInit(String str, String type) {
        //javaSDK를 이용하여 LayoutInflater 객체를 받는다.
        //이 객체는 Context 내에서 존재하는데 getSystemService 메소드를 이용한다.
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //LayoutInflater객체를 이용하여 inflate메소드를 이용하여 원하는 Layout을 객체화 한다.
        //자세히 보면 아래 .xml layout문서가 View형태로 View v 에 담기게 된다.
        View toolbar = inflater.inflate(R.layout.custom_toolbar, null);

        // A new toolbar view is inflated on each tab change, so its click listeners are attached
        // again below on the fresh view.
        ImageView imgLeft = toolbar.findViewById(R.id.ivLeft);
        TextView txtCenter = toolbar.findViewById(R.id.tvCenter);
        ImageView imgRight = toolbar.findViewById(R.id.ivRight);
        ImageView imgRightInside = toolbar.findViewById(R.id.ivRightInside);

        // All four toolbar parts are shown for every tab.
        imgLeft.setVisibility(View.VISIBLE);
        txtCenter.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        imgRightInside.setVisibility(View.VISIBLE);

        //toolbar view
        ActionBar actionBar = getSupportActionBar();
        // DISPLAY_SHOW_CUSTOM only, with the home button, up arrow and title disabled, leaves the
        // custom view as the only content of the action bar.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false); //앱 이름이 안 보이게 해줌
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // The custom view replaces the one set by the previous tab.
        getSupportActionBar().setCustomView(toolbar, layout);

        // The parent is only the Toolbar after setCustomView has attached the view; calling
        // getParent earlier would return null and the cast and insets call would fail.
        Toolbar parent =(Toolbar) toolbar.getParent();
        // Zeroing the content insets removes the Toolbar's default start gap so the custom view
        // reaches the edges.
        parent.setContentInsetsAbsolute(0,0);
        parent.setNavigationIcon(null);


        // Locked closed blocks the edge swipe, but openDrawer from the left icon below still opens
        // it, so the menu icon is the only way in.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        imgLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_menu));
        txtCenter.setText(str);
        imgRight.setBackground(getResources().getDrawable(R.drawable.tab_main_invite));
        imgRightInside.setBackground(getResources().getDrawable(R.drawable.toolbar_search));

        // The left icon toggles the drawer: closes it when open, opens it otherwise.
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(navigationView);
                }
            }
        });

        // The right icon opens the same contact picker invite flow as the invite tab.
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smsInviteSend();
            }
        });

        imgRightInside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the page info for the search page; the reply opens WebViewActivity with
                // the built URL.
                apiApp2BldWebviewPage("searchList", true);
            }
        });
    }

    /**
     * 백버튼 핸들 처리
     */
    @Override
    public void onBackPressed() {
        try{
            // Priority order: close an open drawer, then go back inside the tab's web history,
            // then run the two-press exit.
            if (drawerLayout.isDrawerOpen(navigationView)) {
                drawerLayout.closeDrawers();
            } else {
                 // When the current tab's web view can go back, back navigates within the page
                 // instead of starting the exit sequence.
                 Fragment tab = getSupportFragmentManager().findFragmentById(R.id.flContent);
                 // The web view field is read from the fragment in flContent; it is null when that
                 // fragment is not a WebViewFragment or has not set mWebView yet.
                 WebView tabWebView = tab instanceof WebViewFragment ? ((WebViewFragment) tab).mWebView : null;
                 if (tabWebView != null) {
                    if(tabWebView.canGoBack()) {
                        tabWebView.goBack();
                    } else {
                        // The first press only shows the hint and stores the time.
                        if (pressedTime == 0) {
                            ToastUtil.showShort(getResources().getString(R.string.backPress));
                            pressedTime = System.currentTimeMillis();
                        } else {
                            // This is the elapsed time in milliseconds since the first press.
                            // A second back press within 2000 ms of the first finishes
                            // the activity and kills the process. A press after more than 2000 ms
                            // shows the toast again and resets the timer to 0, so the next press
                            // starts a new window.
                            int elapsedMillis = (int) (System.currentTimeMillis() - pressedTime);

                            if (elapsedMillis > 2000) {
                                ToastUtil.showShort(getResources().getString(R.string.backPress));
                                pressedTime = 0;
                            } else {
                                finish();
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }
                    }
                } else {
                    // Without a web view the same two-press rule applies directly: first press at
                    // 10,000 ms is stored, a second at 11,500 ms gives 1,500 ms and exits, a
                    // second at 12,500 ms gives 2,500 ms and resets.
                    if (pressedTime == 0) {
                        ToastUtil.showShort(getResources().getString(R.string.backPress));
                        pressedTime = System.currentTimeMillis();
                    } else {
                        int elapsedMillis = (int) (System.currentTimeMillis() - pressedTime);

                        if (elapsedMillis > 2000) {
                            ToastUtil.showShort(getResources().getString(R.string.backPress));
                            pressedTime = 0;
                        } else {
                            finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                }
            }
        }catch (Exception e){
            LogUtil.e(TAG , "뒤로가기 앱 종료 오류 : " + e.toString());
        }
    }

    //sms invite code send
    public void smsInviteSend() {
        try{
            LogUtil.d(TAG, "전화번호부에서 사람 선택해서 초대 문자 호출");
            // The isActionMode flag on MainApp is set before the permission prompt, whether the
            // user then grants or denies.
            MainApp.getInstance().isActionMode = true;

            // TedPermission asks for READ_CONTACTS only if needed; the picker opens only in
            // onPermissionGranted.
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            try {
                                // ACTION_PICK on the phone data URI returns a single phone row,
                                // which onActivityResult queries for name and number.
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                                startActivityForResult(intent, REQUEST_CODE_SMS_INVITE);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "전화번호부 화면 불러오기 오류 : " + e.toString());
                            }
                        }
                        // A denied permission ends the flow with no picker and no message.
                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {

                        }
                    })
                    .setPermissions(Manifest.permission.READ_CONTACTS).check();
        }catch (Exception e) {
            LogUtil.e(TAG, "전화번호부에서 사람 선택해서 초대 문자 호출 오류" + e.toString());
        }
    }

    /////////// 네크워크 콜백 핸들러 ---------------------------------------------------------------------

    /**
     * Bld 공통 부분 처리
     */
    Handler mHandler = new Handler() {
        // mHandler is created on the main thread with the default constructor, so messages sent to
        // it are handled there even when the request started on a polling thread. Each case checks
        // msg.obj's type before casting; a null or other type is ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // 메인 TAB 메뉴(app2bld.common.tabMenu)
                case BLDApiId.RESPONSE_APP2BLD_COMMON_TABMENU:
                        if (msg.obj != null) {
                            if (msg.obj instanceof ResponseCommonTabMenu) {
                                try {
                                    ResponseCommonTabMenu mResponseCommonTabMenu = (ResponseCommonTabMenu) msg.obj;
                                    // A null data object or result throws into this case's catch
                                    // and shows the generic error toast.
                                    String commonMenuTabMenuResult = mResponseCommonTabMenu.getData().getResult();
                                    if (commonMenuTabMenuResult.equals("success")) {
                                        LogUtil.d(TAG, "메인 TAB 메뉴(app2bld.common.tabMenu) 성공.");

                                        // The list is rebuilt from scratch on each successful
                                        // reply.
                                        mAppMenuList = new ArrayList<>();
                                        ArrayList<ResponseCommonTabMenu_data_tab> mtabs = mResponseCommonTabMenu.getData().getTab();

                                        ArrayList<Integer> mNumberList = new ArrayList<>();
                                        // Example: seq values "2","1","2" with is_used Y, Y, N
                                        // give mNumberList [2,1], sorted to [1,2]; the result is
                                        // the seq 1 tab, then the first seq 2 tab, while the
                                        // second seq 2 tab is dropped as unused.
                                        for (int i = 0; i < mtabs.size(); i++) {
                                            // Seq values must parse as integers, or the whole tab
                                            // menu handler falls into its catch block and no tabs
                                            // are built. Each seq value is kept once, so a seq
                                            // shared by two tabs appears once in mNumberList.
                                            int seq = Integer.valueOf(mtabs.get(i).getSeq());
                                            if (!mNumberList.contains(seq)) {
                                                mNumberList.add(seq);
                                            }
                                        }
                                        Collections.sort(mNumberList);

                                        // For each sorted seq, every response tab is scanned
                                        // again, and those with that seq and is_used "Y" are
                                        // added. With two tabs sharing seq 3, both are added once,
                                        // in response order. Tabs with is_used other than "Y"
                                        // are never added.
                                        for (int j = 0; j < mNumberList.size(); j++) {
                                            int mNumberInt = mNumberList.get(j);
                                            for (int k = 0; k < mtabs.size(); k++) {
                                                // A fresh DTO is built for every pair of seq value
                                                // and response tab, and only the matching ones are
                                                // kept, so the work grows with distinct seq values
                                                // times tab count.
                                                AppMenuDTO mAppMenuDTO = new AppMenuDTO();

                                                mAppMenuDTO.setIs_main(mtabs.get(k).getIs_main());
                                                mAppMenuDTO.setIs_used(mtabs.get(k).getIs_used());
                                                mAppMenuDTO.setMenu_id(mtabs.get(k).getMenu_id());
                                                mAppMenuDTO.setMenu_title(mtabs.get(k).getMenu_title());
                                                mAppMenuDTO.setSeq(mtabs.get(k).getSeq());

                                                int numberInt = Integer.parseInt(mAppMenuDTO.getSeq());
                                                String isUsed = mAppMenuDTO.getIs_used();

                                                if (mNumberInt == numberInt && "Y".equals(isUsed)) {
                                                    mAppMenuList.add(mAppMenuDTO);
                                                }
                                            }
                                        }
                                        // Logs the final tab order, which is the order tabs are
                                        // added in bottomTabSetting.
                                        for (int i = 0; i < mAppMenuList.size(); i++) {
                                            LogUtil.d(TAG, "하단 탭에 보여줄 메뉴 : " + mAppMenuList.get(i).getMenu_id());
                                        }

                                        // 탭 하단 설정
                                        bottomTabSetting();

                                        // 메인 화면 하단 빨간점 표시 카운트 (1분 주기): 탭이 있을 때만
                                        tabDotSetting();

                                        // 유저 프로필 설정하기
                                        getChatBadge(false);
                                        // Order matters: tabs must exist before the dot polling
                                        // and chat badge, whose replies look up tab custom views
                                        // by index; the profile request comes last, and its reply
                                        // also starts the version check.
                                        apiApp2bldUserProfile(true);

                                    } else {
                                        // A non-success result builds no tabs and starts no
                                        // polling.
                                        LogUtil.d(TAG, "메인 TAB 메뉴(app2bld.common.tabMenu) 실패.");
                                        // 안내 토스트 메시지 띄우기
                                        ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data), "3", TAG);
                                    }
                                } catch (Exception e) {
                                    LogUtil.e(TAG, "메인 TAB 메뉴(app2bld.common.tabMenu) 핸들러 오류 : " + e.toString());
                                    ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                                }
                            }
                        }
                    break;

                // 웹뷰 page 정보 가져오기(app2bld.webview.page)
                case BLDApiId.RESPONSE_APP2BLD_WEBVIEW_PAGE:
                    if (msg.obj != null) {
                        if (msg.obj instanceof ResponseWebviewPage) {
                            try {
                                ResponseWebviewPage mResponseWebviewPage = (ResponseWebviewPage) msg.obj;
                                ResponseWebviewPage_data mResponseWebviewPage_data = mResponseWebviewPage.getData();

                                // A null data object or result throws into the catch, which shows
                                // the generic error toast.
                                String result = mResponseWebviewPage_data.getResult();
                                if (result.equals("success")) {
                                    LogUtil.d(TAG, "웹뷰 page 정보 가져오기(app2bld.webview.page) 성공.");

                                    // The URL is built as wvUrl?PageType=P&wvPrf=W, with P the
                                    // page type exactly as received and W the encrypted wvPrfInfo
                                    // from preferences; extra parameters are added below by page
                                    // type.
                                    String wvUrl = mResponseWebviewPage_data.getWvUrl();
                                    String pageType = mResponseWebviewPage_data.getParams().getPageType();
                                    String wvPrf = AesUtil.encryptAES256(SpfManager.getInstance().wvPrfInfo());

                                    StringBuilder sb = new StringBuilder();
                                    sb.append(wvUrl);
                                    sb.append("?");

                                    sb.append("PageType");
                                    sb.append("=");
                                    sb.append(pageType);
                                    sb.append("&");
                                    sb.append("wvPrf");
                                    sb.append("=");
                                    sb.append(wvPrf);

                                    // The received page type is decrypted only to choose the extra
                                    // parameters; the URL keeps the received form.
                                    String getPageType = AesUtil.decryptAES256(mResponseWebviewPage_data.getParams().getPageType());
                                    if ("profile-view-list-a".equals(getPageType)) {
                                        // The _TBL value comes from the brdTbl field set by the
                                        // last profile reply, so before any profile reply it
                                        // encrypts an empty string.
                                        String tblParam = AesUtil.encryptAES256(brdTbl);
                                        sb.append("&");
                                        sb.append("_TBL");
                                        sb.append("=");
                                        sb.append(tblParam);
                                        //MBSCODE Params
                                        String mbsParam = AesUtil.encryptAES256(SpfManager.getInstance().getString("MBS_CODE", ""));
                                        // profile-view-list-a and search-list-a send the member
                                        // code as nMbsCode, while doc-list sends it under mbsCode.
                                        sb.append("&");
                                        sb.append("nMbsCode");
                                        sb.append("=");
                                        sb.append(mbsParam);
                                    }else if ("doc-list".equals(getPageType)) {
                                        //MBSCODE Params
                                        String mbsParam = AesUtil.encryptAES256(SpfManager.getInstance().getString("MBS_CODE", ""));
                                        sb.append("&");
                                        sb.append("mbsCode");
                                        sb.append("=");
                                        sb.append(mbsParam);
                                    }else if ("search-list-a".equals(getPageType)) {
                                        //MBSCODE Params
                                        String mbsParam = AesUtil.encryptAES256(SpfManager.getInstance().getString("MBS_CODE", ""));
                                        sb.append("&");
                                        sb.append("nMbsCode");
                                        sb.append("=");
                                        sb.append(mbsParam);

                                        //brdTbl Params
                                        String tblParam = AesUtil.encryptAES256(mResponseWebviewPage_data.getBrdTbl());
                                        // Unlike profile-view-list-a, the search page takes _TBL
                                        // from this reply's own brdTbl, not from the stored
                                        // profile value.
                                        sb.append("&");
                                        sb.append("_TBL");
                                        sb.append("=");
                                        sb.append(tblParam);
                                    }

                                    // Page types other than the three listed open the base URL
                                    // with only PageType and wvPrf.
                                    Intent mWebViewActivityIntent = new Intent(MainActivity.this, WebViewActivity.class);
                                    mWebViewActivityIntent.putExtra("WEB_VIEW_URL", sb.toString());
                                    // The "Y" extra asks WebViewActivity to show its loading state
                                    // while the page opens.
                                    mWebViewActivityIntent.putExtra("WEB_VIEW_LOADING_SHOW", "Y");
                                    startActivity(mWebViewActivityIntent);

                                } else {
                                    LogUtil.d(TAG, "웹뷰 page 정보 가져오기(app2bld.webview.page) 실패.");
                                    // 안내 토스트 메시지 띄우기
                                    ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data), "3", TAG);
                                }
                            } catch (Exception e) {
                                LogUtil.e(TAG, "웹뷰 Page 정보 결과 수신 핸들러 오류 : " + e.toString());
                                ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                            }
                        }
                    }
                    break;

                // 메인 화면 하단 빨간점 표시 카운트(app2bld.tab.dot)
                case BLDApiId.RESPONSE_APP2BLD_TAB_DOT:
                    if (msg.obj != null && msg.obj instanceof ResponseTabDot) {
                        try {
                            ResponseTabDot mResponseTabDot = (ResponseTabDot) msg.obj;
                            // The result is read directly on the reply object here, not through
                            // getData() as in the other cases.
                            if ("success".equals(mResponseTabDot.getResult())) {
                                LogUtil.d(TAG, "메인 화면 하단 빨간점 표시 카운트(app2bld.tab.dot) 성공");
                                ArrayList<ResponseTabDot_data> dotList = mResponseTabDot.getData();
                                // Example: entries (ALM,"2") and (CHT,"4") show the ALM dot and
                                // leave the CHT dot unchanged; an entry (CHT,"0") hides the CHT
                                // dot, because the hide branch has no CHT exclusion.
                                for (int i = 0; i < dotList.size(); i++) {
                                    ResponseTabDot_data dotData = dotList.get(i);
                                    // A count that does not parse as an integer sends the whole
                                    // reply into the catch, which shows the error toast on this
                                    // one-minute cycle.
                                    int readCount = Integer.parseInt(dotData.getRead_not_count());
                                    String menuId = dotData.getMenu_id();
                                    if (readCount != 0) {
                                        for (int j = 0; j < mAppMenuList.size(); j++) {
                                            // 채팅 탭은 배지 카운트로 표시하므로 빨간점 제외
                                            String menuId_tab = ((TextView) tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tvMenuId)).getText().toString();
                                            // The chat tab is skipped because chat unread counts
                                            // are shown through txtBadge by the badge reply
                                            // instead.
                                            if (menuId_tab.equals(menuId) && !"CHT".equals(mAppMenuList.get(j).getMenu_id())) {
                                                tabLayout.getTabAt(j).getCustomView().findViewById(R.id.ivNew).setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        for (int j = 0; j < mAppMenuList.size(); j++) {
                                            String menuId_tab = ((TextView) tabLayout.getTabAt(j).getCustomView().findViewById(R.id.tvMenuId)).getText().toString();
                                            if (menuId_tab.equals(menuId)) {
                                                tabLayout.getTabAt(j).getCustomView().findViewById(R.id.ivNew).setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            } else {
                                LogUtil.d(TAG, "메인 화면 하단 빨간점 표시 카운트(app2bld.tab.dot) 실패");
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "메인 화면 하단 빨간점 표시 카운트(app2bld.tab.dot) 핸들러 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                        }
                    }
                    break;

                // 채팅 배지 카운트
                case ChatApiId.RESPONSE_CHAT_BADGE:
                    if (msg.obj != null && msg.obj instanceof ResponseChat) {
                        ResponseChat mResponseChat = (ResponseChat) msg.obj;
                        ResponseChatCount mResponseChatCount = mResponseChat.getResult();
                        // Only status "200" updates the badge; other statuses leave the tab as it
                        // is.
                        if (mResponseChat.getStatus().equals("200")) {
                            // The count is compared as a string, so only exactly "0" counts as
                            // none; any other value, such as "7", is shown as the badge text.
                            if (!mResponseChatCount.getBadge_count().equals("0")) {
                                for (int i = 0; i < mAppMenuList.size(); i++) {
                                    if ("CHT".equals(mAppMenuList.get(i).getMenu_id())) {
                                        TextView txtBadge = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.txtBadge);
                                        txtBadge.setVisibility(View.VISIBLE);
                                        txtBadge.setText(mResponseChatCount.getBadge_count());
                                    }
                                }
                            } else {
                                for (int i = 0; i < mAppMenuList.size(); i++) {
                                    if ("CHT".equals(mAppMenuList.get(i).getMenu_id())) {
                                        TextView txtBadge = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.txtBadge);
                                        // INVISIBLE keeps the badge's space in the tab layout, and
                                        // the "0" text is still written into the hidden view.
                                        txtBadge.setVisibility(View.INVISIBLE);
                                        txtBadge.setText(mResponseChatCount.getBadge_count());
                                    }
                                }
                            }
                        }
                    }
                    break;

                // 회원 활성화 상태 체크 요청 (app2bld.user.isStatus)
                case BLDApiId.RESPONSE_APP2BLD_USER_ISSTATUS:
                    if(msg.obj != null && msg.obj instanceof ResponseUserIsStatus){
                        try{
                            ResponseUserIsStatus responseUserIsStatus = (ResponseUserIsStatus)msg.obj;
                            // Only a "success" result with status "N" acts; any other status
                            // leaves the session as it is.
                            String result = responseUserIsStatus.getData().getResult();
                            //성공시
                            if("success".equals(result)){
                                LogUtil.d(TAG, "유저 상태 활성화 체크(app2bld.user.isStatus) 성공");

                                String status = responseUserIsStatus.getData().getStatus();
                                LogUtil.d(TAG , "status :::::: " + status);

                                // N : 비활성화 상태 -> 로그아웃 처리
                                if("N".equals(status)) {
                                    // 저장된 사용자 정보 초기화
                                    SpfManager.getInstance().init();

                                    // 비활성화 타이머를 작동시키지 않기 위해서 false 처리
                                    userStatusProcessCheck = false;

                                    // 백그라운드 상태일 때
                                    if(MainApp.getInstance().isBackground) {
                                        // The stored preferences are cleared before the logout
                                        // keys are written, so LOGOUT_CHECK and LOGOUT_MESSAGE
                                        // survive the reset. In the background the values 1 and
                                        // the message are only stored, and no screen is opened.
                                        LogUtil.i(TAG, "FCM PUSH 백그라운드 상태");

                                        SpfManager.getInstance().input("LOGOUT_CHECK", 1);
                                        SpfManager.getInstance().input("LOGOUT_MESSAGE", getResources().getString(R.string.toast_userDisable));
                                    }else{
                                        LogUtil.i(TAG, "FCM PUSH 포그라운드 상태");
                                        // In the foreground, value 2 is stored and IntroActivity
                                        // is started in a cleared new task, which removes this
                                        // activity from the back stack.
                                        SpfManager.getInstance().input("LOGOUT_CHECK", 2);
                                        SpfManager.getInstance().input("LOGOUT_MESSAGE", getResources().getString(R.string.toast_userDisable));

                                        // 인트로 화면으로 이동
                                        Intent intent = new Intent(MainActivity.this, IntroActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }
                            }else{
                                LogUtil.d(TAG, "유저 상태 활성화 체크(app2bld.user.isStatus) 실패");
                            }
                        }catch (Exception e){
                            LogUtil.e(TAG, "유저 상태 활성화 체크(app2bld.user.isStatus) 핸들러 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                        }
                    }
                    break;

                // 유저의 기본 프로필(app2bld.user.profile)
                case BLDApiId.RESPONSE_APP2BLD_USER_PROFILE:
                    if(msg.obj != null && msg.obj instanceof ResponseUserProfile){
                        try{
                            ResponseUserProfile mResponseUserProfile = (ResponseUserProfile)msg.obj;
                            ResponseUserProfile_data mResponseUserProfile_data = mResponseUserProfile.getData();
                            // The version check at the end of this case runs after both the
                            // success and failure branches.
                            String result = mResponseUserProfile_data.getResult();

                            //유저 프로필 정보 받아와서 셋팅
                            if(result.equals("success")) {
                                LogUtil.d(TAG, "회원 기본 프로필(app2bld.user.profile) 성공.");
                                // 이름
                                String name = mResponseUserProfile_data.getUsr_name();
                                // The name is saved to preferences under NAME before the drawer
                                // views are filled.
                                SpfManager.getInstance().input("NAME", name);

                                // 직급(부서) 정보
                                String position = mResponseUserProfile_data.getPos_name();
                                // 프로필 클릭시 웹뷰로 이동하는 url params
                                brdTbl = mResponseUserProfile_data.getBrdTbl();

                                // The image URL is the stored PATH_PROFILE prefix joined with the
                                // encrypted file name from the reply.
                                String profileImage = mResponseUserProfile_data.getEnc_fname();
                                String profileDocument = SpfManager.getInstance().getString("PATH_PROFILE", "");
                                tvProfileName.setText(name);
                                tvProfilePosition.setText(position);

                                // 프로필 이미지 넣기
                                if("".equals(profileImage)){
                                    // An empty file name shows the bundled default profile image
                                    // without a network load.
                                    ivProfileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile));
                                } else {
                                    Glide.with(MainActivity.this).load(profileDocument + profileImage).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // On a failed load the default image is set by hand,
                                            // and returning true stops Glide from applying its own
                                            // error handling to ivProfileImage.
                                            LogUtil.e(TAG , "프로필 이미지 Glide 불러오기 실패 : " + e.toString());
                                            ivProfileImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile));
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    }).into(ivProfileImage);
                                }
                            }else{
                                LogUtil.d(TAG, "회원 기본 프로필(app2bld.user.profile) 실패.");
                                // 안내 토스트 메시지 띄우기
                                ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data), "3", TAG);
                            }

                            //앱 버전 체크 시작
                            String appVersionResult = mResponseUserProfile.getVersion().getA();
                            // The app version value from the reply decides through AppUtil whether
                            // an update is forced; results go to mCallbackHandler with request
                            // code 31.
                            AppUtil.appForceUpdate(MainActivity.this , appVersionResult , mCallbackHandler , REQUEST_CODE_CALLBACK_APP_UPDATE);
                        }catch (Exception e){
                            LogUtil.e(TAG, "회원 기본 프로필 핸들러 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                        }
                    }
                    break;

                // 로그아웃(app2bld.auth.logout)
                case BLDApiId.RESPONSE_APP2BLD_AUTH_LOGOUT:
                    if(msg.obj != null && msg.obj instanceof ResponseAuthLogout) {
                        try {
                            ResponseAuthLogout mResponseAuthLogout = (ResponseAuthLogout) msg.obj;
                            // A null data object or result falls into the catch, which still
                            // closes the loading dialog.
                            String result = mResponseAuthLogout.getData().getResult();
                            //로그아웃 후에는 SharedPreference 지우고 다시 로그인 화면으로 보낸다. 되돌리거나 뒤로가기 안됨.
                            if(result.equals("success")) {
                                LogUtil.d(TAG, "로그아웃(app2bld.auth.logout) 성공.");

                                // 저장된 사용자 정보 초기화
                                SpfManager.getInstance().init();

                                // 로그인 화면으로 이동
                                Intent mLoginIntent = new Intent(MainActivity.this, LoginActivity.class);
                                // NEW_TASK with CLEAR_TOP starts the login screen, and finish
                                // removes this screen so back does not return to it.
                                mLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mLoginIntent);
                                finish();
                            }else{
                                LogUtil.d(TAG, "로그아웃(app2bld.auth.logout) 실패.");
                                // 안내 토스트 메시지 띄우기
                                ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data), "3", TAG);
                            }
                            // The dialog opened by apiApp2bldAuthLogout is closed on success and
                            // on failure; the catch closes it as well.
                            loading.closeDialog();
                        }catch (Exception e){
                            LogUtil.e(TAG, "로그아웃 핸들러 오류 : " + e.toString());
                            loading.closeDialog();
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                        }
                    }
                    break;

                // 회원 탈퇴(app2bld.join.delete)
                case BLDApiId.RESPONSE_APP2BLD_JOIN_DELETE:
                    if(msg.obj != null && msg.obj instanceof ResponseJoinDelete) {
                        try {
                            ResponseJoinDelete mResponseJoinDelete = (ResponseJoinDelete) msg.obj;
                            // A null result is treated as failure here, since the string literal
                            // is compared against it.
                            String result = mResponseJoinDelete.getData().getResult();
                            //탈퇴 후에는 SharedPreference 지우고 다시 로그인 화면으로 보낸다. 되돌리거나 뒤로가기 안됨.
                            if("success".equals(result)) {
                                LogUtil.d(TAG, "회원 탈퇴(app2bld.join.delete) 성공");

                                //SPF 삭제
                                SpfManager.getInstance().init();
                                Intent mLoginIntent = new Intent(MainActivity.this, LoginActivity.class);
                                mLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mLoginIntent);
                                finish();
                                // The success toast is shown after finish has been called on this
                                // screen.
                                ToastUtil.showLong(getResources().getString(R.string.toast_user_delete_success));
                            } else {
                                LogUtil.d(TAG, "회원 탈퇴(app2bld.join.delete) 실패");
                                ToastUtil.showLong(getResources().getString(R.string.toast_user_delete_failed));
                            }
                            // The dialog opened by the deletion confirm button is closed whether
                            // the deletion succeeded or not.
                            loading.closeDialog();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "회원 탈퇴(app2bld.join.delete) 핸들러 오류 : " + e.toString());
                            loading.closeDialog();
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Handed to AppUtil.appForceUpdate; its switch has no case labels, so messages sent here get
     * only the base class handling.
     */
    Handler mCallbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

    private void apiApp2bldCommonTabMenu(boolean isLoading){
        try{
            // The reply arrives as RESPONSE_APP2BLD_COMMON_TABMENU, where the tabs are built.
            BLDCommonClient.getInstance().requestApp2BldCommonTabMenu(mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "메인 TAB 메뉴(app2bld.common.tabMenu) 오류 : " + e.toString());
        }
    }

    private void apiApp2bldUserProfile(boolean isLoading){
        try{
            // Called after the tab menu is built and again on profile change events; the reply
            // fills the drawer header.
            BLDLoginSettingClient.getInstance().requestApp2BldUserProfile(mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "회원 기본 프로필 가져오기 실패(app2bld.user.profile) : " + e.toString());
        }
    }

    /**
     * 로그아웃 api 연동
     *
     * @param isLoading
     */
    private void apiApp2bldAuthLogout(boolean isLoading){
        try{
            // The dialog is shown before the request is sent; the logout reply case closes it.
            loading.showDialog(isLoading);
            BLDLoginSettingClient.getInstance().requestApp2BldAuthLogout(mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "로그아웃 실패(app2bld.auth.logout) : " + e.toString());
        }
    }

    private void apiApp2BldWebviewPage(String pageType, boolean isLoading){
        try{
            // pageType is a keyword such as "searchList", "myProfileList" or "userGuide"; the
            // reply opens WebViewActivity with a URL built from the reply.
            BLDWebviewClient.getInstance().requestApp2BldWebviewPage(pageType, mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "웹뷰 Page 정보(app2bld.webview.page) 불러오기 실패 : " + e.toString());
        }
    }

    /**
     * 초대 코드 요청(app2bld.user.inviteCode)
     *
     * @param usrName
     * @param usrNo
     * @param sharedText
     * @param isLoading
     */
    private void apiApp2BldUserInviteCode(String usrName, String usrNo, String sharedText, boolean isLoading){
        // Sends the invitee name, number and shared text to the client, with mHandler as the reply
        // target.
        try{
            BLDCommonClient.getInstance().requestApp2BldUserInviteCode(usrName, usrNo, sharedText, mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "초대 코드 요청(app2bld.user.inviteCode) 불러오기 실패 : " + e.toString());
        }
    }

    /////////// 사이드 관련 리스너 ---------------------------------------------------------------------

    // copyright image click event handler
    @OnClick(R.id.rlCopyright)
    void copyrightClick(){
        // A missing link type defaults to "1", which means the banner is not clickable.
        String linkType = SpfManager.getInstance().getString("copyright.link_type", "1");
        if(linkType.equals("1")) {
            return;
        }

        // An empty stored URL also makes the click do nothing.
        String urlString = SpfManager.getInstance().getString("copyright.link_url", "");
        if (urlString.equals("")) {
            return;
        }
        if(urlString.startsWith("https://") || urlString.startsWith("http://")) {
        }
        else {
            urlString = "http://" + urlString;
        }

        if(linkType.equals("2")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
            // Type "2" opens the URL in an external browser, with the intent limited to one fixed
            // browser package by setPackage.
            intent.setPackage("com.android.chrome");
            startActivity(intent);
        }
        else if(linkType.equals("3")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("WEB_VIEW_URL", urlString);
            // Type "3" opens the URL in the app's own WebViewActivity; any other type does
            // nothing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    // user logout click listener
    @OnClick(R.id.llLogOut)
    void userLogoutClick(){
        // Shows the loading dialog and sends the logout request; the reply case clears preferences
        // and opens the login screen.
        apiApp2bldAuthLogout(true);
    }

    @OnClick(R.id.llProfileList)
    void myProfileDetailClick(){
        try{
            // Asks the server for the profile page info; the web view page reply opens it, adding
            // brdTbl when the page type matches.
            apiApp2BldWebviewPage("myProfileList", true);
        }catch (Exception e){
            LogUtil.e(TAG, "프로필 정보 클릭 오류 : " + e.toString());
        }
    }

    /**
     * 환경설정 화면이동
     */
    @OnClick(R.id.llSetting)
    void settingClick(){
        Intent in = new Intent(this, SettingActivity.class);
        startActivity(in);
    }

    /**
     * 고객센터 화면으로 이동
     */
    @OnClick(R.id.llCustomerCenter)
    void customerCenterClick(){
        Intent in = new Intent(this, CustomerCenterActivity.class);
        startActivity(in);
    }

    /**
     * 공지사항 클릭 (네이티브)
     */
    @OnClick(R.id.llNotice)
    void noticeClick(){
        Intent in = new Intent(this, NoticeListActivity.class);
        // The "C" value of NOTICE_TYPE is passed unchanged to NoticeListActivity.
        in.putExtra("NOTICE_TYPE", "C");
        startActivity(in);
    }

    /**
     * 사용자 가이드 클릭
     */
    @OnClick(R.id.llUserGuide)
    void userGuideClick(){
        try{
            // The guide page URL comes from the web view page reply, like the search and profile
            // pages.
            apiApp2BldWebviewPage("userGuide", true);
        }catch (Exception e){
            LogUtil.e(TAG, "사용자 가이드 클릭 오류 : " + e.toString());
        }
    }

    /**
     * 회원 탈퇴하기
     */
    @OnClick(R.id.llUserDelete)
    void userDeleteClick(){
        try{
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // Not cancelable, so the dialog closes only through its confirm or cancel button.
            dialog.setCancelable(false);
            // 제목
            dialog.setTitle(getResources().getString(R.string.userDelete));
            // 메시지
            dialog.setMessage(getResources().getString(R.string.userDeleteMessage));
            // 버튼
            dialog.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try{
                        // The loading dialog is shown before the deletion request; the join delete
                        // reply case closes it.
                        loading.showDialog(true);
                        BLDLoginSettingClient.getInstance().requestApp2BldJoinDelete(mHandler);
                    }catch (Exception e){
                        try{
                            LogUtil.e(TAG, "회원 탈퇴(app2bld.join.delete) 오류 : " + e.toString());
                        }catch (Exception d){
                            LogUtil.e(TAG, " : " + d.toString());
                        }
                    }
                }
            });
            // Cancel 버튼 클릭시
            dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    LogUtil.d(TAG, "회원탈퇴 취소 클릭");
                }
            });
            // 메시지 출력
            dialog.show();
        }catch (Exception e){
            LogUtil.e(TAG, "회원탈퇴 클릭 시 다이얼로그 띄우기 오류 : " + e.toString());
        }
    }

    // activity for result(주소록에서 선택한 연락처로 초대 문자 보내기)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are not handled here and go straight to the base call at
        // the end.
        if (resultCode == Activity.RESULT_OK) {
            // 탭 페이지의 smsInviteSend(6004)가 고른 연락처도 같은 초대로 처리
            if (requestCode == REQUEST_CODE_SMS_INVITE || requestCode == WebViewSendMessage.REQUEST_CODE_SMS_INVITE) {
                try {
                    // The picked contact URI is queried for two columns, display name at index 0
                    // and number at index 1; an empty cursor makes getString throw, which the
                    // catch logs.
                    Cursor cursor = getContentResolver().query(data.getData(),
                            new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    cursor.moveToFirst();
                    String usrName = cursor.getString(0);

                    String phoneNumber = cursor.getString(1);
                    cursor.close();

                    // A "+82" prefix is turned into a leading 0, hyphens are removed, and AppUtil
                    // reformats the digits with hyphens so the result can be compared with the
                    // stored MOBILE value.
                    if(phoneNumber.startsWith("+82")){
                        phoneNumber = phoneNumber.replace("+82", "0");
                    }
                    phoneNumber = phoneNumber.replace("-", "");
                    phoneNumber = AppUtil.getPhoneNumberHyphen(phoneNumber);
                    LogUtil.d(TAG, "선택한 회원 정보 : " + usrName + " // " + phoneNumber);

                    //MY 전화번호랑 같을 때 예외처리 해주자
                    if(phoneNumber.equals(SpfManager.getInstance().getString("MOBILE", ""))){
                        // Picking one's own number only shows a toast and sends nothing.
                        ToastUtil.showShort(getResources().getString(R.string.mySelfInviteNo));
                    }else{
                        // 문자 호출하기
                        String sharedString = phoneNumber.replace("-", "");
                        // The sms: URI uses the digits without hyphens, and the invite message
                        // text goes in the sms_body extra.
                        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:" + sharedString));
                        smsIntent.putExtra("sms_body", getResources().getString(R.string.inviteSmsMessage));
                        startActivity(smsIntent);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "SMS 문자 보내기 오류 : " + e.toString());
                }
            } else if (requestCode == WebViewSendMessage.REQUEST_CODE_IMAGE_UPLOAD_MULTI_DATA_URL) {
                // 탭 페이지의 multiGalleryUpload 가 고른 사진들: 현재 탭의 WebViewFragment 가 업로드
                Fragment tab = getSupportFragmentManager().findFragmentById(R.id.flContent);
                if (tab instanceof WebViewFragment) {
                    // Photos picked for the tab page's multi upload are handed to the current
                    // tab's fragment, and only when that fragment is a WebViewFragment.
                    tab.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        // The base call runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
