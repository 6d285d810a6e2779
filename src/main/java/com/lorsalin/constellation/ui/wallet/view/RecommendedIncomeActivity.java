/*
 * Shows an account string and a list of profit history entries, and lets the user open
 * AssetSaleActivity. The static go() method stores the account before starting the activity, and
 * initView then displays it. Each onResume asks the presenter for the current user's entries. The
 * presenter answers through getIntegrationsSuccess, which fills the adapter that initView created.
 * Results must therefore not arrive before initView has run.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.HistoryProfitModel;
import com.lorsalin.constellation.ui.wallet.adapter.ProfitModelAdapter;
import com.lorsalin.constellation.ui.wallet.contract.RecommendedIncomeContract;
import com.lorsalin.constellation.ui.wallet.presenter.RecommendedIncomePresenter;

import java.util.List;

public class RecommendedIncomeActivity extends BaseActivity<RecommendedIncomePresenter, RecommendedIncomeContract.View>
        implements RecommendedIncomeContract.View {

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    @BindView(R.id.lucky_number)
    TextView luckyNumber;
    @BindView(R.id.id_activity_list_rv)
    RecyclerView idActivityListRv;
    /**
     * Static so that go() can hand the value over before any instance exists; each later go() call
     * replaces it for every instance that reads it afterwards.
     */
    static String account;
    ProfitModelAdapter MProfitModelAdapter;

    /**
     * Passes the account through the static field rather than the launch Intent, then starts the
     * activity with 0 and 0 as the two extra arguments.
     */
    public static void go(String maccount) {
        account = maccount;
        ActivityUtils.startActivity(RecommendedIncomeActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        // Adds top margin equal to the status bar height so the header is not drawn underneath the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_income;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.integral_recome_income);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        luckyNumber.setText(account);
        idActivityListRv.setLayoutManager(new LinearLayoutManager(this));
        MProfitModelAdapter = new ProfitModelAdapter();
        idActivityListRv.setAdapter(MProfitModelAdapter);
    }

    @Override
    protected RecommendedIncomePresenter getPresenter() {
        return new RecommendedIncomePresenter();
    }

    @OnClick(R.id.lucky_extract)
    public void onViewClicked() {
        AssetSaleActivity.go();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including coming back from AssetSaleActivity,
        // not just on first creation.
        getIntegrallist();
    }

    void getIntegrallist(){
        // Passes 0 and 100 as the two paging arguments; the result comes back asynchronously
        // through getIntegrationsSuccess.
        mPresenter.getIntegrations(getMyUserId(), 0, 100);
    }

    @Override
    public void getIntegrationsSuccess(List<HistoryProfitModel> dataList) {
        // Replaces the adapter's whole list with each response instead of appending, so repeated
        // resumes do not duplicate entries.
        MProfitModelAdapter.setNewData(dataList);
    }
}
