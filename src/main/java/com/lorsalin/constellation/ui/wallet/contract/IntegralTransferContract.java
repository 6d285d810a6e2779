/*
 * MVP contract for an integration transfer: the presenter sends a count from a customer to a phone
 * number, and the view is told on success.
 */
package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;

/**
 * 用户积分转账
 */
public interface IntegralTransferContract {
    interface Presenter extends BaseContract.Basepresenter<View>{
        void integrationTransfer(int customerId, String phone, int integrationCount);
    }

    interface View extends BaseContract.Baseview{
        void integrationTransferSuccess();
    }
}
