package com.lorsalin.constellation.ui.setting.contract;

import com.lorsalin.constellation.base.BaseContract;

/**
 * Same shape as the password contract: code request, then update with the phone, the code and the
 * new password.
 */
public interface UpdataUserSecondPasswordContract {
    interface Presenter extends BaseContract.Basepresenter<View> {
        void getVerifCode(String source);

        void updataPassword(int customerId, String phone, String verificationCode, String password);
    }

    interface View extends BaseContract.Baseview {
        void getVerifCodeSuccess();

        void updataPasswordSuccess();
    }
}
