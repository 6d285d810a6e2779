/*
 * Sets up the edit-user-name screen: layout, a header pushed below the status bar, a title, a back
 * button that finishes, and a switch_channer button that calls switchChanner. Its presenter sends
 * no requests.
 */
package com.lorsalin.constellation.ui.setting.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.ui.setting.contract.UpdataUserNameContract;
import com.lorsalin.constellation.ui.setting.presenter.UpdataUserNamePresenter;
import com.lorsalin.constellation.view.CusEditText;

/**
 * 修改用户名
 */
public class UpdataUserNameActivity extends BaseActivity<UpdataUserNamePresenter, UpdataUserNameContract.View> implements UpdataUserNameContract.View {


    @BindView(R.id.et_info)
    public CusEditText editInfo;
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    /**
     * Opens the screen with no extras and 0 for both animation arguments.
     */
    public static void go() {
        ActivityUtils.startActivity(UpdataUserNameActivity.class, 0, 0);
    }

    /**
     * The header gets a top margin equal to the status bar height so the title row is not drawn
     * under the bar.
     */
    @Override
    protected void initStatus() {
        super.initStatus();
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updata_user_name;
    }

    /**
     * Back closes only this activity; nothing is saved.
     */
    @Override
    protected void initView() {
        setTitleView(R.string.updata_user_name);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.subit_info)
    public void onSubit() {

    }

    @OnClick(R.id.switch_channer)
    public void onSwitchChannerClick() {
        switchChanner();
    }

    /**
     * Each call returns a new UpdataUserNamePresenter, which adds nothing beyond BasePresenter.
     */
    @Override
    protected UpdataUserNamePresenter getPresenter() {
        return new UpdataUserNamePresenter();
    }

}
