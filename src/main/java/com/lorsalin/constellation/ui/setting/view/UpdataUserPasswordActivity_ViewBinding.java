/*
 * Connects UpdataUserPasswordActivity to its layout. The constructor finds five views by id and
 * writes them into the activity's public fields. It routes clicks on the code button, the submit
 * view and the switch view to getCode, onSubit and onSwitchChannerClick. unbind clears those
 * fields and listeners, and it can run only once.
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

public class UpdataUserPasswordActivity_ViewBinding implements Unbinder {
  private UpdataUserPasswordActivity target;

  private View reginGetCodeView;

  private View subitInfoView;

  private View switchChannerView;

  /**
   * Searches the whole window through the decor view, so the ids may sit anywhere in the
   * activity's content.
   */
  @UiThread
  public UpdataUserPasswordActivity_ViewBinding(UpdataUserPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataUserPasswordActivity_ViewBinding(final UpdataUserPasswordActivity target,
                                                View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is absent or the view
    // type differs.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'editInfo'", CusEditText.class);
    target.et_confirm_info = Utils.findRequiredViewAsType(source, R.id.et_confirm_info, "field 'et_confirm_info'", CusEditText.class);
    target.regin_code = Utils.findRequiredViewAsType(source, R.id.regin_code, "field 'regin_code'", EditText.class);
    View view;
    // The regin_get_code view is looked up once and used twice: as the TextView field reginGetCode
    // and as reginGetCodeView for the click listener. castView throws if that view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.regin_get_code, "field 'reginGetCode' and method 'getCode'");
    target.reginGetCode = Utils.castView(view, R.id.regin_get_code, "field 'reginGetCode'", TextView.class);
    reginGetCodeView = view;
    // The debouncing listener drops clicks that come before it re-enables on the main thread, so
    // rapid taps send one code request.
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
    // Taking a local copy and nulling this.target first makes a repeated unbind throw instead of
    // acting on views already released.
    UpdataUserPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.editInfo = null;
    target.et_confirm_info = null;
    target.regin_code = null;
    target.reginGetCode = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    reginGetCodeView.setOnClickListener(null);
    reginGetCodeView = null;
    subitInfoView.setOnClickListener(null);
    subitInfoView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
  }
}
