/*
 * Loads one page of profit history for a customer and passes it to the view. getIntegrations
 * starts the getContractsprofit request asynchronously. Its RequestCallBack later parses the reply
 * and reports through mView, the view field shared via BasePresenter. mView must be set when
 * getIntegrations runs, because the callback's constructor calls mView.getActivityContext() at
 * once.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.HistoryProfitModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.wallet.contract.AccumulatedIncomeContract;

import java.util.List;

import retrofit2.Call;

public class AccumulatedIncomePresenter extends BasePresenter<AccumulatedIncomeContract.View>
        implements AccumulatedIncomeContract.Presenter{
    @Override
    public void getIntegrations(int CustomerId, int offset, int limit) {
        // offset and limit are forwarded unchanged, with no range check.
        RetrofitManager.create(ApiService.class).getContractsprofit(CustomerId,offset,limit)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        // mView may be null by the time the reply arrives, so the success path
                        // stops here instead of dereferencing it.
                        if (mView == null) {
                            return;
                        }
                        // The TypeToken keeps the List element type at runtime so Gson can build
                        // HistoryProfitModel objects. Parse errors are not caught and leave
                        // through the throws clause.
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
                        if (mView == null) {
                            return;
                        }
                        mView.endRefreshAnimation();
                    }
                });
    }
}
