/*
 * Shows the customer-center menu: terms entries fetched from the server, followed by one
 * app-version row. onCreate binds the views and builds the custom toolbar. It then sets up the
 * list with only the version row, shows a loading dialog and asks BLDLoginSettingClient for the
 * terms list, passing mHandler. The reply arrives as a Message in mHandler, which on success
 * rebuilds mMenuList from the response. Every list change goes through menuListSetting and ends
 * with notifyDataSetChanged. Tapping a terms row opens AgreementDetailActivity with that row's
 * DTO.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponsePrivacyList;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponsePrivacyList_data;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponsePrivacyList_data_list;
import pro.lorvetra.bom.dto.ui.setting.CustomerCenterInfoDTO;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.login.AgreementDetailActivity;
import pro.lorvetra.bom.ui.setting.adapter.CustomerCenterAdapter;
import pro.lorvetra.bom.util.AppUtil;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.listener.RecyclerItemClickListener;

/**
 * pro.lorvetra.bom.ui.setting.CustomerCenterActivity
 *
 * Description : 고객센터 화면 액티비티
 *               - 약관 메뉴 (app2bld.privacy.list) : 클릭 시 약관 상세 화면(AgreementDetailActivity)
 *               - 앱 버전
 **/
public class CustomerCenterActivity extends BaseActivity {

    private static final String TAG = "CustomerCenterActivity";

    // 로딩 다이얼로그
    LoadingDialogUtil loading;

