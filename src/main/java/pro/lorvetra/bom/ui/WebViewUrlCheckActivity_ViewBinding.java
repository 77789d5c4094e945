/*
 * Fills the activity's et field with its EditText and clears it again on unbind; the one-argument
 * constructor searches the activity window's decor view.
 */
package pro.lorvetra.bom.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class WebViewUrlCheckActivity_ViewBinding implements Unbinder {
  private WebViewUrlCheckActivity target;

  public WebViewUrlCheckActivity_ViewBinding(WebViewUrlCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewUrlCheckActivity_ViewBinding(WebViewUrlCheckActivity target, View source) {
    this.target = target;

    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  public void unbind() {
    WebViewUrlCheckActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
  }
}
