/*
 * Binds AddBankActivity's many fields: labels, several EditTexts, two LinearLayout sections, an
 * upload image, an add icon and a code button. It routes taps on six views to the activity. Five
 * of those taps go to onViewClicked with the tapped view, while the add icon calls onAdd with no
 * argument. All lookups are required, so a missing ID or a wrong type throws IllegalStateException
 * midway, and the earlier fields stay set. unbind() nulls fifteen activity fields and removes the
 * six listeners, and it can run only once.
 */
package com.lorsalin.constellation.ui.wallet.view;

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

/**
 * Binds AddBankActivity's views and click handlers; unbind() undoes both.
 */
public class AddBankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() nulls it first so that a repeated call is rejected.
   */
  private AddBankActivity target;

  private View uploadPictureView;

  /**
   * Unlike the other click views, the view held here triggers onAdd rather than onViewClicked.
   */
  private View ivAddView;

  private View getCodeView;

  private View chooseBankView;

  private View chooseTypeView;

  private View subitInfoView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Relies on setContentView having run, because every lookup searches from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    target.payTypeHeader = Utils.findRequiredViewAsType(source, R.id.pay_type_header, "field 'payTypeHeader'", TextView.class);
    // headerLayout is fetched untyped, so a view of any type passes here, unlike the other fields,
    // which are cast-checked.
    target.headerLayout = Utils.findRequiredView(source, R.id.id_activity_ll, "field 'headerLayout'");
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bankType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'uploadPicture' and method 'onViewClicked'");
    target.uploadPicture = Utils.castView(view, R.id.upload_picture, "field 'uploadPicture'", ImageView.class);
    uploadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three views play two roles each: upload_picture, iv_add and get_code are stored on the
    // activity after castView checks their type, and each also receives a listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onAdd'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onAdd takes no view, so this listener discards the tapped view.
        target.onAdd();
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", LinearLayout.class);
    target.bankView = Utils.findRequiredViewAsType(source, R.id.bank_view, "field 'bankView'", LinearLayout.class);
    target.bankMore = Utils.findRequiredViewAsType(source, R.id.bank_more, "field 'bankMore'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The get_code view must be a TextView; it is stored as reginGetCode, and its taps go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'reginGetCode' and method 'onViewClicked'");
    target.reginGetCode = Utils.castView(view, R.id.get_code, "field 'reginGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_bank, "method 'onViewClicked'");
    chooseBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_type, "method 'onViewClicked'");
    chooseTypeView = view;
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
    AddBankActivity target = this.target;
    // Throws if unbind() already ran, since target is null from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTypeHeader = null;
    target.headerLayout = null;
    target.payType = null;
    target.bankType = null;
    target.uploadPicture = null;
    target.iv_add = null;
    target.codeView = null;
    target.bankView = null;
    target.bankMore = null;
    target.etInfo = null;
    target.etName = null;
    target.reginGetCode = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etCode = null;

    // Listeners are removed through the fields kept here because views such as choose_bank have no
    // field on the activity.
    uploadPictureView.setOnClickListener(null);
    uploadPictureView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    chooseBankView.setOnClickListener(null);
    chooseBankView = null;
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;
    subitInfoView.setOnClickListener(null);
    subitInfoView = null;
  }
}
