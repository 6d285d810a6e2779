/*
 * Runs the same verification-code and password-update pattern as UpdataUserPasswordPresenter but
 * sends the update through the service's updataSeccondPassword method. getVerifCode posts the
 * phone number to getCheckId. updataPassword posts phone, code and new password, keyed by customer
 * id. Both serialize small inner classes to UTF-8 JSON with Gson before enqueuing asynchronously.
 * Callbacks touch the view only while it is still attached, so a response arriving after the
 * screen is gone does nothing beyond the base handling.
 */
package com.lorsalin.constellation.ui.setting.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.setting.contract.UpdataUserSecondPasswordContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 修改二级密码
 */
public class UpdataUserSendPasswordPresenter extends BasePresenter<UpdataUserSecondPasswordContract.View>
        implements UpdataUserSecondPasswordContract.Presenter {


    @Override
    public void updataPassword(int CustomerId, String phone, String verificationCode, String password) {

        TempData tempData = new TempData(phone, verificationCode, password);
        String tempJson = GsonUtils.toJson(tempData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempJson);
        // Only the service method differs from UpdataUserPasswordPresenter; the body layout and
        // the success callback match it.
        RetrofitManager.create(ApiService.class).updataSeccondPassword(CustomerId, body).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String str_response) throws Exception {
                if (mView == null) {
                    return;
                }
                mView.updataPasswordSuccess();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onEndRefreshAnim() {
                // super runs first so its shared handling still happens when the view is already
                // gone.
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

        TempRequest data = new TempRequest(phone);
        String tempJson = GsonUtils.toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempJson);
        // The code request is the same getCheckId call with only the phone, so nothing in it marks
        // the code as meant for this screen.
        RetrofitManager.create(ApiService.class).getCheckId(body).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String str_response) throws Exception {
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
     * Field names become JSON keys: phone, verificationCode and password.
     */
    private class TempData {

        String phone;
        String verificationCode;
        String password;

        public TempData(String phone, String verificationCode, String password) {
            this.phone = phone;
            this.verificationCode = verificationCode;
            this.password = password;
        }
    }

    private class TempRequest {
        public TempRequest(String phone) {
            this.phone = phone;
        }

        private String phone;
    }

}
