/*
 * Binds RealAuthActivity's two text inputs and header by ID and routes taps on the submit and
 * switch views to its onViewClicked. Every lookup must succeed with the declared type. Otherwise
 * the constructor throws IllegalStateException, and the fields filled before the failing one stay
 * set. unbind() nulls the three activity fields, removes both listeners, and may be called only
 * once.
 */
package com.lorsalin.constellation.ui.setting.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds RealAuthActivity's views and click handlers; unbind() undoes both.
 */
public class RealAuthActivity_ViewBinding implements Unbinder {
  private RealAuthActivity target;

  private View subitInfoView;

  private View switchChannerView;

  @UiThread
  public RealAuthActivity_ViewBinding(RealAuthActivity target) {
    // Valid only after setContentView has run, since the lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAuthActivity_ViewBinding(final RealAuthActivity target, View source) {
    this.target = target;

    View view;
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etConfirmInfo = Utils.findRequiredViewAsType(source, R.id.et_confirm_info, "field 'etConfirmInfo'", EditText.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subit_info, "method 'onViewClicked'");
    subitInfoView = view;
    // The debouncing listener lets through one tap per short window, so a quick double tap on
    // submit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_channer, "method 'onViewClicked'");
    switchChannerView = view;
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
    RealAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfo = null;
    target.etConfirmInfo = null;
    target.headerLayout = null;

    // Clearing the listeners releases the anonymous classes, which capture the activity through
    // the final target parameter.
    subitInfoView.setOnClickListener(null);
    subitInfoView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
  }
}
