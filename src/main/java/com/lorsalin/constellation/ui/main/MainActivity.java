/*
 * Hosts the main screen: a three-page pager fed by VpMainAdapter above a bottom row of three tabs.
 * A tab tap moves the pager to an index and calls setTable with the same index, so the highlighted
 * tab follows the page; the fourth clickable calls switchChanner. The back key is intercepted so
 * the screen only leaves on a second press within WAIT_TIME.
 */
package com.lorsalin.constellation.ui.main;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.view.NoScrollViewPager;

public class MainActivity extends BaseActivity<MainPresenter, MainContract.View> implements MainContract.View {


    @BindView(R.id.vp_main)
    NoScrollViewPager vp_main;
    @BindView(R.id.lucky_text)
    TextView luckyText;
    @BindView(R.id.lucky_image)
    ImageView luckyImage;
    @BindView(R.id.center_image)
    ImageView centerImage;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.wallet_image)
    ImageView walletImage;
    @BindView(R.id.wallet_tex)
    TextView walletTex;

    private VpMainAdapter vpMainAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Keeps one page on each side of the current one alive; with three pages, showing the
        // middle page keeps both others.
        vp_main.setOffscreenPageLimit(1);
        vpMainAdapter = new VpMainAdapter(getSupportFragmentManager());
        vp_main.setAdapter(vpMainAdapter);
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter();
    }

    public static void go() {
        // The two zeros are the enter and exit animation arguments of ActivityUtils.startActivity.
        ActivityUtils.startActivity(MainActivity.class, 0, 0);
    }

    @OnClick({R.id.lucky_click, R.id.center_click, R.id.wallet_click, R.id.switch_channer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lucky_click:
                vp_main.setCurrentItem(0);
                setTable(0);
                break;
            case R.id.center_click:
                vp_main.setCurrentItem(1);
                setTable(1);
                break;
            case R.id.wallet_click:
                vp_main.setCurrentItem(2);
                setTable(2);
                break;
            case R.id.switch_channer:
                switchChanner();
                break;
        }
    }

    /**
     * Index 0, 1 or 2 picks which tab gets its active icon and color000000 text, while the other
     * two get their inactive icon and color888888; any other index changes nothing.
     */
    private void setTable(int index) {
        switch (index) {
            case 0:
                luckyImage.setImageResource(R.mipmap.fb11);
                luckyText.setTextColor(getResources().getColor(R.color.color000000));

                centerImage.setImageResource(R.mipmap.fb22);
                centerText.setTextColor(getResources().getColor(R.color.color888888));

                walletImage.setImageResource(R.mipmap.fb32);
                walletTex.setTextColor(getResources().getColor(R.color.color888888));
                break;
            case 1:
                luckyImage.setImageResource(R.mipmap.fb12);
                luckyText.setTextColor(getResources().getColor(R.color.color888888));

                centerImage.setImageResource(R.mipmap.fb21);
                centerText.setTextColor(getResources().getColor(R.color.color000000));

                walletImage.setImageResource(R.mipmap.fb32);
                walletTex.setTextColor(getResources().getColor(R.color.color888888));
                break;
            case 2:
                luckyImage.setImageResource(R.mipmap.fb12);
                luckyText.setTextColor(getResources().getColor(R.color.color888888));

                centerImage.setImageResource(R.mipmap.fb22);
                centerText.setTextColor(getResources().getColor(R.color.color888888));

                walletImage.setImageResource(R.mipmap.fb31);
                walletTex.setTextColor(getResources().getColor(R.color.color000000));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * WAIT_TIME is the window in milliseconds; TOUCH_TIME holds when the last exit prompt was
     * shown and starts at 0, so the first back press always prompts.
     */
    private static final long WAIT_TIME = 2000l;
    private long TOUCH_TIME = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t shows the toast and stores t; a second press at t+1500 ms
            // exits through onBackPressedSupport, while one at t+2500 ms prompts again and
            // restarts the window.
            if ((System.currentTimeMillis() - TOUCH_TIME) > WAIT_TIME) {
                ToastUtils.showLong("再按一次退出");
                TOUCH_TIME = System.currentTimeMillis();
            } else {
                super.onBackPressedSupport();
            }

            // Returning true consumes the back key, so the framework's default back handling never
            // runs for it; all other keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
