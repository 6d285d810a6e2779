/*
 * Lets the signed-in user change the second password, using the same phone-code flow as the
 * login-password screen. Tapping the code button starts a 60-second countdown and asks the
 * presenter to send a code to the user's phone. Submitting runs check(), and then passes the user
 * id, phone, code and new password to the presenter. The success callback shows a toast and closes
 * the screen, leaving stored login data alone. The code-sent callback does nothing.
 */
package com.lorsalin.constellation.ui.setting.view;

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
import com.lorsalin.constellation.ui.setting.contract.UpdataUserSecondPasswordContract;
import com.lorsalin.constellation.ui.setting.presenter.UpdataUserSendPasswordPresenter;
import com.lorsalin.constellation.view.CusEditText;

public class UpdataUserSecondPasswordActivity extends BaseActivity<UpdataUserSendPasswordPresenter, UpdataUserSecondPasswordContract.View> implements UpdataUserSecondPasswordContract.View {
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
     * Holds the latest countdown only, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * check() fills password and verificationCode, and onSubit sends them right after, so they are
     * meaningful only once check() has passed.
     */
    String password;
    String verificationCode;

    /**
     * Opens this screen with 0 for both the enter and exit animation resources.
     */
    public static void go() {
        ActivityUtils.startActivity(UpdataUserSecondPasswordActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        // The header gets a top margin equal to the status bar height, so it needs headerLayout
        // bound before initStatus runs.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_user_second_password;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.updata_user_second_password);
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
        // Cancelling keeps the timer from touching reginGetCode once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void timer() {
        // 60 000 ms total with a tick every 1 000 ms. Each tick keeps the code button unclickable
        // and shows the whole seconds left.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                reginGetCode.setClickable(false);
                // The remainder is truncated: 12 800 ms shows "12s".
                reginGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // At the end of the minute, the button is clickable again and its text is reset.
                reginGetCode.setClickable(true);
                reginGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }


    @OnClick(R.id.regin_get_code)
    public void getCode() {
        // The button locks as soon as it is tapped, before the request's result is known.
        timer();
        mPresenter.getVerifCode(getUserPhone());
    }


    @OnClick(R.id.subit_info)
    public void onSubit() {
        // check() is required first, because it fills the fields passed on the next line.
        if (!check()) return;
        mPresenter.updataPassword(getMyUserId(), getUserPhone(), verificationCode, password);
    }

    /**
     * Validates the code, then the new password, then the confirmation, then that both passwords
     * match, and stops at the first failure with a toast. Trimming makes whitespace-only input
     * count as empty.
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
    protected UpdataUserSendPasswordPresenter getPresenter() {
        return new UpdataUserSendPasswordPresenter();
    }

    @Override
    public void updataPasswordSuccess() {
        // Unlike the login-password screen, stored credentials are kept and the screen just
        // closes.
        ToastUtils.showShort("密码修改成功");
        finish();
    }

    /**
     * No toast here; the running countdown is the only sign that a code was requested.
     */
    @Override
    public void getVerifCodeSuccess() {
    }

}
