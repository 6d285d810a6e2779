/*
 * Binds FormDetailActivity's two EditTexts and header, plus an upload ImageView that serves both
 * as a field and as a click source. Taps on that image and on the submit view go to onViewClicked.
 * Each lookup is required, so a missing ID or a wrong type throws IllegalStateException from the
 * constructor. unbind() clears the four activity fields and the two listeners, and throws if it is
 * run twice.
 */
package com.lorsalin.constellation.ui.server_center.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds FormDetailActivity's views and click handlers; unbind() undoes both.
 */
public class FormDetailActivity_ViewBinding implements Unbinder {
  private FormDetailActivity target;

  private View uploadPictureView;

  private View subitInfoView;

  @UiThread
  public FormDetailActivity_ViewBinding(FormDetailActivity target) {
    // Needs the activity's content view in place, because the search starts at the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormDetailActivity_ViewBinding(final FormDetailActivity target, View source) {
    this.target = target;

    View view;
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    // One lookup serves two bindings: castView checks that the view is an ImageView before storing
    // it in uploadPicture, and the raw view receives the listener.
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'uploadPicture' and method 'onViewClicked'");
    target.uploadPicture = Utils.castView(view, R.id.upload_picture, "field 'uploadPicture'", ImageView.class);
    uploadPictureView = view;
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
    FormDetailActivity target = this.target;
    // Guards against a double unbind(): target is null only after a first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfo = null;
    target.etPassword = null;
    target.headerLayout = null;
    target.uploadPicture = null;

    uploadPictureView.setOnClickListener(null);
    uploadPictureView = null;
    subitInfoView.setOnClickListener(null);
    subitInfoView = null;
  }
}
