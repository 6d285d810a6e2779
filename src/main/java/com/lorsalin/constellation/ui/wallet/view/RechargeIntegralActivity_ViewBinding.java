/*
 * Connects RechargeIntegralActivity's layout to the activity: the upload picture, the pay code
 * image, the custom text input and the header go into its fields, and taps on the upload picture,
 * subit_result and switch_channer views pass the tapped view to onViewClicked. The upload picture
 * is both a field and a click source. The three listener views are kept so unbind can detach them.
 * The layout must be set before binding, and unbind runs once.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;
import com.lorsalin.constellation.view.CusEditText;

/**
 * Binds RechargeIntegralActivity's views and click handlers; unbind() undoes both.
 */
public class RechargeIntegralActivity_ViewBinding implements Unbinder {
  private RechargeIntegralActivity target;

  private View uploadPictureView;

  private View subitResultView;

  private View switchChannerView;

  @UiThread
  public RechargeIntegralActivity_ViewBinding(RechargeIntegralActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeIntegralActivity_ViewBinding(final RechargeIntegralActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so its description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'uploadPicture' and method 'onViewClicked'");
    // castView throws IllegalStateException when the view found is not an ImageView.
    target.uploadPicture = Utils.castView(view, R.id.upload_picture, "field 'uploadPicture'", ImageView.class);
    uploadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payCode = Utils.findRequiredViewAsType(source, R.id.pay_code, "field 'payCode'", ImageView.class);
    // The input is typed as CusEditText, so the layout must use that class for this id.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", CusEditText.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subit_result, "method 'onViewClicked'");
    subitResultView = view;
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
    RechargeIntegralActivity target = this.target;
    // Throws if bindings were already cleared; the first unbind nulls target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadPicture = null;
    target.payCode = null;
    target.etInfo = null;
    target.headerLayout = null;

    // Removing each listener drops its reference to the activity.
    uploadPictureView.setOnClickListener(null);
    uploadPictureView = null;
    subitResultView.setOnClickListener(null);
    subitResultView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
  }
}
