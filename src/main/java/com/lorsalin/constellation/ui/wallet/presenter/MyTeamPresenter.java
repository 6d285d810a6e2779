/*
 * Fetches one page of a customer's team members and passes them to the view as MyTeamModel
 * objects. getMyTeamList enqueues the getMyTeam call, and the anonymous callback parses the result
 * and delivers it through mView, which must be set when the method is called.
 */
package com.lorsalin.constellation.ui.wallet.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.MyTeamModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.wallet.contract.MyTeamContract;

import java.util.List;

import retrofit2.Call;

public class MyTeamPresenter extends BasePresenter<MyTeamContract.View>
    implements MyTeamContract.Presenter{
    @Override
    public void getMyTeamList(int customerId, int offset, int limit) {
        // offset and limit go to the server unchanged; this class tracks no page position.
        RetrofitManager.create(ApiService.class).getMyTeam(customerId,offset,limit)
                .enqueue(new RequestCallBack(mView.getActivityContext()) {
                    @Override
                    public void onSuc(String response) throws Exception {
                        // The check protects against the view going away while the request is in
                        // flight.
                        if (mView == null) {
                            return;
                        }
                        // The TypeToken keeps the element type so each entry becomes a
                        // MyTeamModel.
                        List<MyTeamModel> myTeamModels = GsonUtils.fromJson(response, new TypeToken<List<MyTeamModel>>() {
                        }.getType());
                        mView.getMyTeamListSuccess(myTeamModels);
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
}
