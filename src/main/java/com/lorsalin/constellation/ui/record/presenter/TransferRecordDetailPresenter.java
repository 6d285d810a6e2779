/*
 * Backs the transfer detail screen with two requests. One loads a single record by customer and
 * product ids into a TransferRecordDetailModle; the other confirms an order by posting the trade
 * password as a JSON body. Both enqueue a RequestCallBack built from the view's activity context,
 * so a view must be attached when either is called. Replies are dropped while mView is null,
 * failures reach only the base callback, and the end of the refresh animation is passed on to the
 * view.
 */
package com.lorsalin.constellation.ui.record.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.TransferRecordDetailModle;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.record.contract.TransferRecordDetailContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class TransferRecordDetailPresenter extends BasePresenter<TransferRecordDetailContract.View> implements TransferRecordDetailContract.Presenter{

    @Override
    public void getTransDetail(int CustomerId, int customerProductId) {
        // The two ids go to getTransferDetail in the same order; the reply is parsed as one
        // object, not a list.
        RetrofitManager.create(ApiService.class)
                .getTransferDetail(CustomerId, customerProductId)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        TransferRecordDetailModle transferRecordDetailModle = GsonUtils.fromJson(data, TransferRecordDetailModle.class);
                        if (mView == null) {
                            return;
                        }
                        mView.getTransDetailSuccess(transferRecordDetailModle);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Only the base handling runs; the view has no failure callback here.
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
    public void confirmOrder(String orderNo, String tradePassword) {
        // Unlike the adopt payment, this body holds only tradePassword, and orderNo goes to
        // transferPay as its own argument; confirmOrder("T5", "123456") sends
        // {"tradePassword":"123456"} for order T5.
        TempData data = new TempData();
        data.setTradePassword(tradePassword);

        String dataJson = GsonUtils.toJson(data);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson);
        RetrofitManager.create(ApiService.class)
                .transferPay(orderNo, requestBody)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        // The reply text is unused; arriving here is the success signal for
                        // confirmOrderSuccess.
                        if (mView == null) {
                            return;
                        }
                        mView.confirmOrderSuccess();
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

    // JSON body of the confirm request
    private class TempData {
        /**
         * Gson writes this field under its own name, so renaming it changes the JSON key sent with
         * the confirmation.
         */
        private String tradePassword;

        public String getTradePassword() {
            return tradePassword;
        }

        public void setTradePassword(String tradePassword) {
            this.tradePassword = tradePassword;
        }
    }
}
