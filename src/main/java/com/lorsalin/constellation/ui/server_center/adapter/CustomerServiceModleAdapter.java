/*
 * Binds a list of CustomerServiceModle items to rows inflated from item_custmer_service, showing
 * only each item's text in the description view; FormSumbitActivity supplies the list and handles
 * the clicks.
 */
package com.lorsalin.constellation.ui.server_center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.CustomerServiceModle;

public class CustomerServiceModleAdapter extends BaseQuickAdapter<CustomerServiceModle, BaseViewHolder> {

    public CustomerServiceModleAdapter() {
        super(R.layout.item_custmer_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceModle item) {
        helper.setText(R.id.description,item.getText());
    }
}
