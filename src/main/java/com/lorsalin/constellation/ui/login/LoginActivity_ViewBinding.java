/*
 * Connects LoginActivity's view fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, and Utils throws if a view is missing or of the wrong
 * type. It assigns each view to the activity's package-visible fields and, for clickable ones,
 * installs a debouncing listener that forwards to onViewClicked or onSwitchChnnerClick. Clickable
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind
 * clears the activity fields and listeners and can succeed only once per instance.
 */
package com.lorsalin.constellation.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each view that gets a listener is kept here as well. switch_channer and refrsh_code have no
   * field in the activity, and unbind needs all of them to remove their listeners.
   */
  private View loginRegionView;

  private View loginSubitView;

  private View loginResetPasswordView;

  private View loginCheckUpdataView;

  private View reginGetCodeView;

  private View reginSubitView;

  private View reginToLoginView;

  private View switchChannerView;

  private View refrshCodeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.codeView = Utils.findRequiredViewAsType(source, R.id.random_code, "field 'codeView'", ImageView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.passwordCode = Utils.findRequiredViewAsType(source, R.id.password_code, "field 'passwordCode'", ImageView.class);
    target.remendberPassword = Utils.findRequiredViewAsType(source, R.id.remendber_password, "field 'remendberPassword'", CheckBox.class);
    // Lookup and cast are separate steps so the same View can both go into the field and receive a
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.login_subit, "field 'loginSubit' and method 'onViewClicked'");
    target.loginSubit = Utils.castView(view, R.id.login_subit, "field 'loginSubit'", TextView.class);
    loginSubitView = view;
    // A debouncing listener ignores a click that arrives before the previous accepted click has
    // been reset, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked switches on the view id, so all of these listeners share one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_regin, "field 'loginRegin' and method 'onViewClicked'");
    target.loginRegin = Utils.castView(view, R.id.login_regin, "field 'loginRegin'", TextView.class);
    loginRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_reset_password, "field 'loginResetPassword' and method 'onViewClicked'");
    target.loginResetPassword = Utils.castView(view, R.id.login_reset_password, "field 'loginResetPassword'", TextView.class);
    loginResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_check_updata, "field 'loginCheckUpdata' and method 'onViewClicked'");
    target.loginCheckUpdata = Utils.castView(view, R.id.login_check_updata, "field 'loginCheckUpdata'", TextView.class);
    loginCheckUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
    target.reginPhone = Utils.findRequiredViewAsType(source, R.id.regin_phone, "field 'reginPhone'", EditText.class);
    target.reginCode = Utils.findRequiredViewAsType(source, R.id.regin_code, "field 'reginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regin_get_code, "field 'reginGetCode' and method 'onViewClicked'");
    target.reginGetCode = Utils.castView(view, R.id.regin_get_code, "field 'reginGetCode'", TextView.class);
    reginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reginInvitation = Utils.findRequiredViewAsType(source, R.id.regin_invitation, "field 'reginInvitation'", EditText.class);
    target.reginPassword = Utils.findRequiredViewAsType(source, R.id.regin_password, "field 'reginPassword'", EditText.class);
    target.reginPasswordCode = Utils.findRequiredViewAsType(source, R.id.regin_password_code, "field 'reginPasswordCode'", ImageView.class);
    target.reginConfirnPassword = Utils.findRequiredViewAsType(source, R.id.regin_confirn_password, "field 'reginConfirnPassword'", EditText.class);
    target.reginConfirnPasswordCode = Utils.findRequiredViewAsType(source, R.id.regin_confirn_password_code, "field 'reginConfirnPasswordCode'", ImageView.class);
    target.reginCapitalPassword = Utils.findRequiredViewAsType(source, R.id.regin_capital_password, "field 'reginCapitalPassword'", EditText.class);
    target.reginCapitalPasswordCode = Utils.findRequiredViewAsType(source, R.id.regin_capital_password_code, "field 'reginCapitalPasswordCode'", ImageView.class);
    target.reginConfirnCapitalPassword = Utils.findRequiredViewAsType(source, R.id.regin_confirn_capital_password, "field 'reginConfirnCapitalPassword'", EditText.class);
    target.reginConfirnCapitalPasswordCode = Utils.findRequiredViewAsType(source, R.id.regin_confirn_capital_password_code, "field 'reginConfirnCapitalPasswordCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regin_subit, "field 'reginSubit' and method 'onViewClicked'");
    target.reginSubit = Utils.castView(view, R.id.regin_subit, "field 'reginSubit'", TextView.class);
    reginSubitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regin_to_login, "field 'reginToLogin' and method 'onViewClicked'");
    target.reginToLogin = Utils.castView(view, R.id.regin_to_login, "field 'reginToLogin'", TextView.class);
    reginToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerLayout = Utils.findRequiredViewAsType(source, R.id.register_layout, "field 'registerLayout'", LinearLayout.class);
    // Method-only binding: the activity has no field for this view, only the click handler.
    view = Utils.findRequiredView(source, R.id.switch_channer, "method 'onSwitchChnnerClick'");
    switchChannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchChnnerClick();
      }
    });
    // Routed to onViewClicked, whose refrsh_code case requests a new captcha.
    view = Utils.findRequiredView(source, R.id.refrsh_code, "method 'onViewClicked'");
    refrshCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // After this the activity holds no views; that is why LoginActivity checks reginGetCode and
    // remendberPassword for null before using them.
    target.codeView = null;
    target.loginPhone = null;
    target.loginCode = null;
    target.loginPassword = null;
    target.passwordCode = null;
    target.remendberPassword = null;
    target.loginSubit = null;
    target.loginRegin = null;
    target.loginResetPassword = null;
    target.loginCheckUpdata = null;
    target.loginLayout = null;
    target.reginPhone = null;
    target.reginCode = null;
    target.reginGetCode = null;
    target.reginInvitation = null;
    target.reginPassword = null;
    target.reginPasswordCode = null;
    target.reginConfirnPassword = null;
    target.reginConfirnPasswordCode = null;
    target.reginCapitalPassword = null;
    target.reginCapitalPasswordCode = null;
    target.reginConfirnCapitalPassword = null;
    target.reginConfirnCapitalPasswordCode = null;
    target.reginSubit = null;
    target.reginToLogin = null;
    target.registerLayout = null;

    // Each anonymous listener refers to the activity, so removing them stops these views from
    // keeping it reachable.
    loginSubitView.setOnClickListener(null);
    loginSubitView = null;
    loginRegionView.setOnClickListener(null);
    loginRegionView = null;
    loginResetPasswordView.setOnClickListener(null);
    loginResetPasswordView = null;
    loginCheckUpdataView.setOnClickListener(null);
    loginCheckUpdataView = null;
    reginGetCodeView.setOnClickListener(null);
    reginGetCodeView = null;
    reginSubitView.setOnClickListener(null);
    reginSubitView = null;
    reginToLoginView.setOnClickListener(null);
    reginToLoginView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
    refrshCodeView.setOnClickListener(null);
    refrshCodeView = null;
  }
}
