/*
 * Finds a user search row's profile image and name views in a given view, stores them in a holder,
 * and nulls them again on unbind.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.lorvetra.bom.R;

public class TotalSearchUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TotalSearchUserAdapter.ViewHolder target;

  public TotalSearchUserAdapter$ViewHolder_ViewBinding(TotalSearchUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The layout must use a CircleImageView for this id, since the lookup checks the type.
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalSearchUserAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileImage = null;
    target.tvName = null;
  }
}
