/*
 * Assigns the fragment's dot-row LinearLayout and ViewPager from the given root and throws if
 * either id is missing or names another view type. Its only constructor needs that root passed in.
 */
package com.lorsalin.constellation.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds ConstellationFragment's views; unbind() undoes it.
 */
public class ConstellationFragment_ViewBinding implements Unbinder {
  private ConstellationFragment target;

  @UiThread
  public ConstellationFragment_ViewBinding(ConstellationFragment target, View source) {
    this.target = target;

    target.dotHorizontal = Utils.findRequiredViewAsType(source, R.id.dot_horizontal, "field 'dotHorizontal'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means code that reaches them after unbind sees null, and the fragment
    // stops referencing the views.
    target.dotHorizontal = null;
    target.mViewPager = null;
  }
}
