/*
 * Lets the user reset a password by phone: request a verification code, enter the code, a new
 * password and its confirmation, then submit. Button clicks reach getCode and getSumit through the
 * view bindings. check validates the fields in order and copies accepted values into the reused
 * mCustomerPasswordModel, which is then passed to ResetPasswordPresenter. The presenter reports
 * back through resetPasswordSuccess and getVerifCodeSuccess, which only show toasts. Requesting a
 * code also starts a 60-second countdown on the get-code button, and onDestroy cancels that timer.
 */
package com.lorsalin.constellation.ui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.bean.CustomerPasswordModel;

/**
 * @Description: 重置密码
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter, ResetPasswordContract.View> implements ResetPasswordContract.View {
    @BindView(R.id.input_code)
    EditText input_code;
    @BindView(R.id.phone)
    EditText reginPhone;
    @BindView(R.id.get_code)
    TextView reginGetCode;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.confirm_new_password)
    EditText confirm_new_password;
    @BindView(R.id.activity_title)
    public LinearLayout activity_title;
    /**
     * Holds the countdown from the latest code request so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Created on first use in check and reused on later submits. Fields are written as each check
     * passes, so a failed pass can update the phone or code while keeping an older password.
     */
    CustomerPasswordModel mCustomerPasswordModel;

    public static void go() {
        ActivityUtils.startActivity(ResetPasswordActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        // Pushes the title bar down by the status-bar height so the status bar does not cover it.
        BarUtils.addMarginTopEqualStatusBarHeight(activity_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.reset_password_title);

        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks, which would otherwise keep updating the button after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected ResetPasswordPresenter getPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    public void resetPasswordSuccess() {
        ToastUtils.showShort("重置密码成功");
    }

    @Override
    public void getVerifCodeSuccess() {
        ToastUtils.showShort("验证码已经发送");
    }

    @OnClick(R.id.subit_result)
    public void getSumit() {
        if (!check()) {
            return;
        }
        // Runs only after every field has passed check, so the model sent holds the current phone,
        // code and password.
        mPresenter.resetPassword(mCustomerPasswordModel);
    }

    private boolean check() {
        if (mCustomerPasswordModel == null) {
            mCustomerPasswordModel = new CustomerPasswordModel();
        }

        // Fields are checked from top to bottom, and each failure shows one toast and returns
        // false, so only the first problem is reported.
        if (reginPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        mCustomerPasswordModel.setPhone(reginPhone.getText().toString().trim());

        if (TextUtils.isEmpty(input_code.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        mCustomerPasswordModel.setVerificationCode(input_code.getText().toString().trim());

        if (TextUtils.isEmpty(new_password.getText().toString().trim())) {
            ToastUtils.showShort("请输入新密码");
            return false;
        }

        if (TextUtils.isEmpty(confirm_new_password.getText().toString().trim())) {
            ToastUtils.showShort("请输入确认密码");
            return false;
        }

        // Both values are trimmed before comparing, so "abc " and "abc" count as a match.
        if (!new_password.getText().toString().trim().equals(confirm_new_password.getText().toString().trim())) {
            ToastUtils.showShort("两次输入密码不一致");
            return false;
        }

        mCustomerPasswordModel.setPassword(new_password.getText().toString().trim());
        return true;
    }

    @OnClick(R.id.get_code)
    public void getCode() {
        // The countdown and the request start only when the phone field is not empty; its format
        // is not checked here.
        if (reginPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The timer starts before the request is sent and does not depend on its result, so the
        // button counts down even if sending fails.
        timer();
        getVerifCode();
    }

    private void getVerifCode() {
        String user_phone = reginPhone.getText().toString().trim();
        mPresenter.getVerifCode(user_phone);
    }

    private void timer() {
        // Runs 60 000 ms in 1000 ms steps. Each tick disables the button and shows the whole
        // seconds left; for example 59 400 ms / 1000 gives "59s" by integer division. onFinish
        // enables the button again and restores its label. The null checks skip updates once
        // unbind has cleared reginGetCode.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (reginGetCode != null) {
                    reginGetCode.setClickable(false);
                    reginGetCode.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (reginGetCode != null) {
                    reginGetCode.setClickable(true);
                    reginGetCode.setText("获取验证码");
                }
            }
        };
        countDownTimer.start();
    }
}
