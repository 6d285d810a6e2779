/*
 * Shows a form screen with one text field, a submit view and a switch_channer view. go starts it
 * with no extras, and initView sets the title from R.string.lucky_title and makes the back button
 * finish the screen. A switch_channer click calls the base class switchChanner.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.ui.wallet.contract.LuckyExtractContract;
import com.lorsalin.constellation.ui.wallet.presenter.LuckyExtractPresenter;

public class LuckyExtractActivity extends BaseActivity<LuckyExtractPresenter, LuckyExtractContract.View> implements LuckyExtractContract.View{

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    @BindView(R.id.et_info)
    EditText etInfo;

    @Override
    protected void initStatus() {
        super.initStatus();

        // Adds a top margin equal to the status bar height, so the header is not drawn under the
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    public static void go(){
        ActivityUtils.startActivity(LuckyExtractActivity.class, 0, 0);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_extract_detail;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.lucky_title);

        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected LuckyExtractPresenter getPresenter() {
        return new LuckyExtractPresenter();
    }

    @OnClick({R.id.subit_info, R.id.switch_channer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subit_info:
                break;
            case R.id.switch_channer:
                switchChanner();
                break;
        }
    }
}
