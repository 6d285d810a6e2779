/*
 * Fetches one page of a customer's questions: getMyQuestion passes customer id, offset and limit
 * to the API, parses the reply as a JSON array of MyQuestionModle, hands it to the view and ends
 * the refresh animation when the request finishes.
 */
package com.lorsalin.constellation.ui.server_center.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.MyQuestionModle;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.server_center.contract.MyQuestionContract;

import java.util.List;

import retrofit2.Call;

public class MyQuestionPresenter extends BasePresenter<MyQuestionContract.View> implements MyQuestionContract.Presenter {


    @Override
    public void getMyQuestion(int customerId, int offset, int limit) {

        // offset and limit pass to the server unchanged, so paging is decided by the caller and
        // the server; mView must be attached here because its context is read at once.
        RetrofitManager.create(ApiService.class).getMyQuestion(customerId, offset, limit)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String str_response) throws Exception {
                        List<MyQuestionModle> myQuestionModles = GsonUtils.fromJson(str_response,new TypeToken<List<MyQuestionModle>>() {}.getType());
                        // With no view attached the parsed list is simply dropped.
                        if (mView == null) return;
                        mView.getMyQuestionList(myQuestionModles);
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
