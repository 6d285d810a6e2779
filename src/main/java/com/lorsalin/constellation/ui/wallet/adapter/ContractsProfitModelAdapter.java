/*
 * List adapter that binds each profit history record into an item_intral_detail row: description,
 * amount and creation time.
 */
package com.lorsalin.constellation.ui.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.HistoryProfitModel;

public class ContractsProfitModelAdapter extends BaseQuickAdapter<HistoryProfitModel,BaseViewHolder> {

    public ContractsProfitModelAdapter() {
        super(R.layout.item_intral_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryProfitModel item) {
        helper.setText(R.id.description,item.getDescription());
        // The amount fills the view named integrationCount because the row layout is shared with
        // the integration history list; concatenation turns it into text.
        helper.setText(R.id.integrationCount,item.getProfitAmount()+"");
        helper.setText(R.id.createdTime,item.getCreatedTime());
    }
}
