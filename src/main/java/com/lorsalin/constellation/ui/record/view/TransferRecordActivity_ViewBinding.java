/*
 * Finds TransferRecordActivity's header, activity list, four marker views and a GridView table by
 * ID and assigns them to the activity's fields. It also wires four frame containers to the
 * activity's onViewClicked. All lookups are required, so the layout must hold each ID with a view
 * of the declared type. Otherwise the constructor throws IllegalStateException partway, and the
 * fields assigned before the failure stay set. unbind() reverses the work: it nulls the seven
 * activity fields, strips the four frame listeners, and can run only once.
 */
package com.lorsalin.constellation.ui.record.view;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds TransferRecordActivity's views and click handlers; unbind() undoes both.
 */
public class TransferRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); the null state is what rejects a second unbind().
   */
  private TransferRecordActivity target;

  /**
   * The frame views are kept here because the activity has no field for them, yet unbind() needs
   * them to remove the listeners.
   */
  private View adoptionPapreFlView;

  private View adoptionIngFlView;

  private View adoptionEndFlView;

  private View adoptionCancleFlView;

  @UiThread
  public TransferRecordActivity_ViewBinding(TransferRecordActivity target) {
    // Uses the decor view as the search root, so this constructor needs setContentView to have
    // been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferRecordActivity_ViewBinding(final TransferRecordActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.ActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'ActivityListRv'", RecyclerView.class);
    target.adoptionPapreView = Utils.findRequiredView(source, R.id.adoption_papre_view, "field 'adoptionPapreView'");
    target.adoptionIngView = Utils.findRequiredView(source, R.id.adoption_ing_view, "field 'adoptionIngView'");
    target.adoptionEndView = Utils.findRequiredView(source, R.id.adoption_end_view, "field 'adoptionEndView'");
    target.adoptionCancleView = Utils.findRequiredView(source, R.id.adoption_cancle_view, "field 'adoptionCancleView'");
    // The view under this ID must be a GridView, not a RecyclerView, or the typed lookup throws.
    target.tableListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_table_rv, "field 'tableListRv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.adoption_papre_fl, "method 'onViewClicked'");
    adoptionPapreFlView = view;
    // DebouncingOnClickListener drops taps that arrive before its shared gate is reset on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adoption_ing_fl, "method 'onViewClicked'");
    adoptionIngFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adoption_end_fl, "method 'onViewClicked'");
    adoptionEndFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adoption_cancle_fl, "method 'onViewClicked'");
    adoptionCancleFlView = view;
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
    TransferRecordActivity target = this.target;
    // Throws rather than silently returning when the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.ActivityListRv = null;
    target.adoptionPapreView = null;
    target.adoptionIngView = null;
    target.adoptionEndView = null;
    target.adoptionCancleView = null;
    target.tableListRv = null;

    adoptionPapreFlView.setOnClickListener(null);
    adoptionPapreFlView = null;
    adoptionIngFlView.setOnClickListener(null);
    adoptionIngFlView = null;
    adoptionEndFlView.setOnClickListener(null);
    adoptionEndFlView = null;
    adoptionCancleFlView.setOnClickListener(null);
    adoptionCancleFlView = null;
  }
}
