/*
 * Fills the three view fields of AgreementContentAdapter.ViewHolder from the inflated row at
 * construction, throwing if any id is missing or has the wrong type. unbind nulls those fields and
 * may run only once.
 */
package pro.lorvetra.bom.ui.login.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class AgreementContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgreementContentAdapter.ViewHolder target;

  @UiThread
  public AgreementContentAdapter$ViewHolder_ViewBinding(AgreementContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tvWatch, "field 'tvWatch'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.ivCheck = null;
    target.tvTitle = null;
    target.tvWatch = null;
  }
}
