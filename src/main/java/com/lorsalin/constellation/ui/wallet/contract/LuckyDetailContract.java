/*
 * Empty MVP contract for the lucky star detail screen; both interfaces only extend the base types.
 */
package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;

/**
 * 幸运星明细
 */
public interface LuckyDetailContract {
    interface Presenter extends BaseContract.Basepresenter<View>{

    }

    interface View extends BaseContract.Baseview{

    }
}
