/*
 * Shows a point balance passed in through go and a list of point history records loaded through
 * the presenter. go stores the balance in a static field before starting the screen, and initView
 * copies it into the header text. The list is fetched on every onResume, so the records refresh
 * whenever the screen comes back to the front, and getIntegrationsSuccess hands the results to the
 * adapter. Buttons open the recharge or transfer screens, or call the base class switchChanner.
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
import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.HistoryIntegrationModel;
import com.lorsalin.constellation.ui.wallet.adapter.IntegrationModelAdapter;
import com.lorsalin.constellation.ui.wallet.contract.IntegralContract;
import com.lorsalin.constellation.ui.wallet.presenter.IntegralPresenter;

import java.util.List;

public class IntegralActivity extends BaseActivity<IntegralPresenter, IntegralContract.View> implements IntegralContract.View {

    @BindView(R.id.id_activity_list_rv)
    RecyclerView idActivityListRv;

   IntegrationModelAdapter mIntegrationModelAdapter;

    @BindView(R.id.lucky_number)
    TextView luckyNumber;

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    /**
     * This field is static, so it keeps its value from go until initView reads it. A later go call
     * overwrites it.
     */
    static String pointNumber;

    public static void go(String mpointNumber){
        pointNumber = mpointNumber;
        // The two zeros are the enter and exit animation resources, and zero means no custom
        // animation.
        ActivityUtils.startActivity(IntegralActivity.class, 0, 0);
    }
    @Override
    protected void initStatus() {
        super.initStatus();

        // Gives the header a top margin equal to the status bar height, which pushes it below the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initView() {

        setTitleView(R.string.integral_title);

        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        luckyNumber.setText(pointNumber);

        idActivityListRv.setLayoutManager(new LinearLayoutManager(this));

        mIntegrationModelAdapter =new IntegrationModelAdapter();

        idActivityListRv.setAdapter(mIntegrationModelAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes the history after the user returns from
        // the recharge or transfer screen.
        getIntegrallist();
    }

    void getIntegrallist(){

        SPUtils spUtils =  SPUtils.getInstance("UserDataInfoDb");

        // The id is read from the UserDataInfoDb preferences file. SPUtils returns -1 when the key
        // is absent.
        int customerId = spUtils.getInt("user_id");

        mPresenter.getIntegrations(customerId,0,100);

    }

    @Override
    protected IntegralPresenter getPresenter() {
        return new IntegralPresenter();
    }

    @OnClick({R.id.recharge, R.id.transferring, R.id.switch_channer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge:
                RechargeIntegralActivity.go();
                break;
            case R.id.transferring:
                IntegralTransferActivity.go();
                break;
            case R.id.switch_channer:
                switchChanner();
                break;
        }
    }

    @Override
    public void getIntegrationsSuccess(List<HistoryIntegrationModel> dataList) {
        // A null result is ignored, so the rows already shown stay in place.
        if(dataList != null){
           mIntegrationModelAdapter.setNewData(dataList);
        }
    }
}
