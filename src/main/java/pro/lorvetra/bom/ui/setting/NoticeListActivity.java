/*
 * Lists notices of one of two kinds, admin ("C") or service ("S"), and switches between them with
 * two tabs. onCreate builds the toolbar and the RecyclerView with its adapter before reading the
 * intent, because reading the intent calls noticeTabChange, which recolours the tabs and sends the
 * list request. The reply reaches mHandler, which refills mNoticeList in place and notifies the
 * adapter. Tapping a row opens NoticeDetailActivity with the current type and that row's idx.
 * noticeType is shared state: the tabs set it, the request sends it and a row tap forwards it.
 */
package pro.lorvetra.bom.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseNoticeList;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseNoticeList_data;
import pro.lorvetra.bom.dto.ui.setting.NoticeListDTO;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.setting.adapter.NoticeListAdapter;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.listener.RecyclerItemClickListener;

public class NoticeListActivity extends BaseActivity {

    private static final String TAG = "NoticeListActivity";

    // 로딩 다이얼로그
    LoadingDialogUtil loading;

    // 공지사항 툴바
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // 관리자 공지사항 탭
    @BindView(R.id.rlAdmin)
    RelativeLayout rlAdmin;
    @BindView(R.id.tvAdmin)
    TextView tvAdmin;
    @BindView(R.id.viewAdmin)
    View viewAdmin;

