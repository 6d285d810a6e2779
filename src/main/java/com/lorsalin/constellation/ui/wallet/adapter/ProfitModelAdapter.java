/*
 * Binds profit history records into item_intral_detail rows exactly as ContractsProfitModelAdapter
 * does: description, amount and creation time.
 */
package com.lorsalin.constellation.ui.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.HistoryProfitModel;

public class ProfitModelAdapter extends BaseQuickAdapter<HistoryProfitModel,BaseViewHolder> {
    public ProfitModelAdapter() {
        super(R.layout.item_intral_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryProfitModel item) {
        helper.setText(R.id.description,item.getDescription());
        // The profit amount fills the view named integrationCount because the row layout is shared
        // with the integration history list.
        helper.setText(R.id.integrationCount,item.getProfitAmount()+"");
        helper.setText(R.id.createdTime,item.getCreatedTime());
    }
}
