/*
 * Loads a page of profit history from the getprofit endpoint and passes HistoryProfitModel objects
 * to the view. getIntegrations enqueues the getprofit call, and the callback parses the reply and
 * reports through mView. mView must be non-null at call time because its activity context is read
 * immediately.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.HistoryProfitModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.wallet.contract.RecommendedIncomeContract;

import java.util.List;

import retrofit2.Call;

public class RecommendedIncomePresenter extends BasePresenter<RecommendedIncomeContract.View>
        implements RecommendedIncomeContract.Presenter{
    @Override
    public void getIntegrations(int CustomerId, int offset, int limit) {
        // The paging values are forwarded as given; negative or zero values are not rejected here.
        RetrofitManager.create(ApiService.class).getprofit(CustomerId,offset,limit)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        // If mView has become null, the reply is dropped unparsed.
                        if (mView == null) {
                            return;
                        }
                        // Gson needs the TypeToken to build HistoryProfitModel elements instead of
                        // generic maps.
                        List<HistoryProfitModel> historyProfitModels = GsonUtils.fromJson(response, new TypeToken<List<HistoryProfitModel>>() {
                        }.getType());
                        mView.getIntegrationsSuccess(historyProfitModels);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        super.onFailure(call,t);
                    }

                    @Override
                    public void onEndRefreshAnim() {
                        super.onEndRefreshAnim();
                        // Only the view call is guarded; the base class work in super runs
                        // regardless.
                        if (mView == null) {
                            return;
                        }
                        mView.endRefreshAnimation();
                    }
                });
    }
}
