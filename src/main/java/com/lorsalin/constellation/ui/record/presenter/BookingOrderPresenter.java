/*
 * Fetches one page of a customer's booking orders and hands the parsed list to the booking order
 * view. The request is enqueued with a RequestCallBack built from the view's activity context, so
 * a view must be attached when getBookOrders is called. The reply is parsed with Gson and dropped
 * if mView is null by then. Failure goes only to the base callback, and the end of the refresh
 * animation is passed on to the view.
 */
package com.lorsalin.constellation.ui.record.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.BookingOrderModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.record.contract.BookingOrderContract;

import java.util.List;

import retrofit2.Call;

public class BookingOrderPresenter extends BasePresenter<BookingOrderContract.View> implements BookingOrderContract.Presenter{
    @Override
    public void getBookOrders(int CustomerId,int offset, int limit) {
        RetrofitManager.create(ApiService.class)
                .getBookOrder(CustomerId,offset, limit)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        // The TypeToken subclass keeps the List<BookingOrderModel> element type
                        // for Gson at runtime.
                        List<BookingOrderModel> bookingOrderModelList = GsonUtils.fromJson(data, new TypeToken<List<BookingOrderModel>>() {
                        }.getType());
                        if (mView == null) {
                            return;
                        }
                        mView.getBookOrderSuccess(bookingOrderModelList);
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
}
