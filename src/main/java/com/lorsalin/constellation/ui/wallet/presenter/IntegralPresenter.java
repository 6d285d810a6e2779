/*
 * Requests a page of integration history for a customer and delivers it to the view as
 * HistoryIntegrationModel objects. getIntegrations enqueues the getIntegrations API call, and the
 * anonymous RequestCallBack parses the reply and calls mView when it finishes. mView must be
 * non-null at call time, since getActivityContext() is read while building the callback.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.HistoryIntegrationModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.wallet.contract.IntegralContract;

import java.util.List;

import retrofit2.Call;

public class IntegralPresenter extends BasePresenter<IntegralContract.View>
    implements IntegralContract.Presenter{
    @Override
    public void getIntegrations(int CustomerId, int offset, int limit) {
        // offset and limit are passed straight through; this class keeps no paging state.
        RetrofitManager.create(ApiService.class).getIntegrations(CustomerId,offset,limit)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        // The view can be detached before the reply comes, hence the guard before
                        // any parsing.
                        if (mView == null) {
                            return;
                        }
                        // Without the TypeToken, Gson would not know the list elements are
                        // HistoryIntegrationModel.
                        List<HistoryIntegrationModel> historyIntegrationModels = GsonUtils.fromJson(response, new TypeToken<List<HistoryIntegrationModel>>() {
                        }.getType());
                        mView.getIntegrationsSuccess(historyIntegrationModels);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        super.onFailure(call,t);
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
