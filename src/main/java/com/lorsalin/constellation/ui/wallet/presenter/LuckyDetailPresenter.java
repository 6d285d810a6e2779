/*
 * Binds LuckyDetailContract's view through BasePresenter alone; it declares no members and sends
 * no requests.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.ui.wallet.contract.LuckyDetailContract;

public class LuckyDetailPresenter extends BasePresenter<LuckyDetailContract.View>
        implements LuckyDetailContract.Presenter{

}
