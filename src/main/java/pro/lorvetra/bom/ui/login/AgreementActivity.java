/*
 * Lets the user tick each listed term or all of them at once, and moves on only while every term
 * is ticked. agreeContentList is shared by the adapter, both click handlers and the privacy-list
 * reply, and agreeTrue mirrors whether all items are ticked. Each request shows the loading
 * dialog; its reply reaches mHandler by message id, where the dialog is closed. The device sync
 * reply starts the join status request, so the two run one after the other, and smsName and
 * smsMobile must be set before the first of them.
 */
package pro.lorvetra.bom.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.bld.common.ResponseUserDeviceSync_data;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsStatus;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponsePrivacyList;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponsePrivacyList_data;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponsePrivacyList_data_list;
import pro.lorvetra.bom.dto.ui.login.AgreementInformationDTO;
import pro.lorvetra.bom.dto.ui.login.JoinLoginDTO;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDCommonClient;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.login.adapter.AgreementContentAdapter;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;

/**
 * Terms agreement screen. Term rows come from app2bld.privacy.list. With every term checked, the
 * bottom button runs device sync with the SMS auth data of JOIN_DATA, then a join status check:
 * an already joined mobile opens UserAlreadyJoinedActivity, otherwise UserJoinActivity.
 */
public class AgreementActivity extends BaseActivity {

    private static final String TAG = "AgreementActivity";

    /**
     * Request code checked in onActivityResult; a RESULT_OK reply with this code carries the SMS
     * name and mobile and starts device sync.
     */
    private static final int REQUEST_CODE_SMS_AUTH = 4000;

