/*
 * Binds PhotoImageActivity's toolbar, pager and two arrow views from a view tree, and wires each
 * arrow's click to prevImageClick or nextImageClick. unbind nulls the fields and removes both
 * click listeners. The one-argument constructor searches the window's decor view, so it only works
 * once the content view is set.
 */
package pro.lorvetra.bom.ui.image;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class PhotoImageActivity_ViewBinding implements Unbinder {
  private PhotoImageActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove this view's listener after
   * nulling that field.
   */
  private View ivArrowPrevView;

  private View ivArrowNextView;

  public PhotoImageActivity_ViewBinding(PhotoImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoImageActivity_ViewBinding(final PhotoImageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", PhotoImageViewPager.class);
    // One lookup serves both the field and the click handler, and its description names both uses
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivArrowPrev, "field 'ivArrowPrev' and method 'prevImageClick'");
    target.ivArrowPrev = Utils.castView(view, R.id.ivArrowPrev, "field 'ivArrowPrev'", ImageView.class);
    ivArrowPrevView = view;
    // DebouncingOnClickListener briefly ignores clicks after one fires, so a quick double tap does
    // not move two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prevImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrowNext, "field 'ivArrowNext' and method 'nextImageClick'");
    target.ivArrowNext = Utils.castView(view, R.id.ivArrowNext, "field 'ivArrowNext'", ImageView.class);
    ivArrowNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.ivArrowPrev = null;
    target.ivArrowNext = null;

    ivArrowPrevView.setOnClickListener(null);
    ivArrowPrevView = null;
    ivArrowNextView.setOnClickListener(null);
    ivArrowNextView = null;
  }
}
