/*
 * Fetches message pages from ApiService and delivers them to the view. Both overloads make the
 * same asynchronous request and differ only in whether a notification type is sent. Each response
 * string is parsed as a JSON list of MsgModel and passed to getMsgListSuccess. The callback's
 * refresh-end hook tells the view to stop its refresh animation.
 */
package com.lorsalin.constellation.ui.msg.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.MsgModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.msg.contract.MsgRecordContract;

import java.util.List;

import retrofit2.Call;

/**
 *
 * 消息列表presenter
 */

public class MsgRecordPresenter extends BasePresenter<MsgRecordContract.View> implements MsgRecordContract.Presenter {

    @Override
    public void getMsgList(int offset, int limit) {
        // The view's activity context is read when the call is made, so mView must be set before
        // this runs; offset and limit are passed through unchanged.
        RetrofitManager.create(ApiService.class).getMsgList( offset, limit).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String str_response) throws Exception {
                // Skips parsing and delivery when the view is null by the time the response
                // arrives.
                if (mView == null) return;
                // The TypeToken keeps the generic element type, so Gson builds MsgModel objects
                // rather than untyped maps.
                List<MsgModel> msgList = GsonUtils.fromJson(str_response, new TypeToken<List<MsgModel>>() {
                }.getType());
                mView.getMsgListSuccess(msgList);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);

            }

            // Runs the base handling first, then stops the view's refresh animation unless the
            // view is null.
            @Override
            public void onEndRefreshAnim() {
                super.onEndRefreshAnim();
                if (mView == null) return;
                mView.endRefreshAnimation();
            }
        });

    }

    @Override
    public void getMsgList(int NotificationType, int offset, int limit) {
        // Same flow as the untyped overload, with NotificationType sent as an extra request
        // parameter.
        RetrofitManager.create(ApiService.class).getMsgList(NotificationType, offset, limit).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String str_response) throws Exception {
                if (mView == null) return;
                List<MsgModel> msgList = GsonUtils.fromJson(str_response, new TypeToken<List<MsgModel>>() {
                }.getType());
                mView.getMsgListSuccess(msgList);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);

            }

            @Override
            public void onEndRefreshAnim() {
                super.onEndRefreshAnim();
                if (mView == null) return;
                mView.endRefreshAnimation();
            }
        });

    }
}
