/*
 * Butter Knife binding for UserAlreadyJoinedActivity. It assigns the toolbar field and forwards
 * clicks on btnLoginPageMove to loginPageMoveClick; unbind undoes both.
 */
package pro.lorvetra.bom.ui.login;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class UserAlreadyJoinedActivity_ViewBinding implements Unbinder {
  private UserAlreadyJoinedActivity target;

  private View btnLoginPageMoveView;

  @UiThread
  public UserAlreadyJoinedActivity_ViewBinding(UserAlreadyJoinedActivity target) {
    // Uses the window's decor view as the search root, so both ids must be in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAlreadyJoinedActivity_ViewBinding(final UserAlreadyJoinedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnLoginPageMove, "method 'loginPageMoveClick'");
    btnLoginPageMoveView = view;
    // Butter Knife's debouncing listener ignores a repeat tap until the main thread re-enables
    // clicks, so a quick double tap starts the login screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPageMoveClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserAlreadyJoinedActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listener releases the anonymous class that holds target, so the button no
    // longer keeps the activity reachable.
    btnLoginPageMoveView.setOnClickListener(null);
    btnLoginPageMoveView = null;
  }
}
