/*
 * Binds four views of InviteFrendActivity by id into its fields and clears them again on unbind.
 * The one-argument constructor searches under the window's decor view, and the other searches
 * under the source view it is given.
 */
package com.lorsalin.constellation.ui.invite_friends.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

public class InviteFrendActivity_ViewBinding implements Unbinder {
  private InviteFrendActivity target;

  @UiThread
  public InviteFrendActivity_ViewBinding(InviteFrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFrendActivity_ViewBinding(InviteFrendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is absent or the
    // view has another type.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.id_activity_ll, "field 'headerLayout'", LinearLayout.class);
    target.qrode_view = Utils.findRequiredViewAsType(source, R.id.qrode_view, "field 'qrode_view'", ImageView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.share_view = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'share_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFrendActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding stops holding the
    // activity.
    this.target = null;

    target.headerLayout = null;
    target.qrode_view = null;
    target.user_phone = null;
    target.share_view = null;
  }
}
