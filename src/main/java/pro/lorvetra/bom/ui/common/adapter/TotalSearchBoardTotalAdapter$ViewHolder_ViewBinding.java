/*
 * Finds the seven row views of TotalSearchBoardTotalAdapter.ViewHolder: one ImageView, five
 * TextViews and the divider as a plain View. It stores them in the holder, and unbind reverses
 * this by nulling each field.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class TotalSearchBoardTotalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TotalSearchBoardTotalAdapter.ViewHolder target;

  public TotalSearchBoardTotalAdapter$ViewHolder_ViewBinding(
      TotalSearchBoardTotalAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name when the layout lacks the id or holds another view type
    // there, so a layout mismatch shows up as soon as a row holder is created.
    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivTitleImage = Utils.findRequiredViewAsType(source, R.id.ivTitleImage, "field 'ivTitleImage'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvWriter = Utils.findRequiredViewAsType(source, R.id.tvWriter, "field 'tvWriter'", TextView.class);
    target.tvWriteDate = Utils.findRequiredViewAsType(source, R.id.tvWriteDate, "field 'tvWriteDate'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after target is nulled; a second call throws.
    TotalSearchBoardTotalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatName = null;
    target.tvTitle = null;
    target.ivTitleImage = null;
    target.tvContent = null;
    target.tvWriter = null;
    target.tvWriteDate = null;
    target.viewBottom = null;
  }
}
