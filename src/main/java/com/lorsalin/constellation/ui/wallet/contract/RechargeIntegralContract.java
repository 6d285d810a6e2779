/*
 * Empty MVP contract for the integral recharge screen; neither interface declares methods.
 */
package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;

public interface RechargeIntegralContract {
    interface Presenter extends BaseContract.Basepresenter<View>{

    }

    interface View extends BaseContract.Baseview{

    }
}
