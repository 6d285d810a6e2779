/*
 * Collects a point amount and a recipient phone number, checks both, and sends a transfer request
 * through the presenter. check trims the two inputs into fields that the submit branch then reads,
 * so it must run before the request is built. A progress dialog is shown just before the request
 * and is closed by endRefreshAnimation. integrationTransferSuccess shows a toast and closes the
 * screen.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.app.ProgressDialog;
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
import com.lorsalin.constellation.ui.wallet.contract.IntegralTransferContract;
import com.lorsalin.constellation.ui.wallet.presenter.IntegralTransferPresenter;

public class IntegralTransferActivity extends BaseActivity<IntegralTransferPresenter, IntegralTransferContract.View> implements IntegralTransferContract.View{
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    @BindView(R.id.et_info)
    EditText etInfo;

    @BindView(R.id.et_confirm_info)
    EditText etConfirmInfo;

    /**
     * Created once in initView and reused for each submit. onDestroy closes it if it is still up.
     */
    private ProgressDialog progressDialog;

    String transferPhone;
    String integrationCount;

    public static void go(){
        ActivityUtils.startActivity(IntegralTransferActivity.class, 0, 0);
    }
    @Override
    protected void initStatus() {
        super.initStatus();

        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_integral;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.integral_transfer_title);

        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loadind...");
        // Taps outside the dialog do not close it, so it stays up until endRefreshAnimation or
        // onDestroy dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);

    }

    @Override
    protected IntegralTransferPresenter getPresenter() {
        return new IntegralTransferPresenter();
    }

    @OnClick({R.id.subit_info, R.id.switch_channer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subit_info:
                if(!check()){
                    return;
                }
                progressDialog.show();
                mPresenter.integrationTransfer(getMyUserId(), transferPhone, Integer.valueOf(integrationCount));
                break;
            case R.id.switch_channer:
                switchChanner();
                break;
        }
    }

    /**
     * Checks the amount before the phone and returns false at the first empty field after a short
     * toast. For example, an amount of "10" with a blank phone stores "10" in integrationCount,
     * then stops at the phone prompt without sending anything.
     */
    private boolean check(){
        integrationCount = etInfo.getText().toString().trim();
        if(TextUtils.isEmpty(integrationCount)){
            ToastUtils.showShort("请输入转赠数量");
            return false;
        }

        transferPhone  = etConfirmInfo.getText().toString().trim();
        if(TextUtils.isEmpty(transferPhone)){
            ToastUtils.showShort("请输入对方手机号");
            return false;
        }
        return true;
    }
    @Override
    public void integrationTransferSuccess() {

        ToastUtils.showShort("转赠成功");

        finish();

    }

    @Override
    public void endRefreshAnimation() {
        progressDialog.dismiss();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // closed here.
        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
