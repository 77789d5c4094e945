/*
 * Connects FindPasswordActivity's annotated view fields and click methods to views in its layout,
 * and undoes that on unbind. The constructor finds each view by id, failing if one is missing or
 * of the wrong type, and attaches click listeners that call loginPageMoveClick and
 * btnConfirmClick; unbind releases every reference set here.
 */
package pro.lorvetra.bom.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.util.view.CustomClearEditTextSquareCornerY;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View btnLoginPageMoveView;

  private View btnConfirmView;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llAccountFalse = Utils.findRequiredViewAsType(source, R.id.llAccountFalse, "field 'llAccountFalse'", LinearLayout.class);
    target.llAccountTrue = Utils.findRequiredViewAsType(source, R.id.llAccountTrue, "field 'llAccountTrue'", LinearLayout.class);
    target.tvPasswordNotMatch = Utils.findRequiredViewAsType(source, R.id.tvPasswordNotMatch, "field 'tvPasswordNotMatch'", TextView.class);
    target.etInputUserPassword = Utils.findRequiredViewAsType(source, R.id.etInputUserPassword, "field 'etInputUserPassword'", CustomClearEditTextSquareCornerY.class);
    target.etReInputUserPassword = Utils.findRequiredViewAsType(source, R.id.etReInputUserPassword, "field 'etReInputUserPassword'", CustomClearEditTextSquareCornerY.class);
    view = Utils.findRequiredView(source, R.id.btnLoginPageMove, "method 'loginPageMoveClick'");
    btnLoginPageMoveView = view;
    // Debouncing listeners ignore clicks in quick succession, so a double tap on confirm does not
    // start two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPageMoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'btnConfirmClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llAccountFalse = null;
    target.llAccountTrue = null;
    target.tvPasswordNotMatch = null;
    target.etInputUserPassword = null;
    target.etReInputUserPassword = null;

    // Removing the listeners drops the button views' references to the activity.
    btnLoginPageMoveView.setOnClickListener(null);
    btnLoginPageMoveView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
