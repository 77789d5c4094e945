/*
 * Connects a NoticeListActivity to its layout. It finds the toolbar, both tab containers with
 * their labels and underline views, and the RecyclerView, and stores them in the activity's
 * fields. It also wires the two tab containers to adminNoticeTabClick and serviceNoticeTabClick.
 * It keeps its own references to those two clickable views so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package pro.lorvetra.bom.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View rlAdminView;
  private View rlServiceView;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The tab view is found once as a plain View, then cast for the field and reused for the
    // listener, so the field and the listener share one view; the error message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.rlAdmin, "field 'rlAdmin' and method 'adminNoticeTabClick'");
    target.rlAdmin = Utils.castView(view, R.id.rlAdmin, "field 'rlAdmin'", RelativeLayout.class);
    rlAdminView = view;
    // A debouncing listener ignores a repeat click that comes before the first has been handled,
    // so a quick double tap runs the tab handler, and so its list request, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.adminNoticeTabClick();
      }
    });
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", TextView.class);
    // The underline fields are plain Views, so they need no cast.
    target.viewAdmin = Utils.findRequiredView(source, R.id.viewAdmin, "field 'viewAdmin'");
    view = Utils.findRequiredView(source, R.id.rlService, "field 'rlService' and method 'serviceNoticeTabClick'");
    target.rlService = Utils.castView(view, R.id.rlService, "field 'rlService'", RelativeLayout.class);
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.serviceNoticeTabClick();
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.viewService = Utils.findRequiredView(source, R.id.viewService, "field 'viewService'");
    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rvNoticeList, "field 'rvNoticeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeListActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlAdmin = null;
    target.tvAdmin = null;
    target.viewAdmin = null;
    target.rlService = null;
    target.tvService = null;
    target.viewService = null;
    target.rvNoticeList = null;

    // The anonymous listeners capture target, so they are removed here to stop the tab views from
    // calling into the activity after unbind.
    rlAdminView.setOnClickListener(null);
    rlAdminView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
  }
}
