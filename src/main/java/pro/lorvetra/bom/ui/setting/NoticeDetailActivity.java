/*
 * Shows a single notice in detail. onCreate reads the notice type and post index from the
 * launching intent, builds a custom toolbar whose title depends on that type, and sends a detail
 * request that names mHandler as the reply target. The reply arrives later as a Message in
 * mHandler, which fills the title, date and content views on success and closes the loading dialog
 * the request opened. The intent values must be read before toolbarSetting and the request,
 * because both use them.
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseNoticeSelect;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseNoticeSelect_data;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;

public class NoticeDetailActivity extends BaseActivity {
    private static final String TAG = "NoticeDetailActivity";

    // 인텐트로 넘어온 정보들 저장 변수
    String noticeType = "";
    String postIndex = "";

    // 공지사항 상세
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;

    // 로딩 다이얼로그
    LoadingDialogUtil loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        // Binding must follow setContentView, since it searches the layout just set for the
        // annotated views.
        ButterKnife.bind(this);

        // Created before the request so that apiApp2BldNoticeSelect can show it and the handler
        // can close it.
        loading = new LoadingDialogUtil(this);

        Intent intent = getIntent();
        if (intent != null){
            noticeType  = intent.getStringExtra("NOTICE_TYPE");
            postIndex   = intent.getStringExtra("POST_INDEX");
            LogUtil.d(TAG,"인텐트로 넘어온 정보 noticeType : "+noticeType);
            LogUtil.d(TAG,"인텐트로 넘어온 정보 postIndex : "+postIndex);
        }

        // 툴바 세팅
        toolbarSetting();

        // 공지사항 상세(app2bld.notice.select) 가져오기
        apiApp2BldNoticeSelect(true);
    }

    /**
     * Shows the loading dialog, then hands the request to the shared client with mHandler as the
     * reply target, so nothing is returned here and the result comes back as a Message;
     * loadingStatus goes straight to showDialog, and an exception while sending is only logged.
     */
    private void apiApp2BldNoticeSelect(boolean loadingStatus) {
        try {
            loading.showDialog(loadingStatus);
            BLDLoginSettingClient.getInstance().requestApp2BldNoticeSelect(noticeType,postIndex,mHandler);
        }catch (Exception e){
            LogUtil.e(TAG,"공지사항 상세(app2bld.notice.select) 불러오기 실패 : "+e.toString());
        }

    }

    /**
     * Built with the no-argument Handler constructor while the activity is being constructed on
     * the main thread, so replies run on the main Looper, where the views may be changed.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);

            // 1011: 공지사항 상세 응답
            if(msg.what == BLDApiId.RESPONSE_APP2BLD_NOTICE_SELECT) {
                if (msg.obj instanceof ResponseNoticeSelect) {

                    try {
                        ResponseNoticeSelect responseNoticeSelect = (ResponseNoticeSelect)msg.obj;

                        ResponseNoticeSelect_data data = responseNoticeSelect.getData();

                        boolean bResult = false;
                        String result = data.getResult();
                        // Only the exact string "success" counts as success; any other value,
                        // including a different letter case, takes the failure branch, and a null
                        // result throws into the catch below.
                        if (result.equals("success")){
                            // 성공일 경우
                            bResult = true;
                        }else {
                            // 실패일 경우
                            bResult = false;
                        }

                        if (bResult){
                            // 성공일 경우
                            LogUtil.d(TAG,"공지사항 상세 가져오기(app2bld.notice.select) 성공.");

                            String idx = data.getIdx();
                            String cat_type = data.getCat_type();
                            String title = data.getTitle();
                            String content = data.getContent();
                            String ca = data.getCa();
                            String app = data.getApp();
                            String name = data.getName();
                            String ntc_type = data.getNtc_type();
                            String regi_date = data.getRegi_date();

                            tvTitle.setText(title);
                            // A value shaped like YYYY-MM-DD hh:mm becomes YYYY.MM.DD, because
                            // every hyphen turns into a dot and only the first ten characters are
                            // kept; a value shorter than ten characters makes substring throw,
                            // which lands in the catch below.
                            tvDate.setText(regi_date.replace("-",".").substring(0,10));
                            tvContent.setText(content);

                        }else {
                            // 실패일 경우
                            LogUtil.d(TAG,"공지사항 상세 가져오기(app2bld.notice.select) 실패.");
                        }

                        // Reached on both the success and failure branches; the catch closes the
                        // dialog itself, since an exception skips this line.
                        loading.closeDialog();

                    }catch (Exception e){
                        LogUtil.e(TAG,"공지사항 상세 결과 핸들러 오류 : "+e.toString());
                        loading.closeDialog();
                    }

                }

            }

        }
    };

    private void toolbarSetting(){
        setSupportActionBar(toolbar);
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

        // 관리자/서비스 공지사항에 맞게 제목 변경
        if (noticeType.equals("C")){
            tvCenter.setText(getResources().getString(R.string.adminNotice));
        }else if(noticeType.equals("S")){
            tvCenter.setText(getResources().getString(R.string.serviceNotice));
        }
        // getSupportActionBar returns the toolbar registered by setSupportActionBar at the top of
        // this method, so that call must come first; these options show only the custom view, with
        // no title and no up arrow.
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
        // After setCustomView the inflated view's parent is the Toolbar; zeroing its content
        // insets lets the custom view span the full width, and clearing the navigation icon leaves
        // ivLeft as the only back control.
        Toolbar parent = (Toolbar) actionbar.getParent();
        parent.setContentInsetsAbsolute(0, 0);

        parent.setNavigationIcon(null);

        // 뒤로 가기
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to the one that started it.
                finish();
            }
        });

    }

}
