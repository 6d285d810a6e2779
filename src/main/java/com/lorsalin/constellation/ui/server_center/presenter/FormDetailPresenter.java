/*
 * Sends a new customer-service question to the server. saveService packs phone, description and
 * picture file number into a JSON body, posts it with the question type through the Retrofit API,
 * and on success tells the view. The callbacks reach the view through the shared mView field and
 * check it for null, since it can be null by the time the response arrives.
 */
package com.lorsalin.constellation.ui.server_center.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.server_center.contract.FormDetailContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class FormDetailPresenter extends BasePresenter<FormDetailContract.View> implements FormDetailContract.Presenter {


    @Override
    public void saveService(int serviceType, String customerPhone, String description, String fileNo) {
        // TempData carries only the three body fields; the service type travels separately as its
        // own argument to saveQuestion.
        TempData tempData = new TempData();
        tempData.setCustomerPhone(customerPhone);
        tempData.setDescription(description);
        tempData.setFileNo(fileNo);

        String tempJson = GsonUtils.toJson(tempData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempJson);

        // mView is read here without a null check, so saveService must only be called while a view
        // is attached.
        RetrofitManager.create(ApiService.class).saveQuestion(serviceType,body)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String str_response) throws Exception {
                        if (mView == null) return;
                        mView.saveServiceSuccess();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void onEndRefreshAnim() {
                        // The parent's end-of-request handling runs first, then the view stops its
                        // refresh animation if it is still attached.
                        super.onEndRefreshAnim();
                        if (mView == null) return;
                        mView.endRefreshAnimation();
                    }
                });
    }

    /**
     * Gson serializes these private fields by name, so the JSON keys are customerPhone,
     * description and fileNo; renaming a field changes the request body the server receives.
     */
    private class TempData {
        private String customerPhone;//客户电话
        private String description;//问题描述
        private String fileNo;//图片文件编号

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFileNo() {
            return fileNo;
        }

        public void setFileNo(String fileNo) {
            this.fileNo = fileNo;
        }
    }
}
