/*
 * Sells profit through the putprofit request and loads the exchange options for the screen.
 * putProfit packs the amount, trade password and exchange type into a TempData object and sends it
 * as JSON along with the customer id. It tells the view when the request succeeds. getExchangeList
 * parses its reply into ExchangeModle objects. Both calls are asynchronous and report through
 * mView, which must be attached when either method starts because the callback reads its activity
 * context right away.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.ExchangeModle;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.wallet.contract.AssetSaleContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class AssetSalePresenter extends BasePresenter<AssetSaleContract.View>
        implements AssetSaleContract.Presenter{
    @Override
    public void putProfit(int CustomerId, double profitAmount, String tradePassword,String exchangeType) {
        // TempData fixes the JSON keys: for 10.5, "pw" and "A" the body is
        // {"profitAmount":10.5,"tradePassword":"pw","exchangeType":"A"}. The amount is sent as
        // given, with no rounding or range check.
        String tempJson = GsonUtils.toJson(new TempData(profitAmount,tradePassword,exchangeType));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),tempJson);
        RetrofitManager.create(ApiService.class).putprofit(CustomerId,body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // Success carries no data back; the view only learns that the request
                        // succeeded.
                        mView.putProfitSuccess();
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
    public void getExchangeList() {
        RetrofitManager.create(ApiService.class).getExchange()
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // The TypeToken keeps the element type; a JSON null reply hands the view
                        // null rather than an empty list.
                        List<ExchangeModle> exchangeModles = GsonUtils.fromJson(response, new TypeToken<List<ExchangeModle>>() {
                        }.getType());
                        mView.getExchangeListSuccess(exchangeModles);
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
     * Payload holder for putProfit; Gson reads its three fields by name, so they are the request's
     * keys.
     */
    private class TempData{
        double profitAmount;
        String tradePassword;
        String exchangeType;
        public TempData(double profitAmount,String tradePassword,String exchangeType){
            this.profitAmount = profitAmount;
            this.tradePassword = tradePassword;
            this.exchangeType = exchangeType;
        }
    }
}
