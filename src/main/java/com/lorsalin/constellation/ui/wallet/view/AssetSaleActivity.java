/*
 * Sells an amount of an asset of a chosen type. initView asks the presenter for the exchange list,
 * and getExchangeListSuccess fills the picker and preselects the first entry. On submit, the
 * amount and password are validated and passed with the chosen type name to putProfit. check()
 * stores its values in fields that the submit branch then reads, so it must run first.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.ExchangeModle;
import com.lorsalin.constellation.ui.wallet.contract.AssetSaleContract;
import com.lorsalin.constellation.ui.wallet.presenter.AssetSalePresenter;

import java.util.ArrayList;
import java.util.List;

public class AssetSaleActivity extends BaseActivity<AssetSalePresenter, AssetSaleContract.View>
        implements AssetSaleContract.View {


    @BindView(R.id.zodiac_name)
    TextView zodiacName;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Set by check() and read by the submit branch right after the check passes.
     */
    private String profitAmount;
    private String tradePassword;
    /**
     * Name of the selected exchange entry; it stays null until the list arrives or the user picks
     * an entry.
     */
    private String chooseType;
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    private List<ExchangeModle> mModleList;
    /**
     * Display texts in the same order as mModleList, so picker indexes line up with the model
     * list.
     */
    ArrayList<String> channerList = new ArrayList<>();

    public static void go() {
        ActivityUtils.startActivity(AssetSaleActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_sale;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.assetsal_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPresenter.getExchangeList();
    }

    @Override
    protected AssetSalePresenter getPresenter() {
        return new AssetSalePresenter();
    }

    @OnClick({R.id.chooser_zodiac, R.id.subit_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooser_zodiac:
                switchzodiac();
                break;
            case R.id.subit_info:
                if (!check()) {
                    return;
                }
                // The amount already matched the number pattern, so Double.valueOf can parse it:
                // "12.5" gives 12.5, ".5" gives 0.5 and "5." gives 5.0.
                mPresenter.putProfit(getMyUserId(), Double.valueOf(profitAmount), tradePassword, chooseType);
                break;

        }
    }

    private boolean check() {
        // Stored before validation, so the field holds the latest text even when the check fails.
        profitAmount = etInfo.getText().toString().trim();
        // A number as the decimal keyboard gives it: digits with at most one point, not a point alone.
        if (TextUtils.isEmpty(profitAmount) || !profitAmount.matches("\\d+\\.?\\d*|\\.\\d+")) {
            ToastUtils.showShort("请输入出售资产数量");
            return false;
        }
        tradePassword = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(tradePassword)) {
            ToastUtils.showShort("请输入您的资金密码");
            return false;
        }
        return true;
    }

    public void switchzodiac() {
        // The picker opens only after the exchange list has arrived with at least one entry.
        if (channerList == null || channerList.size() == 0) return;
        OptionsPickerView<String> mOptionsPickerView = new OptionsPickerView(AssetSaleActivity.this);
        mOptionsPickerView.setPicker(channerList);
        mOptionsPickerView.setCancelTextColor(getResources().getColor(R.color.color282828));
        mOptionsPickerView.setSubmitTextColor(getResources().getColor(R.color.color282828));
        mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                // option1 indexes both lists in parallel; the entry's text goes to the label and
                // its name becomes the type sent on submit.
                zodiacName.setText(mModleList.get(option1).getText());
                chooseType = mModleList.get(option1).getName();
            }
        });
        mOptionsPickerView.show();
    }

    @Override
    public void putProfitSuccess() {
        ToastUtils.showShort("出售成功");
        // Closes the screen after a successful sale.
        finish();
    }

    @Override
    public void getExchangeListSuccess(List<ExchangeModle> modleList) {
        if (modleList != null && modleList.size() > 0) {
            this.mModleList = modleList;
            // The first entry is selected by default, so submitting without opening the picker
            // sells as that type. An empty list changes nothing.
            zodiacName.setText(modleList.get(0).getText());
            chooseType = modleList.get(0).getName();
            for (ExchangeModle tempData : modleList) {
                channerList.add(tempData.getText());
            }
        }
    }
}
