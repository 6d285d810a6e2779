/*
 * Shows the message record screen: a list of messages under three tabs, each of which reloads the
 * list. The activity owns the adapter and creates its presenter through getPresenter. Tab clicks
 * and the initial load call the presenter, and its success callback replaces the adapter's whole
 * data set. Each tab also shows its own indicator view and hides the other two.
 */
package com.lorsalin.constellation.ui.msg.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.MsgModel;
import com.lorsalin.constellation.ui.msg.adapter.MsgRecordListAdapter;
import com.lorsalin.constellation.ui.msg.contract.MsgRecordContract;
import com.lorsalin.constellation.ui.msg.presenter.MsgRecordPresenter;

import java.util.List;

/**
 * 消息记录
 */
public class MsgRecordActivity extends BaseActivity<MsgRecordPresenter, MsgRecordContract.View> implements MsgRecordContract.View {
    MsgRecordListAdapter mMsgRecordListAdapter;
    @BindView(R.id.id_activity_list_rv)
    RecyclerView idActivityListRv;
    @BindView(R.id.all_msg_view)
    View allMsgView;
    @BindView(R.id.notice_msg_view)
    View noticeMsgView;
    @BindView(R.id.setting_msg_view)
    View settingMsgView;
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    /**
     * Used as the limit on every request, and every request starts at offset 0.
     */
    int maxSize = 100;

    public static void go() {
        // The two zeros are the enter and exit animation resources.
        ActivityUtils.startActivity(MsgRecordActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        // Adds a top margin equal to the status bar height, so the header is not drawn under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_recordr;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.setting_msg_title);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter and layout manager are set before the first request, so the response has a
        // list to fill.
        mMsgRecordListAdapter = new MsgRecordListAdapter();
        idActivityListRv.setLayoutManager(new LinearLayoutManager(this));
        idActivityListRv.setAdapter(mMsgRecordListAdapter);
        // The first load asks for notification type 0, starting at offset 0.
        mPresenter.getMsgList( 0, 0, maxSize);

    }

    @Override
    protected MsgRecordPresenter getPresenter() {
        return new MsgRecordPresenter();
    }



    @OnClick({R.id.all_msg_fl, R.id.notice_msg_fl, R.id.setting_msg_fl})
    public void onViewClicked(View view) {

        // The all tab calls the overload without a type, the notice tab asks for type 1 and the
        // setting tab asks for type 0. Each branch leaves exactly one indicator view visible.
        switch (view.getId()) {
            case R.id.all_msg_fl:
                mPresenter.getMsgList(0, maxSize);
                allMsgView.setVisibility(View.VISIBLE);
                settingMsgView.setVisibility(View.GONE);
                noticeMsgView.setVisibility(View.GONE);
                break;
            case R.id.notice_msg_fl:
                mPresenter.getMsgList( 1, 0, maxSize);
                allMsgView.setVisibility(View.GONE);
                settingMsgView.setVisibility(View.GONE);
                noticeMsgView.setVisibility(View.VISIBLE);
                break;
            case R.id.setting_msg_fl:
                mPresenter.getMsgList(0, 0, maxSize);
                allMsgView.setVisibility(View.GONE);
                settingMsgView.setVisibility(View.VISIBLE);
                noticeMsgView.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public void getMsgListSuccess(List<MsgModel> modleList) {
        // setNewData replaces the list rather than appending to it, so each tab shows only its
        // latest response.
        mMsgRecordListAdapter.setNewData(modleList);
    }
}
