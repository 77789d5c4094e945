/*
 * Looks up the five row views of TotalSearchBoardNewsAdapter.ViewHolder and stores them in the
 * holder. Four are typed and the divider is a plain View; unbind nulls them again.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class TotalSearchBoardNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TotalSearchBoardNewsAdapter.ViewHolder target;

  public TotalSearchBoardNewsAdapter$ViewHolder_ViewBinding(
      TotalSearchBoardNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has another view
    // type, and puts the quoted field name in the message.
    target.ivTitleImage = Utils.findRequiredViewAsType(source, R.id.ivTitleImage, "field 'ivTitleImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tvMedia, "field 'tvMedia'", TextView.class);
    target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tvNewsDate, "field 'tvNewsDate'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
  }

  @Override
  public void unbind() {
    TotalSearchBoardNewsAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleImage = null;
    target.tvTitle = null;
    target.tvMedia = null;
    target.tvNewsDate = null;
    target.viewBottom = null;
  }
}
