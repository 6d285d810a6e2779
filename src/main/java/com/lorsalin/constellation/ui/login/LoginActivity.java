/*
 * Runs a screen that holds both a login form and a registration form in one layout and switches
 * between them by toggling visibility. On every resume it asks the presenter for a picture
 * captcha. The answer arrives in getPictureCodeSuccess, which keeps the model (its check sign goes
 * out with each login) and decodes the Base64 image into the ImageView. Login and registration
 * clicks check the fields locally, fill a reused request bean and hand it to the presenter, whose
 * results come back through the LoginContract.View callbacks. Phone, password, remember flag,
 * token and user id are kept in the "UserDataInfoDb" preferences store, which initView reads back
 * to prefill the form.
 */
package com.lorsalin.constellation.ui.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.PictureCodeModle;
import com.lorsalin.constellation.bean.UserInfo;
import com.lorsalin.constellation.bean.UserLogin;
import com.lorsalin.constellation.bean.UserRegister;
import com.lorsalin.constellation.ui.main.MainActivity;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginContract.View> implements LoginContract.View {
    /**
     * Window in milliseconds within which a second back press exits; see onKeyDown.
     */
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint, because the current time minus 0 is far above 2000.
     */
    private long TOUCH_TIME = 0;
    @BindView(R.id.random_code)
    ImageView codeView;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.password_code)
    ImageView passwordCode;
    @BindView(R.id.remendber_password)
    CheckBox remendberPassword;
    @BindView(R.id.login_subit)
    TextView loginSubit;
    @BindView(R.id.login_regin)
    TextView loginRegin;
    @BindView(R.id.login_reset_password)
    TextView loginResetPassword;
    @BindView(R.id.login_check_updata)
    TextView loginCheckUpdata;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.regin_phone)
    EditText reginPhone;
    @BindView(R.id.regin_code)
    EditText reginCode;
    @BindView(R.id.regin_get_code)
    TextView reginGetCode;
    @BindView(R.id.regin_invitation)
    EditText reginInvitation;
    @BindView(R.id.regin_password)
    EditText reginPassword;
    @BindView(R.id.regin_password_code)
    ImageView reginPasswordCode;
    @BindView(R.id.regin_confirn_password)
    EditText reginConfirnPassword;
    @BindView(R.id.regin_confirn_password_code)
    ImageView reginConfirnPasswordCode;
    @BindView(R.id.regin_capital_password)
    EditText reginCapitalPassword;
    @BindView(R.id.regin_capital_password_code)
    ImageView reginCapitalPasswordCode;
    @BindView(R.id.regin_confirn_capital_password)
    EditText reginConfirnCapitalPassword;
    @BindView(R.id.regin_confirn_capital_password_code)
    ImageView reginConfirnCapitalPasswordCode;
    @BindView(R.id.regin_subit)
    TextView reginSubit;
    @BindView(R.id.regin_to_login)
    TextView reginToLogin;
    @BindView(R.id.register_layout)
    LinearLayout registerLayout;
    /**
     * Latest captcha response, null until one arrives; sumbitLogin reads its check sign.
     */
    PictureCodeModle mPictureCodeModle;
    /**
     * Request beans are created on first use and then reused; every field is overwritten before
     * each send.
     */
    UserRegister mUserRegister;
    UserLogin mUserLogin;

    @OnClick(R.id.switch_channer)
    public void onSwitchChnnerClick() {
        switchChanner();
    }

    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starts a 60-second countdown that ticks once a second. For example, a tick with 45000 ms
     * left shows "45s" and keeps the get-code button unclickable; onFinish makes it clickable
     * again and restores its label.
     */
    private void timer() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {//会自动调用
                // The binding's unbind sets view fields to null, and a tick can still arrive after
                // that, so each callback checks for null first.
                if (reginGetCode != null) {
                    reginGetCode.setClickable(false);
                    reginGetCode.setText(millisUntilFinished / 1000 + "s");
                }

            }

            public void onFinish() {
                if (reginGetCode != null) {
                    reginGetCode.setClickable(true);
                    reginGetCode.setText("获取验证码");
                }

            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops tick and finish callbacks from running after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Starts this activity through ActivityUtils, passing 0 for both animation arguments.
     */
    public static void go() {
        ActivityUtils.startActivity(LoginActivity.class, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Reads values saved by userLoginSuccess. A missing or empty stored value leaves the field
        // as laid out.
        String phone = SPUtils.getInstance("UserDataInfoDb").getString("phone");
        if (!TextUtils.isEmpty(phone)) loginPhone.setText(phone);
        String password = SPUtils.getInstance("UserDataInfoDb").getString("user_password");
        if (!TextUtils.isEmpty(password)) loginPassword.setText(password);
        // Defaults to false on first run; onPause writes the current state back.
        remendberPassword.setChecked(SPUtils.getInstance("UserDataInfoDb").getBoolean("remember_password", false));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so coming back from another screen shows a
        // fresh image and stores a fresh check sign.
        getSignCode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The checkbox field may already be null after unbinding, so it is checked before its
        // state is saved.
        if (remendberPassword != null) {
            SPUtils.getInstance("UserDataInfoDb").put("remember_password", remendberPassword.isChecked());
        }
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: the first press at t=10000 with TOUCH_TIME 0 shows the hint and records
            // 10000. A press at 11500 is 1500 ms later, within 2000, so the activity exits. A
            // press at 12500 would show the hint again.
            if (System.currentTimeMillis() - TOUCH_TIME > WAIT_TIME) {
                ToastUtils.showLong("再按一次退出");
                TOUCH_TIME = System.currentTimeMillis();
            } else {
                super.onBackPressedSupport();//按两次退出
            }
            // The back key is consumed in both branches, so the default back handling never runs
            // for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.login_subit, R.id.login_regin, R.id.login_reset_password, R.id.login_check_updata, R.id.regin_subit, R.id.regin_get_code, R.id.regin_to_login, R.id.refrsh_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_subit:
                sumbitLogin();
                break;
            case R.id.login_regin:
                // Both forms share this activity, so showing one hides the other and no new screen
                // is opened.
                loginLayout.setVisibility(View.GONE);
                registerLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.login_reset_password:
                ResetPasswordActivity.go();
                break;
            case R.id.login_check_updata:
                checkUpdata();
                break;
            case R.id.regin_subit:
                subitResiser();
                break;
            case R.id.regin_get_code:
                // With no phone entered, return here so neither the countdown nor the code request
                // starts.
                if (reginPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // The countdown starts before the request is made and does not depend on whether
                // sending succeeds.
                timer();
                getVerifCode();
                break;
            case R.id.regin_to_login:
                loginLayout.setVisibility(View.VISIBLE);
                registerLayout.setVisibility(View.GONE);
                break;
            case R.id.refrsh_code:
                getSignCode();
                break;
        }
    }

    private void sumbitLogin() {
        if (!checkLogin()) return;
        if (mUserLogin == null) {
            mUserLogin = new UserLogin();
        }
        // Sends the check sign of the captcha currently shown, or null if no captcha response has
        // arrived yet.
        mUserLogin.setCheckSign(mPictureCodeModle == null ? null : mPictureCodeModle.getCheckSign());
        mUserLogin.setPhone(loginPhone.getText().toString().trim());
        mUserLogin.setVerificationCode(loginCode.getText().toString().trim());
        mUserLogin.setPassword(loginPassword.getText().toString().trim());
        mPresenter.userLogin(mUserLogin);
    }

    /**
     * Checks phone, code and password in that order, each after trimming. The first empty field
     * shows its own prompt and returns false, so one attempt shows at most one message.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(loginPhone.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        String code = loginCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(loginPassword.getText().toString().trim())) {
            ToastUtils.showShort("请输入密码");
            return false;
        }

        return true;
    }

    private void subitResiser() {
        if (!checkRegiser()) return;
        if (mUserRegister == null) {
            mUserRegister = new UserRegister();
        }
        mUserRegister.setPhone(reginPhone.getText().toString().trim());
        mUserRegister.setVerificationCode(reginCode.getText().toString().trim());
        mUserRegister.setExpandPhone(reginInvitation.getText().toString().trim());
        mUserRegister.setPassword(reginPassword.getText().toString().trim());
        mUserRegister.setTradePassword(reginCapitalPassword.getText().toString().trim());
        mPresenter.userRegiser(mUserRegister);
    }

    /**
     * Checks in this order: phone, code, inviter, password, its confirmation, their equality, fund
     * password, its confirmation, their equality. The first failure shows a toast and stops.
     * Values are compared after trimming, so "abc " matches "abc". The confirmation fields are
     * used only here and are never sent.
     */
    private boolean checkRegiser() {
        if (TextUtils.isEmpty(reginPhone.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        String verfyCode = reginCode.getText().toString().trim();
        if (TextUtils.isEmpty(verfyCode)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(reginInvitation.getText().toString().trim())) {
            ToastUtils.showShort("请输入邀请人");
            return false;
        }
        String password = reginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return false;
        }
        String confirPassword = reginConfirnPassword.getText().toString().trim();
        if (TextUtils.isEmpty(confirPassword)) {
            ToastUtils.showShort("请输入确认密码");
            return false;
        }
        if (!password.equals(confirPassword)) {
            ToastUtils.showShort("两次输入密码不一致");
            return false;
        }

        String rcPassword = reginCapitalPassword.getText().toString().trim();
        if (TextUtils.isEmpty(rcPassword)) {
            ToastUtils.showShort("请输入资金密码");
            return false;
        }
        String reginCinfrmssword = reginConfirnCapitalPassword.getText().toString().trim();
        if (TextUtils.isEmpty(reginCinfrmssword)) {
            ToastUtils.showShort("请输入资金确认密码");
            return false;
        }
        if (!rcPassword.equals(reginCinfrmssword)) {
            ToastUtils.showShort("两次输入资金密码不一致");
            return false;
        }
        return true;
    }

    private void getSignCode() {
        mPresenter.getPictureCode();
    }

    private void getVerifCode() {
        String userPhone = reginPhone.getText().toString().trim();
        mPresenter.getVerifCode(userPhone);
    }

    @Override
    public void userRegiserSuccess() {
        ToastUtils.showShort("注册成功");
    }

    @Override
    public void userLoginSuccess(UserInfo data) {
        // With null data nothing is saved and the screen stays open.
        if (data != null) {
            // Unchecking overwrites the stored password with an empty string, so the next initView
            // leaves the password field blank.
            if (remendberPassword.isChecked()) {
                SPUtils.getInstance("UserDataInfoDb").put("user_password", loginPassword.getText().toString().trim());
            } else {
                SPUtils.getInstance("UserDataInfoDb").put("user_password", "");
            }
            SPUtils.getInstance("UserDataInfoDb").put("phone", loginPhone.getText().toString().trim());
            SPUtils.getInstance("UserDataInfoDb").put("token", data.getToken());
            SPUtils.getInstance("UserDataInfoDb").put("user_id", data.getCustomerId());
            // Finishing after starting the main screen means the back key there does not return to
            // the login screen.
            MainActivity.go();
            finish();
        }
    }

    @Override
    public void getVerifCodeSuccess() {
        ToastUtils.showShort("验证码已经发送");
    }

    @Override
    public void getPictureCodeSuccess(PictureCodeModle data) {
        if (data != null) {
            // The model is stored before decoding, so login still sends this check sign even if
            // the image fails to show.
            mPictureCodeModle = data;
            try {
                // An empty string, a zero-length decode or bytes that BitmapFactory cannot read
                // (it returns null) leave the previous image in place. Malformed Base64 makes
                // Base64.decode throw, and that lands in the catch below.
                if (TextUtils.isEmpty(data.getBinaryPicture())) return;
                byte[] decodedString = Base64.decode(data.getBinaryPicture(), Base64.DEFAULT);
                if (decodedString.length <= 0) return;
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (decodedByte != null) {
                    codeView.setImageBitmap(decodedByte);
                }
            } catch (Exception e) {
                ToastUtils.showShort("验证码转换异常" + e.toString());
            }
        }

    }
}
