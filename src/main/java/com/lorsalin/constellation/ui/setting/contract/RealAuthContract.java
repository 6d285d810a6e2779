/*
 * Pairs a presenter that submits a customer's real name and ID card number with a view that is
 * told through updataRealNameSuccess when the update succeeds.
 */
package com.lorsalin.constellation.ui.setting.contract;

import com.lorsalin.constellation.base.BaseContract;

public interface RealAuthContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void updataRealName(int customerId, String realName, String idCardNo);
    }

    interface View extends BaseContract.Baseview {
        void updataRealNameSuccess();
    }
}
