/*
 * Wires AgreementDetailActivity's toolbar and webView fields to views found by id, and clears them
 * again. The one-argument constructor searches the activity's decor view; unbind nulls both fields
 * and may run only once.
 */
package pro.lorvetra.bom.ui.login;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class AgreementDetailActivity_ViewBinding implements Unbinder {
  private AgreementDetailActivity target;

  public AgreementDetailActivity_ViewBinding(AgreementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementDetailActivity_ViewBinding(AgreementDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to have the given type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementDetailActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
