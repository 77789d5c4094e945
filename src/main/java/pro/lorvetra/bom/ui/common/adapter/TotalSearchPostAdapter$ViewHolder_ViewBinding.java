/*
 * Binds the ten views of a post search row to TotalSearchPostAdapter.ViewHolder fields and clears
 * them on unbind. ButterKnife.bind in the holder's constructor reaches this constructor with the
 * inflated row. unbind may then run once; a second call throws.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.lorvetra.bom.R;

public class TotalSearchPostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TotalSearchPostAdapter.ViewHolder target;

  public TotalSearchPostAdapter$ViewHolder_ViewBinding(TotalSearchPostAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent, and the
    // profile view must be a CircleImageView to pass the class check.
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserDptName = Utils.findRequiredViewAsType(source, R.id.tvUserDptName, "field 'tvUserDptName'", TextView.class);
    target.tvPostDate = Utils.findRequiredViewAsType(source, R.id.tvPostDate, "field 'tvPostDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tvReplyCount, "field 'tvReplyCount'", TextView.class);
    target.tvAttachCount = Utils.findRequiredViewAsType(source, R.id.tvAttachCount, "field 'tvAttachCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    TotalSearchPostAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw here instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileImage = null;
    target.tvUserName = null;
    target.tvUserDptName = null;
    target.tvPostDate = null;
    target.tvContent = null;
    target.tvViewCount = null;
    target.tvReplyCount = null;
    target.tvAttachCount = null;
    target.tvLikeCount = null;
    target.ivLike = null;
  }
}
