package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.ExchangeModle;

import java.util.List;

/**
 * 资产出售
 */
public interface AssetSaleContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getExchangeList();
        /**
         * A sale needs the amount along with both the pay password and a phone verification code.
         */
        void putProfit(int outType,double profitAmount,String payPassword,String phoneVerificationCode);
    }

    interface View extends BaseContract.Baseview{
        void getExchangeListSuccess(List<ExchangeModle> exchangeModles);
        void putProfitSuccess();
    }
}
