/*
 * Connects AgreementActivity's annotated fields to views found under a source view and routes taps
 * on ivAllCheck and btnBottom to allAgreeCheckClick and AgreeButtonClick. The constructor must run
 * after setContentView, since every lookup fails on an absent view. unbind reverses it by clearing
 * each field and listener, and a second unbind throws.
 */
package pro.lorvetra.bom.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View ivAllCheckView;

  private View btnBottomView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or of another type, naming the field in the
    // message, so a layout change that drops one of these ids fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAgreeText = Utils.findRequiredViewAsType(source, R.id.tvAgreeText, "field 'tvAgreeText'", TextView.class);
    target.tvAllAgreeText = Utils.findRequiredViewAsType(source, R.id.tvAllAgreeText, "field 'tvAllAgreeText'", TextView.class);
    target.rvAgreeContent = Utils.findRequiredViewAsType(source, R.id.rvAgreeContent, "field 'rvAgreeContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAllCheck, "field 'ivAllCheck' and method 'allAgreeCheckClick'");
    target.ivAllCheck = Utils.castView(view, R.id.ivAllCheck, "field 'ivAllCheck'", ImageView.class);
    // The clicked views are kept so that unbind can detach their listeners.
    ivAllCheckView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the tap on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allAgreeCheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'AgreeButtonClick'");
    target.btnBottom = Utils.castView(view, R.id.btnBottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AgreeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the check above.
    this.target = null;

    target.toolbar = null;
    target.tvAgreeText = null;
    target.tvAllAgreeText = null;
    target.rvAgreeContent = null;
    target.ivAllCheck = null;
    target.btnBottom = null;

    ivAllCheckView.setOnClickListener(null);
    ivAllCheckView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
