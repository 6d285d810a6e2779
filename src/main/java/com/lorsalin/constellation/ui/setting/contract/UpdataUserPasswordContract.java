package com.lorsalin.constellation.ui.setting.contract;

import com.lorsalin.constellation.base.BaseContract;

/**
 * A verification code is requested first. The update then sends the password, its confirmation and
 * that code.
 */
public interface UpdataUserPasswordContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void getVerifCode(String source);

        void updataPassword(int customerId, String password, String confirmPassword, String verifCode);
    }

    interface View extends BaseContract.Baseview {
        void getVerifCodeSuccess();

        void updataPasswordSuccess();
    }
}
