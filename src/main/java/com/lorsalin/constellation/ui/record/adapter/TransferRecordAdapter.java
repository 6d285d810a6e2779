/*
 * Binds each transfer record to a row showing order number, product, purchase time, value, profit
 * terms and expiry date. Rows in a type 1 list also show a payment state and a remaining time,
 * both chosen by whether the item is paid. setNewData stores that type before refreshing, so
 * convert sees it.
 */
package com.lorsalin.constellation.ui.record.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.TransferRecordModel;
import com.lorsalin.constellation.utils.ToolUtils;

import java.util.List;

/**
 * 转让记录列表
 */
public class TransferRecordAdapter extends BaseQuickAdapter<TransferRecordModel, BaseViewHolder> {
    int type = 0;

    public TransferRecordAdapter() {
        super(R.layout.item_transfer_records);
    }

    /**
     * @param data
     * @param type  1时显示付款状态及剩余时间
     */
    public void setNewData(@Nullable List<TransferRecordModel> data, int type) {
        this.type = type;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferRecordModel item) {
        helper.setText(R.id.product_order, "粉墨宝贝编号:" + item.getOrderNo());
        helper.setText(R.id.productName, "粉墨宝贝:" + item.getProductName());
        helper.setText(R.id.createdTime, "买入时间:" + item.getCreatedTime());
        helper.setText(R.id.amount, "价值:" + item.getAmount());
        helper.setText(R.id.profit, "智能合约收益:" + item.getDayofProfit() + "天/" + item.getProfitRatio());
        helper.setText(R.id.dayofProfitAmount, "每天收益:" + item.getDayofProfitAmount());
        helper.setText(R.id.endTime, "到期日期:" + item.getContractExpiredTime());
        // Both optional lines are hidden first, so a row recycled from a type 1 list shows nothing
        // extra when the type is not 1.
        helper.setGone(R.id.payState, false);
        helper.setGone(R.id.checkTime, false);

        //type==1 显示付款状态及剩余时间
        if (type == 1) {
            helper.setGone(R.id.payState, true);
            helper.setGone(R.id.checkTime, true);
            // A paid record shows the time left for the payee to confirm receipt, and an unpaid
            // one shows the time left for the hiring side to pay; each time goes through
            // ToolUtils.getNullString before it is appended.
            if (item.isPaid()) {
                helper.setText(R.id.payState, "付款状态:已支付");
                helper.setText(R.id.checkTime, "收款确认剩余时间:" + ToolUtils.getNullString(item.getRemainCheckTime()));
            } else {
                helper.setText(R.id.payState, "付款状态:未支付");
                helper.setText(R.id.checkTime, "聘用方支付剩余时间:" + ToolUtils.getNullString(item.getRemainPayTime()));
            }

        }


    }
}
