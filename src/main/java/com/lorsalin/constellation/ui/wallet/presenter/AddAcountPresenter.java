/*
 * Backs the add-account screen with three independent asynchronous requests: saving an account,
 * asking for a verification code, and loading the pay-type list. Where a request needs a body, the
 * method turns its input into JSON with Gson, enqueues the call, and lets an anonymous
 * RequestCallBack report success through mView. All three read mView.getActivityContext() when
 * building the callback, so they must be called while a view is attached. The methods share no
 * state besides mView and need no calling order.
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
import com.lorsalin.constellation.ui.wallet.contract.AddAcountContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class AddAcountPresenter extends BasePresenter<AddAcountContract.View>
        implements AddAcountContract.Presenter{
    @Override
    public void saveMyBankList(int customerId, CustomerAccountSaveModel customerAccountSaveModel) {
        // The whole CustomerAccountSaveModel becomes the JSON body, and Gson takes the keys from
        // its field names.
        String tempJson = GsonUtils.toJson(customerAccountSaveModel);
        // The media type marks the body as UTF-8 JSON; every method here that sends a body builds
        // the same header.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),tempJson);
        RetrofitManager.create(ApiService.class).saveMyBankList(customerId,body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        // The reply can land after the view is gone; returning here keeps
                        // saveMyBankListSuccess from being called on a null view.
                        if (mView == null) {
                            return;
                        }
                        // The response text is ignored; reaching onSuc alone counts as success.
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
        // Wrapping the phone in TempRequest yields a one-key object, for example {"phone":"12345"}
        // for phone 12345.
        String tempJson = GsonUtils.toJson(new TempRequest(phone));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),tempJson);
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
                        // super.onEndRefreshAnim() runs before the null check, so the base
                        // behaviour happens even when the view is gone.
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
                        // Gson needs the TypeToken to know the list holds PayModle objects; a JSON
                        // null body gives the view a null list.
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
     * Exists only to give the verification request its JSON shape; the field name phone is the key
     * sent.
     */
    private class TempRequest{
        private String phone;
        public TempRequest(String phone){
            this.phone = phone;
        }
    }
}