    LoadingDialogUtil loading;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvAgreeText) TextView tvAgreeText;
    @BindView(R.id.tvAllAgreeText) TextView tvAllAgreeText;
    @BindView(R.id.rvAgreeContent) RecyclerView rvAgreeContent;
    @BindView(R.id.ivAllCheck) ImageView ivAllCheck;
    @BindView(R.id.btnBottom) Button btnBottom;

    ArrayList<AgreementInformationDTO> agreeContentList;
    AgreementContentAdapter adapter;

    /**
     * Service colour string used for the agree texts and the enabled button fill; it goes through
     * Color.parseColor each time it is applied.
     */
    String appColor;

    JoinLoginDTO joinLoginDTO;

    /**
     * True only while every term is ticked, and AgreeButtonClick does nothing otherwise. Both the
     * per-item handler and the all-check handler set it.
     */
    boolean agreeTrue = false;

    /**
     * Filled from JOIN_DATA or from the SMS auth result just before device sync; both requests and
     * UserJoinActivity read them.
     */
    String smsName = "";
    String smsMobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        loading = new LoadingDialogUtil(this);
        // The service colour is stored as a string that Color.parseColor must accept, such as
        // "#RRGGBB".
        appColor = SpfManager.getInstance().getString("SVC_COLOR", "");
        appColor = serviceColorOrDefault(appColor); // 없거나 형식이 틀리면 앱 기본 색상

        getPrevActIntent();

        toolbarSetting();

        viewInit();

        // Requested last, after the adapter exists, because the reply fills agreeContentList and
        // calls adapter.notifyDataSetChanged.
        getPrivacyData();
    }

    private void getPrevActIntent(){
        Intent intent = getIntent();
        if(intent != null){
            // JOIN_DATA supplies the real name and mobile read later by AgreeButtonClick, and it
            // is forwarded unchanged to UserJoinActivity.
            joinLoginDTO = (JoinLoginDTO)intent.getSerializableExtra("JOIN_DATA");
            // 비밀번호와 SNS 토큰이 로그에 남지 않도록 로그인 타입만 기록
            LogUtil.d(TAG, "이전 액티비티에서 넘어온 데이터 : " + (joinLoginDTO != null ? joinLoginDTO.getLoginType() : null));
        }
    }

    private void viewInit(){
        try{
            // This list object is handed to the adapter, and the privacy-list reply later clears
            // and refills it in place rather than replacing it.
            agreeContentList = new ArrayList<AgreementInformationDTO>();

            rvAgreeContent.setHasFixedSize(true);
            rvAgreeContent.setLayoutManager(new LinearLayoutManager(AgreementActivity.this));

            adapter = new AgreementContentAdapter(AgreementActivity.this, agreeContentList, new AgreementContentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // A tap on the check icon toggles that item; a tap on tvWatch opens that
                    // term's detail screen with its DTO.
                    if(itemView.getId() == R.id.ivCheck){
                        AgreementInformationDTO infoDTO = agreeContentList.get(position);
                        if(infoDTO.isAgreeCheck()){
                            infoDTO.setAgreeCheck(false);
                        }else{
                            infoDTO.setAgreeCheck(true);
                        }
                        /*리스트에 체크만 함*/
                        agreeContentList.set(position, infoDTO);
                        adapter.notifyDataSetChanged();

                        /*모든 리스트가 다 체크 되어 있으면 전체동의에도 체크*/
                        int checkedCnt = 0;
                        for(int i = 0; i < agreeContentList.size(); i++){
                            if(agreeContentList.get(i).isAgreeCheck()){
                                checkedCnt += 1;
                            }
                        }

                        if(checkedCnt == agreeContentList.size()){
                            ivAllCheck.setImageResource(R.drawable.btn_check_circle_on);

                            btnBottom.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_appcolor_radius_4));
                            // The background is cast to GradientDrawable so its fill can be tinted
                            // with the service colour at run time, which requires the appcolor
                            // background resource to be a shape drawable.
                            GradientDrawable sd = (GradientDrawable)btnBottom.getBackground();
                            sd.setColor(Color.parseColor(appColor));
                            btnBottom.setBackground(sd);
                            btnBottom.setTextColor(getResources().getColor(R.color.white));
                            agreeTrue = true;
                        }else{
                            ivAllCheck.setImageResource(R.drawable.btn_check_circle_off);

                            btnBottom.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_gray7_radius_4dp));
                            btnBottom.setTextColor(getResources().getColor(R.color.gray2));
                            agreeTrue = false;
                        }
                    } else if(itemView.getId() == R.id.tvWatch){
                        Intent intent = new Intent(AgreementActivity.this, AgreementDetailActivity.class);
                        // The whole AgreementInformationDTO goes along as an extra, so it must be
                        // Serializable or Parcelable.
                        intent.putExtra("AGREEMENT_INFORMATION", agreeContentList.get(position));
                        startActivity(intent);
                    }
                }
            });
            rvAgreeContent.setAdapter(adapter);

            // A colour string that Color.parseColor rejects throws here and is caught below, after
            // the adapter has already been set.
            tvAgreeText.setTextColor(Color.parseColor(appColor));
            tvAllAgreeText.setTextColor(Color.parseColor(appColor));
        }catch (Exception e){
            LogUtil.e(TAG,"뷰 초기화 오류 : "+e.toString());
        }
    }
    /************************************************************************************************************
     * 이용약관 정보 가져오기
     ************************************************************************************************************/
    private void getPrivacyData(){
        try{
            // The dialog is closed in the RESPONSE_APP2BLD_PRIVACY_LIST case of mHandler, both on
            // success and when handling the reply throws.
            loading.showDialog(true);

            BLDLoginSettingClient.getInstance().requestApp2BldPrivacyList(mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "이용 약관 정보 가져오기 실패(app2bld.privacy.list) : " + e.toString());
        }
    }

    /************************************************************************************************************
     * api 회원가입여부 체크(app2bld.join.isStatus)
     ************************************************************************************************************/
    private void apiApp2bldJoinIsStatus(){
        try{
            loading.showDialog(true);

            // The literal "M" goes first, with smsMobile as the number to check; the reply comes
            // back as RESPONSE_APP2BLD_JOIN_ISSTATUS.
            BLDLoginSettingClient.getInstance().requestApp2BldJoinIsStatus("M", smsMobile, mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "회원가입 정보 확인 실패(app2bld.join.isStatus) : " + e.toString());
        }
    }

    /************************************************************************************************************
     * api 디바이스 정보 동기화
     ************************************************************************************************************/
    private void apiApp2bldUserDeviceSync(){
        try{
            loading.showDialog(true);

            // Requires smsMobile and smsName to be set already; its reply,
            // RESPONSE_APP2BLD_USER_DEVICESYNC, triggers apiApp2bldJoinIsStatus.
            BLDCommonClient.getInstance().requestApp2BldUserDeviceSync(smsMobile, smsName, mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "디바이스 정보 초기화 api 오류(app2bld.user.deviceSync) : " + e.toString());
        }
    }

    /************************************************************************************************************
     * 툴바 작업
     ************************************************************************************************************/
    private void toolbarSetting(){
        // The custom layout replaces the action bar title and home icon; its left image acts as
        // the back button and simply finishes the activity.
        View custom_toolbar = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toolbar, null);

        ImageView ivLeft = custom_toolbar.findViewById(R.id.ivLeft);
        TextView tvCenter = custom_toolbar.findViewById(R.id.tvCenter);
        ImageView ivRight = custom_toolbar.findViewById(R.id.ivRight);

        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(custom_toolbar, params);
        // After setCustomView the custom view sits inside the Toolbar, so its parent is the
        // Toolbar; zero insets let the layout span the full width.
        Toolbar parent = (Toolbar)custom_toolbar.getParent();
        parent.setContentInsetsAbsolute(0,0);
        parent.setNavigationIcon(null);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.btnBottom)
    void AgreeButtonClick(){
        // Taps while any term is unticked do nothing. Otherwise the name and mobile are taken from
        // JOIN_DATA before device sync starts, because both requests read these fields rather than
        // taking them as parameters.
        if(agreeTrue){
            /*본인인증 정보로 디바이스 동기화 후 회원가입 여부 확인하고 분기*/
            smsName = joinLoginDTO.getRealName();
            smsMobile = joinLoginDTO.getMobile();
            apiApp2bldUserDeviceSync();
        }
    }

    @OnClick(R.id.ivAllCheck)
    void allAgreeCheckClick(){
        // The all-check toggles against the current state: if every term is ticked, it unticks all
        // and disables the button; otherwise it ticks all and enables it. For example, with 2 of 3
        // ticked, checkedCnt 2 is not 3, so all three become ticked. With an empty list, 0 equals
        // 0, so the button stays disabled.
        int checkedCnt = 0;
        for(int i = 0; i < agreeContentList.size(); i++){
            if(agreeContentList.get(i).isAgreeCheck()){
                checkedCnt += 1;
            }
        }
        if(checkedCnt == agreeContentList.size()){
            ivAllCheck.setImageResource(R.drawable.btn_check_circle_off);

            btnBottom.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_gray7_radius_4dp));
            btnBottom.setTextColor(getResources().getColor(R.color.gray2));
            agreeTrue = false;
        } else{
            ivAllCheck.setImageResource(R.drawable.btn_check_circle_on);

            btnBottom.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_appcolor_radius_4));
            GradientDrawable sd = (GradientDrawable)btnBottom.getBackground();
            sd.setColor(Color.parseColor(appColor));
            btnBottom.setBackground(sd);
            btnBottom.setTextColor(getResources().getColor(R.color.white));
            agreeTrue = true;
        }
        // checkedCnt still holds the count from before the change, so this loop applies the same
        // decision as the branch above to every item.
        for(int i = 0; i < agreeContentList.size(); i++){
            if(checkedCnt == agreeContentList.size()){
                agreeContentList.get(i).setAgreeCheck(false);
            }else{
                agreeContentList.get(i).setAgreeCheck(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /************************************************************************************************************
     * 핸들러
     ************************************************************************************************************/
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                /************************************************************************************************************
                 * 이용약관 정보 가져오기 결과(app2bld.privacy.list)
                 ************************************************************************************************************/
                case BLDApiId.RESPONSE_APP2BLD_PRIVACY_LIST :
                    // A result other than "success" leaves the list as it was and shows a
                    // wrong-data toast; a null data or result throws and is handled in the catch.
                    if(msg.obj != null && msg.obj instanceof ResponsePrivacyList){
                        try{
                            ResponsePrivacyList_data data = ((ResponsePrivacyList)msg.obj).getData();
                            if(data.getResult().equals("success")){
                                LogUtil.d(TAG, "이용 약관 정보 가져오기(app2bld.privacy.list) 성공.");

                                // Clearing first means a repeated reply replaces the rows instead
                                // of appending to them; every new row starts unticked.
                                agreeContentList.clear();

                                ArrayList<ResponsePrivacyList_data_list> privacyListData = data.getList();
                                for(int i = 0; i < privacyListData.size(); i++){
                                    AgreementInformationDTO infoDTO = new AgreementInformationDTO();
                                    infoDTO.setAgreeCheck(false);
                                    infoDTO.setItemTitle(privacyListData.get(i).getItem());
                                    infoDTO.setPathUrl(privacyListData.get(i).getUrl());
                                    // Each row keeps the item title, its url as path and its
                                    // file_url as domain, and the detail screen receives these
                                    // with the DTO.
                                    infoDTO.setDomainUrl(privacyListData.get(i).getFile_url());

                                    agreeContentList.add(infoDTO);
                                }
                                adapter.notifyDataSetChanged();
                            }else{
                                LogUtil.d(TAG, "이용 약관 정보 가져오기(app2bld.privacy.list) 실패.");
                                ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data), "3", TAG);
                            }
                            loading.closeDialog();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "이용 약관 정보 결과 수신 핸들러 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                            loading.closeDialog();
                        }
                    }
                    break;
                /************************************************************************************************************
                 * 회원가입 정보 확인 결과(app2bld.join.isStatus)
                 ************************************************************************************************************/
                case BLDApiId.RESPONSE_APP2BLD_JOIN_ISSTATUS :
                    if(msg.obj != null && msg.obj instanceof ResponseJoinIsStatus){
                        try{
                            ResponseJoinIsStatus response = (ResponseJoinIsStatus) msg.obj;
                            // Only the not-joined branch forwards the SMS name, the mobile and
                            // JOIN_DATA; the already-joined screen gets no extras.
                            if(response.getData().getResult().equals("success")){
                                LogUtil.d(TAG, "회원가입 상태 체크(app2bld.join.isStatus) 계정 있음.");

                                Intent intent = new Intent(AgreementActivity.this, UserAlreadyJoinedActivity.class);
                                startActivity(intent);
                            }else{
                                LogUtil.d(TAG, "회원가입 상태 체크(app2bld.join.isStatus) 계정 없음.");

                                Intent intent = new Intent(AgreementActivity.this, UserJoinActivity.class);
                                intent.putExtra("SMS_NAME", smsName);
                                intent.putExtra("SMS_MOBILE", smsMobile);
                                intent.putExtra("JOIN_DATA", joinLoginDTO);
                                startActivity(intent);
                            }
                            // The activity is not finished, so backing out of either next screen
                            // returns here.
                            loading.closeDialog();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "회원가입 상태 체크 결과 수신 핸들러 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                            loading.closeDialog();
                        }
                    }
                    break;
                /************************************************************************************************************
                 * 디바이스 정보 동기화 결과(app2bld.user.deviceSync)
                 ************************************************************************************************************/
                case BLDApiId.RESPONSE_APP2BLD_USER_DEVICESYNC :
                    // The sync reply body is not inspected; any reply of the right type moves on
                    // to the join status check.
                    if(msg.obj != null && msg.obj instanceof ResponseUserDeviceSync_data){
                        try{
                            /*회원가입되었는지 더 확인하고 분기 (로딩은 그 결과에서 닫는다)*/
                            loading.closeDialog();
                            apiApp2bldJoinIsStatus();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "디바이스 정보 동기화 핸들러 오류 : " + e.toString());
                            loading.closeDialog();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with REQUEST_CODE_SMS_AUTH is handled. It takes the name and
        // mobile from the returned extras instead of JOIN_DATA, then runs the same sync and
        // join-check chain.
        if(resultCode == RESULT_OK){
            if(requestCode == REQUEST_CODE_SMS_AUTH){
                smsName = data.getStringExtra("SMS_NAME");
                smsMobile = data.getStringExtra("SMS_MOBILE");

                apiApp2bldUserDeviceSync();
            }
        }
    }
}
