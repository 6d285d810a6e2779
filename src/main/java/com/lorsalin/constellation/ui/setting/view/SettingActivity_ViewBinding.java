/*
 * Binds three TextViews of SettingActivity and wires eight separate views to one onViewClicked
 * handler. Among those eight are the exit, back and switch views and several user rows. Every
 * lookup is required, so the layout must contain each ID, with a TextView where a field expects
 * one, or the constructor throws IllegalStateException. References to the eight clicked views live
 * in this class rather than the activity, and unbind() uses them to drop each listener before
 * clearing them. unbind() also nulls the three text fields and refuses a second call.
 */
package com.lorsalin.constellation.ui.setting.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsalin.constellation.R;

/**
 * Binds SettingActivity's views and click handlers; unbind() undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the bindings were already
   * cleared.
   */
  private SettingActivity target;

  private View exitClickView;

  private View iconBackView;

  private View switchChannerView;

  private View userNameClickView;

  private View userUrgentPhoneClickView;

  private View userSecondPasswordClickView;

  private View userRealNameClickView;

  private View userPasswordClickView;

  /**
   * Refers to the view found under user_view; unbind() detaches its listener the same way as the
   * others.
   */
  private View view2131231277;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is a valid search root only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each of these three IDs must hold a TextView, or the typed lookup throws.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_requel_phone = Utils.findRequiredViewAsType(source, R.id.user_requel_phone, "field 'user_requel_phone'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_click, "method 'onViewClicked'");
    exitClickView = view;
    // DebouncingOnClickListener shares one gate across all its instances. A tap on exit followed
    // quickly by a tap on back therefore delivers only the first tap until the main thread resets
    // the gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the view itself, so onViewClicked must branch on its ID to tell
        // exit, back, switch and the user rows apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    iconBackView = view;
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
    view = Utils.findRequiredView(source, R.id.user_name_click, "method 'onViewClicked'");
    userNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_urgent_phone_click, "method 'onViewClicked'");
    userUrgentPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_second_password_click, "method 'onViewClicked'");
    userSecondPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_real_name_click, "method 'onViewClicked'");
    userRealNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_password_click, "method 'onViewClicked'");
    userPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_view, "method 'onViewClicked'");
    view2131231277 = view;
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
    SettingActivity target = this.target;
    // A second call fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name = null;
    target.user_requel_phone = null;
    target.userPhone = null;

    // Removing each listener drops the view's reference to the activity, which every anonymous
    // listener captures.
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    switchChannerView.setOnClickListener(null);
    switchChannerView = null;
    userNameClickView.setOnClickListener(null);
    userNameClickView = null;
    userUrgentPhoneClickView.setOnClickListener(null);
    userUrgentPhoneClickView = null;
    userSecondPasswordClickView.setOnClickListener(null);
    userSecondPasswordClickView = null;
    userRealNameClickView.setOnClickListener(null);
    userRealNameClickView = null;
    userPasswordClickView.setOnClickListener(null);
    userPasswordClickView = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
  }
}
