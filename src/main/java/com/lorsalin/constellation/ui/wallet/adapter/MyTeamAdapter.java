/*
 * List adapter that shows one team member per item_my_team row: team scale, name, phone and
 * customer level text.
 */
package com.lorsalin.constellation.ui.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.MyTeamModel;

public class MyTeamAdapter extends BaseQuickAdapter<MyTeamModel,BaseViewHolder>{
    public MyTeamAdapter() {
        super(R.layout.item_my_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamModel item) {
        // Concatenation turns every value into text; a null object value would display as the word
        // null.
        helper.setText(R.id.teamScale,item.getTeamScale()+"");
        helper.setText(R.id.name,item.getName()+"");
        helper.setText(R.id.phone,item.getPhone()+"");
        helper.setText(R.id.customerLevelText,item.getCustomerLevelText()+"");

    }
}
