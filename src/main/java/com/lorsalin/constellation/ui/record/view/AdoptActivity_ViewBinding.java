/*
 * Connects views in the AdoptActivity layout to the activity's fields and routes clicks on the
 * three tab frames to onViewClicked. The constructor looks up every view under a source view, and
 * unbind clears the same fields and listeners so the views no longer point back at the activity.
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

public class AdoptActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private AdoptActivity target;

  /**
   * The three tab frames are kept here only so unbind can remove their listeners, since the
   * activity has no fields for them.
   */
  private View adoptionIngFlView2131230768;

  private View adoptionEndFlView2131230766;

  private View adoptionCancleFlView2131230764;

  @UiThread
  public AdoptActivity_ViewBinding(AdoptActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptActivity_ViewBinding(final AdoptActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the id is missing or has the
    // wrong type, instead of leaving the field null.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.ActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'ActivityListRv'", RecyclerView.class);
    target.adoptionIngView = Utils.findRequiredView(source, R.id.adoption_ing_view, "field 'adoptionIngView'");
    target.adoptionEndView = Utils.findRequiredView(source, R.id.adoption_end_view, "field 'adoptionEndView'");
    target.adoptionCancleView = Utils.findRequiredView(source, R.id.adoption_cancle_view, "field 'adoptionCancleView'");
    target.tableListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_table_rv, "field 'tableListRv'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.adoption_ing_fl, "method 'onViewClicked'");
    adoptionIngFlView2131230768 = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adoption_end_fl, "method 'onViewClicked'");
    adoptionEndFlView2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adoption_cancle_fl, "method 'onViewClicked'");
    adoptionCancleFlView2131230764 = view;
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
    AdoptActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.ActivityListRv = null;
    target.adoptionIngView = null;
    target.adoptionEndView = null;
    target.adoptionCancleView = null;
    target.tableListRv = null;

    // Listeners are removed before the references are dropped, so the frames no longer call into
    // the released activity.
    adoptionIngFlView2131230768.setOnClickListener(null);
    adoptionIngFlView2131230768 = null;
    adoptionEndFlView2131230766.setOnClickListener(null);
    adoptionEndFlView2131230766 = null;
    adoptionCancleFlView2131230764.setOnClickListener(null);
    adoptionCancleFlView2131230764 = null;
  }
}
