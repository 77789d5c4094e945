/*
 * Asks for the account ID whose password is to be reset, checks its length, then sends the user
 * through SMS verification before looking up the accounts for the verified phone number. Control
 * goes from confirmBtnClick to SmsAuthActivity via startActivityForResult, then to
 * onActivityResult, which stores the phone number in mobile and calls apiApp2bldJoinIsStatus,
 * whose reply reaches mHandler. The handler checks whether the entered ID is among the returned
 * accounts and opens FindPasswordActivity with that result and, when found, the phone number and
 * ID as extras.
 */
package pro.lorvetra.bom.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsStatus;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsStatus_data;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinIsStatus_data_list;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.webview.SmsAuthActivity;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.view.CustomClearEditTextSquareCornerY;

public class FindPasswordInputIdActivity extends BaseActivity {
    private static final String TAG = FindPasswordInputIdActivity.class.getSimpleName();
    /**
     * Request code for the SMS screen; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_SMS_AUTH = 2000;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.etInputUserId) CustomClearEditTextSquareCornerY etInputUserId;
    @BindView(R.id.btnConfirm) Button btnConfirm;
    LoadingDialogUtil loading;
    /**
     * Filled by a successful SMS result, then sent in the status request and, if the ID matches,
     * passed on to FindPasswordActivity.
     */
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_input_id);
        ButterKnife.bind(this);
        // Must run before toolbarInit, which reads getSupportActionBar.
        setSupportActionBar(toolbar);
        loading = new LoadingDialogUtil(this);
        toolbarInit();
    }

    private void toolbarInit() {
        ActionBar ab;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.custom_toolbar, null);
        ImageView ivLeft = customView.findViewById(R.id.ivLeft);
        TextView tvCenter = customView.findViewById(R.id.tvCenter);
        ImageView ivRight = customView.findViewById(R.id.ivRight);
        ImageView ivRightInside = customView.findViewById(R.id.ivRightInside);
        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);

        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));
        tvCenter.setText(getResources().getString(R.string.findPassword));
        // 액션바 뒤로가기 설정 끝.
        ab = getSupportActionBar();
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setDisplayShowCustomEnabled(true);
        ab.setHomeButtonEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayShowTitleEnabled(false);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(customView, layout);
        // Zeroing the toolbar's insets lets the custom view fill its width, and clearing the
        // navigation icon leaves the inflated back icon as the only one.
        Toolbar parent =(Toolbar) customView.getParent();
        parent.setContentInsetsAbsolute(0,0);
        parent.setNavigationIcon(null);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void apiApp2bldJoinIsStatus() {
        try{
            loading.showDialog(true);
            // "M" is sent as the first argument with the SMS-verified phone number; the reply
            // comes back on mHandler.
            BLDLoginSettingClient.getInstance().requestApp2BldJoinIsStatus("M", mobile, mHandler);
        }catch (Exception e) {
            LogUtil.e(TAG, "회원가입 상태 체크 실패(app2bld.join.isStatus) : "+e.toString());
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BLDApiId.RESPONSE_APP2BLD_JOIN_ISSTATUS: {
                    if (msg.obj != null && msg.obj instanceof ResponseJoinIsStatus) {
                        // Any exception while reading the reply, such as a missing list, shows a
                        // generic error toast and closes the dialog without opening the next
                        // screen.
                        try {
                            ResponseJoinIsStatus responseData = (ResponseJoinIsStatus) msg.obj;
                            ResponseJoinIsStatus_data data = responseData.getData();
                            String result = data.getResult();
                            Intent intent = new Intent(FindPasswordInputIdActivity.this, FindPasswordActivity.class);
                            if (result.equals("success")) {
                                // 사용자의 회원가입 상태가 success 라면, 회원가입된 계정 정보가 있다는 것.
                                LogUtil.d(TAG, "비밀번호 찾기 부분 - 회원가입 상태 체크(app2bld.join.isStatus) 계정 있음.");
                                ArrayList<ResponseJoinIsStatus_data_list> list = data.getList();
                                // 리턴 받은 계정 아이디 정보 중, 사용자가 입력한 계정 아이디랑 일치하는 값이 있는지 체크하기
                                String userIdInput = etInputUserId.getText().toString().trim();
                                boolean accountCheck = false;
                                // Each returned ID is compared by exact, case-sensitive equality;
                                // one match is enough and duplicates change nothing. Example:
                                // returned IDs "kim01" and "lee22" with input "lee22" set the
                                // flag, but "Lee22" does not.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getUsr_id().equals(userIdInput)) {
                                        accountCheck = true;
                                    }
                                }
                                if (accountCheck) {
                                    intent.putExtra("USER_ACCOUNT_TRUE_FALSE", true);
                                    intent.putExtra("USER_ACCOUNT_USER_PHONE", mobile); // 넘어온 휴대전화번호 정보(String)를 다음 액티비티로 전달
                                    intent.putExtra("USER_ACCOUNT_USER_ID", userIdInput); // 넘어온 사용자 계정 정보(String)를 다음 액티비티로 전달
                                } else {
                                    intent.putExtra("USER_ACCOUNT_TRUE_FALSE", false);
                                }
                            } else {
                                LogUtil.d(TAG, "비밀번호 찾기 부분 - 회원가입 상태 체크(app2bld.join.isStatus) 계정 없음.");
                                // A result other than "success" is treated as no account, so the
                                // next screen shows its no-account panel.
                                intent.putExtra("USER_ACCOUNT_TRUE_FALSE", false);
                            }
                            // This screen is not finished, so Back from the password screen
                            // returns here; only a successful reset clears the task.
                            startActivity(intent);
                            loading.closeDialog();
                        } catch (Exception e) {
                            LogUtil.e(TAG, "회원가입 상태 체크 결과 수신 핸들러 오류 : " + e.toString());
                            ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                            loading.closeDialog();
                        }
                    }
                    break;
                }
            }
        }
    };

    @OnClick(R.id.btnConfirm)
    void confirmBtnClick() {
        try {
            String userIdInput = etInputUserId.getText().toString().trim();
            // 사용자 계정 아이디가 입력되지 않았을 때,
            if (TextUtils.isEmpty(userIdInput) || userIdInput.matches("\\s+") || (userIdInput.length() == 0)) {
                ToastUtil.showShort(getResources().getString(R.string.toast_idEmpty));
                etInputUserId.requestFocus();
                return;
            }
            // 사용자 계정 아이디가 부적절할 때,
            if(userIdInput.length()<4 || userIdInput.length()>20) {
                ToastUtil.showShort(getResources().getString(R.string.toast_idFormatNo));
                etInputUserId.requestFocus();
                return;
            }
            // 사용자가 성공적으로 아이디를 입력했을 때,
            else {
                Intent intent = new Intent(this, SmsAuthActivity.class);
                // The request code is also sent as a string extra under "SMS_CALL_ACTIVITY".
                intent.putExtra("SMS_CALL_ACTIVITY", String.valueOf(REQUEST_CODE_SMS_AUTH));
                startActivityForResult(intent, REQUEST_CODE_SMS_AUTH);
            }
        }catch (Exception e) {
            LogUtil.e(TAG, "확인 버튼 클릭 오류 : "+e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed SMS verification does nothing, leaving the user on this screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SMS_AUTH: {
                    try{
                        String name = data.getStringExtra("SMS_NAME");
                        // The verified phone number must be stored before the status request,
                        // which reads it from this field.
                        mobile = data.getStringExtra("SMS_MOBILE");
                        apiApp2bldJoinIsStatus(); // 휴대전화번호의 회원가입 상태 확인
                    }catch (Exception e) {
                        LogUtil.e(TAG, "액티비티 RESULT 오류 : "+e.toString());
                    }
                    break;
                }
            }
        }
        // Every result is passed on, whether handled above or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
