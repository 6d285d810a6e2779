/*
 * Connects ResetPasswordActivity's annotated fields and click methods to views in its layout, and
 * unbind undoes those links. The constructor finds each required view by id, casts it to the
 * field's type and stores it on the target. The get-code and submit views also get
 * DebouncingOnClickListener handlers that call getCode and getSumit. Those two views are kept in
 * view7f0800d3 and view7f0801ef so that unbind can remove their listeners.
 */
package com.lorsalin.constellation.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view7f0800d3;

  private View view7f0801ef;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", LinearLayout.class);
    target.reginPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'reginPhone'", EditText.class);
    // get_code is both the reginGetCode field and the getCode click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'reginGetCode' and method 'getCode'");
    target.reginGetCode = Utils.castView(view, R.id.get_code, "field 'reginGetCode'", TextView.class);
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.confirm_new_password = Utils.findRequiredViewAsType(source, R.id.confirm_new_password, "field 'confirm_new_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.subit_result, "method 'getSumit'");
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSumit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's null checks on reginGetCode skip any late timer
    // ticks.
    target.activity_title = null;
    target.reginPhone = null;
    target.reginGetCode = null;
    target.input_code = null;
    target.new_password = null;
    target.confirm_new_password = null;

    // Removing the listeners drops their references to the target activity.
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
  }
}
