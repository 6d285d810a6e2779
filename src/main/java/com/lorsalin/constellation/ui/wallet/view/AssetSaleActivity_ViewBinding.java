/*
 * Binds AssetSaleActivity's zodiac name label, two EditTexts and header by ID and sends taps on
 * the zodiac chooser and submit views to onViewClicked. Every lookup is required with its declared
 * type, so a missing or mismatched view throws IllegalStateException from the constructor.
 * unbind() clears the four activity fields, detaches both listeners, and can run only once.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds AssetSaleActivity's views and click handlers; unbind() undoes both.
 */
public class AssetSaleActivity_ViewBinding implements Unbinder {
  private AssetSaleActivity target;

  /**
   * Kept so that unbind() can detach the chooser's listener; the activity holds no field for this
   * view.
   */
  private View chooserZodiacView;

  private View subitInfoView;

  @UiThread
  public AssetSaleActivity_ViewBinding(AssetSaleActivity target) {
    // Call only after the layout is set, because the lookups begin at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetSaleActivity_ViewBinding(final AssetSaleActivity target, View source) {
    this.target = target;

    View view;
    target.zodiacName = Utils.findRequiredViewAsType(source, R.id.zodiac_name, "field 'zodiacName'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chooser_zodiac, "method 'onViewClicked'");
    chooserZodiacView = view;
    // Both listeners go to the same onViewClicked, which tells the chooser from submit by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subit_info, "method 'onViewClicked'");
    subitInfoView = view;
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
    AssetSaleActivity target = this.target;
    // Enforces the one-time unbind: target is null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zodiacName = null;
    target.etInfo = null;
    target.etPassword = null;
    target.headerLayout = null;

    chooserZodiacView.setOnClickListener(null);
    chooserZodiacView = null;
    subitInfoView.setOnClickListener(null);
    subitInfoView = null;
  }
}
