/*
 * Shows the user's adoption records as a list filtered by a status code. The user picks the status
 * from three fixed header tabs or from a grid of states loaded from the presenter. initView starts
 * two loads: the record list for status 0 and the state table, which the presenter answers through
 * getAdoptSuccess and getAdoptTableSuccess. Every filter change stores the status in
 * transferStatus before calling getAdopt, because getAdoptSuccess hands that same field to the
 * adapter along with the rows. Tapping a row opens the detail screen, but only for records that
 * still need payment.
 */
package com.lorsalin.constellation.ui.record.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.AdoptModel;
import com.lorsalin.constellation.bean.TypeStateModle;
import com.lorsalin.constellation.ui.record.adapter.AdoptRecordAdapter;
import com.lorsalin.constellation.ui.record.adapter.TypeStateAdapter;
import com.lorsalin.constellation.ui.record.contract.AdoptContract;
import com.lorsalin.constellation.ui.record.presenter.AdoptPresenter;

import java.util.List;

public class AdoptActivity extends BaseActivity<AdoptPresenter, AdoptContract.View> implements AdoptContract.View {
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    @BindView(R.id.id_activity_list_rv)
    RecyclerView ActivityListRv;
    @BindView(R.id.adoption_ing_view)
    View adoptionIngView;
    @BindView(R.id.adoption_end_view)
    View adoptionEndView;
    @BindView(R.id.adoption_cancle_view)
    View adoptionCancleView;
    @BindView(R.id.id_activity_table_rv)
    GridView tableListRv;
    AdoptRecordAdapter mAdoptRecordAdapter;
    /**
     * offset and limit never change, so every request asks for the first 100 records of the chosen
     * status and nothing here pages further.
     */
    int offset = 0;
    int limit = 100;
    /**
     * Starts at 0, so the first load asks for the first header tab's status. After a grid tap it
     * holds the state's value.
     */
    private int transferStatus;
    /**
     * Holds the states from the last non-empty table reply. The grid click handler indexes it by
     * the tapped position, so it must match the list given to mTypeStateAdapter.
     */
    List<TypeStateModle> mModleList;
    TypeStateAdapter mTypeStateAdapter;

    /**
     * Starts this screen with no extras; the two zeros go to ActivityUtils as the enter and exit
     * animations.
     */
    public static void go() {
        ActivityUtils.startActivity(AdoptActivity.class, 0, 0);
    }


    @Override
    protected void initStatus() {
        super.initStatus();
        // Moves the header down by the status bar height so its content starts below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adopt_recoder;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.adopt_record);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ActivityListRv.setLayoutManager(new LinearLayoutManager(this));
        mAdoptRecordAdapter = new AdoptRecordAdapter();
        ActivityListRv.setAdapter(mAdoptRecordAdapter);
        // transferStatus is still 0 at this point, matching the first fixed tab. The table request
        // follows, and the two replies may arrive in either order.
        mPresenter.getAdopt(getMyUserId(), transferStatus, offset, limit);
        mPresenter.getAdoptTable();
        mAdoptRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdoptModel adoptModel = (AdoptModel) adapter.getData().get(position);
                // Records that do not need payment ignore the tap, so this screen always opens the
                // detail with needPay true.
                if (!adoptModel.isNeedPay()) {
                    return;
                }
                AdoptDetailActivity.go(adoptModel.getNumber(), adoptModel.isNeedPay());

            }
        });
        tableListRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The state's value is both sent below and passed to the adapter by
                // getAdoptSuccess, as the fixed tabs do with theirs.
                transferStatus = mModleList.get(position).getValue();
                // Marks the tapped state as current in the adapter and redraws the grid so the
                // highlight moves to it.
                mTypeStateAdapter.setCurrenPostion(position);
                mTypeStateAdapter.notifyDataSetChanged();
                mPresenter.getAdopt(getMyUserId(), mModleList.get(position).getValue(), offset, limit);
            }
        });

    }

    @Override
    protected AdoptPresenter getPresenter() {
        return new AdoptPresenter();
    }


    @Override
    public void getAdoptSuccess(List<AdoptModel> datalist) {
        // The rows replace the old ones rather than being appended. The status passed is whatever
        // the latest filter change set, so a slow reply for an earlier tap is shown with the newer
        // status.
        mAdoptRecordAdapter.setNewData(datalist, transferStatus);
    }

    @Override
    public void getAdoptTableSuccess(List<TypeStateModle> modleList) {
        // An empty or null table leaves any earlier grid and mModleList as they were.
        if (modleList == null || modleList.size() == 0) {
            return;
        }
        mModleList = modleList;
        mTypeStateAdapter = new TypeStateAdapter(this, modleList);

        // One column per state, so all states sit in a single row; for example, four states give
        // four columns.
        tableListRv.setNumColumns(modleList.size());
        tableListRv.setAdapter(mTypeStateAdapter);
    }

    /**
     * The fixed tabs map to status 0, 1 and 2. Each tab sets transferStatus, reloads the list, and
     * shows only its own indicator view.
     */
    @OnClick({R.id.adoption_ing_fl, R.id.adoption_end_fl, R.id.adoption_cancle_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adoption_ing_fl:
                transferStatus = 0;
                mPresenter.getAdopt(getMyUserId(), transferStatus, offset, limit);
                adoptionIngView.setVisibility(View.VISIBLE);
                adoptionEndView.setVisibility(View.GONE);
                adoptionCancleView.setVisibility(View.GONE);
                break;
            case R.id.adoption_end_fl:
                transferStatus = 1;
                mPresenter.getAdopt(getMyUserId(), transferStatus, offset, limit);
                adoptionIngView.setVisibility(View.GONE);
                adoptionEndView.setVisibility(View.VISIBLE);
                adoptionCancleView.setVisibility(View.GONE);
                break;
            case R.id.adoption_cancle_fl:
                transferStatus = 2;
                mPresenter.getAdopt(getMyUserId(), transferStatus, offset, limit);
                adoptionIngView.setVisibility(View.GONE);
                adoptionEndView.setVisibility(View.GONE);
                adoptionCancleView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
