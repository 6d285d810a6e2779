/*
 * Pairs the transfer detail view with a presenter that loads one record by customer and product
 * ids and confirms its order with a trade password; each success is reported through a view
 * callback.
 */
package com.lorsalin.constellation.ui.record.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.TransferRecordDetailModle;

public interface TransferRecordDetailContract {
    interface View extends BaseContract.Baseview{
        void getTransDetailSuccess(TransferRecordDetailModle transferRecordDetailModle);
        void confirmOrderSuccess();
    }

    interface Presenter extends BaseContract.Basepresenter<View>{
        void getTransDetail(int CustomerId,int customerProductId);
        void confirmOrder(String orderNo,String tradePassword);
    }
}
