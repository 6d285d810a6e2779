/*
 * Looks up MsgRecordActivity's list, three marker views and header by ID and stores them in the
 * activity's fields. It also routes taps on three frame containers to the activity's
 * onViewClicked. Every lookup is required, so a missing ID or a view of the wrong type throws
 * IllegalStateException from the constructor. The three frame views are kept here rather than on
 * the activity so that unbind() can detach their listeners. unbind() then clears the activity
 * fields and may run only once.
 */
package com.lorsalin.constellation.ui.msg.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds MsgRecordActivity's views and click handlers; unbind() undoes both.
 */
public class MsgRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); once it is null, the binding counts as spent.
   */
  private MsgRecordActivity target;

  private View allMsgFlView;

  private View noticeMsgFlView;

  private View settingMsgFlView;

  @UiThread
  public MsgRecordActivity_ViewBinding(MsgRecordActivity target) {
    // Searches the whole window through the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgRecordActivity_ViewBinding(final MsgRecordActivity target, View source) {
    this.target = target;

    View view;
    target.idActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'idActivityListRv'", RecyclerView.class);
    target.allMsgView = Utils.findRequiredView(source, R.id.all_msg_view, "field 'allMsgView'");
    target.noticeMsgView = Utils.findRequiredView(source, R.id.notice_msg_view, "field 'noticeMsgView'");
    target.settingMsgView = Utils.findRequiredView(source, R.id.setting_msg_view, "field 'settingMsgView'");
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_msg_fl, "method 'onViewClicked'");
    allMsgFlView = view;
    // Each frame listener passes the tapped view to the same onViewClicked, which must tell the
    // three frames apart by the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_msg_fl, "method 'onViewClicked'");
    noticeMsgFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_msg_fl, "method 'onViewClicked'");
    settingMsgFlView = view;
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
    MsgRecordActivity target = this.target;
    // A second unbind() fails this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idActivityListRv = null;
    target.allMsgView = null;
    target.noticeMsgView = null;
    target.settingMsgView = null;
    target.headerLayout = null;

    // Removing the listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    allMsgFlView.setOnClickListener(null);
    allMsgFlView = null;
    noticeMsgFlView.setOnClickListener(null);
    noticeMsgFlView = null;
    settingMsgFlView.setOnClickListener(null);
    settingMsgFlView = null;
  }
}
