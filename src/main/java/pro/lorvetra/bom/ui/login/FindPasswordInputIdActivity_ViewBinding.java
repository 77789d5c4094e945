/*
 * Binds FindPasswordInputIdActivity's toolbar, user-id field and confirm button to views found in
 * a layout, and routes confirm clicks to confirmBtnClick(); unbind() undoes both. The activity's
 * layout must be in place before construction, and each binding can be unbound only once.
 */
package pro.lorvetra.bom.ui.login;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.util.view.CustomClearEditTextSquareCornerY;

public class FindPasswordInputIdActivity_ViewBinding implements Unbinder {
  private FindPasswordInputIdActivity target;

  private View btnConfirmView;

  public FindPasswordInputIdActivity_ViewBinding(FindPasswordInputIdActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordInputIdActivity_ViewBinding(final FindPasswordInputIdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInputUserId = Utils.findRequiredViewAsType(source, R.id.etInputUserId, "field 'etInputUserId'", CustomClearEditTextSquareCornerY.class);
    View view;
    // One lookup serves both the field and the click listener, and the view is kept in
    // btnConfirmView so unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmBtnClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap calls confirmBtnClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordInputIdActivity target = this.target;
    // A null target marks a binding already cleared, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etInputUserId = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
