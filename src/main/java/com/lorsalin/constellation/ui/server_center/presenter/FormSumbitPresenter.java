/*
 * Loads the question categories for the submit screen: getDatalist calls getCallCenter, parses the
 * response string as a JSON array of CustomerServiceModle, passes it to the view, and stops the
 * view's refresh animation when the request ends.
 */
package com.lorsalin.constellation.ui.server_center.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.CustomerServiceModle;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.server_center.contract.FormSumbitContract;

import java.util.List;

import retrofit2.Call;

public class FormSumbitPresenter extends BasePresenter<FormSumbitContract.View> implements FormSumbitContract.Presenter {


    @Override
    public void getDatalist() {
        RetrofitManager.create(ApiService.class).getCallCenter()
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String str_response) throws Exception {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds CustomerServiceModle objects rather than plain maps.
                        List<CustomerServiceModle> customerServiceModles = GsonUtils.fromJson(str_response,new TypeToken<List<CustomerServiceModle >>() {}.getType());
                        if (mView == null) return;
                        mView.getDatalistSuccess(customerServiceModles);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void onEndRefreshAnim() {
                        super.onEndRefreshAnim();
                        if (mView == null) return;
                        mView.endRefreshAnimation();
                    }
                });
    }
}
