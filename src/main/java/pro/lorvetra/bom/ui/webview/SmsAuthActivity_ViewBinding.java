/*
 * ButterKnife binding for SmsAuthActivity: it looks up the webView id under the activity's decor
 * view, assigns it to mWebView, and clears that field on unbind.
 */
package pro.lorvetra.bom.ui.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class SmsAuthActivity_ViewBinding implements Unbinder {
    private SmsAuthActivity target;

    public SmsAuthActivity_ViewBinding(SmsAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmsAuthActivity_ViewBinding(SmsAuthActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        SmsAuthActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
