/*
 * Binds each message record to an item_msg_list row, showing its title, its content in an
 * expandable text view and its creation time.
 */
package com.lorsalin.constellation.ui.msg.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.MsgModel;
import com.lorsalin.constellation.view.ExpandableTextView;

/**
 * 消息列表
 */
public class MsgRecordListAdapter extends BaseQuickAdapter<MsgModel, BaseViewHolder> {


    public MsgRecordListAdapter() {
        super(R.layout.item_msg_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MsgModel item) {

        helper.setText(R.id.title, item.getTitle());
        // The content is set through ExpandableTextView's own setText rather than the holder's
        // text helper.
        ExpandableTextView contentView = helper.getView(R.id.content);
        contentView.setText(item.getContent());
        // The time gets a leading colon and no other label.
        helper.setText(R.id.createdTime, ":"+item.getCreatedTime());

    }

}
