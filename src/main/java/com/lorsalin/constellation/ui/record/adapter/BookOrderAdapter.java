/*
 * Binds each booking order to a row showing product name, booking time, hire status, description
 * and points spent; every field except the description gets a label.
 */
package com.lorsalin.constellation.ui.record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.BookingOrderModel;

/**
 * 预约订单列表
 */
public class BookOrderAdapter extends BaseQuickAdapter<BookingOrderModel, BaseViewHolder> {

    public BookOrderAdapter() {
        super(R.layout.item_book_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookingOrderModel item) {
        helper.setText(R.id.productName, "粉墨宝贝:" + item.getProductName());
        helper.setText(R.id.createdTime, "预约时间:"+  item.getCreatedTime());
        helper.setText(R.id.statusText, "聘用状态:" + item.getStatusText());
        helper.setText(R.id.description, item.getDescription());
        // The points are appended to their label, so a count of 20 reads "花费积分:20".
        helper.setText(R.id.integrationCount, "花费积分:"+  item.getIntegrationCount());

    }

}
