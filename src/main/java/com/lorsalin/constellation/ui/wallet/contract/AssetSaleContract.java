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
         * A sale needs the amount along with both the trade password and the exchange type.
         */
        void putProfit(int customerId,double profitAmount,String tradePassword,String exchangeType);
    }

    interface View extends BaseContract.Baseview{
        void getExchangeListSuccess(List<ExchangeModle> exchangeModles);
        void putProfitSuccess();
    }
}
