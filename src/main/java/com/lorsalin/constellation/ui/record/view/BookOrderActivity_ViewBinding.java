/*
 * Looks up the header LinearLayout and the list RecyclerView by id in the given root view and
 * stores them in the activity's fields, and unbind clears them again. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be set when it runs.
 */
package com.lorsalin.constellation.ui.record.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

public class BookOrderActivity_ViewBinding implements Unbinder {
  private BookOrderActivity target;

  @UiThread
  public BookOrderActivity_ViewBinding(BookOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookOrderActivity_ViewBinding(BookOrderActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.ActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'ActivityListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookOrderActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.ActivityListRv = null;
  }
}
