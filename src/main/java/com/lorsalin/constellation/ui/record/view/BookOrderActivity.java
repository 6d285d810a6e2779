/*
 * Lists the user's booking orders: initView sets up an empty list and makes one presenter request,
 * and getBookOrderSuccess puts the reply into the adapter.
 */
package com.lorsalin.constellation.ui.record.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.BookingOrderModel;
import com.lorsalin.constellation.ui.record.adapter.BookOrderAdapter;
import com.lorsalin.constellation.ui.record.contract.BookingOrderContract;
import com.lorsalin.constellation.ui.record.presenter.BookingOrderPresenter;

import java.util.List;

public class BookOrderActivity extends BaseActivity<BookingOrderPresenter, BookingOrderContract.View> implements BookingOrderContract.View {
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    @BindView(R.id.id_activity_list_rv)
    RecyclerView ActivityListRv;
    BookOrderAdapter mBookOrderAdapter;
    /**
     * Sent as the last argument of the single request in initView; nothing here asks for more
     * after it.
     */
    int maxsize = 100;

    public static void go() {
        ActivityUtils.startActivity(BookOrderActivity.class, 0, 0);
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
        return R.layout.activity_book_order;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.book_order_titke);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ActivityListRv.setLayoutManager(new LinearLayoutManager(this));
        mBookOrderAdapter = new BookOrderAdapter();
        ActivityListRv.setAdapter(mBookOrderAdapter);
        // The only load happens while the screen is set up, so the list changes only when this
        // reply arrives.
        mPresenter.getBookOrders(getMyUserId(), 0, maxsize);
    }

    @Override
    protected BookingOrderPresenter getPresenter() {
        return new BookingOrderPresenter();
    }


    @Override
    public void getBookOrderSuccess(List<BookingOrderModel> datalist) {
        // Each reply replaces the whole list rather than adding to it.
        mBookOrderAdapter.setNewData(datalist);
    }
}
