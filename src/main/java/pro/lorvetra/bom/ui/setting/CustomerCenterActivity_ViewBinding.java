/*
 * Looks up the toolbar and the menu RecyclerView in a CustomerCenterActivity's view tree and
 * stores them in its fields, then nulls those fields on unbind so the activity no longer holds the
 * views.
 */
package pro.lorvetra.bom.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class CustomerCenterActivity_ViewBinding implements Unbinder {
  private CustomerCenterActivity target;

  @UiThread
  public CustomerCenterActivity_ViewBinding(CustomerCenterActivity target) {
    // With no source view given, the search root is the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerCenterActivity_ViewBinding(CustomerCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCustomerCenterMenuLIst = Utils.findRequiredViewAsType(source, R.id.rvCustomerCenterMenuLIst, "field 'rvCustomerCenterMenuLIst'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerCenterActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCustomerCenterMenuLIst = null;
  }
}
