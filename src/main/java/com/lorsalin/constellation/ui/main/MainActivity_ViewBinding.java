/*
 * Binds the activity's NoScrollViewPager and three image-and-text pairs named lucky, center and
 * wallet. It then attaches click listeners to four views, lucky_click, center_click, wallet_click
 * and switch_channer, and all of them forward to target.onViewClicked. The click views are kept in
 * fields only so unbind can remove their listeners, while the display views are stored on the
 * target itself.
 */
package com.lorsalin.constellation.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;
import com.lorsalin.constellation.view.NoScrollViewPager;

/**
 * Binds MainActivity's views and click handlers; unbind() undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View luckyClickView;

  private View centerClickView;

  private View walletClickView;

  private View switchChannerView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the decor view, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is another type, so a layout change fails at bind time instead of showing up
    // later as a null.
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", NoScrollViewPager.class);
    target.luckyText = Utils.findRequiredViewAsType(source, R.id.lucky_text, "field 'luckyText'", TextView.class);
    target.luckyImage = Utils.findRequiredViewAsType(source, R.id.lucky_image, "field 'luckyImage'", ImageView.class);
    target.centerImage = Utils.findRequiredViewAsType(source, R.id.center_image, "field 'centerImage'", ImageView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.walletImage = Utils.findRequiredViewAsType(source, R.id.wallet_image, "field 'walletImage'", ImageView.class);
    target.walletTex = Utils.findRequiredViewAsType(source, R.id.wallet_tex, "field 'walletTex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lucky_click, "method 'onViewClicked'");
    luckyClickView = view;
    // All four listeners call the same onViewClicked with the clicked view, so that method must
    // branch on the view to tell the four apart. Each listener is debounced, so a quick double tap
    // runs it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_click, "method 'onViewClicked'");
    centerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_click, "method 'onViewClicked'");
    walletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_channer, "method 'onViewClicked'");
    switchChannerView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above instead of touching fields that
    // are already nulled.
    this.target = null;

    target.vp_main = null;
    target.luckyText = null;
    target.luckyImage = null;
    target.centerImage = null;
    target.centerText = null;
    target.walletImage = null;
    target.walletTex = null;

    // Each listener captures target, so removing them lets the activity be collected even if a
    // view outlives it.
    luckyClickView.setOnClickListener(null);
    luckyClickView = null;
    centerClickView.setOnClickListener(null);
    centerClickView = null;
    walletClickView.setOnClickListener(null);
    walletClickView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
  }
}
