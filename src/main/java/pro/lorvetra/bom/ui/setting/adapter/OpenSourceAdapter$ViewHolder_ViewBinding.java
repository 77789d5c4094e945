package pro.lorvetra.bom.ui.setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class OpenSourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenSourceAdapter.ViewHolder target;

  @UiThread
  public OpenSourceAdapter$ViewHolder_ViewBinding(OpenSourceAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three TextViews must be present. A missing id, or a view of another type, makes binding
    // throw.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tvCopyright, "field 'tvCopyright'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenSourceAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvUrl = null;
    target.tvCopyright = null;
  }
}
