/*
 * Drives the adopt detail screen by sending two requests through the API service built by
 * RetrofitManager and routing the replies to the attached view. getAdoptDetail parses the reply
 * into one AdoptDetalModel, while payAdop posts a JSON body built from a private holder and only
 * signals success, without reading the reply text. Both callbacks skip the view once mView is
 * null, so a late reply is dropped, and both pass the end of the refresh animation on to the view
 * after the base handling. The view's activity context is read when each request starts.
 */
package com.lorsalin.constellation.ui.record.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.AdoptDetalModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.record.contract.AdoptDetailContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class AdoptDetailPresenter extends BasePresenter<AdoptDetailContract.View> implements AdoptDetailContract.Presenter{
    @Override
    public void getAdoptDetail(String orderNo) {
        RetrofitManager.create(ApiService.class)
                .getAdoptDetal(orderNo)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        // The reply arrives as a String and is parsed into a single object, not a
                        // list; parsing runs before the view check below.
                        AdoptDetalModel adoptDetalModel = GsonUtils.fromJson(data, AdoptDetalModel.class);
                        // With no view attached, the parsed result is dropped instead of
                        // delivered.
                        if (mView == null) {
                            return;
                        }
                        mView.getAdopDetailSuccess(adoptDetalModel);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Only the base handling runs; the view gets no failure callback of its
                        // own here.
                        super.onFailure(call, t);

                    }

                    @Override
                    public void onEndRefreshAnim() {
                        // The base handling runs first, then the view stops its own animation,
                        // guarded by the same null check.
                        super.onEndRefreshAnim();
                        if (mView == null) {
                            return;
                        }
                        mView.endRefreshAnimation();
                    }
                });
    }

    @Override
    public void payAdop(String orderNo, String tradePassword, String fileNo) {
        // Only fileNo and tradePassword go into the body; orderNo travels as a separate argument
        // to adopPay.
        TempData data = new TempData();
        data.setFileNo(fileNo);
        data.setTradePassword(tradePassword);

        String dataJson = GsonUtils.toJson(data);

        // Example: payAdop("A7", "123456", "F2") sends the body
        // {"fileNo":"F2","tradePassword":"123456"} for order A7, with a JSON UTF-8 content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson);
        RetrofitManager.create(ApiService.class)
                .adopPay(orderNo, requestBody)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        // The reply text is not read; reaching onSuc is the whole success signal.
                        if (mView == null) {
                            return;
                        }
                        mView.adopDetailPaySuccess();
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

    // JSON body of the payment request
    private class TempData {
        /**
         * Gson writes fields under their own names, so renaming fileNo or tradePassword changes
         * the JSON keys sent in the payment body.
         */
        private String fileNo;
        private String tradePassword;

        public String getTradePassword() {
            return tradePassword;
        }

        public void setTradePassword(String tradePassword) {
            this.tradePassword = tradePassword;
        }

        public String getFileNo() {
            return fileNo;
        }

        public void setFileNo(String fileNo) {
            this.fileNo = fileNo;
        }
    }
}
