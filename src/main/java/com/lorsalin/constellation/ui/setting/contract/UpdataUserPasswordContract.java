package com.lorsalin.constellation.ui.setting.contract;

import com.lorsalin.constellation.base.BaseContract;

/**
 * A verification code is requested first. The update then sends the phone, that code and the new
 * password.
 */
public interface UpdataUserPasswordContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void getVerifCode(String source);

        void updataPassword(int customerId, String phone, String verificationCode, String password);
    }

    interface View extends BaseContract.Baseview {
        void getVerifCodeSuccess();

        void updataPasswordSuccess();
    }
}
