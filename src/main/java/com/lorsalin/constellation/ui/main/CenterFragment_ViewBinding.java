/*
 * Finds two views by id and sends both clicks to the one target.onViewClicked, which receives the
 * clicked view and so can tell them apart. The views are kept in fields only so that unbind can
 * detach their listeners. The only constructor needs the root to search passed in.
 */
package com.lorsalin.constellation.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds CenterFragment's click handlers; unbind() undoes it.
 */
public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  private View kefuClickView;

  private View questionClickView;

  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.kefu_click, "method 'onViewClicked'");
    kefuClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_click, "method 'onViewClicked'");
    questionClickView = view;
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
    CenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture target, so removing them keeps a lingering view from holding on to the
    // fragment.
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
    questionClickView.setOnClickListener(null);
    questionClickView = null;
  }
}
