/*
 * Connects FindIdActivity's view fields and its two login-page buttons to views found by id, and
 * later disconnects them. The constructor fills five fields, keeps both button views, and routes
 * their clicks through DebouncingOnClickListener to loginPageMoveClick and loginPageMoveClick0.
 * unbind clears the fields and both listeners and throws IllegalStateException if called a second
 * time.
 */
package pro.lorvetra.bom.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class FindIdActivity_ViewBinding implements Unbinder {
  private FindIdActivity target;

  /**
   * Held only so unbind can detach this button's listener.
   */
  private View btnLoginPageMoveView;

  private View btnLoginPageMove0View;

  public FindIdActivity_ViewBinding(FindIdActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FindIdActivity_ViewBinding(final FindIdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvIdCount = Utils.findRequiredViewAsType(source, R.id.tvIdCount, "field 'tvIdCount'", TextView.class);
    target.rvIdListView = Utils.findRequiredViewAsType(source, R.id.rvIdListView, "field 'rvIdListView'", RecyclerView.class);
    target.llFindIdTrue = Utils.findRequiredViewAsType(source, R.id.llFindIdTrue, "field 'llFindIdTrue'", LinearLayout.class);
    target.llFindIdFalse = Utils.findRequiredViewAsType(source, R.id.llFindIdFalse, "field 'llFindIdFalse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLoginPageMove, "method 'loginPageMoveClick'");
    btnLoginPageMoveView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPageMoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginPageMove0, "method 'loginPageMoveClick0'");
    btnLoginPageMove0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPageMoveClick0();
      }
    });
  }

  @Override
  public void unbind() {
    FindIdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call fail the null check above.
    this.target = null;

    target.toolbar = null;
    target.tvIdCount = null;
    target.rvIdListView = null;
    target.llFindIdTrue = null;
    target.llFindIdFalse = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    btnLoginPageMoveView.setOnClickListener(null);
    btnLoginPageMoveView = null;
    btnLoginPageMove0View.setOnClickListener(null);
    btnLoginPageMove0View = null;
  }
}
