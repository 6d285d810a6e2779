/*
 * Binds MyAppealActivity's views by id from a source view into the activity's fields, and routes
 * taps on the two picture views to onViewClicked. unbind reverses both steps. It nulls the fields
 * and detaches the listeners. Because every lookup uses a findRequired helper, a missing id or a
 * view of the wrong class fails binding at once rather than leaving a null field.
 */
package com.lorsalin.constellation.ui.server_center.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

public class MyAppealActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind. A null value marks the bindings as
   * already cleared.
   */
  private MyAppealActivity target;

  /**
   * Kept, along with loaclPictureView, only so that unbind can remove the click listener it set.
   */
  private View uploadPictureView;

  private View loaclPictureView;

  @UiThread
  public MyAppealActivity_ViewBinding(MyAppealActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppealActivity_ViewBinding(final MyAppealActivity target, View source) {
    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.customerPhone, "field 'customerPhone'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.createdTime, "field 'createdTime'", TextView.class);
    // Fetched as a plain View, then cast. The same view object is stored as the field, kept for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.upload_picture, "field 'uploadPicture' and method 'onViewClicked'");
    target.uploadPicture = Utils.castView(view, R.id.upload_picture, "field 'uploadPicture'", ImageView.class);
    uploadPictureView = view;
    // The debouncing listener forwards a click to doClick, and so to onViewClicked, while dropping
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.modifier = Utils.findRequiredViewAsType(source, R.id.modifier, "field 'modifier'", TextView.class);
    target.modifiedTime = Utils.findRequiredViewAsType(source, R.id.modifiedTime, "field 'modifiedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loacl_picture, "field 'loaclPicture' and method 'onViewClicked'");
    target.loaclPicture = Utils.castView(view, R.id.loacl_picture, "field 'loaclPicture'", ImageView.class);
    loaclPictureView = view;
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
    MyAppealActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so any later call fails the check above.
    this.target = null;

    target.headerLayout = null;
    target.type = null;
    target.statusText = null;
    target.customerPhone = null;
    target.description = null;
    target.createdTime = null;
    target.uploadPicture = null;
    target.comments = null;
    target.modifier = null;
    target.modifiedTime = null;
    target.loaclPicture = null;

    // Removing the listeners means the views no longer hold callbacks that reach the activity
    // after unbinding.
    uploadPictureView.setOnClickListener(null);
    uploadPictureView = null;
    loaclPictureView.setOnClickListener(null);
    loaclPictureView = null;
  }
}
