/*
 * Lists the current user's questions in a RecyclerView. initView attaches an adapter and asks the
 * presenter for the list with getMyUserId(), 0 and 50. The presenter hands the result back through
 * getMyQuestionList, which replaces the adapter's data. Tapping a row passes that row's model to
 * MyAppealActivity.go, which opens the details screen.
 */
package com.lorsalin.constellation.ui.server_center.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.MyQuestionModle;
import com.lorsalin.constellation.ui.server_center.adapter.MyQuestionAdapter;
import com.lorsalin.constellation.ui.server_center.contract.MyQuestionContract;
import com.lorsalin.constellation.ui.server_center.presenter.MyQuestionPresenter;

import java.util.List;

public class MyQuestionActivity extends BaseActivity<MyQuestionPresenter, MyQuestionContract.View> implements MyQuestionContract.View {
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    @BindView(R.id.id_activity_list_rv)
    RecyclerView idActivityListRv;
    MyQuestionAdapter mMyQuestionAdapter;

    public static void go() {
        ActivityUtils.startActivity(MyQuestionActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        // Pushes the header down by the status bar height, as on the appeal details screen.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question;

    }

    @Override
    protected void initView() {
        setTitleView(R.string.my_question_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        idActivityListRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before the request is made, because getMyQuestionList writes into
        // mMyQuestionAdapter when the result comes back.
        mMyQuestionAdapter = new MyQuestionAdapter();
        idActivityListRv.setAdapter(mMyQuestionAdapter);
        mPresenter.getMyQuestion(getMyUserId(), 0, 50);
        mMyQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last passed
                // to setNewData.
                MyQuestionModle modle = mMyQuestionAdapter.getData().get(position);
                // The model reaches the details screen through the intent.
                MyAppealActivity.go(modle);
            }

        });
    }

    @Override
    protected MyQuestionPresenter getPresenter() {
        return new MyQuestionPresenter();
    }

    @Override
    public void getMyQuestionList(List<MyQuestionModle> dataaList) {
        // setNewData replaces the whole list rather than appending, so each result shows only what
        // the latest request returned.
        mMyQuestionAdapter.setNewData(dataaList);
    }
}
