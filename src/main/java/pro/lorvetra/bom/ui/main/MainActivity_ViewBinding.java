/*
 * Wires views from a MainActivity layout into that activity's fields and sends taps on eight row
 * views to its click methods, then undoes all of it in unbind. The constructor finds each id under
 * a root view, casts it to the field's type and stores it on the target. Each clickable row is
 * also kept in a field of this object, so unbind can detach its listener later. Every lookup goes
 * through findRequiredView, so a layout missing any of these ids fails while the binding is being
 * built. unbind works only once, because it clears the target reference before anything else.
 */
package pro.lorvetra.bom.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import pro.lorvetra.bom.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set to null by unbind, and that null is how a
     * repeated unbind is detected.
     */
    private MainActivity target;

    /**
     * Each of these holds a row that got a click listener, so unbind can remove it; only
     * rlCopyright also has a matching field on the activity.
     */
    private View rlCopyrightView;
    private View rlLogoutView;
    private View rlProfileDetailView;
    private View rlSettingView;
    private View rlCustomerCenterView;
    private View rlNoticeView;
    private View rlUserGuideView;
    private View rlUserDeleteView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // viewTop is a plain View on the activity, so no cast step is needed, unlike the fields
        // below.
        view = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        target.viewTop = view;
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView checks the found view against the field's class; the quoted description only
        // appears in the error raised on a missing or mistyped view.
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = Utils.castView(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.flContent, "field 'flContent'");
        target.flContent = Utils.castView(view, R.id.flContent, "field 'flContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.drawerLayout = Utils.castView(view, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.navigationView, "field 'navigationView'");
        target.navigationView = Utils.castView(view, R.id.navigationView, "field 'navigationView'", NavigationView.class);

        view = Utils.findRequiredView(source, R.id.ivProfileImage, "field 'ivProfileImage'");
        target.ivProfileImage = Utils.castView(view, R.id.ivProfileImage, "field 'ivProfileImage'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.tvProfileName, "field 'tvProfileName'");
        target.tvProfileName = Utils.castView(view, R.id.tvProfileName, "field 'tvProfileName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvProfilePosition, "field 'tvProfilePosition'");
        target.tvProfilePosition = Utils.castView(view, R.id.tvProfilePosition, "field 'tvProfilePosition'", TextView.class);
        // This row is bound twice: as a typed field on the activity and as a click target, so the
        // same view lands in both target.rlCopyright and rlCopyrightView.
        view = Utils.findRequiredView(source, R.id.rlCopyright, "field 'rlCopyright' and method 'copyrightClick'");
        target.rlCopyright = Utils.castView(view, R.id.rlCopyright, "field 'rlCopyright'", RelativeLayout.class);
        rlCopyrightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; the listener therefore
                // keeps the activity reachable for as long as the view holds it.
                target.copyrightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgCopyright, "field 'imgCopyright'");
        target.imgCopyright = Utils.castView(view, R.id.imgCopyright, "field 'imgCopyright'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txtCopyright, "field 'txtCopyright'");
        target.txtCopyright = Utils.castView(view, R.id.txtCopyright, "field 'txtCopyright'", TextView.class);

        // From here on the rows serve only as click targets: no activity field is set, and the
        // local reference exists only for unbind.
        view = Utils.findRequiredView(source, R.id.rlLogout, "method 'userLogoutClick'");
        rlLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userLogoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlProfileDetail, "method 'myProfileDetailClick'");
        rlProfileDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myProfileDetailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSetting, "method 'settingClick'");
        rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCustomerCenter, "method 'customerCenterClick'");
        rlCustomerCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.customerCenterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNotice, "method 'noticeClick'");
        rlNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noticeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlUserGuide, "method 'userGuideClick'");
        rlUserGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userGuideClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlUserDelete, "method 'userDeleteClick'");
        rlUserDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userDeleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind lands here, because the line after this guard nulls this.target on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references lets the views be released after unbind even if
        // the activity object lives on.
        target.viewTop = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.flContent = null;
        target.drawerLayout = null;
        target.navigationView = null;

        target.ivProfileImage = null;
        target.tvProfileName = null;
        target.tvProfilePosition = null;
        target.rlCopyright = null;
        target.imgCopyright = null;
        target.txtCopyright = null;

        // Listeners are removed through the stored rows, since most rows have no field on the
        // activity; leaving them attached would keep the captured target reachable from the views.
        rlCopyrightView.setOnClickListener(null);
        rlCopyrightView = null;

        rlLogoutView.setOnClickListener(null);
        rlLogoutView = null;
        rlProfileDetailView.setOnClickListener(null);
        rlProfileDetailView = null;
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
        rlCustomerCenterView.setOnClickListener(null);
        rlCustomerCenterView = null;
        rlNoticeView.setOnClickListener(null);
        rlNoticeView = null;
        rlUserGuideView.setOnClickListener(null);
        rlUserGuideView = null;
        rlUserDeleteView.setOnClickListener(null);
        rlUserDeleteView = null;
    }
}