    // 고객센터 툴바
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // 고객센터 메뉴 리스트
    @BindView(R.id.rvCustomerCenterMenuLIst)
    RecyclerView rvCustomerCenterMenuLIst;
    /**
     * Draws its rows from mMenuList. Both are created in listViewSetting, before any network reply
     * can reach menuListSetting.
     */
    CustomerCenterAdapter adapter;
    /**
     * The adapter holds this same list object. The click listener indexes it by the tapped
     * position, so it must always match what the adapter shows.
     */
    ArrayList<CustomerCenterInfoDTO> mMenuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_center);

        // Must follow setContentView so that toolbar and the list can be found in the inflated
        // layout. setSupportActionBar on the next line then needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Created before getPrivacyData, which shows it as its first step.
        loading = new LoadingDialogUtil(this);

        // 툴바 세팅
        toolbarSetting();

        // 리스트뷰 세팅 (앱 버전 메뉴 먼저 표시)
        listViewSetting();

        // 약관 정보 가져오기 (app2bld.privacy.list)
        getPrivacyData();
    }

    /**
     * Must run before getPrivacyData, because the handler's call to menuListSetting needs
     * mMenuList and adapter to exist. Adding the version row here gives the screen content before
     * the reply. Any exception, such as a missing view, is logged, and the list may be left only
     * partly set up.
     */
    private void listViewSetting() {
        try {
            mMenuList = new ArrayList<>();
            // Item changes do not change the RecyclerView's own size, so it can skip re-measuring
            // itself on updates.
            rvCustomerCenterMenuLIst.setHasFixedSize(true);
            rvCustomerCenterMenuLIst.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            rvCustomerCenterMenuLIst.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CustomerCenterAdapter(this, mMenuList);
            rvCustomerCenterMenuLIst.setAdapter(adapter);

            // Row clicks are handled here rather than in the adapter, using the position that
            // RecyclerItemClickListener reports.
            rvCustomerCenterMenuLIst.addOnItemTouchListener(new RecyclerItemClickListener(this, rvCustomerCenterMenuLIst, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 약관 메뉴 클릭 시 약관 상세 화면(AgreementDetailActivity)으로 이동
                    CustomerCenterInfoDTO dto = mMenuList.get(position);
                    // Only terms rows open a screen. The version row, marked
                    // DISTINCTION_APP_VERSION, does nothing when tapped.
                    if (dto.getDistinction() == CustomerCenterAdapter.DISTINCTION_AGREEMENT) {
                        Intent intent = new Intent(CustomerCenterActivity.this, AgreementDetailActivity.class);
                        // The whole DTO goes in as an extra, so CustomerCenterInfoDTO must be a
                        // type that putExtra accepts, such as Serializable or Parcelable.
                        intent.putExtra("AGREEMENT_INFORMATION", dto);
                        startActivity(intent);
                    }
                }

                // Long presses are deliberately ignored.
                @Override
                public void onLongItemClick(View view, int position) {
                }
            }));

            // Passing null adds only the app-version row at first.
            menuListSetting(null);
        } catch (Exception e) {
            LogUtil.e(TAG, "리스트뷰 셋팅 오류 : " + e.toString());
        }
    }

    // 메뉴 리스트 셋팅 (약관 메뉴 + 앱 버전)
    private void menuListSetting(ArrayList<ResponsePrivacyList_data_list> privacyListData) {
        // 누적 방지
        mMenuList.clear();

        // A null list, as passed from listViewSetting, skips straight to the version row. Each
        // response entry becomes one terms DTO with its item, url and file_url. For example, a
        // reply with two entries gives the rows [terms, terms, version].
        if (privacyListData != null) {
            for (int i = 0; i < privacyListData.size(); i++) {
                CustomerCenterInfoDTO dto = new CustomerCenterInfoDTO();
                dto.setDistinction(CustomerCenterAdapter.DISTINCTION_AGREEMENT);
                dto.setAgreeCheck(false);
                dto.setItemTitle(privacyListData.get(i).getItem());
                dto.setPathUrl(privacyListData.get(i).getUrl());
                dto.setDomainUrl(privacyListData.get(i).getFile_url());
                mMenuList.add(dto);
            }
        }

        // 앱 버전
        CustomerCenterInfoDTO versionDto = new CustomerCenterInfoDTO();
        // The version row is always appended last, after any terms rows.
        versionDto.setDistinction(CustomerCenterAdapter.DISTINCTION_APP_VERSION);
        versionDto.setAppVersion(AppUtil.getAppVersionName());
        mMenuList.add(versionDto);

        // The whole list is rebuilt on each call, so a full refresh is used instead of per-item
        // notifications.
        adapter.notifyDataSetChanged();
    }

    /************************************************************************************************************
     * 이용약관 정보 가져오기
     ************************************************************************************************************/
    private void getPrivacyData() {
        try {
            // The dialog is closed only inside mHandler, in the RESPONSE_APP2BLD_PRIVACY_LIST
            // branch, once a ResponsePrivacyList has arrived.
            loading.showDialog(true);

            // The client reports the result by sending a message to mHandler, which is where the
            // menu is updated.
            BLDLoginSettingClient.getInstance().requestApp2BldPrivacyList(mHandler);
        } catch (Exception e) {
            LogUtil.e(TAG, "이용 약관 정보 가져오기 실패(app2bld.privacy.list) : " + e.toString());
        }
    }

    /************************************************************************************************************
     * 핸들러
     ************************************************************************************************************/
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only RESPONSE_APP2BLD_PRIVACY_LIST is handled; messages with any other what value
            // are ignored.
            switch (msg.what) {
                /************************************************************************************************************
                 * 이용약관 정보 가져오기 결과(app2bld.privacy.list)
                 ************************************************************************************************************/
                case BLDApiId.RESPONSE_APP2BLD_PRIVACY_LIST:
                    // If obj is null or of another type, the code falls through to break and
                    // leaves the loading dialog as it is.
                    if (msg.obj != null && msg.obj instanceof ResponsePrivacyList) {
                        try {
                            ResponsePrivacyList_data data = ((ResponsePrivacyList) msg.obj).getData();
                            // Success is the literal result "success". Any other value keeps the
                            // version-only menu and shows an error toast. A null data or null
                            // result throws and lands in the catch below.
                            if (data.getResult().equals("success")) {
                                LogUtil.d(TAG, "이용 약관 정보 가져오기(app2bld.privacy.list) 성공.");

                                // getList may return null, in which case menuListSetting shows
                                // only the version row.
                                menuListSetting(data.getList());
                            } else {
                                LogUtil.d(TAG, "이용 약관 정보 가져오기(app2bld.privacy.list) 실패.");
                                ToastUtil.showShortWithReport(getResources().getString(R.string.error_toast_wrong_data), "3", TAG);
                            }
                            // Closed after both outcomes of the result check. The catch below
                            // closes it when an exception occurs instead.
                            loading.closeDialog();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "이용 약관 정보 결과 수신 핸들러 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                            loading.closeDialog();
                        }
                    }
                    break;
            }
        }
    };

    /************************************************************************************************************
     * 툴바 작업
     ************************************************************************************************************/
    private void toolbarSetting() {
        // 커스텀 툴바 인플레이팅
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because setCustomView below supplies MATCH_PARENT layout params
        // when it adds the view to the action bar.
        View actionbar = inflater.inflate(R.layout.custom_toolbar, null);

        ImageView ivLeft = actionbar.findViewById(R.id.ivLeft);
        TextView tvCenter = actionbar.findViewById(R.id.tvCenter);

        // 가운데에 보이는 툴바 텍스트 변경하기
        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));
        tvCenter.setText(getResources().getString(R.string.customerCenter));

        // getSupportActionBar returns the toolbar only because onCreate called setSupportActionBar
        // first. The flags that follow show just the custom view, with no title and no home or up
        // button.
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
        // The cast assumes the custom view was added directly to the Toolbar. Zero insets let it
        // span the full width. Clearing the navigation icon leaves ivLeft as the only back
        // control.
        Toolbar parent = (Toolbar) actionbar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.setNavigationIcon(null);

        // 뒤로 가기 왼쪽 아이콘
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the one beneath it in the back stack.
                finish();
            }
        });
    }
}
