/*
 * Connects RecommendedIncomeActivity's annotated fields and its click handler to views in a
 * layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view. Every lookup is required, so a missing id or wrong view type fails while binding. Clicks
 * on the extract control go through a debouncing listener to onViewClicked.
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

public class RecommendedIncomeActivity_ViewBinding implements Unbinder {
  private RecommendedIncomeActivity target;

  private View view7f080130;

  @UiThread
  public RecommendedIncomeActivity_ViewBinding(RecommendedIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedIncomeActivity_ViewBinding(final RecommendedIncomeActivity target,
      View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.luckyNumber = Utils.findRequiredViewAsType(source, R.id.lucky_number, "field 'luckyNumber'", TextView.class);
    target.idActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'idActivityListRv'", RecyclerView.class);
    view7f080130 = Utils.findRequiredView(source, R.id.lucky_extract, "method 'onViewClicked'");
    view7f080130.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedIncomeActivity target = this.target;
    // Binding can be cleared only once; a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.luckyNumber = null;
    target.idActivityListRv = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
  }
}
