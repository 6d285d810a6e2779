/*
 * List adapter for the user's withdrawal accounts: each item_my_bank row gets an icon chosen from
 * the account-type label, plus labelled name, number and type lines.
 */
package com.lorsalin.constellation.ui.wallet.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.CustomerAccountModel;

public class MyBankAdapter extends BaseQuickAdapter<CustomerAccountModel,BaseViewHolder> {

    public MyBankAdapter() {
        super(R.layout.item_my_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerAccountModel item) {
        String accountTypeText = item.getAccountTypeText();
        // The guard keeps a null label out of the string switch, which would otherwise throw a
        // NullPointerException; labels matching none of the three cases set no icon.
        if(!TextUtils.isEmpty(accountTypeText)){
            switch (accountTypeText){
                case "支付宝":
                    helper.setImageResource(R.id.accountType,R.mipmap.zhifubaozhifu);
                    break;
                case "微信支付":
                    helper.setImageResource(R.id.accountType,R.mipmap.weixin);
                    break;
                case "银行卡":
                    helper.setImageResource(R.id.accountType,R.mipmap.icon_wallet);
                    break;
            }
        }
        // Each text line puts a fixed label in front of the raw value.
        helper.setText(R.id.accountName,"账户名称:"+item.getAccountName());
        helper.setText(R.id.accountNo,"账户号:"+item.getAccountNo());
        helper.setText(R.id.accountTypeText,"账户类型:"+accountTypeText);

    }
}
