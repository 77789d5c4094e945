/*
 * Finds the seven row views of TotalSearchBoardSbiAdapter.ViewHolder, six TextViews and the
 * divider as a plain View. It stores them in the holder's fields so that onBindViewHolder can use
 * them, and unbind clears them again.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class TotalSearchBoardSbiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TotalSearchBoardSbiAdapter.ViewHolder target;

  public TotalSearchBoardSbiAdapter$ViewHolder_ViewBinding(
      TotalSearchBoardSbiAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception that is thrown when the id is absent or the
    // view is not a TextView.
    target.tvCatTitle = Utils.findRequiredViewAsType(source, R.id.tvCatTitle, "field 'tvCatTitle'", TextView.class);
    target.tvStatusTxt = Utils.findRequiredViewAsType(source, R.id.tvStatusTxt, "field 'tvStatusTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEduNameTxt = Utils.findRequiredViewAsType(source, R.id.tvEduNameTxt, "field 'tvEduNameTxt'", TextView.class);
    target.tvEduStartDate = Utils.findRequiredViewAsType(source, R.id.tvEduStartDate, "field 'tvEduStartDate'", TextView.class);
    target.tvEduEndDate = Utils.findRequiredViewAsType(source, R.id.tvEduEndDate, "field 'tvEduEndDate'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    // target is read and nulled before the fields are cleared, so a repeated call throws instead
    // of clearing twice.
    TotalSearchBoardSbiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatTitle = null;
    target.tvStatusTxt = null;
    target.tvTitle = null;
    target.tvEduNameTxt = null;
    target.tvEduStartDate = null;
    target.tvEduEndDate = null;
    target.viewBottom = null;
  }
}
