/*
 * Unwraps the server's JSON envelope for Retrofit string calls. Status 200 hands the result field
 * to onSuc, other statuses go to onCode, and transport failures go to onNetError. Subclasses
 * implement onSuc and may override onEndRefreshAnim, which runs at the end of each response or
 * failure.
 */
package com.lorsalin.constellation.http;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.constant.UserDataInfoDb;
import com.lorsalin.constellation.ui.login.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 成功方法中追加其他处理
 * 失败的方法中追加其他处理
 */

public abstract class RequestCallBack implements Callback<String> {
    private Context context;

    public RequestCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            String result = response.body();
            // Retrofit leaves body() null for non-2xx replies, so HTTP errors land here too.
            // Online, they only end the animation, with neither onSuc nor onFail called. Offline,
            // they become onFailure, which ends the animation a second time.
            if (StringUtils.isEmpty(result)) {
                if(NetworkUtils.isConnected()) {
                    onEndRefreshAnim();
                }else{
                    onEndRefreshAnim();
                    onFailure(call, new HttpException(response));
                }
                return;
            }

            JSONObject resultO = new JSONObject(result);
            int status = resultO.getInt("status");
            if (status == 200) {
                //成功
                if (resultO.has("result")) {
                    // result is passed on as text: arrays and objects are re-serialized and
                    // strings are passed as they are. A number, boolean or JSON null matches no
                    // branch, so onSuc is not called.
                    Object data = resultO.get("result");
                    if (data instanceof JSONArray) {
                        JSONArray dataA = (JSONArray) data;
                        onSuc(dataA.toString());
                    } else if (data instanceof JSONObject) {
                        JSONObject dataO = (JSONObject) data;
                        onSuc(dataO.toString());
                    } else if (data instanceof String) {
                        onSuc((String) data);
                    }
                }else{//json 中可能就没返回值
                    onSuc("");
                }
            }else {
                //失败等
                String message = resultO.getString("message");
                // A missing message field throws here and ends in the catch below, which toasts
                // the JSON exception text instead.
                onCode(status,message);
            }
            onEndRefreshAnim();
        } catch (Exception e) {
            // Catches JSON errors and anything thrown by onSuc, showing the exception message as a
            // long toast.
            onEndRefreshAnim();
            ToastUtils.showLong(e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (t instanceof HttpException) {
            //网络异常
            onNetError();
        } else {
            onNetError();
        }
        onEndRefreshAnim();
    }

    /**
     * 不用子类实现,直接实现本方法
     */
    public void onCode(int code, String message){
        // This is the envelope status, not the HTTP code. {"status":401} clears the token and
        // opens login, and {"status":500,"message":"busy"} toasts "busy" through onFail.
        if (code == 401) {
            SPUtils.getInstance(UserDataInfoDb.FILE_NAME).put(UserDataInfoDb.TOKEN,"");
            ToastUtils.showLong("登录已失效，请重新登录");
            // NEW_TASK is required when context is not an Activity, and CLEAR_TASK clears that
            // task before LoginActivity starts.
            Intent intent = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }else if(code == 10404){//10404:未实名认证

        }else{//弹窗信息
            onFail(message);
        }

    }

    /**
     * 不用子类实现,直接实现本方法
     */
    public void onNetError() {
        ToastUtils.showLong(context.getResources().getText(R.string.app_network_anomaly));
    }

    /**
     * 不用子类实现,直接实现本方法
     */
    public void onFail(String msg) {
        ToastUtils.showShort(msg);
    }


    public abstract void onSuc(String content) throws Exception;
    public void onEndRefreshAnim(){};
}
