/*
 * Wires the two annotated TextView fields of UserJoinSuccessActivity to views under the given root
 * and routes taps on tvStart to loginSuccess_MainPageMove. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and the listener, and a second call
 * throws IllegalStateException.
 */
package pro.lorvetra.bom.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class UserJoinSuccessActivity_ViewBinding implements Unbinder {
  private UserJoinSuccessActivity target;

  private View tvStartView;

  @UiThread
  public UserJoinSuccessActivity_ViewBinding(UserJoinSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserJoinSuccessActivity_ViewBinding(final UserJoinSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tvStart; the view is kept so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'loginSuccess_MainPageMove'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // The debouncing listener ignores further taps until its reset runs on the main thread, so a
    // quick double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginSuccess_MainPageMove();
      }
    });
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
  }

  @Override
  public void unbind() {
    UserJoinSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tv01 = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
