/*
 * Settings screen with a custom toolbar and three rows, each opening its own screen: alarm
 * settings, password change and open-source licenses. onCreate binds views with ButterKnife, which
 * also wires the @OnClick methods. It then installs the toolbar as the action bar before
 * toolbarSetting customizes it. The click methods only start the target activity, passing no
 * extras and expecting no result.
 */
package pro.lorvetra.bom.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.ui.common.BaseActivity;

/**
 * pro.lorvetra.bom.ui.setting.SettingActivity
 *
 * Description : 환경설정 화면 액티비티
 *               - 알림 설정 (AlarmSettingActivity)
 *               - 비밀번호 변경 (PasswordEditActivity)
 *               - 오픈소스 라이선스 (OpenSourceLicenseActivity)
 **/
public class SettingActivity extends BaseActivity {

    private static final String TAG = "SettingActivity";

    // 환경설정 툴바
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Binds toolbar and attaches the three row click handlers through
        // SettingActivity_ViewBinding. It must come after setContentView so the views exist.
        ButterKnife.bind(this);
        // toolbarSetting reads getSupportActionBar, which is set only by this call, so this order
        // must stay.
        setSupportActionBar(toolbar);

        // 툴바 세팅
        toolbarSetting();
    }

    /************************************************************************************************************
     * 툴바 작업
     ************************************************************************************************************/
    private void toolbarSetting() {
        // 커스텀 툴바 인플레이팅
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because setCustomView below gives it MATCH_PARENT layout
        // params.
        View actionbar = inflater.inflate(R.layout.custom_toolbar, null);

        ImageView ivLeft = actionbar.findViewById(R.id.ivLeft);
        TextView tvCenter = actionbar.findViewById(R.id.tvCenter);

        // 가운데에 보이는 툴바 텍스트 변경하기
        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));
        tvCenter.setText(getResources().getString(R.string.setting));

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
        // The cast assumes the custom view's direct parent is the Toolbar. Zero insets let the
        // custom view fill the bar edge to edge, and removing the navigation icon leaves ivLeft as
        // the only back control.
        Toolbar parent = (Toolbar) actionbar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.setNavigationIcon(null);

        // 뒤로 가기 왼쪽 아이콘
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without setting any result for the caller.
                finish();
            }
        });
    }

    // 알림 설정 화면 이동
    @OnClick(R.id.rlAlarmSetting)
    void alarmSettingClick() {
        // The three click handlers are package-private so that SettingActivity_ViewBinding, in the
        // same package, can call them. Each one just starts its target activity with a plain
        // Intent.
        Intent intent = new Intent(this, AlarmSettingActivity.class);
        startActivity(intent);
    }

    // 비밀번호 변경 화면 이동
    @OnClick(R.id.rlPasswordEdit)
    void passwordEditClick() {
        Intent intent = new Intent(this, PasswordEditActivity.class);
        startActivity(intent);
    }

    // 오픈소스 라이선스 화면 이동
    @OnClick(R.id.rlOpenSourceLicense)
    void openSourceLicenseClick() {
        Intent intent = new Intent(this, OpenSourceLicenseActivity.class);
        startActivity(intent);
    }
}
