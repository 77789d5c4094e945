/*
 * Lets the user change the account password through three input fields, live feedback on whether
 * the new password and its confirmation match, and a button that validates the input and sends a
 * change request. passwordChangeClick checks the current password, the format of the new password
 * and the match, in that order. It stops at the first failure, showing a toast and moving focus to
 * the failing field. Only when all three checks pass does apiApp2bldJoinChangePw hand both
 * passwords and mHandler to BLDLoginSettingClient. mHandler then reads the reply and closes the
 * screen on "success", or shows a toast otherwise.
 */
package pro.lorvetra.bom.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.network.bld.login_setting.ResponseJoinChangePw;
import pro.lorvetra.bom.network.bld.BLDApiId;
import pro.lorvetra.bom.network.bld.client.BLDLoginSettingClient;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.view.CustomClearEditTextSquareCornerY;

public class PasswordEditActivity extends BaseActivity {

    private static final String TAG = PasswordEditActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etInputNowPassword)
    CustomClearEditTextSquareCornerY etInputNowPassword;
    @BindView(R.id.etInputNewPassword)
    CustomClearEditTextSquareCornerY etInputNewPassword;
    @BindView(R.id.etInputNewPasswordRe)
    CustomClearEditTextSquareCornerY etInputNewPasswordRe;
    @BindView(R.id.tvPasswordNotMatch)
    TextView tvPasswordNotMatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_edit);
        // Must follow setContentView so that the bound fields and the button's click listener
        // exist before init uses them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbarSetting();
        inputPasswordFocusSetting();
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * tied to the main thread's Looper, and handleMessage may touch views and call finish.
     * Messages with any other what value, a null obj, or an obj of another type are ignored
     * silently.
     */
    Handler mHandler = new Handler() {//비밀번호 변경API 전송 후 응답을 받음
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if(msg.what == BLDApiId.RESPONSE_APP2BLD_JOIN_CHANGEPW) {//비밀번호 변경API 응답
                if (msg.obj != null && msg.obj instanceof ResponseJoinChangePw) {//비밀번호 변경 응답 객체
                    try {
                        ResponseJoinChangePw responseJoinChangePw = (ResponseJoinChangePw) msg.obj;

                        // Any exception while reading the reply, such as a null getData() or
                        // getResult(), is caught below, logged and shown as a failure toast; the
                        // screen stays open.
                        if (responseJoinChangePw.getData().getResult().equals("success")) {//성공
                            LogUtil.d(TAG, "비밀번호 변경(app2bld.join.changePw) 성공.");

                            ToastUtil.showShort(getResources().getString(R.string.toast_password_change_true));
                            finish();//비밀번호 변경성공시 비밀번호 변경화면 종료
                        } else {
                            LogUtil.d(TAG, "비밀번호 변경(app2bld.join.changePw) 실패.");

                            ToastUtil.showShort(getResources().getString(R.string.toast_password_change_false));
                        }
                    }catch (Exception e) {
                        LogUtil.e(TAG, "비밀번호 변경 오류 : " + e.toString());
                        ToastUtil.showShort(getResources().getString(R.string.error_toast_catch_fail));
                    }
                }
            }
        }
    };
    /**
     * The result does not come back as a return value; a reply is acted on only in mHandler's
     * handleMessage. An exception thrown while starting the request is logged only, so the user
     * sees no toast and can press the button again.
     */
    private void apiApp2bldJoinChangePw(String nowPassword, String newPassword) {//app2bld.join.changePw API 호출 (비밀번호 변경)
        try {
            BLDLoginSettingClient.getInstance().requestApp2BldJoinChangePw(nowPassword, newPassword, mHandler);
        }catch (Exception e){
            LogUtil.e(TAG, "비밀번호 변경 실패(app2bld.privacy.list) : " + e.toString());
        }
    }

    /**
     * Bound to btnPasswordChange through the view binding, which debounces repeated taps.
     */
    @OnClick(R.id.btnPasswordChange)
    void passwordChangeClick() {//비밀번호 변경
        // All three inputs are trimmed, so leading and trailing spaces are neither checked nor
        // sent.
        String nowPassword = etInputNowPassword.getText().toString().trim();
        String newPassword = etInputNewPassword.getText().toString().trim();
        String newPasswordRe = etInputNewPasswordRe.getText().toString().trim();

        //영문 또는 숫자와 특수문자(!@#$%^&*()=_+)를 각각 하나 이상 포함한 8~16자리
        Pattern pattern = Pattern.compile("^(?=.*[A-Za-z0-9])(?=.*[!@#$%^&*()=_+])[A-Za-z0-9!@#$%^&*()=_+]{8,16}$");
        // Example: "abcd1234!" (nine characters: letters, digits and !) matches. "abcdefgh" fails
        // because it has none of the listed special characters, and "ab1!" fails the
        // eight-character minimum. Any space or unlisted symbol such as '-' fails the whole input,
        // because the character class must cover every character between ^ and $.
        Matcher matcher = pattern.matcher(newPassword);

        // Because the value is already trimmed, an input of only spaces becomes empty and is
        // caught by TextUtils.isEmpty.
        if(TextUtils.isEmpty(nowPassword) || nowPassword.matches("\\s+") || nowPassword.length() == 0){//기존비밀번호
            ToastUtil.showShort(getResources().getString(R.string.toast_nowPasswordInputNo));
            etInputNowPassword.requestFocus();
            return;
        }else if(!matcher.find()){//새로 설정할 비밀번호
            ToastUtil.showShort(getResources().getString(R.string.toast_passwordFormatNo));
            etInputNewPassword.requestFocus();
            return;
        }else if(!newPassword.equals(newPasswordRe)){//새로 설정할 비밀번호 입력 불일치
            ToastUtil.showShort(getResources().getString(R.string.toast_passwordEqualNo));
            etInputNewPasswordRe.requestFocus();
            return;
        }else{//비밀번호 변경 요청
            apiApp2bldJoinChangePw(nowPassword, newPassword);
        }
    }

    /**
     * Keeps the confirmation field's border and the mismatch label in step with the two
     * new-password fields. Each field's text watcher compares both trimmed texts on every change.
     * A mismatch always gives the red border and shows tvPasswordNotMatch, and a match hides the
     * label. Two empty fields count as a match.
     */
    private void inputPasswordFocusSetting(){//새 비밀번호 입력창 포커스 설정
        etInputNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {    }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // On a match this watcher sets the gray border, while the confirmation field's
                // watcher sets the app-color border, so the color shown after a match depends on
                // which field was edited last.
                if(etInputNewPassword.isFocusable()){
                    if(etInputNewPassword.getText().toString().trim().equals(etInputNewPasswordRe.getText().toString().trim())){
                        etInputNewPasswordRe.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_gray1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.INVISIBLE);
                    }else{
                        etInputNewPasswordRe.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {    }
        });
        etInputNewPasswordRe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {    }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(etInputNewPasswordRe.isFocusable()){
                    if(etInputNewPassword.getText().toString().trim().equals(etInputNewPasswordRe.getText().toString().trim())){
                        etInputNewPasswordRe.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_appcolor_radius_4));
                        tvPasswordNotMatch.setVisibility(View.INVISIBLE);
                    }else{
                        etInputNewPasswordRe.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {    }
        });
        // When the field gains focus, a match gives the app-color border; when it loses focus, a
        // match gives the gray border. A mismatch is red in both cases, and both texts are read at
        // the moment focus changes.
        etInputNewPasswordRe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isfocus) {
                String newPassword = etInputNewPassword.getText().toString().trim();
                String newPasswordRe = etInputNewPasswordRe.getText().toString().trim();

                if(isfocus == true){//포커스 받았을 때
                    if(newPassword.equals(newPasswordRe)){//새로 설정할 비밀번호와 새로설정할 비밀번호 확인창이 같을 때
                        etInputNewPasswordRe.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_appcolor_radius_4));
                        tvPasswordNotMatch.setVisibility(View.INVISIBLE);
                    }else{//새로 설정할 비밀번호와 새로설정할 비밀번호 확인창이 같지 않을 때
                        etInputNewPasswordRe.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.VISIBLE);
                    }
                }else if(isfocus == false){//포커스를 잃었을 때
                    if(newPassword.equals(newPasswordRe)){//새로 설정할 비밀번호와 새로설정할 비밀번호 확인창이 같을 때
                        etInputNewPasswordRe.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_gray1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.INVISIBLE);
                    }else{//새로 설정할 비밀번호와 새로설정할 비밀번호 확인창이 같지 않을 때
                        etInputNewPasswordRe.setBackground(getResources().getDrawable(R.drawable.bg_square_solid_white_stroke_red1_radius_4));
                        tvPasswordNotMatch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    /**
     * Replaces the action bar with custom_toolbar, showing a back image and the passwordChange
     * title. Tapping the back image finishes the activity without sending anything.
     */
    private void toolbarSetting() {
        setSupportActionBar(toolbar);
        LayoutInflater inflater = (LayoutInflater) this .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toolbarView = inflater.inflate(R.layout.custom_toolbar, null);

        final ImageView ivLeft = toolbarView.findViewById(R.id.ivLeft);
        TextView tvCenter = toolbarView.findViewById(R.id.tvCenter);
        ImageView ivRight = toolbarView.findViewById(R.id.ivRight);

        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);

        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));
        tvCenter.setText(getResources().getString(R.string.passwordChange));

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setHomeButtonEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(false);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(toolbarView, params);//이렇게 켜스텀뷰를 선언하여 setCustomView

        // getParent() returns the Toolbar only after setCustomView has attached toolbarView, so
        // this cast depends on that order.
        Toolbar parentToolbar = (Toolbar) toolbarView.getParent();
        parentToolbar.setContentInsetsAbsolute(0,0);//좌측 여백 없애기
        parentToolbar.setNavigationIcon(null);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
