/*
 * Splash screen: after a three-second delay it reads the saved login token and opens the login
 * screen or the main screen, finishing itself either way. The delayed check runs on a Handler that
 * onDestroy clears.
 */
package com.lorsalin.constellation.ui.start;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.ui.login.LoginActivity;
import com.lorsalin.constellation.ui.main.MainActivity;

public class StartPageActivity extends BaseActivity<StartPagePresenter,StartPageContract.View> implements StartPageContract.View {
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_page;
    }

    @Override
    protected void initView() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String token = SPUtils.getInstance("UserDataInfoDb").getString("token");
                // TextUtils.isEmpty treats both null and an empty string as no token, so either
                // case goes to login.
                if(TextUtils.isEmpty(token)){
                    LoginActivity.go();
                    finish();
                }else{
                    MainActivity.go();
                    finish();
                }
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so leaving within the three
        // seconds cancels the navigation.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected StartPagePresenter getPresenter() {
        return new StartPagePresenter();
    }
}
