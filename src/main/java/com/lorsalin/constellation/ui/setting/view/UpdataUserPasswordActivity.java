/*
 * Lets the signed-in user change the login password after verifying by phone code. Tapping the
 * code button starts a 60-second countdown on that button and asks the presenter to send a code to
 * the user's phone. Submitting runs check(), which fills the password and verificationCode fields.
 * Those values go to the presenter together with the user id and phone. The contract callbacks
 * handle the replies: after a successful change, the stored token and password are blanked and the
 * login screen opens in a new task.
 */
package com.lorsalin.constellation.ui.setting.view;

import android.content.Intent;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.ui.login.LoginActivity;
import com.lorsalin.constellation.ui.setting.contract.UpdataUserPasswordContract;
import com.lorsalin.constellation.ui.setting.presenter.UpdataUserPasswordPresenter;
import com.lorsalin.constellation.view.CusEditText;

public class UpdataUserPasswordActivity extends BaseActivity<UpdataUserPasswordPresenter, UpdataUserPasswordContract.View> implements UpdataUserPasswordContract.View {
    @BindView(R.id.et_info)
    public CusEditText editInfo;
    @BindView(R.id.et_confirm_info)
    public CusEditText et_confirm_info;
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    @BindView(R.id.regin_get_code)
    public TextView reginGetCode;
    @BindView(R.id.regin_code)
    public EditText regin_code;
    /**
     * Holds only the most recently started countdown, and onDestroy cancels that one.
     */
    private CountDownTimer countDownTimer;
    /**
     * check() writes password and verificationCode and onSubit reads them, so they hold current
     * input only after check() returns true.
     */
    String password;
    String verificationCode;

    /**
     * Starts this screen from anywhere, passing 0 for both transition animation resources.
     */
    public static void go() {
        ActivityUtils.startActivity(UpdataUserPasswordActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        // Adds the status bar height as a top margin so the header sits below the bar. It runs
        // after the base setup and needs headerLayout already bound.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_user_password;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.updata_user_password);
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
        // Cancelling keeps onTick and onFinish from writing to reginGetCode after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void timer() {
        // Counts down 60 000 ms in steps of 1 000 ms, and each tick relabels and locks the code
        // button.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                reginGetCode.setClickable(false);
                // Integer division truncates, so 59 400 ms left shows as "59s".
                reginGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When time runs out, the button becomes clickable again and its text is reset.
                reginGetCode.setClickable(true);
                reginGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @OnClick(R.id.regin_get_code)
    public void getCode() {
        // The countdown starts before the request is made, so the button stays locked for the full
        // minute whatever the request's outcome.
        timer();
        mPresenter.getVerifCode(getUserPhone());
    }

    @OnClick(R.id.subit_info)
    public void onSubit() {
        // check() must run first, because it fills verificationCode and password.
        if (!check()) return;
        mPresenter.updataPassword(getMyUserId(), getUserPhone(), verificationCode, password);
    }

    /**
     * Checks in this order: code, new password, confirmation, then equality. It stops at the first
     * failure with a toast. Input is trimmed, so whitespace-only text counts as empty and " abc"
     * matches "abc".
     */
    private boolean check() {
        verificationCode = regin_code.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showShort("请输入验证码");
            return false;
        }
        password = editInfo.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入新密码");
            return false;
        }
        String confirm_password = et_confirm_info.getText().toString().trim();
        if (TextUtils.isEmpty(confirm_password)) {
            ToastUtils.showShort("请输入确认密码");
            return false;
        }
        if (!confirm_password.equals(password)) {
            ToastUtils.showShort("两次输入密码不一致");
            return false;
        }
        return true;
    }

    @OnClick(R.id.switch_channer)
    public void onSwitchChannerClick() {
        switchChanner();
    }

    @Override
    protected UpdataUserPasswordPresenter getPresenter() {
        return new UpdataUserPasswordPresenter();
    }


    @Override
    public void updataPasswordSuccess() {
        ToastUtils.showShort("密码修改成功，请重新登录");
        // Blanks the token and saved password in the "UserDataInfoDb" preferences so the next
        // session must log in again.
        SPUtils.getInstance("UserDataInfoDb").put("token", "");
        SPUtils.getInstance("UserDataInfoDb").put("user_password", "");
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this one
        // included, before LoginActivity starts.
        Intent intent = new Intent(this, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);//单一任务模式。
        startActivity(intent);
    }

    @Override
    public void getVerifCodeSuccess() {
        ToastUtils.showShort("验证码已发送");
    }
}
