/*
 * Binds SettingFragment's user header, info TextViews and prize views, and wires fourteen click
 * views to target.onViewClicked, each through its own debouncing listener. lucky_item_click is
 * both a field on the target and a click source, so it is found once and then cast; every other
 * click view is kept only in this class. Three of those, for team_item_click, transfer_item_click
 * and transfer_view, sit in fields named by number but are handled exactly like the named ones.
 */
package com.lorsalin.constellation.ui.main;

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

/**
 * Binds SettingFragment's views and click handlers; unbind() undoes both.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private SettingFragment target;

  private View luckyItemClickView;

  private View idGlobalTitleBarLayoutRightIvView;

  private View invitationitemClickView;

  private View cumulativeItemClickView;

  private View recommendItemClickView;

  private View pointItemClickView;

  private View bankItemClickView;

  /**
   * Holds the team_item_click view, kept only so unbind can remove its listener.
   */
  private View view2131231225;

  /**
   * Holds the transfer_item_click view, for the same reason.
   */
  private View view2131231245;

  /**
   * Holds the transfer_view view, for the same reason.
   */
  private View view2131231248;

  private View adoptItemClickView;

  private View yuyueItemClickView;

  private View idGlobalTitleBarLayoutRightTvView;

  private View idGlobalTitleBarLayoutBackLlView;

  /**
   * The only constructor takes the root to search, so the caller must pass a view that contains
   * every id below or binding throws.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The display views are bound first and get no listeners. findRequiredViewAsType throws with
    // the field name in its message if an id is missing or names another view type.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.luckyItemInfo = Utils.findRequiredViewAsType(source, R.id.lucky_item_info, "field 'luckyItemInfo'", TextView.class);
    target.lucky__more_item_info = Utils.findRequiredViewAsType(source, R.id.lucky__more_item_info, "field 'lucky__more_item_info'", TextView.class);
    target.pointItemInfo = Utils.findRequiredViewAsType(source, R.id.point_item_info, "field 'pointItemInfo'", TextView.class);
    target.recommendItemInfo = Utils.findRequiredViewAsType(source, R.id.recommend_item_info, "field 'recommendItemInfo'", TextView.class);
    target.cumulativeItemInfo = Utils.findRequiredViewAsType(source, R.id.cumulative_item_info, "field 'cumulativeItemInfo'", TextView.class);
    target.totalItemInfo = Utils.findRequiredViewAsType(source, R.id.total_item_info, "field 'totalItemInfo'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.lucky_item_click, "field 'lucky_item_click' and method 'onViewClicked'");
    // castView checks the type of the view already found, so one lookup serves both the target's
    // field and the listener, and they are the same object.
    target.lucky_item_click = Utils.castView(view, R.id.lucky_item_click, "field 'lucky_item_click'", LinearLayout.class);
    luckyItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lucky_item_click_more is bound only as a field and gets no listener, unlike
    // lucky_item_click.
    target.lucky_item_click_more = Utils.findRequiredViewAsType(source, R.id.lucky_item_click_more, "field 'lucky_item_click_more'", LinearLayout.class);
    target.prize_name = Utils.findRequiredViewAsType(source, R.id.prize_name, "field 'prize_name'", TextView.class);
    target.prize_more_name = Utils.findRequiredViewAsType(source, R.id.prize_more_name, "field 'prize_more_name'", TextView.class);
    // The title bar's right image, right text and back views also route to onViewClicked, so that
    // one method handles the title-bar actions along with the list items.
    view = Utils.findRequiredView(source, R.id.id_global_title_bar_layout_right_iv, "method 'onViewClicked'");
    idGlobalTitleBarLayoutRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitationitem_click, "method 'onViewClicked'");
    invitationitemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cumulative_item_click, "method 'onViewClicked'");
    cumulativeItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_item_click, "method 'onViewClicked'");
    recommendItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_item_click, "method 'onViewClicked'");
    pointItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_item_click, "method 'onViewClicked'");
    bankItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_item_click, "method 'onViewClicked'");
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_item_click, "method 'onViewClicked'");
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // transfer_view and transfer_item_click are separate views with separate listeners, so
    // onViewClicked receives a different view for each even though both lead to the same method.
    view = Utils.findRequiredView(source, R.id.transfer_view, "method 'onViewClicked'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adopt_item_click, "method 'onViewClicked'");
    adoptItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue_item_click, "method 'onViewClicked'");
    yuyueItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_global_title_bar_layout_right_tv, "method 'onViewClicked'");
    idGlobalTitleBarLayoutRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_global_title_bar_layout_back_ll, "method 'onViewClicked'");
    idGlobalTitleBarLayoutBackLlView = view;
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
    SettingFragment target = this.target;
    // Fails fast on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared in binding order. lucky_item_click is nulled here as a field, and
    // its listener is removed separately below through luckyItemClickView.
    target.userImg = null;
    target.userPhone = null;
    target.luckyItemInfo = null;
    target.lucky__more_item_info = null;
    target.pointItemInfo = null;
    target.recommendItemInfo = null;
    target.cumulativeItemInfo = null;
    target.totalItemInfo = null;
    target.userLevel = null;
    target.lucky_item_click = null;
    target.lucky_item_click_more = null;
    target.prize_name = null;
    target.prize_more_name = null;

    // Each listener is removed before its holder field is nulled, because nulling first would lose
    // the only reference needed to detach it. The listeners capture target, so leaving them set
    // would keep the fragment reachable from any view that survives.
    luckyItemClickView.setOnClickListener(null);
    luckyItemClickView = null;
    idGlobalTitleBarLayoutRightIvView.setOnClickListener(null);
    idGlobalTitleBarLayoutRightIvView = null;
    invitationitemClickView.setOnClickListener(null);
    invitationitemClickView = null;
    cumulativeItemClickView.setOnClickListener(null);
    cumulativeItemClickView = null;
    recommendItemClickView.setOnClickListener(null);
    recommendItemClickView = null;
    pointItemClickView.setOnClickListener(null);
    pointItemClickView = null;
    bankItemClickView.setOnClickListener(null);
    bankItemClickView = null;
    // The numbered fields are cleared the same way as the named ones.
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    adoptItemClickView.setOnClickListener(null);
    adoptItemClickView = null;
    yuyueItemClickView.setOnClickListener(null);
    yuyueItemClickView = null;
    idGlobalTitleBarLayoutRightTvView.setOnClickListener(null);
    idGlobalTitleBarLayoutRightTvView = null;
    idGlobalTitleBarLayoutBackLlView.setOnClickListener(null);
    idGlobalTitleBarLayoutBackLlView = null;
  }
}
