/*
 * Finds CustomerServiceActivity's header layout and WebView by ID and writes them into the
 * activity's fields. unbind() clears both fields and marks the binding spent by setting target to
 * null. No click listeners are set, so there is nothing else to undo.
 */
package com.lorsalin.constellation.ui.server_center.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds CustomerServiceActivity's views; unbind() undoes it.
 */
public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    // The field pyq_web is filled from the face_web ID; that view must be a WebView, or the typed
    // lookup throws IllegalStateException.
    target.pyq_web = Utils.findRequiredViewAsType(source, R.id.face_web, "field 'pyq_web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.pyq_web = null;
  }
}
