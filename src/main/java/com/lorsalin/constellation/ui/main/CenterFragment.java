/*
 * Fragment that supplies its layout and a presenter to the base class, and routes taps on two
 * views to the static go() launchers of CustomerServiceActivity and FormSumbitActivity.
 */
package com.lorsalin.constellation.ui.main;

import android.view.View;

import butterknife.OnClick;

import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseFragment;
import com.lorsalin.constellation.ui.server_center.view.CustomerServiceActivity;
import com.lorsalin.constellation.ui.server_center.view.FormSumbitActivity;

public class CenterFragment extends BaseFragment<CenterPresenter,CenterContract.View> implements CenterContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected CenterPresenter getPresenter() {
        // Returns a new instance on every call, so no presenter object is shared between
        // fragments.
        return new CenterPresenter();
    }

    @OnClick({R.id.kefu_click, R.id.question_click})
    public void onViewClicked(View view) {
        // The annotation binds only these two ids; any other id would match no case and do
        // nothing.
        switch (view.getId()) {
            case R.id.kefu_click:
                //进入客服界面
                CustomerServiceActivity.go();
                break;
            case R.id.question_click:
                FormSumbitActivity.go();
                break;
        }
    }
}
