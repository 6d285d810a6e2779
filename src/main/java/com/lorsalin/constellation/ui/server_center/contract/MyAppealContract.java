/*
 * Declares empty view and presenter roles for the appeal screen, adding nothing beyond the base
 * contract.
 */
package com.lorsalin.constellation.ui.server_center.contract;

import com.lorsalin.constellation.base.BaseContract;

public interface MyAppealContract {
    interface View extends BaseContract.Baseview {

    }

    interface Presenter extends BaseContract.Basepresenter<View> {

    }
}
