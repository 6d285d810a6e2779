/*
 * Connects IntegralActivity's layout to the activity. The two-argument constructor looks up each
 * required view by id, stores the list, the lucky-number text and the header in the activity's
 * fields, and puts a click listener on the recharge, transferring and switch_channer views that
 * passes the tapped view to the activity's onViewClicked. Those three views are kept here so that
 * unbind can detach their listeners. Binding must run after the activity's layout is set, and
 * unbind may run only once; afterwards the activity's bound fields are null.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds IntegralActivity's views and click handlers; unbind() undoes both.
 */
public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IntegralActivity target;

  private View rechargeView;

  private View transferringView;

  private View switchChannerView;

  /**
   * Binds against the window's decor view, so the content view must already be set, or the first
   * required lookup fails.
   */
  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout change fails at bind time rather than later.
    target.idActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'idActivityListRv'", RecyclerView.class);
    target.luckyNumber = Utils.findRequiredViewAsType(source, R.id.lucky_number, "field 'luckyNumber'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    rechargeView = view;
    // The debouncing listener drops repeat taps until the main thread runs again, so a quick
    // double tap reaches onViewClicked once; the activity tells the three views apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transferring, "method 'onViewClicked'");
    transferringView = view;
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
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idActivityListRv = null;
    target.luckyNumber = null;
    target.headerLayout = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    transferringView.setOnClickListener(null);
    transferringView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
  }
}
