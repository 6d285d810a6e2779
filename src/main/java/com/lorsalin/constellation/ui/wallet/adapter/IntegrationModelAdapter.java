/*
 * List adapter that fills one item_intral_detail row per integration history record with its
 * description, integration count and creation time.
 */
package com.lorsalin.constellation.ui.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.HistoryIntegrationModel;

public class IntegrationModelAdapter extends BaseQuickAdapter<HistoryIntegrationModel,BaseViewHolder> {
    public IntegrationModelAdapter() {
        super(R.layout.item_intral_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryIntegrationModel item) {
        helper.setText(R.id.description,item.getDescription());
        // String concatenation turns the count into text before it is passed to setText.
        helper.setText(R.id.integrationCount,item.getIntegrationCount()+"");
        helper.setText(R.id.createdTime,item.getCreatedTime());
    }
}
