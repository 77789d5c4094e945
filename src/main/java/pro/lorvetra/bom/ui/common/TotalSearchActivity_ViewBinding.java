/*
 * Connects the search screen's views to fields of TotalSearchActivity and routes ten clickable
 * views to its handler methods. The constructor binds 24 views first, then five more buttons each
 * with a click handler, then seven RecyclerViews, and finally five click targets that have no
 * field: cancel and the user, board, project and plan tabs. unbind reverses all of this: it nulls
 * the same 36 target fields, removes the ten listeners and drops its own references, and it works
 * only once.
 */
package pro.lorvetra.bom.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.util.view.CustomClearEditTextBorderN;

/**
 * Holds the activity between construction and unbind; null afterwards marks the binding as
 * released.
 */
public class TotalSearchActivity_ViewBinding implements Unbinder {
  private TotalSearchActivity target;

  /**
   * The ten View fields keep each clicked view so unbind can detach its listener. This includes
   * the five handler-only views that have no field on the activity.
   */
  private View rlBoardTotalMoreBtnView;
  private View rlBoardNewsMoreBtnView;
  private View rlBoardSbiMoreBtnView;
  private View rlProjectPostMoreBtnView;
  private View rlProjectSocialMoreBtnView;
  private View tvCancelView;
  private View rlUserLayoutView;
  private View rlBoardLayoutView;
  private View rlProjectLayoutView;
  private View rlPlanLayoutView;

