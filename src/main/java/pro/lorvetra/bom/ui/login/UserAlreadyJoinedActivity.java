/*
 * Shows a single notice screen with a custom toolbar and a button leading back to login. onCreate
 * sets the layout, binds views with Butter Knife and installs the toolbar as the support action
 * bar. It then replaces the toolbar's content with an inflated custom_toolbar. This order matters,
 * because toolbarSetting reads getSupportActionBar. The toolbar's left icon only closes this
 * screen, while the login button clears the back stack down to an existing LoginActivity.
 */
package pro.lorvetra.bom.ui.login;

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
 * pro.lorvetra.bom.ui.login.UserAlreadyJoinedActivity
 *
 * Description : 이미 가입된 회원 안내 화면 액티비티
 *               (인증한 휴대폰 번호로 가입된 계정이 이미 있을 때, 로그인 화면으로 돌아가기)
 **/
public class UserAlreadyJoinedActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_already_joined);

        // Must come after setContentView, because binding looks up the views in the layout that
        // was just set.
        ButterKnife.bind(this);
        // Without this call, getSupportActionBar in toolbarSetting would return null.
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
        // Inflated with no parent, so the root's layout params are dropped; explicit MATCH_PARENT
        // params are passed to setCustomView below instead.
        View actionbar = inflater.inflate(R.layout.custom_toolbar, null);

        ImageView ivLeft = actionbar.findViewById(R.id.ivLeft);
        TextView tvCenter = actionbar.findViewById(R.id.tvCenter);

        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);
        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));
        tvCenter.setText(getResources().getString(R.string.joinUser));

        ActionBar ab = getSupportActionBar();
        // Passing only DISPLAY_SHOW_CUSTOM turns off the title and home display in one call; the
        // setters that follow repeat this explicitly.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setDisplayShowCustomEnabled(true);
        ab.setHomeButtonEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
        ab.setDisplayShowTitleEnabled(false);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(actionbar, params);
        // After setCustomView, the custom view's parent is the Toolbar set as action bar. Zero
        // insets let the view span the full width, and removing the navigation icon leaves ivLeft
        // as the only back control.
        Toolbar parent = (Toolbar) actionbar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.setNavigationIcon(null);

        // 뒤로 가기 왼쪽 아이콘
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes this screen and returns to whichever screen opened it.
                finish();
            }
        });
    }

    /*
     * 로그인 페이지 이동
     * */
    @OnClick(R.id.btnLoginPageMove)
    void loginPageMoveClick() {
        // 약관 화면 위에 떠 있으므로 그 아래 로그인 화면까지 닫고 돌아간다
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP finishes every activity above an existing LoginActivity in the task, and
        // SINGLE_TOP delivers the intent to that instance instead of recreating it. If no
        // LoginActivity is in the stack, a new one starts on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Still needed when no LoginActivity was below, because CLEAR_TOP then removes nothing and
        // this screen would otherwise stay in the back stack.
        finish();
    }
}
