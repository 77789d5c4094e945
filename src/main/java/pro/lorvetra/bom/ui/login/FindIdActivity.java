/*
 * Shows the result of an ID lookup: the launching intent says whether any account was found and,
 * if so, carries the list of IDs. onCreate picks one of two panels from that flag; only the found
 * branch calls viewInit, which creates idList and the adapter built around it, after which the
 * list is filled and the adapter and count are refreshed. Tapping an ID row copies that ID to the
 * clipboard and shows a toast. The back icon and both login-page buttons simply finish the
 * activity.
 */
package pro.lorvetra.bom.ui.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.ui.login.adapter.FindIdAdapter;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.listener.RecyclerItemClickListener;

/*
* 아이디 찾기 엑티비티
* */
public class FindIdActivity extends BaseActivity {

    private static final String TAG = "FindIdActivity";

    //View
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tvIdCount) TextView tvIdCount;
    @BindView(R.id.rvIdListView) RecyclerView rvIdListView;

    //View < VISIBLE | GONE >
    @BindView(R.id.llFindIdTrue) LinearLayout llFindIdTrue;
    @BindView(R.id.llFindIdFalse) LinearLayout llFindIdFalse;

    /**
     * Created only in viewInit, so it stays null when no account was found.
     */
    FindIdAdapter idAdapter;

    //아이디 리스트
    ArrayList<String> idList;

    //계정 유무 Check
    boolean accountCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_id);
        ButterKnife.bind(this);

        // With no intent, neither panel's visibility is changed and only the toolbar is set up.
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to false, which shows the not-found panel.
            accountCheck = intent.getBooleanExtra("USER_ACCOUNT_TRUE_FALSE", false); // 계정 유무 Check

            if (accountCheck) { // 사용자 계정이 있는 경우
                llFindIdTrue.setVisibility(View.VISIBLE);
                llFindIdFalse.setVisibility(View.GONE);

                // viewInit must run before addAll because it creates idList; the adapter was built
                // around that list, and notifyDataSetChanged asks it to redraw after the add.
                viewInit(); // 리사이클러 뷰 및 리스너 초기화
                // When the flag is true the extra must be a non-null ArrayList of strings, since
                // addAll of null throws NullPointerException.
                idList.addAll((ArrayList<String>)intent.getSerializableExtra("USER_ACCOUNT_USER_ID"));
                idAdapter.notifyDataSetChanged(); // id 데이터 새로 고침

                // The count is the number of IDs received, e.g. 3 for three entries.
                tvIdCount.setText(String.valueOf(idList.size())); // id 카운트 set
            } else { // 사용자 계정이 없을 경우
                llFindIdTrue.setVisibility(View.GONE);
                llFindIdFalse.setVisibility(View.VISIBLE);
            }
        }

        toolbarSetting();
    }

    // 리사이클러 뷰 및 리스너 초기화
    private void viewInit() {
        idList = new ArrayList<>();
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself.
        rvIdListView.setHasFixedSize(true);
        rvIdListView.setLayoutManager(new LinearLayoutManager(this));
        idAdapter = new FindIdAdapter(this, idList); // 어답터 생성
        rvIdListView.setAdapter(idAdapter); // 어답터 삽입

        // RecyclerView 아이템 클릭(이벤트) 처리를 OnItemTouchListener 의 형태로 구현하여 적용한 경우
        rvIdListView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, rvIdListView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // ID 클릭 시 복사 처리
                        // 클립보드에 ID 복사
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // position indexes idList directly, so row order must match list order;
                        // "ID" is only the clip's label.
                        ClipData clip = ClipData.newPlainText("ID", idList.get(position));
                        clipboard.setPrimaryClip(clip);

                        // Toast Message
                        ToastUtil.showShort("ID가 복사되었습니다.");
                    }

                    // Long presses are ignored.
                    @Override
                    public void onLongItemClick(View v, int position) {
                    }
                }));
    }

    // 커스텀 툴바 셋팅
    private void toolbarSetting() {
        // 툴바를 액션바로 설정
        setSupportActionBar(toolbar);

        // Set out Custom toolbar layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View customToolbar = inflater.inflate(R.layout.custom_toolbar,null);
        ImageView ivLeft = customToolbar.findViewById(R.id.ivLeft);
        TextView tvCenter = customToolbar.findViewById(R.id.tvCenter);
        ImageView ivRight = customToolbar.findViewById(R.id.ivRight);

        ivLeft.setVisibility(View.VISIBLE);
        tvCenter.setVisibility(View.VISIBLE);

        // The back icon gets the toolbar_back drawable; the title below comes from the findId
        // string resource.
        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));

        // 타이틀 set
        tvCenter.setText(getResources().getString(R.string.findId));

        // set custom toolbar to actionBar
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setHomeButtonEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(false);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(customToolbar, layoutParams);

        // Zeroing the host Toolbar's insets and removing its navigation icon lets the custom
        // layout sit flush without a second back arrow.
        Toolbar parent = (Toolbar) customToolbar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.setNavigationIcon(null);

        // Left ImageView Click
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /*
    * 로그인 페이지 이동
    * */
    @OnClick(R.id.btnLoginPageMove)
    void loginPageMoveClick() {
        // Wired to btnLoginPageMove by FindIdActivity_ViewBinding; closing this activity is the
        // only action.
        finish();
    }

    /*
     * 로그인 페이지 이동1
     * */
    @OnClick(R.id.btnLoginPageMove0)
    void loginPageMoveClick0() {
        // Same action for the second button, btnLoginPageMove0.
        finish();
    }
}
