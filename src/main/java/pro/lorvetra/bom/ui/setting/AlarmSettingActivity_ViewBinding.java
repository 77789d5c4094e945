/*
 * Connects the alarm settings screen's views to the activity's fields, routes clicks on the total
 * switch to totalAlarmClick, and later undoes both. The one-argument constructor searches the
 * window's decor view; the two-argument constructor performs the lookups, which must finish before
 * the activity touches its switches. unbind clears every bound field and the listener, and may run
 * only once.
 */
package pro.lorvetra.bom.ui.setting;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class AlarmSettingActivity_ViewBinding implements Unbinder {
  private AlarmSettingActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View switchAlarmTotalView;

  public AlarmSettingActivity_ViewBinding(AlarmSettingActivity target) {
    // Searches the whole window, so setContentView must already have run or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click binding, so its error text names both.
    view = Utils.findRequiredView(source, R.id.switchAlarmTotal, "field 'switchAlarmTotal' and method 'totalAlarmClick'");
    target.switchAlarmTotal = Utils.castView(view, R.id.switchAlarmTotal, "field 'switchAlarmTotal'", Switch.class);
    switchAlarmTotalView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap sends one total
    // update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.totalAlarmClick();
      }
    });
    target.switchAlarm1 = Utils.findRequiredViewAsType(source, R.id.switchAlarm1, "field 'switchAlarm1'", Switch.class);
    target.switchAlarm2 = Utils.findRequiredViewAsType(source, R.id.switchAlarm2, "field 'switchAlarm2'", Switch.class);
    target.switchAlarm3 = Utils.findRequiredViewAsType(source, R.id.switchAlarm3, "field 'switchAlarm3'", Switch.class);
    target.switchAlarm4 = Utils.findRequiredViewAsType(source, R.id.switchAlarm4, "field 'switchAlarm4'", Switch.class);
    target.switchAlarm5 = Utils.findRequiredViewAsType(source, R.id.switchAlarm5, "field 'switchAlarm5'", Switch.class);
    target.switchAlarm6 = Utils.findRequiredViewAsType(source, R.id.switchAlarm6, "field 'switchAlarm6'", Switch.class);
    target.switchAlarm7 = Utils.findRequiredViewAsType(source, R.id.switchAlarm7, "field 'switchAlarm7'", Switch.class);
    target.switchAlarm8 = Utils.findRequiredViewAsType(source, R.id.switchAlarm8, "field 'switchAlarm8'", Switch.class);
    target.switchAlarm9 = Utils.findRequiredViewAsType(source, R.id.switchAlarm9, "field 'switchAlarm9'", Switch.class);
  }

  @Override
  public void unbind() {
    AlarmSettingActivity target = this.target;
    // A second unbind fails here because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.switchAlarmTotal = null;
    target.switchAlarm1 = null;
    target.switchAlarm2 = null;
    target.switchAlarm3 = null;
    target.switchAlarm4 = null;
    target.switchAlarm5 = null;
    target.switchAlarm6 = null;
    target.switchAlarm7 = null;
    target.switchAlarm8 = null;
    target.switchAlarm9 = null;

    // Removing the listener stops the view from holding the activity after unbind.
    switchAlarmTotalView.setOnClickListener(null);
    switchAlarmTotalView = null;
  }
}
