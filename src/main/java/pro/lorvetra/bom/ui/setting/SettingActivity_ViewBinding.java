/*
 * Connects SettingActivity to its layout. It stores the toolbar view on the activity and attaches
 * click listeners to the three setting rows, each calling the matching activity method. It keeps
 * each row view so that unbind can detach those listeners later. The one-argument constructor
 * searches the activity's window decor view. A second unbind throws, because the first call drops
 * the target.
 */
package pro.lorvetra.bom.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlAlarmSettingView;
  private View rlPasswordEditView;
  private View rlOpenSourceLicenseView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks views up across the whole window, so the activity's setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rlPasswordEdit, "method 'passwordEditClick'");
    rlPasswordEditView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on the main thread. So near-simultaneous taps on any of these rows reach the activity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAlarmSetting, "method 'alarmSettingClick'");
    rlAlarmSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alarmSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOpenSourceLicense, "method 'openSourceLicenseClick'");
    rlOpenSourceLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSourceLicenseClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listeners stops the row views from holding the activity through the anonymous
    // click classes, which capture target.
    rlPasswordEditView.setOnClickListener(null);
    rlPasswordEditView = null;
    rlAlarmSettingView.setOnClickListener(null);
    rlAlarmSettingView = null;
    rlOpenSourceLicenseView.setOnClickListener(null);
    rlOpenSourceLicenseView = null;
  }
}
