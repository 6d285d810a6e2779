/*
 * Drives the add-bank screen: saving a bank account, requesting a verification code for a phone,
 * and loading pay types, each as one asynchronous Retrofit call. Request bodies are built by
 * turning a model into JSON with Gson, and replies come back on anonymous RequestCallBack
 * subclasses that report to mView. Each callback is constructed with mView.getActivityContext(),
 * so a method called with no view attached fails before any request is sent. Nothing is cached
 * between calls, so they can run in any order.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.CustomerAccountSaveModel;
import com.lorsalin.constellation.bean.PayModle;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.wallet.contract.AddBankContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Presenter for adding a bank account. It sends the same three requests as AddAcountPresenter, and
 * every success callback checks first that the view is still attached.
 */
public class AddBankPresenter extends BasePresenter<AddBankContract.View>
        implements AddBankContract.Presenter{
    @Override
    public void saveMyBankList(int customerId, CustomerAccountSaveModel customerAccountSaveModel) {
        // Gson turns the fields of the save model into JSON keys, so the model's field names are
        // the wire format.
        String tempJson = GsonUtils.toJson(customerAccountSaveModel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),tempJson);
        // customerId is passed to the API as its own argument, not inside the JSON body.
        RetrofitManager.create(ApiService.class).saveMyBankList(customerId,body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // No data is read from the reply; the view is only told that saving
                        // succeeded.
                        mView.saveMyBankListSuccess();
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

    @Override
    public void getVerifCode(String phone) {
        // TempRequest exists only to shape the JSON: phone 12345 becomes {"phone":"12345"}.
        String tempJson = GsonUtils.toJson(new TempRequest(phone));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),tempJson);
        // The verification endpoint gets only this body, with no customer id.
        RetrofitManager.create(ApiService.class).getCheckId(body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.getVerifCodeSuccess();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        super.onFailure(call,t);
                    }

                    @Override
                    public void onEndRefreshAnim() {
                        // The inherited work always runs; only the view call is guarded, since the
                        // view may be gone by now.
                        super.onEndRefreshAnim();
                        if (mView == null) {
                            return;
                        }
                        mView.endRefreshAnimation();
                    }
                });
    }

    @Override
    public void getPayList() {
        RetrofitManager.create(ApiService.class).getPayType()
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // The anonymous TypeToken subclass carries List<PayModle> past erasure. A
                        // parse failure is not caught and leaves onSuc via throws Exception.
                        List<PayModle> payModles = GsonUtils.fromJson(response, new TypeToken<List<PayModle>>() {
                        }.getType());
                        mView.getPayListSuccess(payModles);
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

    /**
     * Private payload type for getVerifCode; renaming its field would rename the JSON key.
     */
    private class TempRequest{
        private String phone;
        public TempRequest(String phone){
            this.phone = phone;
        }
    }
}
