/*
 * Pairs the login screen's requests with their callbacks: each Presenter method (register, log in,
 * request a phone verification code, fetch a picture captcha) has a matching success method on
 * View, which LoginActivity implements.
 */
package com.lorsalin.constellation.ui.login;

import com.lorsalin.constellation.base.BaseContract;
import com.lorsalin.constellation.bean.PictureCodeModle;
import com.lorsalin.constellation.bean.UserInfo;
import com.lorsalin.constellation.bean.UserLogin;
import com.lorsalin.constellation.bean.UserRegister;

public interface LoginContract {
  interface View extends BaseContract.Baseview {
    void userRegiserSuccess();

    void userLoginSuccess(UserInfo data);

    void getVerifCodeSuccess();

    void getPictureCodeSuccess(PictureCodeModle data);
  }

  interface Presenter extends BaseContract.Basepresenter<View> {

    void userRegiser(UserRegister userRegiser);

    void userLogin(UserLogin userLogin);

    void getVerifCode(String phone);

    void getPictureCode();
  }
}
