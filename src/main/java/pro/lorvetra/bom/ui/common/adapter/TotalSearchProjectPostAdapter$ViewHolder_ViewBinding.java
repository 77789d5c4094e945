/*
 * Copies the six row views of a post search result out of an inflated row into the matching
 * ViewHolder fields, and unbind empties those fields again. The constructor must run first. Unbind
 * works once, and a second call throws.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.lorvetra.bom.R;

public class TotalSearchProjectPostAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. It is null after unbind, and that null marks the binding as
     * already cleared.
     */
    private TotalSearchProjectPostAdapter.ViewHolder target;

    public TotalSearchProjectPostAdapter$ViewHolder_ViewBinding(TotalSearchProjectPostAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvSocialName = Utils.findRequiredViewAsType(source, R.id.tvSocialName, "field 'tvSocialName'", TextView.class);
        target.tvWriteDate = Utils.findRequiredViewAsType(source, R.id.tvWriteDate, "field 'tvWriteDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        // Bound as a plain View with no type check, since only its visibility is set.
        target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    }

    @Override
    public void unbind() {
        TotalSearchProjectPostAdapter.ViewHolder target = this.target;
        // Reads the field into a local before nulling it, so the fields below can still be cleared
        // while any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProfileImage = null;
        target.tvUserName = null;
        target.tvSocialName = null;
        target.tvWriteDate = null;
        target.tvContent = null;
        target.viewBottom = null;
    }
}
