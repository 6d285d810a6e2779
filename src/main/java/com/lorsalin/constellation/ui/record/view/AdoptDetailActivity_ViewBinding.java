/*
 * Connects views in the detail layout to AdoptDetailActivity fields and routes clicks on the
 * picture, the add icon and the submit button to onViewClicked, onAdd and onSubit. A click target
 * that is also a field is looked up once and then cast, so the field and the listener sit on the
 * same view. unbind clears every field and listener that the constructor set.
 */
package com.lorsalin.constellation.ui.record.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

public class AdoptDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AdoptDetailActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners.
   */
  private View uploadPictureView2131231269;

  private View ivAddView2131230986;

  private View subitInfoView2131231214;

  @UiThread
  public AdoptDetailActivity_ViewBinding(AdoptDetailActivity target) {
    // The decor view serves as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptDetailActivity_ViewBinding(final AdoptDetailActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.sellerName = Utils.findRequiredViewAsType(source, R.id.sellerName, "field 'sellerName'", TextView.class);
    target.sellerPhone = Utils.findRequiredViewAsType(source, R.id.sellerPhone, "field 'sellerPhone'", TextView.class);
    target.buyerName = Utils.findRequiredViewAsType(source, R.id.buyerName, "field 'buyerName'", TextView.class);
    target.buyerPhone = Utils.findRequiredViewAsType(source, R.id.buyerPhone, "field 'buyerPhone'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    View view;
    // The error message names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'upload_picture' and method 'onViewClicked'");
    // castView fails with the field's name if the view is not an ImageView, instead of leaving a
    // wrongly typed field.
    target.upload_picture = Utils.castView(view, R.id.upload_picture, "field 'upload_picture'", ImageView.class);
    uploadPictureView2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked in the activity takes no
        // argument.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onAdd'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.ActivityListRv = Utils.findRequiredViewAsType(source, R.id.id_activity_list_rv, "field 'ActivityListRv'", RecyclerView.class);
    target.pay_layout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'pay_layout'", LinearLayout.class);
    // The submit button has no field in the activity; it is looked up only to attach onSubit.
    view = Utils.findRequiredView(source, R.id.subit_info, "method 'onSubit'");
    subitInfoView2131231214 = view;
    // Debouncing means a quick double tap on submit calls onSubit once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdoptDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.orderTime = null;
    target.sellerName = null;
    target.sellerPhone = null;
    target.buyerName = null;
    target.buyerPhone = null;
    target.amount = null;
    target.etInfo = null;
    target.upload_picture = null;
    target.iv_add = null;
    target.ActivityListRv = null;
    target.pay_layout = null;

    // Each listener is removed before its reference is dropped, so the views cannot call the
    // released activity.
    uploadPictureView2131231269.setOnClickListener(null);
    uploadPictureView2131231269 = null;
    ivAddView2131230986.setOnClickListener(null);
    ivAddView2131230986 = null;
    subitInfoView2131231214.setOnClickListener(null);
    subitInfoView2131231214 = null;
  }
}
