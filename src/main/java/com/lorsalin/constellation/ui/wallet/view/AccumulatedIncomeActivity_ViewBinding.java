/*
 * Binds the activity's three annotated view fields and clears them again. The constructor looks up
 * each view by id under the given root and assigns it to the matching field; ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets the fields
 * back to null, and the first unbind also drops the target reference.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

public class AccumulatedIncomeActivity_ViewBinding implements Unbinder {
  private AccumulatedIncomeActivity target;

  @UiThread
  public AccumulatedIncomeActivity_ViewBinding(AccumulatedIncomeActivity target) {
    // Uses the window's decor view as the root for the id lookups, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulatedIncomeActivity_ViewBinding(AccumulatedIncomeActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.luckyNumber = Utils.findRequiredViewAsType(source, R.id.lucky_number, "field 'luckyNumber'", TextView.class);
    target.idActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'idActivityListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatedIncomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.luckyNumber = null;
    target.idActivityListRv = null;
  }
}
