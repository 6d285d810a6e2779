/*
 * Looks up widgets in an activity's view tree by resource id, stores them into fields of
 * AddAcountActivity, and routes clicks on eight of those views to the activity's single
 * onViewClicked method. The constructor does all lookups and listener wiring in one pass over the
 * source view. The clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners. The expected call order is one construction followed by at most
 * one unbind, since a second unbind throws.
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

public class AddAcountActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which also marks this binding as
   * spent.
   */
  private AddAcountActivity target;

  /**
   * Handles to the views that carry click listeners; the views bound only for clicks have no field
   * on the activity, so these are the only references unbind can use to detach them.
   */
  private View uploadPictureView;
  private View wechatUploadPictureView;
  private View bankHeaderView;
  private View reginGetCodeView;
  private View aliPayHeaderView;
  private View wechatHeaderView;
  private View chooseBankView;
  private View subitInfoView;

  @UiThread
  public AddAcountActivity_ViewBinding(AddAcountActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable, but only once the layout has already been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAcountActivity_ViewBinding(final AddAcountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an IllegalStateException naming the field if the id is
    // absent or the view has the wrong type; a failure stops construction midway, leaving earlier
    // activity fields already assigned.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.aliPayState = Utils.findRequiredViewAsType(source, R.id.ali_pay_state, "field 'aliPayState'", TextView.class);
    target.aliPayFlag = Utils.findRequiredViewAsType(source, R.id.ali_pay_flag, "field 'aliPayFlag'", ImageView.class);
    target.ailPayInfo = Utils.findRequiredViewAsType(source, R.id.ail_pay_info, "field 'ailPayInfo'", EditText.class);
    target.ailPayName = Utils.findRequiredViewAsType(source, R.id.ail_pay_name, "field 'ailPayName'", EditText.class);
    // Split into find-then-cast because the same view is needed both as a typed activity field and
    // as an untyped click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'uploadPicture' and method 'onViewClicked'");
    target.uploadPicture = Utils.castView(view, R.id.upload_picture, "field 'uploadPicture'", ImageView.class);
    uploadPictureView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same handler, so onViewClicked has to branch on the id of
        // p0 to tell upload, header, code, bank and submit clicks apart.
        target.onViewClicked(p0);
      }
    });
    target.aliPayLayout = Utils.findRequiredViewAsType(source, R.id.ali_pay_layout, "field 'aliPayLayout'", LinearLayout.class);
    target.wechatState = Utils.findRequiredViewAsType(source, R.id.wechat_state, "field 'wechatState'", TextView.class);
    target.wechatFlag = Utils.findRequiredViewAsType(source, R.id.wechat_flag, "field 'wechatFlag'", ImageView.class);
    target.wechatInfo = Utils.findRequiredViewAsType(source, R.id.wechat_info, "field 'wechatInfo'", EditText.class);
    target.wechatName = Utils.findRequiredViewAsType(source, R.id.wechat_name, "field 'wechatName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wechat_upload_picture, "field 'wechatUploadPicture' and method 'onViewClicked'");
    target.wechatUploadPicture = Utils.castView(view, R.id.wechat_upload_picture, "field 'wechatUploadPicture'", ImageView.class);
    wechatUploadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bank_header, "field 'bankHeader' and method 'onViewClicked'");
    target.bankHeader = Utils.castView(view, R.id.bank_header, "field 'bankHeader'", LinearLayout.class);
    bankHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankState = Utils.findRequiredViewAsType(source, R.id.bank_state, "field 'bankState'", TextView.class);
    target.bankFlag = Utils.findRequiredViewAsType(source, R.id.bank_flag, "field 'bankFlag'", ImageView.class);
    target.bankInfo = Utils.findRequiredViewAsType(source, R.id.bank_info, "field 'bankInfo'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bankType'", TextView.class);
    target.bankMore = Utils.findRequiredViewAsType(source, R.id.bank_more, "field 'bankMore'", EditText.class);
    target.bankView = Utils.findRequiredViewAsType(source, R.id.bank_view, "field 'bankView'", LinearLayout.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The layout id get_code backs the field reginGetCode; renaming either side means updating
    // both this lookup and the cast below.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'reginGetCode' and method 'onViewClicked'");
    target.reginGetCode = Utils.castView(view, R.id.get_code, "field 'reginGetCode'", TextView.class);
    reginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are bound for clicks only; the activity gets no field for them, just the
    // shared callback.
    view = Utils.findRequiredView(source, R.id.ali_pay_header, "method 'onViewClicked'");
    aliPayHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_header, "method 'onViewClicked'");
    wechatHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_bank, "method 'onViewClicked'");
    chooseBankView = view;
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
    // Reads target into a local and clears the field before anything else, so a second unbind hits
    // the null check and throws instead of clearing twice.
    AddAcountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released; any activity code that
    // reads these fields after unbind will see null.
    target.headerLayout = null;
    target.aliPayState = null;
    target.aliPayFlag = null;
    target.ailPayInfo = null;
    target.ailPayName = null;
    target.uploadPicture = null;
    target.aliPayLayout = null;
    target.wechatState = null;
    target.wechatFlag = null;
    target.wechatInfo = null;
    target.wechatName = null;
    target.wechatUploadPicture = null;
    target.wechatLayout = null;
    target.bankHeader = null;
    target.bankState = null;
    target.bankFlag = null;
    target.bankInfo = null;
    target.bankName = null;
    target.bankType = null;
    target.bankMore = null;
    target.bankView = null;
    target.bankLayout = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etCode = null;
    target.reginGetCode = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity as
    // target; none of these handles can be null here, because a constructor that returned normally
    // assigned all eight.
    uploadPictureView.setOnClickListener(null);
    uploadPictureView = null;
    wechatUploadPictureView.setOnClickListener(null);
    wechatUploadPictureView = null;
    bankHeaderView.setOnClickListener(null);
    bankHeaderView = null;
    reginGetCodeView.setOnClickListener(null);
    reginGetCodeView = null;
    aliPayHeaderView.setOnClickListener(null);
    aliPayHeaderView = null;
    wechatHeaderView.setOnClickListener(null);
    wechatHeaderView = null;
    chooseBankView.setOnClickListener(null);
    chooseBankView = null;
    subitInfoView.setOnClickListener(null);
    subitInfoView = null;
  }
}
