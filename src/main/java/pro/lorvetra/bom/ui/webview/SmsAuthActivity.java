/*
 * Shows a phone-number verification web page in a WebView and returns the verified name and number
 * to the activity that started it. onCreate inflates the layout, binds the WebView, registers with
 * the event bus, reads the caller's intent extra and loads the page address held in a string
 * resource. The page reports back by calling getSmsAuthInfo on the JavaScript object named
 * "android". That call either sets RESULT_OK with SMS_NAME and SMS_MOBILE extras or shows a
 * failure toast, and it finishes the activity in every outcome.
 */
package pro.lorvetra.bom.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.eventbus.Events;
import pro.lorvetra.bom.eventbus.GlobalBus;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.util.AppUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.ToastUtil;
import pro.lorvetra.bom.util.ssl.SSLAlertDialogUtil;

public class SmsAuthActivity extends BaseActivity {
    private static final String TAG = SmsAuthActivity.class.getSimpleName();

    String smsCallActivity = "";

    //WebView
    @BindView(R.id.webView) WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, because binding looks up the webView id
        // in the window's view tree, and binding must come before webViewInit, which dereferences
        // mWebView.
        setContentView(R.layout.activity_sms_auth);
        //Butter Knife
        ButterKnife.bind(this);

        //EventBus register
        eventBusRegister();

        //인텐트 정보 초기화
        intentInfoInit();

        //웹뷰 초기화
        webViewInit(getResources().getString(R.string.url_webview_sms_auth));
    }

    @Override
    public void onDestroy() {
        // EventBus unregister
        eventBusUnRegister();
        super.onDestroy();
    }

    /**
     * 이벤트버스 등록
     */
    private void eventBusRegister() {
        // A failed registration is only logged, so the page still loads and works without events.
        try {
            GlobalBus.getInstance().register(this);
            LogUtil.d(TAG, "EventBus register success");
        } catch (Exception e) {
            LogUtil.e(TAG, "EventBus register error " + e.toString());
        }
    }

    /**
     * 이벤트버스 등록 해제
     */
    private void eventBusUnRegister() {
        try {
            GlobalBus.getInstance().unregister(this);
        } catch (Exception e) {
            LogUtil.e(TAG, "EventBus unregister error " + e.toString());
        }
    }

    /**
     * 인텐트 정보 초기화
     */
    private void intentInfoInit() {
        try {
            Intent intent = getIntent();
            if(intent != null) {
                smsCallActivity = intent.getStringExtra("SMS_CALL_ACTIVITY");
                LogUtil.d(TAG, "인텐트 정보 smsCallActivity : " + smsCallActivity);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "이전 액티비티에서 넘어온 인텐트 정보 오류 : " + e.toString());
        }
    }

    /**
     * 웹뷰 초기화
     * @param url 웹 주소
     */
    private void webViewInit(String url) {
        // SSL errors are not resolved here; the SslErrorHandler is passed to the dialog, which
        // decides whether the load continues.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtil.e(TAG, "SSL 인증서 문제 발생 - 인증서 확인");
                SSLAlertDialogUtil sslAlertDialogUtil = new SSLAlertDialogUtil(handler, SmsAuthActivity.this);
                sslAlertDialogUtil.show();
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The bridge only works with JavaScript enabled on the line above; the page reaches it as
        // window.android.getSmsAuthInfo(json).
        mWebView.addJavascriptInterface(new WebViewSendMsg(), "android");
        mWebView.getSettings().setTextZoom(100);     //글자크기 조정
        mWebView.loadUrl(url);
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(Events.EventBusReceiveObject object) {
    }

    /**
     * 자바스크립트 -> 앱 연결 함수가 구현된 클래스
     */
    class WebViewSendMsg {
        /**
         * Called by page script on the WebView's JavaScript bridge thread, not the UI thread;
         * expects a JSON string with "result" and, on success, "name" and "mobile".
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void getSmsAuthInfo(String jsonData) {
            try {
                LogUtil.d(TAG, "웹뷰 > 안드로이드 data : " + jsonData);

                if("".equals(jsonData)) {
                    LogUtil.d(TAG, "전화번호 인증 실패 - jsonData 빈값");
                    ToastUtil.showShort(getResources().getString(R.string.smsAuthFail));
                    SmsAuthActivity.this.finish();
                } else {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    String result = jsonObject.getString("result");

                    // Only the exact string "Y" counts as success; any other value, including "y",
                    // takes the failure path.
                    if("Y".equals(result)) {
                        String name = jsonObject.getString("name");
                        String mobile = jsonObject.getString("mobile");
                        // The number is reformatted with hyphens by AppUtil before it goes back to
                        // the caller.
                        mobile = AppUtil.getPhoneNumberHyphen(mobile);

                        Intent intent = new Intent();
                        intent.putExtra("SMS_NAME", name);
                        intent.putExtra("SMS_MOBILE", mobile);
                        // The result is set before finish so the caller receives it; the failure
                        // paths never call setResult, so the caller gets the default
                        // RESULT_CANCELED with no extras.
                        setResult(Activity.RESULT_OK, intent);

                        SmsAuthActivity.this.finish();
                    } else {
                        LogUtil.d(TAG, "전화번호 인증 실패 - result : N");
                        ToastUtil.showShort(getResources().getString(R.string.smsAuthFail));
                        SmsAuthActivity.this.finish();
                    }
                }
            } catch (Exception e) {
                // Reached by malformed JSON or a missing "result", "name" or "mobile" key, since
                // JSONObject.getString throws JSONException for an absent key.
                LogUtil.e(TAG, "SharedPreference 정보 가져오기 오류 : " + e.toString());
                ToastUtil.showShort(getResources().getString(R.string.smsAuthFail));
                SmsAuthActivity.this.finish();
            }
        }
    }
}
