/*
 * Shows an account value and a list of profit history records for the current user. go() stores
 * the value in the static account field and then starts the activity, and initView later reads
 * that field into the text view, so callers must use go() rather than starting the activity
 * directly. initView attaches an adapter to the list, then asks the presenter for records with the
 * arguments 0 and 100. The presenter answers through getIntegrationsSuccess, which swaps the list
 * contents.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.HistoryProfitModel;
import com.lorsalin.constellation.ui.wallet.adapter.ContractsProfitModelAdapter;
import com.lorsalin.constellation.ui.wallet.contract.AccumulatedIncomeContract;
import com.lorsalin.constellation.ui.wallet.presenter.AccumulatedIncomePresenter;

import java.util.List;

public class AccumulatedIncomeActivity extends BaseActivity<AccumulatedIncomePresenter, AccumulatedIncomeContract.View>
        implements AccumulatedIncomeContract.View {

    /**
     * Static so that go() can pass the value without an Intent; it holds the last value given to
     * go() and is shared by every instance of this activity.
     */
    static String account;

    public static void go(String mpointNumber) {
        account = mpointNumber;
        ActivityUtils.startActivity(AccumulatedIncomeActivity.class, 0, 0);
    }
    @BindView(R.id.lucky_number)
    TextView luckyNumber;
    @BindView(R.id.id_activity_list_rv)
    RecyclerView idActivityListRv;
    ContractsProfitModelAdapter mContractsProfitModelAdapter;

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    @Override
    protected void initStatus() {
        // Adds a top margin equal to the status bar height to the header so the header is not
        // drawn under the status bar.
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_accumulated_income;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.accumulated_income_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reads the value that go() stored; it is null if go() was never called in this process.
        luckyNumber.setText(account);
        idActivityListRv.setLayoutManager(new LinearLayoutManager(this));
        mContractsProfitModelAdapter = new ContractsProfitModelAdapter();
        idActivityListRv.setAdapter(mContractsProfitModelAdapter);
        // Runs after the adapter is created and set, because getIntegrationsSuccess writes
        // straight into mContractsProfitModelAdapter.
        mPresenter.getIntegrations(getMyUserId(),0, 100);
    }

    @Override
    protected AccumulatedIncomePresenter getPresenter() {
        return new AccumulatedIncomePresenter();
    }

    @Override
    public void getIntegrationsSuccess(List<HistoryProfitModel> dataList) {
        // Replaces the adapter's whole data set rather than appending, so each answer shows only
        // the records it carries.
        mContractsProfitModelAdapter.setNewData(dataList);
    }
}
