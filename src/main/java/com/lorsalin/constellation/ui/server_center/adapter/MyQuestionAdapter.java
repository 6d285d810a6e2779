/*
 * Renders each MyQuestionModle as one row of item_my_question, writing its type, status, customer
 * phone, description, creation time, handling comments and handling time into separate text views,
 * most with a Chinese field label in front.
 */
package com.lorsalin.constellation.ui.server_center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.MyQuestionModle;
import com.lorsalin.constellation.utils.ToolUtils;

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionModle, BaseViewHolder> {

    public MyQuestionAdapter() {
        super(R.layout.item_my_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionModle item) {
        helper.setText(R.id.type,item.getType());
        // Concatenating with an empty string turns the status into text whatever its type, and a
        // null status shows as the word null instead of failing.
        helper.setText(R.id.statusText, "" + item.getStatusText());
        helper.setText(R.id.customerPhone,"客户电话:"+item.getCustomerPhone());
        helper.setText(R.id.description,"问题描述:"+item.getDescription());
        helper.setText(R.id.createdTime,"创建时间:"+item.getCreatedTime());
        helper.setText(R.id.comments,"处理意见:"+item.getComments());
        helper.setText(R.id.modifiedTime,"处理时间:"+ToolUtils.getNullString(item.getModifiedTime()));
    }
}
