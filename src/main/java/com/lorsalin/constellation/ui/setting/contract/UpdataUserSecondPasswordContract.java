package com.lorsalin.constellation.ui.setting.contract;

import com.lorsalin.constellation.base.BaseContract;

/**
 * Same shape as the password contract: code request, then update with the confirmation and the
 * code.
 */
public interface UpdataUserSecondPasswordContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void getVerifCode(String source);

        void updataPassword(int customerId, String password, String confirmPassword, String verifCode);
    }

    interface View extends BaseContract.Baseview {
        void getVerifCodeSuccess();

        void updataPasswordSuccess();
    }
}
