/*
 * Connects UpdataUserSecondPasswordActivity to its layout. The constructor finds five views by id
 * and stores them in the activity's public fields. It sends clicks on the code button, submit view
 * and switch view to getCode, onSubit and onSwitchChannerClick. unbind clears the fields and
 * detaches the listeners, and it is allowed once only.
 */
package com.lorsalin.constellation.ui.setting.view;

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
import com.lorsalin.constellation.view.CusEditText;

public class UpdataUserSecondPasswordActivity_ViewBinding implements Unbinder {
  private UpdataUserSecondPasswordActivity target;

  private View reginGetCodeView;

  private View subitInfoView;

  private View switchChannerView;

  /**
   * Binds against the window's decor view, so lookups cover the whole activity content.
   */
  @UiThread
  public UpdataUserSecondPasswordActivity_ViewBinding(UpdataUserSecondPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataUserSecondPasswordActivity_ViewBinding(final UpdataUserSecondPasswordActivity target,
                                                      View source) {
    this.target = target;

    // A missing id or a wrong view type makes these lookups throw IllegalStateException with the
    // field name in the message.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'editInfo'", CusEditText.class);
    target.et_confirm_info = Utils.findRequiredViewAsType(source, R.id.et_confirm_info, "field 'et_confirm_info'", CusEditText.class);
    target.regin_code = Utils.findRequiredViewAsType(source, R.id.regin_code, "field 'regin_code'", EditText.class);
    View view;
    // A single lookup serves both the reginGetCode field, cast to TextView, and reginGetCodeView,
    // which is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.regin_get_code, "field 'reginGetCode' and method 'getCode'");
    target.reginGetCode = Utils.castView(view, R.id.regin_get_code, "field 'reginGetCode'", TextView.class);
    reginGetCodeView = view;
    // The debouncing listener ignores taps that come before it re-enables on the main thread, so a
    // quick double tap calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.subit_info, "method 'onSubit'");
    subitInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubit();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_channer, "method 'onSwitchChannerClick'");
    switchChannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchChannerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before cleanup, so a second unbind call fails fast with
    // IllegalStateException.
    UpdataUserSecondPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.editInfo = null;
    target.et_confirm_info = null;
    target.regin_code = null;
    target.reginGetCode = null;

    // Detaching the listeners leaves the views holding no reference to the activity captured by
    // the listener classes.
    reginGetCodeView.setOnClickListener(null);
    reginGetCodeView = null;
    subitInfoView.setOnClickListener(null);
    subitInfoView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
  }
}
