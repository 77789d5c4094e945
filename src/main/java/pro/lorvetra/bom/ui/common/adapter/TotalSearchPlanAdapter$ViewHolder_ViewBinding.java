/*
 * Binds each view of a plan search row to the matching field of TotalSearchPlanAdapter.ViewHolder,
 * and clears those fields again on unbind. ButterKnife.bind in the holder's constructor reaches
 * this constructor with the inflated row, which looks every view up by id. unbind may run only
 * after that, and only once, since a second call throws.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class TotalSearchPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null so that a repeated unbind can be
   * detected.
   */
  private TotalSearchPlanAdapter.ViewHolder target;

  public TotalSearchPlanAdapter$ViewHolder_ViewBinding(TotalSearchPlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // row, so the layout must contain all twelve ids; the AsType variant also checks the view's
    // class.
    target.llTopFirstDate = Utils.findRequiredViewAsType(source, R.id.llTopFirstDate, "field 'llTopFirstDate'", LinearLayout.class);
    target.tvTopFirstDate = Utils.findRequiredViewAsType(source, R.id.tvTopFirstDate, "field 'tvTopFirstDate'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tvDayOfWeek, "field 'tvDayOfWeek'", TextView.class);
    target.ivDateCheckImage = Utils.findRequiredViewAsType(source, R.id.ivDateCheckImage, "field 'ivDateCheckImage'", ImageView.class);
    target.tvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tvPlanTitle, "field 'tvPlanTitle'", TextView.class);
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tvPlanDate, "field 'tvPlanDate'", TextView.class);
    target.tvPlanLocation = Utils.findRequiredViewAsType(source, R.id.tvPlanLocation, "field 'tvPlanLocation'", TextView.class);
    target.tvPlanUserCount = Utils.findRequiredViewAsType(source, R.id.tvPlanUserCount, "field 'tvPlanUserCount'", TextView.class);
    // These two fields are plain View, so they are looked up without a class check.
    target.viewLong = Utils.findRequiredView(source, R.id.viewLong, "field 'viewLong'");
    target.viewShort = Utils.findRequiredView(source, R.id.viewShort, "field 'viewShort'");
    target.rlDayOfWeek = Utils.findRequiredViewAsType(source, R.id.rlDayOfWeek, "field 'rlDayOfWeek'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TotalSearchPlanAdapter.ViewHolder target = this.target;
    // The target is read and cleared before its fields are nulled, so a second unbind fails here
    // and does not touch the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopFirstDate = null;
    target.tvTopFirstDate = null;
    target.tvDay = null;
    target.tvDayOfWeek = null;
    target.ivDateCheckImage = null;
    target.tvPlanTitle = null;
    target.tvPlanDate = null;
    target.tvPlanLocation = null;
    target.tvPlanUserCount = null;
    target.viewLong = null;
    target.viewShort = null;
    target.rlDayOfWeek = null;
  }
}
