/*
 * Fills MyTeamActivity's list and header fields from its layout and clears them again in unbind.
 * There are no click handlers, so unbind has no listeners to remove. Binding needs the content
 * view already set.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds MyTeamActivity's views; unbind() undoes it.
 */
public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Not final, unlike the other bindings, since no listener captures the activity.
   */
  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    target.idActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'idActivityListRv'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // Only a single unbind is allowed; the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idActivityListRv = null;
    target.headerLayout = null;
  }
}
