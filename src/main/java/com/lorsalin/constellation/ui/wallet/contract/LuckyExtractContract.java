/*
 * Empty MVP contract for the lucky star extraction screen, adding nothing to the base view and
 * presenter.
 */
package com.lorsalin.constellation.ui.wallet.contract;

import com.lorsalin.constellation.base.BaseContract;

/**
 * 幸运星提取
 */
public interface LuckyExtractContract {
    interface Presenter extends BaseContract.Basepresenter<View>{

    }

    interface View extends BaseContract.Baseview{

    }
}
