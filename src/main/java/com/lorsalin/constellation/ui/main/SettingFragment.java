/*
 * Shows the customer's phone, level, prizes and wallet totals, and routes row and title-bar taps
 * to other screens. Each onResume asks SettingPresenter for the customer by getUserId(), and
 * getCustomersSuccess stores the returned model in mCustomerWalletModel before filling the text
 * views. onViewClicked reads that stored model to pass amounts, a prize name, or the name and
 * emergency phone to the screens it opens. Until a fetch succeeds the stored model is null and the
 * click handler falls back to defaults.
 */
package com.lorsalin.constellation.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseFragment;
import com.lorsalin.constellation.bean.CustomerWalletModel;
import com.lorsalin.constellation.ui.invite_friends.view.InviteFrendActivity;
import com.lorsalin.constellation.ui.msg.view.MsgRecordActivity;
import com.lorsalin.constellation.ui.record.view.AdoptActivity;
import com.lorsalin.constellation.ui.record.view.BookOrderActivity;
import com.lorsalin.constellation.ui.record.view.TransferRecordActivity;
import com.lorsalin.constellation.ui.setting.view.SettingActivity;
import com.lorsalin.constellation.ui.wallet.view.AccumulatedIncomeActivity;
import com.lorsalin.constellation.ui.wallet.view.IntegralActivity;
import com.lorsalin.constellation.ui.wallet.view.LuckyDetailActivity;
import com.lorsalin.constellation.ui.wallet.view.MyBankActivity;
import com.lorsalin.constellation.ui.wallet.view.MyTeamActivity;
import com.lorsalin.constellation.ui.wallet.view.RecommendedIncomeActivity;

