/*
 * Fetches one customer's data through ApiService.getCustomers and passes it to the SettingContract
 * view. The reply is decoded into a single CustomerWalletModel, mView is checked before each view
 * call, and onEndRefreshAnim ends the view's refresh animation after the base handling.
 */
package com.lorsalin.constellation.ui.main;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.CustomerWalletModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;

import retrofit2.Call;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void getCustomers(int customerId) {
        // customerId goes to getCustomers as given; SettingFragment passes getUserId() on each
        // resume.
        RetrofitManager.create(ApiService.class).getCustomers(customerId).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String data) throws Exception {
                if (mView == null) {
                    return;
                }
                // The reply is one JSON object, so the plain class suffices where the list
                // requests in ConstellationPresenter need a TypeToken.
                CustomerWalletModel wallet = GsonUtils.fromJson(data,
                        CustomerWalletModel.class
                );
                mView.getCustomersSuccess(wallet);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onEndRefreshAnim() {
                super.onEndRefreshAnim();
                if (mView == null) {
                    return;
                }
                mView.endRefreshAnimation();
            }
        });
    }
}
