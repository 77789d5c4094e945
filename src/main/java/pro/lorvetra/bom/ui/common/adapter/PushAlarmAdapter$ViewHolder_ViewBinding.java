/*
 * Butter Knife binding for PushAlarmAdapter.ViewHolder. The constructor looks up three TextViews
 * in the item view and stores them in the holder's fields; unbind clears those fields and drops
 * the holder reference.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class PushAlarmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushAlarmAdapter.ViewHolder target;

  @UiThread
  public PushAlarmAdapter$ViewHolder_ViewBinding(PushAlarmAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PushAlarmAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