public class SettingFragment extends BaseFragment<SettingPresenter, SettingContract.View> implements SettingContract.View {

    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.lucky_item_info)
    TextView luckyItemInfo;
    @BindView(R.id.lucky__more_item_info)
    TextView lucky__more_item_info;
    @BindView(R.id.point_item_info)
    TextView pointItemInfo;
    @BindView(R.id.recommend_item_info)
    TextView recommendItemInfo;
    @BindView(R.id.cumulative_item_info)
    TextView cumulativeItemInfo;
    @BindView(R.id.total_item_info)
    TextView totalItemInfo;
    @BindView(R.id.user_level)
    TextView userLevel;

    /**
     * Last non-null model from getCustomersSuccess; onViewClicked reads it to pass amounts, the
     * prize name and the settings fields on to other screens.
     */
    private CustomerWalletModel mCustomerWalletModel;
    @BindView(R.id.lucky_item_click)
    LinearLayout lucky_item_click;
    @BindView(R.id.lucky_item_click_more)
    LinearLayout lucky_item_click_more;
    @BindView(R.id.prize_name)
    TextView prize_name;
    @BindView(R.id.prize_more_name)
    TextView prize_more_name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cumster;
    }

    @Override
    protected void initView(android.view.View view) {

    }

    /**
     * Refetches on every resume, so the figures refresh when the user comes back from a screen
     * opened here; getUserId is inherited from the base fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getCustomers(getUserId());

    }

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter();
    }


    @Override
    public void getCustomersSuccess(CustomerWalletModel modle) {
        // A null model leaves every view and mCustomerWalletModel as they were, so the screen and
        // the click targets keep the previous fetch.
        if (modle != null) {
            mCustomerWalletModel = modle;
            userPhone.setText(modle.getPhone());
            userLevel.setText(modle.getCustomerLevelText());

            // With no account, phone and level still update, but the prize rows and the four
            // amount texts keep whatever they showed before.
            if (modle.getAccount() != null) {
                // The prize list and all four totals below come from this account part of the
                // model.
                CustomerWalletModel.CustomerWalletDetalModel model = modle.getAccount();

                // At most two prizes are shown: the first in the lucky row and the second in the
                // "more" row. Later prizes are not displayed. An empty or null list hides both rows
                // and shows "0".
                if (model.getPrizes() == null || model.getPrizes().size() <= 0) {
                    lucky_item_click.setVisibility(android.view.View.GONE);
                    lucky_item_click_more.setVisibility(android.view.View.GONE);
                    luckyItemInfo.setText("0");
                } else {
                    lucky_item_click.setVisibility(android.view.View.VISIBLE);
                    // Concatenating with "" turns each value, whatever its type, into its string
                    // form for setText.
                    luckyItemInfo.setText("" + model.getPrizes().get(0).getPrize());
                    prize_name.setText("" + model.getPrizes().get(0).getCoin().getName());
                    // The list has at least one entry here, so exactly one hides the more row and
                    // two or more fill it from index 1.
                    if (model.getPrizes().size() == 1) {
                        lucky_item_click_more.setVisibility(android.view.View.GONE);
                    } else {
                        lucky_item_click_more.setVisibility(android.view.View.VISIBLE);
                        prize_more_name.setText("" + model.getPrizes().get(1).getCoin().getName());
                        lucky__more_item_info.setText("" + model.getPrizes().get(1).getPrize());
                    }
                }

                // These four totals are written on every successful fetch that has an account,
                // whether or not there are prizes.
                pointItemInfo.setText("" + model.getIntegrationCount());
                recommendItemInfo.setText("" + model.getTotalPopularizeAmount());
                cumulativeItemInfo.setText("" + model.getTotalContractAmount());
                totalItemInfo.setText("" + model.getTotalAmount());
            }
        }
    }


    /**
     * One handler for all listed ids; most cases just open a screen through its static go method,
     * and only the amount, lucky and settings cases read fetched data.
     */
    @OnClick({R.id.id_global_title_bar_layout_right_iv, R.id.invitationitem_click, R.id.cumulative_item_click,
            R.id.recommend_item_click, R.id.point_item_click, R.id.lucky_item_click, R.id.bank_item_click,
            R.id.team_item_click, R.id.transfer_item_click, R.id.transfer_view, R.id.adopt_item_click, R.id.yuyue_item_click,
            R.id.id_global_title_bar_layout_right_tv, R.id.id_global_title_bar_layout_back_ll})
    public void onViewClicked(android.view.View view) {
        // The amount rows pass "0", and the lucky row opens the default screen, before any fetch
        // has succeeded or while the customer has no account.
        CustomerWalletModel.CustomerWalletDetalModel model = mCustomerWalletModel != null ? mCustomerWalletModel.getAccount() : null;
        switch (view.getId()) {
            case R.id.invitationitem_click:
                InviteFrendActivity.go();
                break;
            // The title bar's right icon opens the message records screen.
            case R.id.id_global_title_bar_layout_right_iv:
                MsgRecordActivity.go();
                break;
            case R.id.cumulative_item_click:
                // Amounts are passed on as strings.
                AccumulatedIncomeActivity.go(model != null ? model.getTotalContractAmount() + "" : "0");
                break;
            case R.id.recommend_item_click:
                RecommendedIncomeActivity.go(model != null ? model.getTotalPopularizeAmount() + "" : "0");

                break;
            case R.id.point_item_click:
                // The points count is passed in the same string form as the other amounts.
                IntegralActivity.go(model != null ? model.getIntegrationCount() + "" : "0");
                break;
            case R.id.lucky_item_click:
                // This opens the detail screen for the first prize's coin name, or the default
                // screen when there are no prizes (or no fetched account).
                if (model != null && model.getPrizes() != null && model.getPrizes().size() > 0) {
                    // Only the first prize's coin name is passed, even when a second prize row is
                    // shown.
                    LuckyDetailActivity.go(model.getPrizes().get(0).getCoin().getName());
                } else {
                    LuckyDetailActivity.go();
                }
                break;

            case R.id.bank_item_click:
                MyBankActivity.go();
                break;

            case R.id.transfer_item_click:
                TransferRecordActivity.go();
                break;
            case R.id.adopt_item_click:
                AdoptActivity.go();
                break;
            case R.id.yuyue_item_click:
                BookOrderActivity.go();
                break;
            case R.id.team_item_click:
                MyTeamActivity.go();
                break;
            // The title bar's right text opens settings with the stored name and emergency phone,
            // or two empty strings before any successful fetch.
            case R.id.id_global_title_bar_layout_right_tv:
                if (mCustomerWalletModel == null) {
                    SettingActivity.go("", "");
                } else {
                    SettingActivity.go(mCustomerWalletModel.getName(), mCustomerWalletModel.getEmergencyPhone());

                }
                break;
            // The title bar's back area runs the inherited checkUpdata.
            case R.id.id_global_title_bar_layout_back_ll:
                checkUpdata();
                break;

        }
    }
}
