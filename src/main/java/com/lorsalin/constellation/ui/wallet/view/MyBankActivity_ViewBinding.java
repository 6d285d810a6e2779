/*
 * Connects MyBankActivity's layout to the activity: the list, the empty-state text and the header
 * go into the activity's fields, and taps on add_bank call the activity's onViewClicked with no
 * argument. The one listener view is kept for unbind. Binding needs the layout set first; unbind
 * may run once.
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
 * Binds MyBankActivity's views and click handlers; unbind() undoes both.
 */
public class MyBankActivity_ViewBinding implements Unbinder {
  private MyBankActivity target;

  private View addBankView;

  @UiThread
  public MyBankActivity_ViewBinding(MyBankActivity target) {
    // Works only after the content view is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
    this.target = target;

    View view;
    target.idActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'idActivityListRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_bank, "method 'onViewClicked'");
    addBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since add_bank is its only source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankActivity target = this.target;
    // A second unbind throws here, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idActivityListRv = null;
    target.emptyView = null;
    target.headerLayout = null;

    addBankView.setOnClickListener(null);
    addBankView = null;
  }
}
