/*
 * Binds and releases the id text view of a FindIdAdapter row holder. The constructor finds the
 * view in the row by its resource id and stores it on the holder, and unbind clears it again.
 */
package pro.lorvetra.bom.ui.login.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class FindIdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindIdAdapter.ViewHolder target;

  @UiThread
  public FindIdAdapter$ViewHolder_ViewBinding(FindIdAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
  }

  @Override
  public void unbind() {
    FindIdAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
  }
}
