/*
 * Wires TransferRecordDetailActivity's views to their fields by id within a root view, and
 * attaches debounced click handlers that call sacalImage and onViewClicked. The constructor must
 * run after the layout is set, because every lookup is required and fails on a missing id or a
 * wrong type. unbind undoes all of this exactly once: it nulls the fields and detaches both
 * listeners.
 */
package com.lorsalin.constellation.ui.record.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

public class TransferRecordDetailActivity_ViewBinding implements Unbinder {
  private TransferRecordDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners. The submit button
   * is bound only for its click and has no field in the activity.
   */
  private View accountCodeView;

  private View submitInfoView;

  @UiThread
  public TransferRecordDetailActivity_ViewBinding(TransferRecordDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferRecordDetailActivity_ViewBinding(final TransferRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.sellerName = Utils.findRequiredViewAsType(source, R.id.sellerName, "field 'sellerName'", TextView.class);
    target.sellerPhone = Utils.findRequiredViewAsType(source, R.id.sellerPhone, "field 'sellerPhone'", TextView.class);
    target.buyerName = Utils.findRequiredViewAsType(source, R.id.buyerName, "field 'buyerName'", TextView.class);
    target.buyerPhone = Utils.findRequiredViewAsType(source, R.id.buyerPhone, "field 'buyerPhone'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.accountType, "field 'accountType'", ImageView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
    target.accountNo = Utils.findRequiredViewAsType(source, R.id.accountNo, "field 'accountNo'", TextView.class);
    target.accountTypeText = Utils.findRequiredViewAsType(source, R.id.accountTypeText, "field 'accountTypeText'", TextView.class);
    // account_code is looked up once and serves as both the accountCode field and a click target,
    // so it is fetched untyped and then cast.
    view = Utils.findRequiredView(source, R.id.account_code, "field 'accountCode' and method 'sacalImage'");
    target.accountCode = Utils.castView(view, R.id.account_code, "field 'accountCode'", ImageView.class);
    accountCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sacalImage();
      }
    });
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.subit_info, "method 'onViewClicked'");
    submitInfoView = view;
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
    TransferRecordDetailActivity target = this.target;
    // Checking target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.orderTime = null;
    target.sellerName = null;
    target.sellerPhone = null;
    target.buyerName = null;
    target.buyerPhone = null;
    target.amount = null;
    target.accountType = null;
    target.accountName = null;
    target.accountNo = null;
    target.accountTypeText = null;
    target.accountCode = null;
    target.etInfo = null;

    // Listeners are removed from the held views so the views stop calling into the activity after
    // unbind.
    accountCodeView.setOnClickListener(null);
    accountCodeView = null;
    submitInfoView.setOnClickListener(null);
    submitInfoView = null;
  }
}
