/*
 * Binds FormSumbitActivity's list RecyclerView and wires the back_last and my_question views to
 * its onViewClicked. Those two views are kept here so that unbind() can later remove their
 * listeners. The lookups are required, so any absent ID throws IllegalStateException during
 * construction.
 */
package com.lorsalin.constellation.ui.server_center.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds FormSumbitActivity's views and click handlers; unbind() undoes both.
 */
public class FormSumbitActivity_ViewBinding implements Unbinder {
  private FormSumbitActivity target;

  /**
   * The activity has no field for these two views; these references exist only so that unbind()
   * can reach them.
   */
  private View backLastView;

  private View myQuestionView;

  @UiThread
  public FormSumbitActivity_ViewBinding(FormSumbitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormSumbitActivity_ViewBinding(final FormSumbitActivity target, View source) {
    this.target = target;

    View view;
    target.idActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'idActivityListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_last, "method 'onViewClicked'");
    backLastView = view;
    // Both listeners call the same onViewClicked, which has to branch on the tapped view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_question, "method 'onViewClicked'");
    myQuestionView = view;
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
    FormSumbitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind() fail the check above.
    this.target = null;

    target.idActivityListRv = null;

    backLastView.setOnClickListener(null);
    backLastView = null;
    myQuestionView.setOnClickListener(null);
    myQuestionView = null;
  }
}