  /**
   * Uses the activity's decor view as the search root, so every id below must exist somewhere in
   * the window's current content.
   */
  public TotalSearchActivity_ViewBinding(TotalSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls its handler
   * methods.
   */
  public TotalSearchActivity_ViewBinding(final TotalSearchActivity target, View source) {
    this.target = target;

    // Every lookup here throws if the id is absent or the view has another class, so one missing
    // view stops the whole binding.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CustomClearEditTextBorderN.class);
    target.svListScroll = Utils.findRequiredViewAsType(source, R.id.svListScroll, "field 'svListScroll'", NestedScrollView.class);
    target.llRecentSearch = Utils.findRequiredViewAsType(source, R.id.llRecentSearch, "field 'llRecentSearch'", LinearLayout.class);
    target.rvRecentSearch = Utils.findRequiredViewAsType(source, R.id.rvRecentSearch, "field 'rvRecentSearch'", RecyclerView.class);
    target.llSearchResultNo = Utils.findRequiredViewAsType(source, R.id.llSearchResultNo, "field 'llSearchResultNo'", LinearLayout.class);
    target.llFragSearchResultNo = Utils.findRequiredViewAsType(source, R.id.llFragSearchResultNo, "field 'llFragSearchResultNo'", LinearLayout.class);
    target.llSearchResultOk = Utils.findRequiredViewAsType(source, R.id.llSearchResultOk, "field 'llSearchResultOk'", LinearLayout.class);
    target.tvUserText = Utils.findRequiredViewAsType(source, R.id.tvUserText, "field 'tvUserText'", TextView.class);
    target.tvBoardText = Utils.findRequiredViewAsType(source, R.id.tvBoardText, "field 'tvBoardText'", TextView.class);
    target.tvProjectText = Utils.findRequiredViewAsType(source, R.id.tvProjectText, "field 'tvProjectText'", TextView.class);
    target.tvPlanText = Utils.findRequiredViewAsType(source, R.id.tvPlanText, "field 'tvPlanText'", TextView.class);
    // The four bottom views are bound as plain View with no cast, so any view class is accepted
    // for these ids.
    target.viewUserBottom = Utils.findRequiredView(source, R.id.viewUserBottom, "field 'viewUserBottom'");
    target.viewBoardBottom = Utils.findRequiredView(source, R.id.viewBoardBottom, "field 'viewBoardBottom'");
    target.viewProjectBottom = Utils.findRequiredView(source, R.id.viewProjectBottom, "field 'viewProjectBottom'");
    target.viewPlanBottom = Utils.findRequiredView(source, R.id.viewPlanBottom, "field 'viewPlanBottom'");
    target.llUserListLayout = Utils.findRequiredViewAsType(source, R.id.llUserListLayout, "field 'llUserListLayout'", LinearLayout.class);
    target.llBoardListLayout = Utils.findRequiredViewAsType(source, R.id.llBoardListLayout, "field 'llBoardListLayout'", LinearLayout.class);
    target.llProjectListLayout = Utils.findRequiredViewAsType(source, R.id.llProjectListLayout, "field 'llProjectListLayout'", LinearLayout.class);
    target.llPlanListLayout = Utils.findRequiredViewAsType(source, R.id.llPlanListLayout, "field 'llPlanListLayout'", LinearLayout.class);
    target.llBoardTotalListLayout = Utils.findRequiredViewAsType(source, R.id.llBoardTotalListLayout, "field 'llBoardTotalListLayout'", LinearLayout.class);
    target.llBoardNewsListLayout = Utils.findRequiredViewAsType(source, R.id.llBoardNewsListLayout, "field 'llBoardNewsListLayout'", LinearLayout.class);
    target.llBoardSbiListLayout = Utils.findRequiredViewAsType(source, R.id.llBoardSbiListLayout, "field 'llBoardSbiListLayout'", LinearLayout.class);
    target.llProjectPostListLayout = Utils.findRequiredViewAsType(source, R.id.llProjectPostListLayout, "field 'llProjectPostListLayout'", LinearLayout.class);
    target.llProjectSocialListLayout = Utils.findRequiredViewAsType(source, R.id.llProjectSocialListLayout, "field 'llProjectSocialListLayout'", LinearLayout.class);
    // One local variable is reused for each clickable view: it is looked up, optionally cast to
    // the field's type, stored for unbind, then given its listener.
    View view;
    // The description string names both the field and the handler, and it appears in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.rlBoardTotalMoreBtn, "field 'rlBoardTotalMoreBtn' and method 'boardTotalMoreClick'");
    // castView checks that the view already found is a RelativeLayout, so a click handler is never
    // attached to a view of the wrong kind.
    target.rlBoardTotalMoreBtn = Utils.castView(view, R.id.rlBoardTotalMoreBtn, "field 'rlBoardTotalMoreBtn'", RelativeLayout.class);
    rlBoardTotalMoreBtnView = view;
    // DebouncingOnClickListener drops a repeated click that comes in quick succession. A fast
    // double tap on this button therefore calls boardTotalMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boardTotalMoreClick();
      }
    });
    // Same pattern for the news section: a tap on rlBoardNewsMoreBtn reaches boardNewsMoreClick on
    // the activity.
    view = Utils.findRequiredView(source, R.id.rlBoardNewsMoreBtn, "field 'rlBoardNewsMoreBtn' and method 'boardNewsMoreClick'");
    target.rlBoardNewsMoreBtn = Utils.castView(view, R.id.rlBoardNewsMoreBtn, "field 'rlBoardNewsMoreBtn'", RelativeLayout.class);
    rlBoardNewsMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boardNewsMoreClick();
      }
    });
    // Same pattern for the sbi section; its "more" button calls boardSbiMoreClick.
    view = Utils.findRequiredView(source, R.id.rlBoardSbiMoreBtn, "field 'rlBoardSbiMoreBtn' and method 'boardSbiMoreClick'");
    target.rlBoardSbiMoreBtn = Utils.castView(view, R.id.rlBoardSbiMoreBtn, "field 'rlBoardSbiMoreBtn'", RelativeLayout.class);
    rlBoardSbiMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boardSbiMoreClick();
      }
    });
    // The project post "more" button follows the same steps and calls projectPostMoreClick.
    view = Utils.findRequiredView(source, R.id.rlProjectPostMoreBtn, "field 'rlProjectPostMoreBtn' and method 'projectPostMoreClick'");
    target.rlProjectPostMoreBtn = Utils.castView(view, R.id.rlProjectPostMoreBtn, "field 'rlProjectPostMoreBtn'", RelativeLayout.class);
    rlProjectPostMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.projectPostMoreClick();
      }
    });
    // This is the last of the five buttons bound to both a field and a handler; taps go to
    // projectSocialMoreClick.
    view = Utils.findRequiredView(source, R.id.rlProjectSocialMoreBtn, "field 'rlProjectSocialMoreBtn' and method 'projectSocialMoreClick'");
    target.rlProjectSocialMoreBtn = Utils.castView(view, R.id.rlProjectSocialMoreBtn, "field 'rlProjectSocialMoreBtn'", RelativeLayout.class);
    rlProjectSocialMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.projectSocialMoreClick();
      }
    });
    // These seven lists are bound after the buttons; the order of lookups has no effect as long as
    // every id exists.
    target.rvUserListView = Utils.findRequiredViewAsType(source, R.id.rvUserListView, "field 'rvUserListView'", RecyclerView.class);
    target.rvBoardTotalListView = Utils.findRequiredViewAsType(source, R.id.rvBoardTotalListView, "field 'rvBoardTotalListView'", RecyclerView.class);
    target.rvBoardNewsListView = Utils.findRequiredViewAsType(source, R.id.rvBoardNewsListView, "field 'rvBoardNewsListView'", RecyclerView.class);
    target.rvBoardSbiListView = Utils.findRequiredViewAsType(source, R.id.rvBoardSbiListView, "field 'rvBoardSbiListView'", RecyclerView.class);
    target.rvProjectPostListView = Utils.findRequiredViewAsType(source, R.id.rvProjectPostListView, "field 'rvProjectPostListView'", RecyclerView.class);
    target.rvProjectSocialListView = Utils.findRequiredViewAsType(source, R.id.rvProjectSocialListView, "field 'rvProjectSocialListView'", RecyclerView.class);
    target.rvPlanListView = Utils.findRequiredViewAsType(source, R.id.rvPlanListView, "field 'rvPlanListView'", RecyclerView.class);
    // Bound only for its click: the description names a method and no field, so the activity keeps
    // no reference to tvCancel.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'cancelClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // The four tab layouts likewise have no field. Each one forwards its tap to the matching tab
    // method: user, board, project or plan.
    view = Utils.findRequiredView(source, R.id.rlUserLayout, "method 'userTabClick'");
    rlUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userTabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBoardLayout, "method 'boardTabClick'");
    rlBoardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boardTabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlProjectLayout, "method 'projectTabClick'");
    rlProjectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.projectTabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPlanLayout, "method 'planTabClick'");
    rlPlanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.planTabClick();
      }
    });
  }

  /**
   * Releases every reference set in the constructor, so the views and the activity no longer point
   * at each other through this binding.
   */
  @Override
  public void unbind() {
    TotalSearchActivity target = this.target;
    // Guards against a double release: after the first call target is null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step fails.
    this.target = null;

    // All 36 fields assigned in the constructor are nulled here. A field added to the constructor
    // must also be added to this list, or it keeps its view after unbind.
    target.etSearch = null;
    target.svListScroll = null;
    target.llRecentSearch = null;
    target.rvRecentSearch = null;
    target.llSearchResultNo = null;
    target.llFragSearchResultNo = null;
    target.llSearchResultOk = null;
    target.tvUserText = null;
    target.tvBoardText = null;
    target.tvProjectText = null;
    target.tvPlanText = null;
    target.viewUserBottom = null;
    target.viewBoardBottom = null;
    target.viewProjectBottom = null;
    target.viewPlanBottom = null;
    target.llUserListLayout = null;
    target.llBoardListLayout = null;
    target.llProjectListLayout = null;
    target.llPlanListLayout = null;
    target.llBoardTotalListLayout = null;
    target.llBoardNewsListLayout = null;
    target.llBoardSbiListLayout = null;
    target.llProjectPostListLayout = null;
    target.llProjectSocialListLayout = null;
    target.rlBoardTotalMoreBtn = null;
    target.rlBoardNewsMoreBtn = null;
    target.rlBoardSbiMoreBtn = null;
    target.rlProjectPostMoreBtn = null;
    target.rlProjectSocialMoreBtn = null;
    target.rvUserListView = null;
    target.rvBoardTotalListView = null;
    target.rvBoardNewsListView = null;
    target.rvBoardSbiListView = null;
    target.rvProjectPostListView = null;
    target.rvProjectSocialListView = null;
    target.rvPlanListView = null;

    // Removing each listener matters because the listeners capture target. Left attached, a view
    // would keep the activity reachable and a tap would still call its handler after unbind.
    rlBoardTotalMoreBtnView.setOnClickListener(null);
    rlBoardTotalMoreBtnView = null;
    rlBoardNewsMoreBtnView.setOnClickListener(null);
    rlBoardNewsMoreBtnView = null;
    rlBoardSbiMoreBtnView.setOnClickListener(null);
    rlBoardSbiMoreBtnView = null;
    rlProjectPostMoreBtnView.setOnClickListener(null);
    rlProjectPostMoreBtnView = null;
    rlProjectSocialMoreBtnView.setOnClickListener(null);
    rlProjectSocialMoreBtnView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlUserLayoutView.setOnClickListener(null);
    rlUserLayoutView = null;
    rlBoardLayoutView.setOnClickListener(null);
    rlBoardLayoutView = null;
    rlProjectLayoutView.setOnClickListener(null);
    rlProjectLayoutView = null;
    // The tenth and last listener; the view fields themselves are then nulled so the binding holds
    // no views.
    rlPlanLayoutView.setOnClickListener(null);
    rlPlanLayoutView = null;
  }
}
