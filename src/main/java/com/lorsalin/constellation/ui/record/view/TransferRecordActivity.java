/*
 * Shows the current user's transfer records in a vertical list, filtered by a status code held in
 * transferStatus. Two sets of tabs change that code: four fixed tabs that set 0 to 3 and move a
 * visible indicator, and a grid of tabs whose states come from the presenter. Each change calls
 * getTrans again. The response reaches getTransSuccess, which hands the adapter both the rows and
 * the status held at the moment it arrives. Only rows shown under status 1 open the detail screen.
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
import com.lorsalin.constellation.bean.TransferRecordModel;
import com.lorsalin.constellation.bean.TypeStateModle;
import com.lorsalin.constellation.ui.record.adapter.TransferRecordAdapter;
import com.lorsalin.constellation.ui.record.adapter.TypeStateAdapter;
import com.lorsalin.constellation.ui.record.contract.TransferRecordContract;
import com.lorsalin.constellation.ui.record.presenter.TransferRecordPresenter;
import com.lorsalin.constellation.utils.ToolUtils;
import com.lorsalin.constellation.view.SpaceItemDecoration;

import java.util.List;

public class TransferRecordActivity extends BaseActivity<TransferRecordPresenter, TransferRecordContract.View> implements TransferRecordContract.View {

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    @BindView(R.id.id_activity_list_rv)
    RecyclerView ActivityListRv;
    @BindView(R.id.adoption_papre_view)
    View adoptionPapreView;
    @BindView(R.id.adoption_ing_view)
    View adoptionIngView;
    @BindView(R.id.adoption_end_view)
    View adoptionEndView;
    @BindView(R.id.adoption_cancle_view)
    View adoptionCancleView;
    /**
     * Status code sent with each record request. It starts at 0, matching the first fixed tab, and
     * is read again when rows are loaded or tapped.
     */
    int transferStatus;
    /**
     * offset and limit never change here, so every request asks for the first 100 records of the
     * chosen status.
     */
    int offset = 0;
    int limit = 100;
    @BindView(R.id.id_activity_table_rv)
    GridView tableListRv;
    /**
     * Set only when getTransferTableSuccess receives a non-empty list, which is also when the grid
     * gets its adapter, so grid clicks can only arrive after this is set.
     */
    List<TypeStateModle> mModleList;
    TypeStateAdapter mTypeStateAdapter;
    TransferRecordAdapter mTransferRecordAdapter;

    /**
     * Starts this screen with 0 passed as both the enter and the exit animation.
     */
    public static void go() {
        ActivityUtils.startActivity(TransferRecordActivity.class, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_recordr;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.transfer_record_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached before the first requests go out, so getTransSuccess has
        // mTransferRecordAdapter to fill.
        ActivityListRv.setLayoutManager(new LinearLayoutManager(this));
        ActivityListRv.addItemDecoration(new SpaceItemDecoration(ToolUtils.dip2px(this, 10.0F)));
        mTransferRecordAdapter = new TransferRecordAdapter();
        ActivityListRv.setAdapter(mTransferRecordAdapter);
        // Loads the records for the starting status 0, then asks for the states to show in the
        // grid.
        mPresenter.getTrans(getMyUserId(), transferStatus, offset, limit);
        mPresenter.getTransferTable();
        mTransferRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows loaded while transferStatus is 1 open the detail screen. A tap under
                // any other status does nothing.
                if (transferStatus != 1) {
                    return;
                }
                // Reads the row from the adapter's own data, so the position maps to the model the
                // list drew, then passes that row's product id and order number on.
                TransferRecordModel tempData = (TransferRecordModel) adapter.getData().get(position);
                TransferRecordDetailActivity.go(tempData.getCustomerProductId(), tempData.getOrderNo());
            }
        });
        tableListRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tab model's value, the one the request below sends, as the fixed tabs
                // do with theirs.
                transferStatus = mModleList.get(position).getValue();
                // Marks the tapped grid cell as current and redraws the grid. The fixed tabs'
                // indicator views are not changed here.
                mTypeStateAdapter.setCurrenPostion(position);
                mTypeStateAdapter.notifyDataSetChanged();
                mPresenter.getTrans(getMyUserId(), mModleList.get(position).getValue(), offset, limit);
            }
        });
    }

    @Override
    protected TransferRecordPresenter getPresenter() {
        return new TransferRecordPresenter();
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        // Pushes the header down by the status bar height so it does not sit under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    /**
     * 转让记录
     *
     * @param datalist
     */
    @Override
    public void getTransSuccess(List<TransferRecordModel> datalist) {
        mTransferRecordAdapter.setNewData(datalist, transferStatus);
    }

    /**
     * 转让记录状态
     *
     * @param modleList
     */
    @Override
    public void getTransferTableSuccess(List<TypeStateModle> modleList) {
        // A null or empty list leaves the grid without an adapter and keeps mModleList as it was.
        if (null == modleList || modleList.size() == 0) {
            return;
        }
        mModleList = modleList;
        mTypeStateAdapter = new TypeStateAdapter(this, modleList);
        // One column per state puts every grid tab in a single row. For example, 4 states give the
        // grid 4 columns.
        tableListRv.setNumColumns(modleList.size());
        tableListRv.setAdapter(mTypeStateAdapter);
    }

    @OnClick({R.id.adoption_papre_fl, R.id.adoption_ing_fl, R.id.adoption_end_fl, R.id.adoption_cancle_fl})
    public void onViewClicked(View view) {
        // Each fixed tab stores its code (0 to 3), reloads the list, and shows only its own
        // indicator view while hiding the other three. The grid's current cell is not changed.
        switch (view.getId()) {
            case R.id.adoption_papre_fl:
                transferStatus = 0;
                mPresenter.getTrans(getMyUserId(), transferStatus, offset, limit);
                adoptionPapreView.setVisibility(View.VISIBLE);
                adoptionIngView.setVisibility(View.GONE);
                adoptionEndView.setVisibility(View.GONE);
                adoptionCancleView.setVisibility(View.GONE);
                break;
            case R.id.adoption_ing_fl:
                transferStatus = 1;
                mPresenter.getTrans(getMyUserId(), transferStatus, offset, limit);
                adoptionPapreView.setVisibility(View.GONE);
                adoptionIngView.setVisibility(View.VISIBLE);
                adoptionEndView.setVisibility(View.GONE);
                adoptionCancleView.setVisibility(View.GONE);
                break;
            case R.id.adoption_end_fl:
                transferStatus = 2;
                mPresenter.getTrans(getMyUserId(), transferStatus, offset, limit);
                adoptionPapreView.setVisibility(View.GONE);
                adoptionIngView.setVisibility(View.GONE);
                adoptionEndView.setVisibility(View.VISIBLE);
                adoptionCancleView.setVisibility(View.GONE);
                break;
            case R.id.adoption_cancle_fl:
                transferStatus = 3;
                mPresenter.getTrans(getMyUserId(), transferStatus, offset, limit);
                adoptionPapreView.setVisibility(View.GONE);
                adoptionIngView.setVisibility(View.GONE);
                adoptionEndView.setVisibility(View.GONE);
                adoptionCancleView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
