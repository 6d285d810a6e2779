/*
 * Pairs the adopt detail view with a presenter that loads one record by order number and pays for
 * it with a trade password and a file number; each success is reported through one of the two view
 * callbacks.
 */
package com.lorsalin.constellation.ui.record.contract;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.AdoptDetalModel;

public interface AdoptDetailContract {
    interface View extends BaseContract.Baseview {
        void getAdopDetailSuccess(AdoptDetalModel adoptDetalModel);
        void adopDetailPaySuccess();
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void getAdoptDetail(String orderNo);
        void payAdop(String orderNo,String tradePassword,String fileNo);
    }
}
