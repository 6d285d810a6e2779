/*
 * Loads the data for the adopt list screen: one page of adopt records for a customer and status,
 * and the list of status tabs. Each method builds the API service through RetrofitManager and
 * enqueues the call with a RequestCallBack tied to the view's activity context. It then parses the
 * String reply with Gson into a typed list and passes that list to the view. Replies that arrive
 * while mView is null are dropped, and each call also forwards the end of the refresh animation to
 * the view.
 */
package com.lorsalin.constellation.ui.record.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.AdoptModel;
import com.lorsalin.constellation.bean.TypeStateModle;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.record.contract.AdoptContract;

import java.util.List;

import retrofit2.Call;

public class AdoptPresenter extends BasePresenter<AdoptContract.View> implements AdoptContract.Presenter{
    @Override
    public void getAdopt(int CustomerId,int Status,int offset, int limit) {
        // All four ints go unchanged to the service's getAdopt, in the same order; the view must
        // be attached now, because its activity context is read at enqueue time.
        RetrofitManager.create(ApiService.class)
                .getAdopt(CustomerId,Status,offset,limit)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        // The anonymous TypeToken subclass keeps the element type List<AdoptModel>
                        // at runtime, which a plain List.class would lose to erasure, leaving Gson
                        // to build untyped maps.
                        List<AdoptModel> modleList = GsonUtils.fromJson(data, new TypeToken<List<AdoptModel>>() {
                        }.getType());
                        if (mView == null) {
                            return;
                        }
                        mView.getAdoptSuccess(modleList);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // No view callback runs on failure; only the base handling does.
                        super.onFailure(call, t);
                    }

                    @Override
                    public void onEndRefreshAnim() {
                        // Base handling comes first, then the view's animation stop, skipped when
                        // no view is attached.
                        super.onEndRefreshAnim();
                        if (mView == null) {
                            return;
                        }
                        mView.endRefreshAnimation();
                    }
                });
    }

    @Override
    public void getAdoptTable() {
        RetrofitManager.create(ApiService.class)
                .getAdoptTable()
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        // Same TypeToken pattern for the tab entries, which reach the view through
                        // getAdoptTableSuccess rather than getAdoptSuccess.
                        List<TypeStateModle> modleList = GsonUtils.fromJson(data, new TypeToken<List<TypeStateModle>>() {
                        }.getType());
                        if (mView == null) {
                            return;
                        }
                        mView.getAdoptTableSuccess(modleList);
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
