/*
 * Finds the title and app-version text views in a customer-center row and stores them on its
 * ViewHolder, and clears them again on unbind. Both lookups are required, so a row layout missing
 * either id makes the constructor throw.
 */
package pro.lorvetra.bom.ui.setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class CustomerCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerCenterAdapter.ViewHolder target;

  @UiThread
  public CustomerCenterAdapter$ViewHolder_ViewBinding(CustomerCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerCenterAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAppVersion = null;
  }
}
