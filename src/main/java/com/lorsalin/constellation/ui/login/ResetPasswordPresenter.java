/*
 * Sends the password-reset and verification-code requests for ResetPasswordContract.View and
 * reports success through mView. Both methods turn their input into JSON, send it through a
 * Retrofit ApiService proxy with enqueue, and handle the reply asynchronously in a
 * RequestCallBack. That callback checks mView for null again before using the view, because the
 * screen may close while a request is running.
 */
package com.lorsalin.constellation.ui.login;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.CustomerPasswordModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * @Description: 重置密码
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {
    @Override
    public void resetPassword(CustomerPasswordModel modle) {
        // In the activity shown, the model comes already filled by check, so the phone, code and
        // password are sent as one JSON object.
        final String temJson = GsonUtils.toJson(modle);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), temJson);
        RetrofitManager.create(ApiService.class)
                .getResetpassword(0, body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String json) throws Exception {
                        // The reply can arrive after the view has detached, so success is dropped
                        // rather than sent to a null view.
                        if (mView == null) {
                            return;
                        }
                        mView.resetPasswordSuccess();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void onEndRefreshAnim() {
                        // The base end-of-request work runs before the view check, so it still
                        // happens when the view is gone.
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
        // Builds the same request as LoginPresenter.getVerifCode: the phone is sent to getCheckId
        // under the key phone.
        TempRequest data = new TempRequest(phone);
        final String temJson = GsonUtils.toJson(data);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), temJson);
        RetrofitManager.create(ApiService.class)
                .getCheckId(body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String json) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.getVerifCodeSuccess();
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

    /**
     * Used only as the JSON shape for the code request; Gson reads its private field by
     * reflection.
     */
    private class TempRequest {
        private String phone;

        public TempRequest(String phone) {
            this.phone = phone;
        }
    }
}
