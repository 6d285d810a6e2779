/*
 * Loads a customer's real-name status and updates their display name and emergency phone through
 * the API. Both methods build the request and enqueue it on a Retrofit service from
 * RetrofitManager. An anonymous RequestCallBack forwards the result to the view only while it is
 * still attached. getRealinfo parses the raw response string into RealInfo. updataCustomer sends
 * name and phone together as one JSON object and echoes the same values back to the view on
 * success.
 */
package com.lorsalin.constellation.ui.setting.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.RealInfo;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.setting.contract.SettingContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void getRealinfo(int customerId) {
        RetrofitManager.create(ApiService.class).getRealInfo(customerId).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String str_response) throws Exception {
                if (mView == null) {
                    return;
                }
                // Gson maps the raw response string onto RealInfo; the view decides what to do
                // from the parsed object.
                RealInfo realInfo = GsonUtils.fromJson(str_response, RealInfo.class);
                mView.getRealInfoSuccess(realInfo);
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
     * Both fields are sent together on every call, so a caller changing only one must pass the
     * current value of the other, as SettingActivity does.
     */
    @Override
    public void updataCustomer(int customerId, String name, String emergencyPhone) {
        TempData data = new TempData();
        data.setName(name);
        data.setEmergencyPhone(emergencyPhone);

        String tempJson = GsonUtils.toJson(data);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempJson);
        RetrofitManager.create(ApiService.class).updataUser(customerId, body).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String str_response) throws Exception {
                if (mView == null) {
                    return;
                }
                // The view receives the values it sent rather than values parsed from the
                // response, so the screen shows exactly what was submitted.
                mView.updataCustomerSuccess(name, emergencyPhone);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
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
     * Gson serializes this through its fields by reflection, giving a body with name and
     * emergencyPhone keys; the getters and setters are not what Gson reads.
     */
    private class TempData {
        String name;
        String emergencyPhone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmergencyPhone() {
            return emergencyPhone;
        }

        public void setEmergencyPhone(String emergencyPhone) {
            this.emergencyPhone = emergencyPhone;
        }
    }
}
