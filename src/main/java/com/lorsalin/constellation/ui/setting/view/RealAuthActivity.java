/*
 * Collects a real name and ID card number and submits them through RealAuthPresenter. A submit
 * click first runs check, which trims both inputs and stores them in fields. It stops at the first
 * empty one with a toast; only then is updataRealName sent with the current user id. When the
 * presenter reports success, the screen shows a toast and closes itself.
 */
package com.lorsalin.constellation.ui.setting.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.ui.setting.contract.RealAuthContract;
import com.lorsalin.constellation.ui.setting.presenter.RealAuthPresenter;

public class RealAuthActivity extends BaseActivity<RealAuthPresenter, RealAuthContract.View> implements RealAuthContract.View {


    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_confirm_info)
    EditText etConfirmInfo;
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    /**
     * Filled by check as a side effect; onViewClicked reads them right after, so they hold valid
     * input only once check has returned true.
     */
    String name;
    String idCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_auth;
    }

    /**
     * Starts this screen without extras; the two zeros are passed as the enter and exit animation
     * arguments.
     */
    public static void go() {
        ActivityUtils.startActivity(RealAuthActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected void initView() {
        setTitleView(R.string.real_name_auth);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected RealAuthPresenter getPresenter() {
        return new RealAuthPresenter();
    }

    @OnClick({R.id.subit_info, R.id.switch_channer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subit_info:
                if (!check()) {
                    return;
                }
                mPresenter.updataRealName(getMyUserId(), name, idCard);
                break;
            case R.id.switch_channer:
                switchChanner();
                break;

            default:
                break;
        }
    }

    /**
     * Example: a name of three spaces trims to empty, so the name toast shows and the ID card
     * field is not even read.
     */
    private boolean check() {
        name = etInfo.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入真实姓名");
            return false;
        }
        idCard = etConfirmInfo.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort("请输入身份证号码");
            return false;
        }
        return true;
    }


    @Override
    public void updataRealNameSuccess() {
        ToastUtils.showShort("保存成功");
        finish();
    }
}
