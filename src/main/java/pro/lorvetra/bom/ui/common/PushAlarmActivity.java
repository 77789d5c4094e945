package pro.lorvetra.bom.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.bld.common.ResponsePushList;
import pro.lorvetra.bom.dto.ui.common.PushAlarmDTO;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDCommonClient;
import pro.lorvetra.bom.ui.common.adapter.PushAlarmAdapter;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;

/**
 * pro.lorvetra.bom.ui.common.PushAlarmActivity
 *
 * Description : Push 알람 리스트 화면 액티비티
 **/
public class PushAlarmActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvAlarmListView)
    RecyclerView rvAlarmListView;

    // Push 알림 리스트 관련 객체
    ArrayList<PushAlarmDTO> mPushList;
    /**
     * Set in viewInit with mPushList as its data and attached to rvAlarmListView; the push list
     * reply (1306) fills mPushList.
     */
    PushAlarmAdapter mAdapter;

    // 로딩 다이얼로그
    LoadingDialogUtil loading;

    /**
     * Used as the log tag in every LogUtil.e call in this activity.
     */
    private static final String TAG = "PushAlarmActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_alarm);
        // Binding must come before setSupportActionBar, because toolbar stays null until
        // ButterKnife has bound it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Created before the API call, which calls loading.showDialog at once.
        loading = new LoadingDialogUtil(this);
        // toolbarInit must follow setSupportActionBar, because it reads getSupportActionBar and
        // expects a Toolbar as the custom view's parent.
        toolbarInit();

        viewInit();
        // Push(알림) 리스트 데이터 조회
        apiApp2bldPushList(true);

    } // 액티비티 생성 Flow 끝 --------------------------------------------------------------------

    /**
    * Function Desc : Push(알림) 리스트 API(app2bld.push.list) 호출 메소드
    * */
    private void apiApp2bldPushList(boolean showDialog) {
        // Only a failure thrown while sending the request is caught here. The dialog shown just
        // before is then not closed by this method.
        try {
            // 로딩 다이얼로그 출력
            loading.showDialog(showDialog);
            // Push(알림) List API (app2bld.push.list) 요청
            BLDCommonClient.getInstance().requestApp2BldPushList(mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "Push(알림) 리스트 API(app2bld.push.list) 오류 : " + e.toString());
        }
    }

    // 서버 응답 핸들러 (서비스 API 결과가 넘어온다)
    Handler mHandler  = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                // Push(알림) 리스트 수신 성공
                case BLDApiId.RESPONSE_APP2BLD_PUSH_LIST :
                    // A null or wrong-type result skips every branch; the close after them still
                    // ends the loading dialog.
                    if(msg.obj != null) {
                        try {
                            if(msg.obj instanceof ResponsePushList) {
                                ResponsePushList result = (ResponsePushList) msg.obj;

                                // 수신 파라미터
                                mPushList.addAll(result.getData().getList());
                                mAdapter.notifyDataSetChanged();

                                // 로딩 다이얼로그 종료
                                loading.closeDialog();
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "Push(알림) 리스트(app2bld.push.list) 결과 수신 오류 : " + e.toString());
                            // On a parse failure the user is shown the generic catch-fail toast
                            // and the dialog is closed, the same as on success.
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                            // 로딩 다이얼로그 종료
                            loading.closeDialog();
                        }
                    }
                    // 로딩 다이얼로그 종료
                    loading.closeDialog();
                    break;
            }
        }
    };

    /**
    * Function Desc : 뷰생성, 초기화 메소드 (전체 뷰 초기화 함수)
    * */
    private void viewInit() {

        try {

            // 로컬 POJO 리스트 변수 선언
            mPushList = new ArrayList<>();

            // 리사이클러뷰 - Push 알림 목록 리스트
            rvAlarmListView.setHasFixedSize(true);
            // A fixed size is set, which suits the list because its bounds do not depend on how
            // many items it holds.
            rvAlarmListView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new PushAlarmAdapter(this, mPushList);
            rvAlarmListView.setAdapter(mAdapter);
        } catch (Exception e) {
            LogUtil.e(TAG, "뷰 초기화 오류 : " + e.toString());
        }
    }


    /**
    * Function Desc : 액션바 타이틀 세팅 메소드
    * */
    private void toolbarInit() {
        try {
            final LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent; the ActionBar params are set later in setCustomView.
            View actionbar = inflater.inflate(R.layout.custom_toolbar, null);

            ImageView ivLeft = actionbar.findViewById(R.id.ivLeft);
            TextView tvCenter = actionbar.findViewById(R.id.tvCenter);
            ImageView ivRight = actionbar.findViewById(R.id.ivRight);

            ivLeft.setVisibility(View.VISIBLE);
            tvCenter.setVisibility(View.VISIBLE);
            ivLeft.setBackground(getResources().getDrawable(R.drawable.close_btn_img_black));
            tvCenter.setText(getResources().getString(R.string.alarm));

            final ActionBar ab = getSupportActionBar();
            // Shows only the custom view, so the default title and home/up icon are hidden.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setDisplayShowCustomEnabled(true); //커스터마이징 하기 위해 필요
            ab.setHomeButtonEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setDisplayShowTitleEnabled(false); //액션바에 표시되는 제목의 여부 설정.

            // Match-parent params make the custom bar fill the whole action bar width and height.
            ActionBar.LayoutParams params1 = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);

            getSupportActionBar().setCustomView(actionbar, params1);

            // The parent is only known after setCustomView has attached the view; a cast failure
            // here is caught by the catch below.
            Toolbar parent =(Toolbar)actionbar.getParent();
            // Removing the insets and the navigation icon lets the custom layout start at the left
            // edge.
            parent.setContentInsetsAbsolute(0,0);
            parent.setNavigationIcon(null);

            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PushAlarmActivity.this.finish();
                }
            });
        } catch (Exception e) {
            //에러 확인용
            LogUtil.e(TAG, "툴바 셋팅 오류 : " + e.toString());
        }
    }

} // Activity END
