/*
 * Binds LuckyExtractContract's view through BasePresenter alone; it declares no members of its own
 * and sends no requests.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.ui.wallet.contract.LuckyExtractContract;

public class LuckyExtractPresenter extends BasePresenter<LuckyExtractContract.View>
        implements LuckyExtractContract.Presenter{

}
