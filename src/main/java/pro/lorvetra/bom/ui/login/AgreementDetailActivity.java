/*
 * Shows one terms-of-service agreement in a WebView, titled and addressed from an agreement DTO
 * passed in by the launching screen. onCreate binds the views and then init runs three steps in a
 * fixed order. getPrevActIntent first replaces the dto field with the intent extra, and only after
 * that can toolbarSetting read its title and webViewSetting build the page URL from it. The custom
 * toolbar's left image is the back button and closes the screen with finish.
 */
package pro.lorvetra.bom.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.ui.login.AgreementInformationDTO;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.util.LogUtil;

public class AgreementDetailActivity extends BaseActivity {
    /**
     * Log tag passed to LogUtil when the received DTO is dumped.
     */
    private static final String TAG = "AgreementDetailActivity";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.webView) WebView webView;

    //약관 정보 DTO
    AgreementInformationDTO dto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_detail);
        ButterKnife.bind(this);
        // Placeholder instance that getPrevActIntent overwrites; if the AGREEMENT_INFORMATION
        // extra is absent, getSerializableExtra yields null, so the launching screen must supply
        // it for the toolbar and URL steps to read.
        dto = new AgreementInformationDTO();
        init();
    }

    private void init() {
        getPrevActIntent();
        toolbarSetting();
        webViewSetting();
    }

    /**
     * Intent Binding
     */
    private void getPrevActIntent() {
        Intent intent = getIntent();
        if ( intent != null ) {
            // 약관 정보
            dto = (AgreementInformationDTO) intent.getSerializableExtra("AGREEMENT_INFORMATION");

            // The DTO is turned into JSON only so its contents appear readably in the log; Gson
            // writes a null dto as the text null.
            Gson gson = new Gson();
            String json = gson.toJson(dto);
            LogUtil.d(TAG, "이전 액티비티에서 넘어온 데이터(약관 정보) : " + json);
        }
    }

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

        // The back icon gets the toolbar_back drawable; the title set next drops the last four
        // characters of the item title, so a 10-character title shows its first 6, and a title
        // shorter than 4 characters makes substring throw.
        ivLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_back));

        // 약관 이름 (마지막 4글자 제외)
        tvCenter.setText(dto.getItemTitle().substring(0, dto.getItemTitle().length() - 4));

        // set custom toolbar to actionBar
        ActionBar supportActionBar = getSupportActionBar();
        // Only the custom view is shown; title, home and up are turned off so the inflated layout
        // stands in for the whole bar.
        supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.setHomeButtonEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setDisplayShowTitleEnabled(false);

        // MATCH_PARENT in both directions lets the custom layout fill the action bar.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(customToolbar, layoutParams);

        // After setCustomView the inflated layout's parent is the Toolbar set as action bar;
        // zeroing its insets and removing its navigation icon lets the layout sit flush to the
        // left edge without a second back arrow.
        Toolbar parent = (Toolbar) customToolbar.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.setNavigationIcon(null);

        ivLeft.setOnClickListener(new View.OnClickListener() { // 백버튼
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void webViewSetting() {
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String webUrl = "https://" + dto.getDomainUrl() + dto.getPathUrl();
        webView.loadUrl(webUrl);
    }
}
