/*
 * Butter Knife binding for LoginActivity. It finds five views and stores them in the activity's
 * fields, then attaches click listeners to thirteen views, each forwarding to one of the
 * activity's handler methods. Each of four sign-in providers has two views, an icon and a connect
 * button, routed to the same handler, so a tap on either starts the same flow. The view fields in
 * this class exist only so that unbind can detach those listeners later. unbind must run exactly
 * once; after it, the activity's bound fields are null and must not be used.
 */
package pro.lorvetra.bom.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pro.lorvetra.bom.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a repeated call.
   */
  private LoginActivity target;

  private View ivKakaoLoginView;
  private View btnConnectKakaoView;
  private View ivFacebookLoginView;
  private View btnConnectFacebookView;
  private View ivNaverLoginView;
  private View btnConnectNaverView;
  private View ivGoogleLoginView;
  private View btnConnectGoogleView;
  private View btnLoginView;
  private View tvJoinView;
  private View tvFindIdView;
  private View tvFindPasswordView;
  private View btnIdSaveView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the window's decor view, so every id below must be in the
    // activity's content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType casts to TextView, so the LoginActivity field must be a TextView or a
    // supertype of it; a missing id throws with the quoted field name.
    target.etInputUserId = Utils.findRequiredViewAsType(source, R.id.etInputUserId, "field 'etInputUserId'", TextView.class);
    target.etInputUserPassword = Utils.findRequiredViewAsType(source, R.id.etInputUserPassword, "field 'etInputUserPassword'", TextView.class);
    target.ivIdSave = Utils.findRequiredViewAsType(source, R.id.ivIdSave, "field 'ivIdSave'", ImageView.class);
    target.layoutTotal = Utils.findRequiredViewAsType(source, R.id.layoutTotal, "field 'layoutTotal'", RelativeLayout.class);
    target.layoutSns = Utils.findRequiredViewAsType(source, R.id.layoutSns, "field 'layoutSns'", RelativeLayout.class);
    // The quoted description appears only in the error thrown when this id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivKakaoLogin, "method 'kakaoLoginClick'");
    ivKakaoLoginView = view;
    // DebouncingOnClickListener drops clicks on every view that uses it until the main thread runs
    // its posted re-enable, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kakaoLoginClick();
      }
    });
    // Same handler as the icon above. Both views are kept in fields so that unbind removes both
    // listeners.
    view = Utils.findRequiredView(source, R.id.btnConnectKakao, "method 'kakaoLoginClick'");
    btnConnectKakaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kakaoLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFacebookLogin, "method 'facebookLoginClick'");
    ivFacebookLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConnectFacebook, "method 'facebookLoginClick'");
    btnConnectFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNaverLogin, "method 'naverLoginClick'");
    ivNaverLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naverLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConnectNaver, "method 'naverLoginClick'");
    btnConnectNaverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naverLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoogleLogin, "method 'googleLoginClick'");
    ivGoogleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConnectGoogle, "method 'googleLoginClick'");
    btnConnectGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'loginBtnClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJoin, "method 'userJoinClick'");
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userJoinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindId, "method 'findIdClick'");
    tvFindIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findIdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFindPassword, "method 'findPasswordClick'");
    tvFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPasswordClick();
      }
    });
    // ivIdSave, bound above, has no listener of its own; taps for saving the id are handled on
    // btnIdSave.
    view = Utils.findRequiredView(source, R.id.btnIdSave, "method 'btnIdSaveClick'");
    btnIdSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnIdSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding counts as unbound even if a later step fails.
    this.target = null;

    target.etInputUserId = null;
    target.etInputUserPassword = null;
    target.ivIdSave = null;
    target.layoutTotal = null;
    target.layoutSns = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable. Each view is then set to null for the same reason.
    ivKakaoLoginView.setOnClickListener(null);
    ivKakaoLoginView = null;
    btnConnectKakaoView.setOnClickListener(null);
    btnConnectKakaoView = null;
    ivFacebookLoginView.setOnClickListener(null);
    ivFacebookLoginView = null;
    btnConnectFacebookView.setOnClickListener(null);
    btnConnectFacebookView = null;
    ivNaverLoginView.setOnClickListener(null);
    ivNaverLoginView = null;
    btnConnectNaverView.setOnClickListener(null);
    btnConnectNaverView = null;
    ivGoogleLoginView.setOnClickListener(null);
    ivGoogleLoginView = null;
    btnConnectGoogleView.setOnClickListener(null);
    btnConnectGoogleView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvFindIdView.setOnClickListener(null);
    tvFindIdView = null;
    tvFindPasswordView.setOnClickListener(null);
    tvFindPasswordView = null;
    btnIdSaveView.setOnClickListener(null);
    btnIdSaveView = null;
  }
}
