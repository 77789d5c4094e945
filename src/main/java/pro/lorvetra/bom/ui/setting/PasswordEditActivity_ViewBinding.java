/*
 * Connects PasswordEditActivity's fields to views in its layout and sends taps on
 * btnPasswordChange to passwordChangeClick. The one-argument constructor searches the window's
 * decor view. A missing view, or a view of the wrong type, makes findRequiredView or
 * findRequiredViewAsType throw. unbind reverses all of this and throws IllegalStateException if it
 * is called a second time.
 */
package pro.lorvetra.bom.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.util.view.CustomClearEditTextSquareCornerY;

public class PasswordEditActivity_ViewBinding implements Unbinder {
  private PasswordEditActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View btnPasswordChangeView;

  public PasswordEditActivity_ViewBinding(PasswordEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordEditActivity_ViewBinding(final PasswordEditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInputNowPassword = Utils.findRequiredViewAsType(source, R.id.etInputNowPassword, "field 'etInputNowPassword'", CustomClearEditTextSquareCornerY.class);
    target.etInputNewPassword = Utils.findRequiredViewAsType(source, R.id.etInputNewPassword, "field 'etInputNewPassword'", CustomClearEditTextSquareCornerY.class);
    target.etInputNewPasswordRe = Utils.findRequiredViewAsType(source, R.id.etInputNewPasswordRe, "field 'etInputNewPasswordRe'", CustomClearEditTextSquareCornerY.class);
    target.tvPasswordNotMatch = Utils.findRequiredViewAsType(source, R.id.tvPasswordNotMatch, "field 'tvPasswordNotMatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPasswordChange, "method 'passwordChangeClick'");
    btnPasswordChangeView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap calls passwordChangeClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordChangeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInputNowPassword = null;
    target.etInputNewPassword = null;
    target.etInputNewPasswordRe = null;
    target.tvPasswordNotMatch = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // activity reachable.
    btnPasswordChangeView.setOnClickListener(null);
    btnPasswordChangeView = null;
  }
}
