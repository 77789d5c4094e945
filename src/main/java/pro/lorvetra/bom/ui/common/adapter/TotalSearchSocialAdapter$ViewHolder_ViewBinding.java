/*
 * Looks up the four views of a social search row inside a given view and stores them in a holder's
 * fields; unbind later sets those fields back to null so the holder stops referring to the views.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class TotalSearchSocialAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until the first unbind, then null, which is how a repeated unbind is detected.
   */
  private TotalSearchSocialAdapter.ViewHolder target;

  public TotalSearchSocialAdapter$ViewHolder_ViewBinding(TotalSearchSocialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws and names the field if the id is absent or the view has another type, so
    // a layout change shows up when the row is created.
    target.ivSocialImage = Utils.findRequiredViewAsType(source, R.id.ivSocialImage, "field 'ivSocialImage'", ImageView.class);
    target.tvSocialTitle = Utils.findRequiredViewAsType(source, R.id.tvSocialTitle, "field 'tvSocialTitle'", TextView.class);
    target.tvSocialType = Utils.findRequiredViewAsType(source, R.id.tvSocialType, "field 'tvSocialType'", TextView.class);
    target.tvSocialUserCount = Utils.findRequiredViewAsType(source, R.id.tvSocialUserCount, "field 'tvSocialUserCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalSearchSocialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSocialImage = null;
    target.tvSocialTitle = null;
    target.tvSocialType = null;
    target.tvSocialUserCount = null;
  }
}
