/*
 * Lists the question categories a user can file under and opens the detail form for the one
 * tapped. initView sets up the RecyclerView and adapter and asks FormSumbitPresenter for the
 * categories, whose answer replaces the adapter data through getDatalistSuccess. A tap passes the
 * chosen category's value to FormDetailActivity.go as the question type, and the header buttons go
 * back or open the user's own questions.
 */
package com.lorsalin.constellation.ui.server_center.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.CustomerServiceModle;
import com.lorsalin.constellation.ui.server_center.adapter.CustomerServiceModleAdapter;
import com.lorsalin.constellation.ui.server_center.contract.FormSumbitContract;
import com.lorsalin.constellation.ui.server_center.presenter.FormSumbitPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 提交问题界面
 */
public class FormSumbitActivity extends BaseActivity<FormSumbitPresenter, FormSumbitContract.View> implements FormSumbitContract.View {

    @BindView(R.id.id_activity_list_rv)
    RecyclerView idActivityListRv;
    CustomerServiceModleAdapter mCustomerServiceModleAdapter;
    String[] questions = new String[]{"领养问题", "充值问题", "账户问题", "实名问题", "其他问题", "社区问题"};

    public static void go() {
        ActivityUtils.startActivity(FormSumbitActivity.class,0,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initView() {
        // The adapter is attached before getDatalist is called, so the asynchronous response
        // always finds an adapter to fill.
        idActivityListRv.setLayoutManager(new LinearLayoutManager(this));
        mCustomerServiceModleAdapter = new CustomerServiceModleAdapter();
        idActivityListRv.setAdapter(mCustomerServiceModleAdapter);
        mCustomerServiceModleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data, so after a reload the position
                // maps to the new list.
                CustomerServiceModle chooseData = mCustomerServiceModleAdapter.getData().get(position);
                // The category's value, not its row position, becomes the question type that
                // FormDetailActivity submits.
                FormDetailActivity.go(chooseData.getValue());
            }
        });
        mPresenter.getDatalist();
    }

    private void initData() {
        List<CustomerServiceModle> dataList = new ArrayList<>();
        for (int i = 0; i < 6; i++
        ) {
            CustomerServiceModle newData = new CustomerServiceModle();
            newData.setValue(i);
            newData.setName(questions[i]);
            newData.setText(questions[i]);
            dataList.add(newData);
        }
        mCustomerServiceModleAdapter.setNewData(dataList);

    }

    @Override
    protected FormSumbitPresenter getPresenter() {
        return new FormSumbitPresenter();
    }

    @Override
    public void getDatalistSuccess(List<CustomerServiceModle> dataList) {
        // setNewData swaps in the whole list, so each load replaces the rows rather than appending
        // to them.
        mCustomerServiceModleAdapter.setNewData(dataList);
    }

    @OnClick({R.id.back_last, R.id.my_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_last://返回
                finish();
                break;
            case R.id.my_question://我的问题
                MyQuestionActivity.go();
                break;
        }
    }
}
