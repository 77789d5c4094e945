/*
 * Binds OpenSourceLicenseActivity's toolbar and rvOpenSource fields to views found by id, and
 * clears them again in unbind. The one-argument constructor searches the whole window's decor
 * view, and findRequiredViewAsType throws if a view is missing or has the wrong type. A second
 * call to unbind throws IllegalStateException, because target is already null.
 */
package pro.lorvetra.bom.ui.setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class OpenSourceLicenseActivity_ViewBinding implements Unbinder {
  private OpenSourceLicenseActivity target;

  public OpenSourceLicenseActivity_ViewBinding(OpenSourceLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenSourceLicenseActivity_ViewBinding(OpenSourceLicenseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvOpenSource = Utils.findRequiredViewAsType(source, R.id.rvOpenSource, "field 'rvOpenSource'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenSourceLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvOpenSource = null;
  }
}
