/*
 * Defines both sides of the password-reset screen. The view gets success callbacks for the reset
 * and for a sent code, and the presenter takes the reset model and a phone number.
 */
package com.lorsalin.constellation.ui.login;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.CustomerPasswordModel;

/**
 * @Description: 重置密码契约
 */
public interface ResetPasswordContract {

    interface View extends BaseContract.Baseview {
        void resetPasswordSuccess();

        void getVerifCodeSuccess();
    }

    interface Presenter extends BaseContract.Basepresenter<View> {
        void resetPassword(CustomerPasswordModel modle);

        void getVerifCode(String phone);
    }
}
