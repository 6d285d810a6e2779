/*
 * Loads and saves a customer's list of bank accounts. getMyBankList fetches the list and hands
 * parsed CustomerAccountModel objects to the view. saveMyBankList sends a whole list back as one
 * JSON array. Both calls are asynchronous and report through mView, which must be attached when a
 * method is called because the callback reads getActivityContext() at once. The two calls share no
 * state, so a save does not refresh the loaded list by itself.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.CustomerAccountModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.wallet.contract.MyBankContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class MyBankPresenter extends BasePresenter<MyBankContract.View>
    implements MyBankContract.Presenter{
    @Override
    public void getMyBankList(int customerId) {
        RetrofitManager.create(ApiService.class).getMyBankList(customerId)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        // The reply may arrive after the view is detached; the guard drops it
                        // before parsing.
                        if (mView == null) {return;}
                        // The TypeToken preserves the List<CustomerAccountModel> type; a parse
                        // error propagates out of onSuc.
                        List<CustomerAccountModel> customerAccountModels = GsonUtils.fromJson(response, new TypeToken<List<CustomerAccountModel>>() {
                        }.getType());
                        mView.getMyBankListSuccess(customerAccountModels);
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
    public void saveMyBankList(int customerId, List<CustomerAccountModel> modleList) {
        // The list itself is serialised, so the body is a JSON array: two accounts give
        // [{...},{...}] and an empty list gives [].
        String tempJson = GsonUtils.toJson(modleList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),tempJson);
        RetrofitManager.create(ApiService.class).saveMyBankList(customerId,body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        if (mView == null) {return;}
                        // Nothing is parsed from the reply; the view just hears that the save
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
}
