/*
 * Transfers integration points to a target given by phone number. integrationTransfer wraps the
 * phone and count in TempData, sends it as a JSON body together with customerId, and reports
 * success through mView. The view must be attached when the method is called, because the callback
 * reads its activity context at construction.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.wallet.contract.IntegralTransferContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class IntegralTransferPresenter extends BasePresenter<IntegralTransferContract.View>
        implements IntegralTransferContract.Presenter{
    @Override
    public void integrationTransfer(int customerId,String transferPhone,int integrationCount) {
        // The constructor takes the phone first, then the count, matching the method's own
        // parameters. For phone 12345 and count 5, the body holds integrationCount 5 and
        // transferPhone "12345".
        String tempJson = GsonUtils.toJson(new TempData(transferPhone,integrationCount));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),tempJson);
        RetrofitManager.create(ApiService.class).integrationTransfer(customerId,body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // The reply body is not read; success is signalled with no data.
                        mView.integrationTransferSuccess();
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
     * Its field names become the JSON keys, so renaming them changes the request.
     */
    private class TempData{
        int integrationCount;
        String transferPhone;
        public TempData(String transferPhone,int integrationCount){
            this.integrationCount = integrationCount;
            this.transferPhone = transferPhone;
        }
    }
}
