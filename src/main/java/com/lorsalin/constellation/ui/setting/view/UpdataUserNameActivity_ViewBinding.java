/*
 * Connects UpdataUserNameActivity to its layout. The constructor finds the header layout and the
 * edit field by id and stores them in the activity's fields. It then attaches click listeners to
 * the submit and switch views, and these call onSubit and onSwitchChannerClick on the activity.
 * unbind undoes all of this, and it can run only once.
 */
package com.lorsalin.constellation.ui.setting.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;
import com.lorsalin.constellation.view.CusEditText;

public class UpdataUserNameActivity_ViewBinding implements Unbinder {
  private UpdataUserNameActivity target;

  private View subitInfoView;

  private View switchChannerView;

  /**
   * Uses the window's decor view as the search root, so each required id must be somewhere in the
   * activity's content.
   */
  @UiThread
  public UpdataUserNameActivity_ViewBinding(UpdataUserNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataUserNameActivity_ViewBinding(final UpdataUserNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // the id is missing or the view has another type.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'editInfo'", CusEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.subit_info, "method 'onSubit'");
    subitInfoView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a burst of taps calls onSubit once.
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
    // this.target is cleared before the views are released, so a second unbind throws instead of
    // running again.
    UpdataUserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.editInfo = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    subitInfoView.setOnClickListener(null);
    subitInfoView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
  }
}
