/*
 * Assigns the activity's toolbar and rvAlarmListView fields from the given root view and sets both
 * back to null on unbind. unbind may run once, because a second call finds target cleared and
 * throws.
 */
package pro.lorvetra.bom.ui.common;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class PushAlarmActivity_ViewBinding implements Unbinder {
  private PushAlarmActivity target;

  public PushAlarmActivity_ViewBinding(PushAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushAlarmActivity_ViewBinding(PushAlarmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout mismatch fails at bind time rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAlarmListView = Utils.findRequiredViewAsType(source, R.id.rvAlarmListView, "field 'rvAlarmListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAlarmListView = null;
  }
}
