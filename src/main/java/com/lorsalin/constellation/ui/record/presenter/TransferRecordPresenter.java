/*
 * Loads the data for the transfer record screen: one page of a customer's transfer records
 * filtered by transfer status, and the list of status tabs. Each method builds the API service
 * through RetrofitManager and enqueues the call with a RequestCallBack tied to the view's activity
 * context. It parses the String reply with Gson into a typed list and hands it to the matching
 * view callback. A reply is dropped while mView is null, failure reaches only the base callback,
 * and the end of the refresh animation is passed on to the view.
 */
package com.lorsalin.constellation.ui.record.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.TransferRecordModel;
import com.lorsalin.constellation.bean.TypeStateModle;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.record.contract.TransferRecordContract;

import java.util.List;

import retrofit2.Call;

public class TransferRecordPresenter extends BasePresenter<TransferRecordContract.View> implements TransferRecordContract.Presenter{
    @Override
    public void getTrans(int CustomerId, int transferStatus,int offset, int limit) {
        // transferStatus and the paging values go unchanged to getTransfer; the view's activity
        // context is read at enqueue time, so a view must be attached when this is called.
        RetrofitManager.create(ApiService.class)
                .getTransfer(CustomerId, transferStatus, offset, limit)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        // The anonymous TypeToken subclass keeps the List<TransferRecordModel>
                        // element type, which erasure would otherwise drop, so Gson builds typed
                        // records.
                        List<TransferRecordModel> transferRecordModelList = GsonUtils.fromJson(data, new TypeToken<List<TransferRecordModel>>() {
                        }.getType());
                        if (mView == null) {
                            return;
                        }
                        mView.getTransSuccess(transferRecordModelList);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // No view callback runs on failure; only the base handling does.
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

    @Override
    public void getTransferTable() {
        // The tab entries come from getTransferTab and are parsed into the same TypeStateModle
        // type that the adopt tabs use.
        RetrofitManager.create(ApiService.class)
                .getTransferTab()
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        // The list reaches the view through getTransferTableSuccess, separate from
                        // the record list callback.
                        List<TypeStateModle> modleList = GsonUtils.fromJson(data, new TypeToken<List<TypeStateModle>>() {
                        }.getType());
                        if (mView == null) {
                            return;
                        }
                        mView.getTransferTableSuccess(modleList);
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
