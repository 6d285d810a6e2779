/*
 * Connects LuckyDetailActivity's annotated fields and click handlers to the views of its layout,
 * and undoes this on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. It then wires the two clickable views to
 * onExtractclick and onViewClicked. unbind nulls every field and listener, and it can succeed only
 * once.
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

public class LuckyDetailActivity_ViewBinding implements Unbinder {
  private LuckyDetailActivity target;

  private View luckyExtractView;

  private View switchChannerView;

  @UiThread
  public LuckyDetailActivity_ViewBinding(LuckyDetailActivity target) {
    // With only an activity given, the window's decor view is the root in which the ids are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyDetailActivity_ViewBinding(final LuckyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.luckyNumber = Utils.findRequiredViewAsType(source, R.id.lucky_number, "field 'luckyNumber'", TextView.class);
    // lucky_extract is looked up once and used for both the field and its click listener. A
    // missing id makes the lookup throw, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.lucky_extract, "field 'luckyExtract' and method 'onExtractclick'");
    target.luckyExtract = Utils.castView(view, R.id.lucky_extract, "field 'luckyExtract'", TextView.class);
    luckyExtractView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtractclick();
      }
    });
    target.idActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'idActivityListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.switch_channer, "method 'onViewClicked'");
    // The view is kept only so that unbind can remove its listener.
    switchChannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.luckyNumber = null;
    target.luckyExtract = null;
    target.idActivityListRv = null;

    luckyExtractView.setOnClickListener(null);
    luckyExtractView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
  }
}
