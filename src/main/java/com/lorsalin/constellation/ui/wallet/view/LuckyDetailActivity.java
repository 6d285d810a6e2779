/*
 * Displays a detail screen whose title comes from go(String) or falls back to a string resource.
 * go stores the title in a static field, initView reads it, and the back button finishes the
 * screen. The extract view opens LuckyExtractActivity, and switch_channer calls the base class
 * switchChanner.
 */
package com.lorsalin.constellation.ui.wallet.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.ui.wallet.contract.LuckyDetailContract;
import com.lorsalin.constellation.ui.wallet.presenter.LuckyDetailPresenter;

public class LuckyDetailActivity extends BaseActivity<LuckyDetailPresenter, LuckyDetailContract.View> implements LuckyDetailContract.View{
    @BindView(R.id.id_activity_list_rv)
    RecyclerView idActivityListRv;

    @BindView(R.id.lucky_number)
    TextView luckyNumber;

    @BindView(R.id.lucky_extract)
    TextView luckyExtract;

    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;

    /**
     * Shared by all instances, this field holds whatever the most recent go call set.
     */
    private static  String mtitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_detail;
    }

    public static void go(String title){
        mtitle = title;
        ActivityUtils.startActivity(LuckyDetailActivity.class, 0, 0);
    }

    public static void go(){
        // Clearing the field stops a title from an earlier go(String) call from showing up again.
        mtitle = null;
        ActivityUtils.startActivity(LuckyDetailActivity.class, 0, 0);
    }

    @Override
    protected void initStatus() {
        super.initStatus();

        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }

    @Override
    protected void initView() {
        // Null and empty text both fall back to the R.string.lucky_title resource.
        if(TextUtils.isEmpty(mtitle)){
            setTitleView(R.string.lucky_title);
        }else{
            setTitleView(mtitle);
        }

        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected LuckyDetailPresenter getPresenter() {
        return new LuckyDetailPresenter();
    }

    @OnClick(R.id.switch_channer)
    public void onViewClicked() {

        switchChanner();

    }

    @OnClick(R.id.lucky_extract)
    public void onExtractclick() {

        LuckyExtractActivity.go();
    }
}
