/*
 * Shows the current user's team members in a vertical list. initView sets the title and back
 * button, attaches MyTeamAdapter, and then asks the presenter for the list with the arguments 0
 * and 50. getMyTeamListSuccess replaces the adapter data with the result.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.MyTeamModel;
import com.lorsalin.constellation.ui.wallet.adapter.MyTeamAdapter;
import com.lorsalin.constellation.ui.wallet.contract.MyTeamContract;
import com.lorsalin.constellation.ui.wallet.presenter.MyTeamPresenter;

import java.util.List;

public class MyTeamActivity extends BaseActivity<MyTeamPresenter, MyTeamContract.View> implements MyTeamContract.View{
    @BindView(R.id.id_activity_list_rv)
    RecyclerView idActivityListRv;
    MyTeamAdapter mMyTeamAdapter;

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    @Override
    protected void initStatus() {
        super.initStatus();

        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);

    }

    public static void go(){
        ActivityUtils.startActivity(MyTeamActivity.class, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.my_team);

        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        idActivityListRv.setLayoutManager(new LinearLayoutManager(this));

        mMyTeamAdapter = new MyTeamAdapter();
        idActivityListRv.setAdapter(mMyTeamAdapter);

        // The adapter is created before this call because getMyTeamListSuccess writes into
        // mMyTeamAdapter. The request runs once, in initView, so unlike the bank and points
        // screens, coming back to this screen does not reload it.
        mPresenter.getMyTeamList(getMyUserId(), 0, 50);
    }

    @Override
    protected MyTeamPresenter getPresenter() {
        return new MyTeamPresenter();
    }

    @Override
    public void getMyTeamListSuccess(List<MyTeamModel> modleList) {

        // Each result replaces the rows already shown instead of being added to them.
        mMyTeamAdapter.setNewData(modleList);

    }
}
