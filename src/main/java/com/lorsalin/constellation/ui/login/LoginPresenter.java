/*
 * Sends the login screen's four network requests (phone registration, phone login,
 * verification-code request and picture-code fetch) and reports each result to the
 * LoginContract.View held in mView. Three of them turn their argument into JSON with GsonUtils and
 * wrap it in an OkHttp request body; the picture-code request sends no body. Each call is queued
 * asynchronously through a Retrofit ApiService proxy, so results arrive later in a
 * RequestCallBack. That callback's onSuc and onEndRefreshAnim check mView for null again, because
 * the view may detach while the request is running.
 */
package com.lorsalin.constellation.ui.login;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.PictureCodeModle;
import com.lorsalin.constellation.bean.UserInfo;
import com.lorsalin.constellation.bean.UserLogin;
import com.lorsalin.constellation.bean.UserRegister;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * @Description: 登录 presenter
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void userRegiser(final UserRegister data) {
        // The UserRegister object becomes the JSON request body, and the media type labels it as
        // UTF-8 JSON.
        final String temJson = GsonUtils.toJson(data);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), temJson);
        // A new ApiService proxy is created for each call; enqueue returns at once, so this method
        // reports nothing itself and all results come through the callback.
        RetrofitManager.create(ApiService.class)
                .phoneRegin(body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String json) throws Exception {
                        // The callback can run after the view has detached; without this check the
                        // success call would go to a null view.
                        if (mView == null) {
                            return;
                        }
                        mView.userRegiserSuccess();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void onEndRefreshAnim() {
                        // super runs first so the base callback's end-of-request work happens even
                        // when the view is gone; only then is the view told to stop its loading
                        // animation.
                        super.onEndRefreshAnim();
                        if (mView == null) {
                            return;
                        }
                        mView.endRefreshAnimation();
                    }
                });
    }

    @Override
    public void userLogin(final UserLogin data) {
        final String temJson = GsonUtils.toJson(data);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), temJson);
        RetrofitManager.create(ApiService.class)
                .phoneLogin(body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String json) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // The login response body is parsed directly into UserInfo and passed to
                        // the view, whereas registration ignores the response body.
                        UserInfo userInfo = GsonUtils.fromJson(json, UserInfo.class);
                        mView.userLoginSuccess(userInfo);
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

    @Override
    public void getVerifCode(String phone) {
        // TempRequest shapes the JSON body so the phone goes under the key phone, e.g.
        // {"phone":"123"}.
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

    @Override
    public void getPictureCode() {

        // Unlike the other three requests, pictureCode takes no request body.
        RetrofitManager.create(ApiService.class)
                .pictureCode()
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String json) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // The raw response is parsed into PictureCodeModle before it reaches the
                        // view, so the view never handles JSON.
                        PictureCodeModle pictureCode = GsonUtils.fromJson(json, PictureCodeModle.class);
                        mView.getPictureCodeSuccess(pictureCode);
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
     * Used only as the JSON shape for the code request; Gson reads the private field by
     * reflection, so it needs no getter.
     */
    private class TempRequest {
        private String phone;

        public TempRequest(String phone) {
            this.phone = phone;
        }
    }
}
