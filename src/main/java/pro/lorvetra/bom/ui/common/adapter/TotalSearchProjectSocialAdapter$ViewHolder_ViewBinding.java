/*
 * Looks up the six views of a social search result row by id and stores them in the row's
 * ViewHolder fields, and unbind sets those fields back to null. The constructor runs first. Unbind
 * can run only once, because it nulls target and then throws on the next call.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class TotalSearchProjectSocialAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value is what makes a repeated unbind
     * throw.
     */
    private TotalSearchProjectSocialAdapter.ViewHolder target;

    public TotalSearchProjectSocialAdapter$ViewHolder_ViewBinding(TotalSearchProjectSocialAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivSocialImage = Utils.findRequiredViewAsType(source, R.id.ivSocialImage, "field 'ivSocialImage'", ImageView.class);
        target.tvSocialTitle = Utils.findRequiredViewAsType(source, R.id.tvSocialTitle, "field 'tvSocialTitle'", TextView.class);
        target.tvSocialContent = Utils.findRequiredViewAsType(source, R.id.tvSocialContent, "field 'tvSocialContent'", TextView.class);
        target.tvSocialUserCount = Utils.findRequiredViewAsType(source, R.id.tvSocialUserCount, "field 'tvSocialUserCount'", TextView.class);
        target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tvJoin, "field 'tvJoin'", TextView.class);
        // The divider needs no specific type, so it is kept as a plain View.
        target.viewBottomLine = Utils.findRequiredView(source, R.id.viewBottomLine, "field 'viewBottomLine'");
    }

    @Override
    public void unbind() {
        TotalSearchProjectSocialAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any repeat call stops at the check above.
        this.target = null;

        target.ivSocialImage = null;
        target.tvSocialTitle = null;
        target.tvSocialContent = null;
        target.tvSocialUserCount = null;
        target.tvJoin = null;
        target.viewBottomLine = null;
    }
}
