/*
 * Submits a customer's real name and ID card number to the server for real-name verification.
 * updataRealName wraps the two strings in a TempRequest and serializes it with Gson into a UTF-8
 * JSON body. It then enqueues the Retrofit call asynchronously. The anonymous RequestCallBack
 * reports success and the end of loading back to the view.
 */
package com.lorsalin.constellation.ui.setting.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.setting.contract.RealAuthContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RealAuthPresenter extends BasePresenter<RealAuthContract.View> implements RealAuthContract.Presenter {


    @Override
    public void updataRealName(int CustomerId, String name, String idCard) {
        TempRequest data = new TempRequest(name, idCard);
        String tempJson = GsonUtils.toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempJson);
        RetrofitManager.create(ApiService.class).updataRealName(CustomerId, body).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String str_response) throws Exception {
                // The response arrives asynchronously, so the view may already be detached; the
                // guard skips the callback instead of dereferencing null.
                if (mView == null) {
                    return;
                }
                mView.updataRealNameSuccess();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onEndRefreshAnim() {
                // Base handling runs first, then the view stops its refresh animation if still
                // attached.
                super.onEndRefreshAnim();
                if (mView == null) {
                    return;
                }
                mView.endRefreshAnimation();
            }
        });
    }

    /**
     * Gson writes these field names as the JSON keys, so renaming name or idCard changes the
     * request body.
     */
    private class TempRequest {

        String name;
        String idCard;

        public TempRequest(String name, String idCard) {
            this.name = name;
            this.idCard = idCard;
        }

    }
}
