/*
 * Binds each hire record to a row showing product number, name, time, value and profit terms, plus
 * a status label and one time line whose meaning depends on the list type. setNewData stores the
 * type before the rows are rebound, so convert reads the type of the current list.
 */
package com.lorsalin.constellation.ui.record.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.AdoptModel;

import java.util.List;

/**
 * 聘用记录列表
 */
public class AdoptRecordAdapter extends BaseQuickAdapter<AdoptModel, BaseViewHolder> {

    int type = 0;

    public AdoptRecordAdapter() {
        super(R.layout.item_adoption_records);
    }

    public void setNewData(@Nullable List<AdoptModel> data, int type) {
        // The type must be stored before super.setNewData refreshes the list, so the rebound rows
        // use the new value.
        this.type = type;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdoptModel item) {
        helper.setText(R.id.product_order, "粉墨宝贝编号:" + item.getNumber());
        helper.setText(R.id.productName, "粉墨宝贝:" + item.getProductName());
        helper.setText(R.id.createdTime, "聘用时间:" + item.getCreatedTime());
        helper.setText(R.id.amount, "价值:" + item.getAmount());
        // For 30 profit days and a ratio of "5%", this reads "智能合约收益:30天/5%".
        helper.setText(R.id.profit, "智能合约收益:" + item.getDayofProfit() + "天/" + item.getProfitRatio());
        helper.setText(R.id.dayofProfitAmount, "每天收益:" + item.getDayofProfitAmount());
        boolean isAdopting = false;
        if (!TextUtils.isEmpty(item.getStatusText()) && item.getStatusText().equals("领养中")) {
            isAdopting = true;
        }
        // setVisible makes the marker INVISIBLE rather than GONE, so it keeps its space; it shows
        // only for the exact status text "领养中".
        helper.setVisible(R.id.product_order_stats, isAdopting);
        // The status label is GONE when the status text is empty.
        helper.setGone(R.id.product_pay, !TextUtils.isEmpty(item.getStatusText()));
        helper.setText(R.id.product_pay, item.getStatusText());


        //type==1 显示到期日期，其余显示确认剩余时间
        if (type == 0) {
            helper.setGone(R.id.confinmTime,!TextUtils.isEmpty(item.getRemainPayTime()));
            helper.setText(R.id.confinmTime, "确认剩余时间:" + item.getRemainPayTime());
        } else if (type == 1) {
            helper.setGone(R.id.confinmTime,true);
            helper.setText(R.id.confinmTime, "到期日期:" + item.getContractExpiredTime());
        } else {
            helper.setGone(R.id.confinmTime,!TextUtils.isEmpty(item.getRemainPayTime()));
            helper.setText(R.id.confinmTime, "确认剩余时间:" + item.getRemainPayTime());
        }


    }
}