    // 서비스 공지사항 탭
    @BindView(R.id.rlService)
    RelativeLayout rlService;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.viewService)
    View viewService;

    @BindView(R.id.rvNoticeList)
    RecyclerView rvNoticeList;
    NoticeListAdapter adapter;
    /**
     * The adapter is given this same list object, so the handler changes it in place with clear
     * and add; swapping in a new list would leave the adapter showing the old one.
     */
    ArrayList<NoticeListDTO> mNoticeList;

    int noticeTotalCount = 0;   // 총 공지사항 개수

    /**
     * The tab currently chosen; empty until intentInit or a tab click sets it.
     */
    String noticeType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);

        ButterKnife.bind(this);

        // Must run before toolbarSetting, which calls getSupportActionBar and relies on this
        // toolbar being registered.
        setSupportActionBar(toolbar);

        // The dialog, the list and the adapter all exist before intentInit sends the first
        // request, because its reply and any row tap use them.
        loading = new LoadingDialogUtil(this);

        // 툴바 세팅
        toolbarSetting();

        // 리스트뷰 세팅
        listViewSetting();

        // 인텐트로 넘어온 정보 받기
        intentInit();

    }

    // 인텐트로 넘어온 정보 받기
    private void intentInit(){
        try {
            Intent intent = getIntent();
            if (intent != null){
                noticeType  = intent.getStringExtra("NOTICE_TYPE");
                // The first list load happens only here, so it depends on the activity having an
                // intent.
                noticeTabChange();
            }
        }catch (Exception e){
            LogUtil.e(TAG,"이전 화면에서 인텐트 정보 받기 오류 : "+e.toString());
        }
    }


    private void noticeTabChange(){
        try {
            // Each case colours the chosen tab's label with appColor and shows its underline,
            // blacks out and hides the other tab's, then requests that type's list; any other
            // value, such as the empty default, gets the admin look, but the request still carries
            // that value as it is, not "C".
            switch (noticeType){
                case "C":
                    // 관리자 공지사항
                    tvAdmin.setTextColor(getResources().getColor(R.color.appColor));
                    viewAdmin.setVisibility(View.VISIBLE);
                    tvService.setTextColor(getResources().getColor(R.color.black));
                    // INVISIBLE keeps the hidden underline's space in the layout, so the tabs do
                    // not shift when switching.
                    viewService.setVisibility(View.INVISIBLE);
                    apiApp2BldNoticeList(noticeType,true);    // 공지사항 리스트(app2bld.notice.list) 가져오기
                    break;
                case "S":
                    // 서비스 공지사항
                    tvAdmin.setTextColor(getResources().getColor(R.color.black));
                    viewAdmin.setVisibility(View.INVISIBLE);
                    tvService.setTextColor(getResources().getColor(R.color.appColor));
                    viewService.setVisibility(View.VISIBLE);
                    apiApp2BldNoticeList(noticeType,true);    // 공지사항 리스트(app2bld.notice.list) 가져오기
                    break;
                default:
                    // 관리자 공지사항
                    tvAdmin.setTextColor(getResources().getColor(R.color.appColor));
                    viewAdmin.setVisibility(View.VISIBLE);
                    tvService.setTextColor(getResources().getColor(R.color.black));
                    viewService.setVisibility(View.INVISIBLE);
                    apiApp2BldNoticeList(noticeType,true);    // 공지사항 리스트(app2bld.notice.list) 가져오기
                    break;
            }

        }catch (Exception e){
            LogUtil.e(TAG,"관리자,서비스 공지사항 탭 변화 오류 : "+e.toString());
        }

    }



    private void listViewSetting(){
        try {
            mNoticeList = new ArrayList<>();
            // Declares that item changes never alter the RecyclerView's own size, so it can skip
            // relayout of itself on updates.
            rvNoticeList.setHasFixedSize(true);
            rvNoticeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvNoticeList.setLayoutManager(layoutManager);
            adapter = new NoticeListAdapter(this,mNoticeList);
            rvNoticeList.setAdapter(adapter);

            // The touch listener turns a tap into an adapter position, and idx is read from
            // mNoticeList at that position, which matches the rows on screen because the adapter
            // shares that list.
            rvNoticeList.addOnItemTouchListener(new RecyclerItemClickListener(this, rvNoticeList, new RecyclerItemClickListener.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                    // 리스트를 클릭 하였을 경우 공지사항 상세 화면(NoticeDetailActivity)으로 이동
                    Intent intent = new Intent(NoticeListActivity.this, NoticeDetailActivity.class);
                    intent.putExtra("NOTICE_TYPE",noticeType);
                    intent.putExtra("POST_INDEX",mNoticeList.get(position).getIdx());
                    startActivity(intent);
                }
                // A long press does nothing.
                @Override public void onLongItemClick(View view, int position) {
                }
            }));

        }catch (Exception e){
            LogUtil.e(TAG,"리스트뷰 셋팅 오류 : "+e.toString());
        }
    }

    // 공지사항 리스트(app2bld.notice.list) 가져오기
    private void apiApp2BldNoticeList(String noticeType,boolean loadingStatus) {
        // The noticeType parameter hides the field of the same name; callers pass the field. The
        // list is not returned here but arrives later in mHandler.
        try {
            loading.showDialog(loadingStatus);
            BLDLoginSettingClient.getInstance().requestApp2BldNoticeList(noticeType,mHandler);
        }catch (Exception e){
            LogUtil.e(TAG,"공지사항 리스트(app2bld.notice.list) 불러오기 실패 : "+e.toString());
        }

    }

    // 결과 핸들러 (1010: 공지사항 리스트 응답)
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);

            // Only the list reply id with a non-null ResponseNoticeList is handled; other messages
            // are ignored.
            if(msg.what == BLDApiId.RESPONSE_APP2BLD_NOTICE_LIST) {
                if (msg.obj != null) {

                    try {
                        if (msg.obj instanceof ResponseNoticeList) {
                            ResponseNoticeList responseNoticeList = (ResponseNoticeList)msg.obj;

                            boolean bResult = false;
                            ResponseNoticeList_data data = responseNoticeList.getData();
                            String result = data.getResult();
                            // Only the exact string "success" counts; any other value takes the
                            // failure branch, and a null result throws into the catch.
                            if (result.equals("success")){
                                // 성공일 경우
                                bResult = true;
                            }else {
                                // 실패일 경우
                                bResult = false;
                            }

                            if (bResult){
                                // 성공일 경우
                                LogUtil.d(TAG,"공지사항 리스트 가져오기(app2bld.notice.list) 성공.");

                                // Clearing first keeps a second load, such as after a tab switch,
                                // from appending to the rows of the previous load.
                                mNoticeList.clear();    // 누적 방지

                                // 총 공지사항 수 저장
                                noticeTotalCount = Integer.parseInt(data.getTotal());

                                // Each reply item is copied field by field into a new
                                // NoticeListDTO, keeping reply order, so a reply with three items
                                // leaves three rows in mNoticeList.
                                for (int i = 0; i < data.getList().size(); i++){
                                    NoticeListDTO dto = new NoticeListDTO();
                                    dto.setTm(data.getList().get(i).getTm());
                                    dto.setIdx(data.getList().get(i).getIdx());
                                    dto.setCat_type(data.getList().get(i).getCat_type());
                                    dto.setTitle(data.getList().get(i).getTitle());
                                    dto.setCa(data.getList().get(i).getCa());
                                    dto.setApp(data.getList().get(i).getApp());
                                    dto.setName(data.getList().get(i).getName());
                                    dto.setNtc_type(data.getList().get(i).getNtc_type());
                                    dto.setRegi_date(data.getList().get(i).getRegi_date());
                                    mNoticeList.add(dto);
                                }

                                // One full refresh after all rows are added, instead of a
                                // notification per row.
                                adapter.notifyDataSetChanged();


                            }else {
                                // 실패일 경우
                                LogUtil.d(TAG,"공지사항 리스트 가져오기(app2bld.notice.list) 실패.");

                                // The list is cleared only on success, so after a failure the rows
                                // from the previous load stay on screen.
                                ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data), "3",TAG);

                            }

                            // Reached on both branches; the catch closes the dialog itself, since
                            // an exception skips this line.
                            loading.closeDialog();
                        }

                    }catch (Exception e){
                        LogUtil.e(TAG,"회원 기본 프로필 핸들러 오류 : "+e.toString());
                        loading.closeDialog();
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                    }

                }

            }

        }
    };


    /**
     * Unlike the detail screen, the title is the fixed notice string; getSupportActionBar works
     * here only because onCreate already called setSupportActionBar.
     */
    private void toolbarSetting(){
        // 커스텀 툴바 인플레이팅
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View actionbar = inflater.inflate(R.layout.custom_toolbar, null);

        ImageView ivLeft = actionbar.findViewById(R.id.ivLeft);
        TextView tvCenter = actionbar.findViewById(R.id.tvCenter);
        ImageView ivRight = actionbar.findViewById(R.id.ivRight);

        // 가운데에 보이는 툴바 텍스트 변경하기
        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));
        tvCenter.setText(getResources().getString(R.string.notice));
        ActionBar ab = getSupportActionBar();
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setDisplayShowCustomEnabled(true);
        ab.setHomeButtonEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayShowTitleEnabled(false);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(actionbar, params);
        // After setCustomView the inflated view's parent is the Toolbar; zeroing its insets lets
        // the custom view fill the width, and clearing the navigation icon leaves ivLeft as the
        // back control.
        Toolbar parent = (Toolbar) actionbar.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        parent.setNavigationIcon(null);

        // 뒤로 가기 왼쪽 아이콘
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    // 탭 클릭
    // 관리자 공지사항 탭 눌렀을때
    @OnClick(R.id.rlAdmin)
    void adminNoticeTabClick() {
        // Tapping a tab, even the one already chosen, sets the type and fetches that list again.
        noticeType = "C";
        noticeTabChange();
    }

    // 서비스 공지사항 탭 눌렀을때
    @OnClick(R.id.rlService)
    void serviceNoticeTabClick() {
        noticeType = "S";
        noticeTabChange();
    }


}
