/*
 * Lets the user set a new password once an earlier screen has matched a phone number to an account
 * ID, or shows a no-account panel when it has not. onCreate reads the account flag and, when it is
 * true, the phone number and ID from the launching intent, and the toolbar title then depends on
 * that flag. Text and focus listeners recolour the confirmation field and show a mismatch label as
 * the user types. The confirm button checks format and equality, then sends phone, ID and trimmed
 * password to the login-settings client, whose reply arrives on mHandler and, on "success",
 * restarts the task at LoginActivity.
 */
package pro.lorvetra.bom.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinInitPw;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.view.CustomClearEditTextSquareCornerY;

public class FindPasswordActivity extends BaseActivity {
    private static final String TAG = FindPasswordActivity.class.getSimpleName();

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.llAccountFalse) LinearLayout llAccountFalse;
    @BindView(R.id.llAccountTrue) LinearLayout llAccountTrue;
    @BindView(R.id.tvPasswordNotMatch) TextView tvPasswordNotMatch;
    @BindView(R.id.etInputUserPassword) CustomClearEditTextSquareCornerY etInputUserPassword;
    @BindView(R.id.etReInputUserPassword) CustomClearEditTextSquareCornerY etReInputUserPassword;
    /**
     * Set from the "USER_ACCOUNT_TRUE_FALSE" extra: false, also the value when the extra is
     * absent, shows llAccountFalse and the find-password title, while true shows llAccountTrue and
     * the edit-password title.
     */
    boolean accountCheck = false;
    /**
     * Stays empty unless the account flag is true; it is sent with userId and the new password in
     * the reset request.
     */
    String userPhoneNumber = "";
    String userId = "";
    /**
     * Opened before the reset request and closed by mHandler when the reset reply arrives.
     */
    LoadingDialogUtil loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Binding has to come before any view field is used below.
        ButterKnife.bind(this);
        loading = new LoadingDialogUtil(this);
        Intent intent = getIntent();
        if(intent!=null) {
            accountCheck = intent.getBooleanExtra("USER_ACCOUNT_TRUE_FALSE", false);
            if(accountCheck) {
                llAccountTrue.setVisibility(View.VISIBLE);
                llAccountFalse.setVisibility(View.GONE);
                userPhoneNumber = intent.getStringExtra("USER_ACCOUNT_USER_PHONE"); // 이전 액티비티에서 넘어온 인텐트 정보
                userId = intent.getStringExtra("USER_ACCOUNT_USER_ID"); // 이전 액티비티에서 넘어온 인텐트 정보
                LogUtil.d(TAG, "이전 액티비티에서 넘어온 인텐트정보 > userPhoneNumber : "+userPhoneNumber);
                LogUtil.d(TAG, "이전 액티비티에서 넘어온 인텐트정보 > userId : "+userId);
            }
            else {
                llAccountTrue.setVisibility(View.GONE);
                llAccountFalse.setVisibility(View.VISIBLE);
            }
        }
        // toolbarSetting runs after the extras are read because it picks the title from
        // accountCheck.
        inputPasswordFocusSetting();
        toolbarSetting();
    }

    private void inputPasswordFocusSetting() {

        etInputUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are compared in full on every change to the first field, so editing
                // the first password after the confirmation was typed can show or hide the
                // mismatch label. On a match the confirmation field gets the gray border, its
                // unfocused look, because the cursor is in the first field.
                if(etInputUserPassword.isFocusable()) {
                    if(etInputUserPassword.getText().toString().equals(etReInputUserPassword.getText().toString())) {
                        etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_gray1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.INVISIBLE);
                    }
                    else {
                        etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etReInputUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On a match while typing in the confirmation field it gets the app-colour border,
                // its focused look. Any difference, including one field being empty and the other
                // not, turns it red and shows the label; two empty fields count as a match.
                if(etReInputUserPassword.isFocusable()) {
                    if(etInputUserPassword.getText().toString().equals(etReInputUserPassword.getText().toString())) {
                        etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_appcolor_radius_4));
                        tvPasswordNotMatch.setVisibility(View.INVISIBLE);
                    }
                    else {
                        etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etReInputUserPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String inputPassword = "";
                String inputRePassword = "";
                inputPassword = etInputUserPassword.getText().toString();
                inputRePassword = etReInputUserPassword.getText().toString();
                // Focus only chooses the colour for a match, app colour on gaining focus and gray
                // on losing it; a mismatch is red with the label in both cases.
                if(hasFocus) {
                    if(inputPassword.equals(inputRePassword)) {
                        etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_appcolor_radius_4));
                        tvPasswordNotMatch.setVisibility(View.INVISIBLE);
                    }
                    else {
                        etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if(inputPassword.equals(inputRePassword)) {
                        etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_gray1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.INVISIBLE);
                    }
                    else {
                        etReInputUserPassword.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.btnLoginPageMove)
    void loginPageMoveClick() {
        finish();
    }

    // 액션바 세팅
    private void toolbarSetting() {
        // 액션바 설정
        setSupportActionBar(toolbar);
        // 액션바에 뒤로가기 버튼은 없애고, 타이틀은 텍스트뷰로 대체
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the MATCH_PARENT layout params passed to setCustomView below
        // are what size it inside the toolbar.
        View view = layoutInflater.inflate(R.layout.custom_toolbar, null);
        ImageView ivLeft = view.findViewById(R.id.ivLeft);
        TextView tvCenter = view.findViewById(R.id.tvCenter);
        ImageView ivRight = view.findViewById(R.id.ivRight);
        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));
        // 계정 확인 여부에 따라 타이틀 설정
        if(accountCheck) {
            tvCenter.setText(getResources().getString(R.string.editPassword));
        }
        else {
            tvCenter.setText(getResources().getString(R.string.findPassword));
        }
        // 액션바 뒤로가기 설정 끝.
        ActionBar ab = getSupportActionBar();
        // Only the custom view is shown; the default title and home/up button are turned off so
        // the inflated back icon and centred text replace them.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setDisplayShowCustomEnabled(true);
        ab.setHomeButtonEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayShowTitleEnabled(false);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(view, params);
        // The toolbar is the custom view's parent only after setCustomView. Zeroing its insets
        // lets the custom view span the full width, and clearing the navigation icon keeps a
        // second back arrow from appearing.
        Toolbar parent =(Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0,0);
        parent.setNavigationIcon(null);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btnConfirm)
    void btnConfirmClick() {
        String inputPassword = "";
        String inputRePassword = "";
        // Both entries are trimmed, so leading or trailing spaces never count toward length or
        // characters, and an all-space entry becomes empty and gets the no-input toast.
        inputPassword = etInputUserPassword.getText().toString().trim();
        inputRePassword = etReInputUserPassword.getText().toString().trim();
        // Example: "abcd123!" is 8 characters with letters or digits and '!', so it passes.
        // "abcd1234" has no listed special character and fails, and so does any 17-character
        // entry. A space or any character outside the set also fails.
        String passwordRegex = "^(?=.*[A-Za-z0-9])(?=.*[!@#$%^&*()=_+])[A-Za-z0-9!@#$%^&*()=_+]{8,16}$"; // 비밀번호 정규식 (8~16자리, 영문 또는 숫자 최소 하나, 특수문자 '!@#$%^&*()=_+' 최소 하나)
        Pattern p = Pattern.compile(passwordRegex);
        Matcher m = p.matcher(inputPassword);
        if(!TextUtils.isEmpty(inputPassword) && !inputPassword.matches("\\s+") && !(inputPassword.length()==0)) {
            // 비밀번호가 특정 형식에 어긋날 때,
            if(!m.find()) {
                ToastUtil.showShort(getResources().getString(R.string.toast_passwordFormatNo));
                etInputUserPassword.requestFocus();
            }
            else {
                // 비밀번호 확인이 일치하지 않을 때,
                if(!inputPassword.equals(inputRePassword)) {
                    ToastUtil.showShort(getResources().getString(R.string.toast_passwordEqualNo));
                    etReInputUserPassword.requestFocus();
                }
                // 비밀번호가 일치하면,
                else {
                    // Reached only when the trimmed password fits the pattern and equals the
                    // trimmed confirmation.
                    apiApp2bldJoinInitPw(true);
                }
            }

        }
        else {
            ToastUtil.showShort(getResources().getString(R.string.toast_passwordInputNo));
            etInputUserPassword.requestFocus();
        }
    }

    private void apiApp2bldJoinInitPw(boolean showLoading) {
        try{
            loading.showDialog(showLoading);
            // The password is read again from the field and trimmed, giving the value just
            // validated as long as the field is unchanged. Exceptions while starting the request
            // are only logged.
            BLDLoginSettingClient.getInstance().requestApp2BldJoinInitPw(userPhoneNumber, userId, etInputUserPassword.getText().toString().trim(), mHandler);
        }catch (Exception e) {
            LogUtil.e(TAG, "비밀번호 초기화 실패(app2bld.join.initPw) : "+e.toString());
        }
    }

    /**
     * Receives the reset reply from the client; only the RESPONSE_APP2BLD_JOIN_INITPW id is
     * handled and other ids are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BLDApiId.RESPONSE_APP2BLD_JOIN_INITPW: {
                    if (msg.obj != null && msg.obj instanceof ResponseJoinInitPw) {
                        ResponseJoinInitPw responseData = (ResponseJoinInitPw) msg.obj;
                        // Only the exact string "success" counts; any other result is just logged
                        // and the user stays on this screen with the fields as typed.
                        if (responseData.getData().getResult().equals("success")) {
                            LogUtil.d(TAG, "비밀번호 초기화(app2bld.join.initPw) 성공.");
                            ToastUtil.showShort(getResources().getString(R.string.toast_password_change_true));
                            Intent intent = new Intent(FindPasswordActivity.this, LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK removes every activity in the task, this
                            // one and the ID-entry screen included, so LoginActivity is left alone
                            // and Back cannot return to the reset flow.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            LogUtil.d(TAG, "비밀번호 초기화(app2bld.join.initPw) 실패.");
                        }
                    }
                    // Closed for every reply with this id: success, failure or an unexpected
                    // payload.
                    loading.closeDialog();
                    break;
                }
            }
        }
    };
}
