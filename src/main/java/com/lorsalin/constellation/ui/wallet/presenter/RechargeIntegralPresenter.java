/*
 * Binds RechargeIntegralContract's view through BasePresenter alone; it declares no members of its
 * own and sends no requests.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.ui.wallet.contract.RechargeIntegralContract;

public class RechargeIntegralPresenter extends BasePresenter<RechargeIntegralContract.View>
        implements RechargeIntegralContract.Presenter{

}
