/*
 * Issues the main screen's network requests and hands the results to the ConstellationContract
 * view. Each method creates ApiService through RetrofitManager and enqueues the call with a
 * RequestCallBack subclass. The reply arrives as a string, is decoded with Gson or JSONObject, and
 * is forwarded to the view. Every callback checks mView before touching it, and each
 * onEndRefreshAnim tells the view to stop its refresh animation. Order and spike calls carry a
 * list position through to the view, and a spike reply yields a spikeNo string of the kind
 * getSpikeResult takes. Two helpers compute a countdown from "HH:mm" strings and format a minute
 * count as "HH:mm".
 */
package com.lorsalin.constellation.ui.main;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.base.BasePresenter;
import com.lorsalin.constellation.bean.BannerListModle;
import com.lorsalin.constellation.bean.MsgModel;
import com.lorsalin.constellation.bean.ProductListViewModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;

import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class ConstellationPresenter extends BasePresenter<ConstellationContract.View> implements ConstellationContract.Presenter {

    /**
     * Requests one page of products: offset and limit go straight to ApiService.productList, and
     * the reply is decoded as a JSON array of ProductListViewModel.
     */
    @Override
    public void getProductList(int offset, int limit) {
        RetrofitManager.create(ApiService.class).productList(offset, limit).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String data) throws Exception {
                // mView is read when the reply arrives, not when the request was sent, so it is
                // checked again here; the same check guards every view call in this class.
                if (mView == null) {
                    return;
                }
                // The anonymous TypeToken subclass keeps the List element type at run time, so
                // Gson builds ProductListViewModel objects; with a raw List it would build generic
                // maps instead.
                List<ProductListViewModel> productList = GsonUtils.fromJson(data,
                        new TypeToken<List<ProductListViewModel>>() {
                        }.getType());
                mView.getProductListSuccess(productList);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
            }

            // Runs the base handling first, then asks the view to end its refresh animation; every
            // request in this class overrides it the same way.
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
    public void productOrder(int prouctId, int customerId, int postion) {
        // The body is Gson's JSON form of TempData, e.g. customerId 42 becomes {"customerId":42};
        // the product id travels separately as the first ProductsOrder argument.
        TempData tempData = new TempData(customerId);
        String tempJson = GsonUtils.toJson(tempData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempJson);
        RetrofitManager.create(ApiService.class).ProductsOrder(prouctId, body).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String data) throws Exception {
                if (mView == null) {
                    return;
                }
                // postion is never sent to the server; it is carried through so the view knows
                // which list row the order belongs to.
                mView.productOrderSuccess(postion);
            }

            // After the base handling of the error message, the view is told the order failed; the
            // list requests do not override onFail and so give the view no failure call.
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mView == null) {
                    return;
                }
                mView.productOrderFail();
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
    public void productSpike(int prouctId, int customerId, int postion) {
        // Same body as productOrder: only customerId is serialized.
        TempData tempData = new TempData(customerId);
        String tempJson = GsonUtils.toJson(tempData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempJson);
        RetrofitManager.create(ApiService.class).ProductsSpike(prouctId, body).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String data) throws Exception {
                if (mView == null) {
                    return;
                }
                // The reply must be a JSON object with a spikeNo key; if the key is missing or
                // data is not an object, JSONObject throws and productSpikeSuccess is not called.
                String spikeNo = new JSONObject(data).getString("spikeNo");
                mView.productSpikeSuccess(postion, spikeNo);
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mView == null) {
                    return;
                }
                mView.productSpikeFail();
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
     * Request body for the order and spike calls; Gson writes the customerId field under its own
     * name, so renaming the field changes the JSON key the server receives.
     */
    private class TempData {
        int customerId;

        public TempData(int mcustomerId) {
            customerId = mcustomerId;
        }

    }

    /**
     * Checks the outcome of a spike: spikeNo is an identifier string such as the one productSpike
     * reads from its reply, and success gives the view productSpikeResult(true, postion).
     */
    @Override
    public void getSpikeResult(int prouctId, int postion, String spikeNo) {
        RetrofitManager.create(ApiService.class).ProductsSpikeResult(prouctId, spikeNo).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String data) throws Exception {
                if (mView == null) {
                    return;
                }
                mView.productSpikeResult(true, postion);
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                if (mView == null) {
                    return;
                }
                // onFail reports false for the same position; onFailure below only runs the base
                // handling and makes no productSpikeResult call.
                mView.productSpikeResult(false, postion);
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
     * Same flow as getProductList, decoding a JSON array of BannerListModle instead.
     */
    @Override
    public void getBannerList(int offset, int limit) {
        RetrofitManager.create(ApiService.class).bannerList(offset, limit).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String data) throws Exception {
                if (mView == null) {
                    return;
                }
                List<BannerListModle> bannerList = GsonUtils.fromJson(data,
                        new TypeToken<List<BannerListModle>>() {
                        }.getType());
                mView.getBannerListSuccess(bannerList);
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
    public void getMsgList(int customerId, int offset, int limit) {
        // Fetches a page of messages for customerId through unReadMsgList and decodes a JSON array
        // of MsgModel.
        RetrofitManager.create(ApiService.class).unReadMsgList(customerId, offset, limit).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String data) throws Exception {
                if (mView == null) {
                    return;
                }
                List<MsgModel> msgList = GsonUtils.fromJson(data,
                        new TypeToken<List<MsgModel>>() {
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
                if (mView == null) {
                    return;
                }
                mView.endRefreshAnimation();
            }
        });
    }

    @Override
    public void noticeMsg(int notice, int customerId) {
        // Sends notice and customerId to ReadMsg; the reply body is ignored and success only
        // triggers noticeMsgSuccess.
        RetrofitManager.create(ApiService.class).ReadMsg(notice, customerId).enqueue(new RequestCallBack(mView.getActivityContext()) {
            @Override
            public void onSuc(String data) throws Exception {
                if (mView == null) {
                    return;
                }
                mView.noticeMsgSuccess();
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
     * Returns -2 once the end time has passed, -1 before the countdown window
     * (or on a parse error), otherwise the remaining countdown in seconds.
     */
    public int compareTime(String start, String end, int costtime) {
        try {
            Calendar calendar = Calendar.getInstance();
            int curH = calendar.get(Calendar.HOUR_OF_DAY);
            int curM = calendar.get(Calendar.MINUTE);
            int curS = calendar.get(Calendar.SECOND);
            String[] mstart = start.split(":");
            int hs = Integer.parseInt(mstart[0]);
            int ms = Integer.parseInt(mstart[1]);
            mstart = end.split(":");
            int he = Integer.parseInt(mstart[0]);
            int me = Integer.parseInt(mstart[1]);
            // All three times are seconds since midnight; start and end carry no seconds, so the
            // end limit falls at hh:mm:00.
            int curTime = curH * 60 * 60 + curM * 60 + curS;
            int endTime = he * 60 * 60 + me * 60;

            // Only a time strictly after end gives -2: with end 12:00, 12:00:01 returns -2 but
            // 12:00:00 falls through.
            int diff = curTime - endTime;
            if (diff > 0) {
                return -2;
            }
            // LeftTime is the moment costtime minutes before start, where the countdown window
            // opens; with start 10:00 and costtime 30 it is 34200, i.e. 09:30.
            int LeftTime = hs * 60 * 60 + ms * 60 - (costtime * 60);
            // UseTime is the seconds elapsed since the window opened; at 09:20:00 it is 33600 -
            // 34200 = -600, so -1 is returned.
            int UseTime = curTime - LeftTime;
            if (UseTime < 0) {
                return -1;
            }
            // Seconds left until start: at 09:45:00 UseTime is 900 and diff is 1800 - 900 = 900;
            // from 10:00 up to end, diff is zero or negative and 0 is returned.
            diff = (costtime * 60) - UseTime;

            if (diff > 0)
                return diff;
            else
                return 0;
        } catch (Exception e) {
            // A null string, a value without ':' or a part that is not a number throws, and -1 is
            // returned just as for a time before the window.
            return -1;
        }
    }

    /**
     * Formats a minute count as zero-padded hours and minutes: 125 gives 02:05 and 600 gives
     * 10:00; hours are not wrapped at 24, so 1500 gives 25:00.
     */
    public String getCurHM(int costtime) {
        int hours = costtime / 60;
        int minutes = costtime % 60;


        return (hours < 10 ? ("0" + hours) : hours) + ":"
                + (minutes < 10 ? ("0" + minutes) : minutes);
    }

}
