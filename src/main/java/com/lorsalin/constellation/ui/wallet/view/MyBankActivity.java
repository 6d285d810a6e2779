/*
 * Lists the current user's bank accounts and opens AddBankActivity, either with a tapped account
 * or with null from the add_bank button. The list is requested from the presenter on every
 * onResume, so it refreshes after the user returns from AddBankActivity. getMyBankListSuccess
 * passes the result to the adapter and shows the empty view when there is nothing to list.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.CustomerAccountModel;
import com.lorsalin.constellation.ui.wallet.adapter.MyBankAdapter;
import com.lorsalin.constellation.ui.wallet.contract.MyBankContract;
import com.lorsalin.constellation.ui.wallet.presenter.MyBankPresenter;

import java.util.List;

public class MyBankActivity extends BaseActivity<MyBankPresenter, MyBankContract.View> implements MyBankContract.View{

    @BindView(R.id.id_activity_list_rv)
    RecyclerView idActivityListRv;

    @BindView(R.id.empty_view)
    TextView emptyView;

    MyBankAdapter mMyBankAdapter;

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    @Override
    protected void initStatus() {
        super.initStatus();

        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);

    }

    public static void go(){
        ActivityUtils.startActivity(MyBankActivity.class, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.my_bank);

        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        idActivityListRv.setLayoutManager(new LinearLayoutManager(this));

        // Draws a divider between the rows of the vertical list.
        idActivityListRv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        mMyBankAdapter = new MyBankAdapter();
        idActivityListRv.setAdapter(mMyBankAdapter);

        mMyBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // getItem uses the position reported by the click, so it reads the model the
                // adapter currently shows in that row.
                AddBankActivity.go( mMyBankAdapter.getItem(position));

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading in onResume instead of initView picks up accounts saved in AddBankActivity when
        // this screen comes back.
        mPresenter.getMyBankList(getMyUserId());
    }

    @Override
    protected MyBankPresenter getPresenter() {
        return new MyBankPresenter();
    }

    @OnClick({ R.id.add_bank})
    public void onViewClicked() {

        AddBankActivity.go(null);

    }



    @Override
    public void getMyBankListSuccess(List<CustomerAccountModel> modleList) {
        // The empty view is shown for both null and a zero-length list. For example, a size of 0
        // gives VISIBLE and a size of 2 gives GONE. The list goes to the adapter in every case, so
        // earlier rows are replaced.
        if(modleList!=null && modleList.size()>0){
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
        mMyBankAdapter.setNewData(modleList);
    }

    @Override
    public void saveMyBankListSuccess() {

    }
}
