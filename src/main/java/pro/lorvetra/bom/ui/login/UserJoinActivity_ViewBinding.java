/*
 * Connects UserJoinActivity's annotated fields and its click method to the layout. The constructor
 * looks up each view by id under the window's decor view or a given root, assigns it to the
 * activity's field after a type check, and routes btnNext clicks to nextBtnClick. unbind undoes
 * this, nulling every field and removing the click listener, and can succeed only once per
 * binding.
 */
package pro.lorvetra.bom.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.util.view.CustomClearEditTextSquareCornerY;

public class UserJoinActivity_ViewBinding implements Unbinder {
    private UserJoinActivity target;

    private View btnNextView;

    /**
     * Searches the activity window's decor view, so the content view must be set before this runs.
     */
    public UserJoinActivity_ViewBinding(UserJoinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserJoinActivity_ViewBinding(final UserJoinActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llBasicInfo = Utils.findRequiredViewAsType(source, R.id.llBasicInfo, "field 'llBasicInfo'", LinearLayout.class);
        target.tvPasswordNotMatch = Utils.findRequiredViewAsType(source, R.id.tvPasswordNotMatch, "field 'tvPasswordNotMatch'", TextView.class);
        target.etInputUserId = Utils.findRequiredViewAsType(source, R.id.etInputUserId, "field 'etInputUserId'", CustomClearEditTextSquareCornerY.class);
        target.etInputUserPassword = Utils.findRequiredViewAsType(source, R.id.etInputUserPassword, "field 'etInputUserPassword'", CustomClearEditTextSquareCornerY.class);
        target.etReInputUserPassword = Utils.findRequiredViewAsType(source, R.id.etReInputUserPassword, "field 'etReInputUserPassword'", CustomClearEditTextSquareCornerY.class);
        target.etInputUserName = Utils.findRequiredViewAsType(source, R.id.etInputUserName, "field 'etInputUserName'", CustomClearEditTextSquareCornerY.class);
        target.spinnerUserGroup = Utils.findRequiredViewAsType(source, R.id.spinnerUserGroup, "field 'spinnerUserGroup'", Spinner.class);
        // The button is kept in its own field so unbind can later remove its click listener.
        btnNextView = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextBtnClick'");
        target.btnNext = Utils.castView(btnNextView, R.id.btnNext, "field 'btnNext'", Button.class);
        // The debouncing listener filters rapid repeat clicks before calling nextBtnClick, which
        // sends the insert request.
        btnNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.nextBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserJoinActivity target = this.target;
        // target is cleared below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.llBasicInfo = null;
        target.tvPasswordNotMatch = null;
        target.etInputUserId = null;
        target.etInputUserPassword = null;
        target.etReInputUserPassword = null;
        target.etInputUserName = null;
        target.spinnerUserGroup = null;
        target.btnNext = null;

        // Removing the listener drops the button's reference back to the activity through the
        // anonymous listener.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
