/*
 * Base for the app's screens: onCreate locks portrait, sets the layout from getLayoutId(), creates
 * and attaches the presenter from getPresenter(), binds ButterKnife views and registers with
 * EventBus before calling initView and initStatus, and onDestroy undoes the registration, binding
 * and presenter link. It also carries helpers subclasses call: title bar setup, a multipart image
 * upload that reports the server's fileNo through handUpload, a server picker filled from a remote
 * list, the update check that opens UpdataDialog, and Glide URLs carrying the stored token. User
 * id, phone and token are read from the "UserDataInfoDb" preferences.
 */
package com.lorsalin.constellation.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.Dialog.UpdataDialog;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.AppUpdataModel;
import com.lorsalin.constellation.bean.ServerWSModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.HttpConfig;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.utils.StatusDarkFontUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * P is bound to the view type V and the activity casts itself to V when attaching, so a subclass
 * has to implement V as well as Baseview.
 */
public abstract class BaseActivity<P extends BaseContract.Basepresenter<V>, V extends BaseContract.Baseview> extends SwipeBackActivity implements BaseContract.Baseview {
    private Unbinder unbinder;
    @Nullable
    protected P mPresenter;
    /**
     * Static, so it is shared by every activity on this base: when one screen opens another, the
     * old one's onPause runs before the new one's onResume, leaving it true.
     */
    public static boolean isForeground = false;
    private boolean isOnSaving = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout has to be set before ButterKnife.bind below, and the presenter is attached
        // before initView so subclasses can use mPresenter there; getPresenter may return null,
        // which attachView skips.
        setContentView(getLayoutId());

        mPresenter = getPresenter();
        //绑定View
        attachView();


        unbinder = ButterKnife.bind(this);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initStatus();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from unregistering, unbinding or detaching are printed instead of propagating
        // out of onDestroy.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            unbinder.unbind();
            destroyView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachView() {
        if (mPresenter != null) {
            // The unchecked cast holds only when the subclass implements V.
            mPresenter.attachview((V) this);
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }


    /**
     * 设置沉浸式状态栏
     */
    protected void initStatus() {
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.black));
        BarUtils.transparentStatusBar(this);
        StatusDarkFontUtils.setStatusBarLightMode(BaseActivity.this);
    }

    private void destroyView() {
        if (mPresenter != null) {
            mPresenter.destroyview();
        }
    }

    protected abstract P getPresenter();

    protected abstract void initView();

    protected abstract int getLayoutId();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // isOnSaving reports whether onSaveInstanceState has run for this instance; nothing in
        // this class clears it.
        isOnSaving = true;
        super.onSaveInstanceState(outState);
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean isOnSaving() {
        return isOnSaving;
    }

    @Override
    public void showLoadDataSuccess() {

    }

    @Override
    public void showLoadDataFailure(int text_id, int layout_id, int drawable_id) {

    }

    @Override
    public void showLoadDataEmpty() {

    }

    @Override
    public void endRefreshAnimation() {

    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Each title-bar helper looks its view up in the current layout and returns it; when the
     * layout has no such view the result is null and nothing changes, and the text setters also
     * skip views that aren't TextViews.
     */
    protected View setTitleView(int msgid) {
        View titleText = findViewById(R.id.id_global_title_bar_layout_title_tv);
        if (titleText != null && titleText instanceof TextView) {
            ((TextView) titleText).setText(getText(msgid));
            titleText.setVisibility(View.VISIBLE);
        }
        return titleText;
    }

    protected View setTitleView(String title) {
        View titleText = findViewById(R.id.id_global_title_bar_layout_title_tv);
        if (titleText != null && titleText instanceof TextView) {
            ((TextView) titleText).setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        return titleText;
    }

    /**
     * A null listener leaves the view's existing click handling in place while still making it
     * visible.
     */
    protected View setBackButtonShow(View.OnClickListener listener) {
        View leftLayout = findViewById(R.id.id_global_title_bar_layout_back_ll);
        if (leftLayout != null) {
            leftLayout.setVisibility(View.VISIBLE);
            if (listener != null) {
                leftLayout.setOnClickListener(listener);
            }
        }
        return leftLayout;
    }


    protected View setRightButtonShow(int id_drawable, View.OnClickListener listener) {
        View rightButton = findViewById(R.id.id_global_title_bar_layout_right_iv);
        if (rightButton != null) {
            rightButton.setBackgroundResource(id_drawable);
            rightButton.setVisibility(View.VISIBLE);
            if (listener != null) {
                rightButton.setOnClickListener(listener);
            }
        }
        return rightButton;
    }

    protected View setRightTextView(int msgid, View.OnClickListener listener) {
        View rightText = findViewById(R.id.id_global_title_bar_layout_right_tv);
        if (rightText != null && rightText instanceof TextView) {
            ((TextView) rightText).setText(getText(msgid));
            rightText.setVisibility(View.VISIBLE);
            if (listener != null) {
                rightText.setOnClickListener(listener);
            }
        }
        return rightText;
    }

    /**
     * Each call applies a fresh default Configuration before returning the resources, so settings
     * such as the user's font scale are reset to defaults and don't change the layout.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    /**
     * 后台上传图片
     *
     * @param filePath
     */
    public void handPictureUpload(String filePath, int requestCode) {

        // The user can't cancel this dialog; only the failure or response callback closes it.
        ProgressDialog dialog = new ProgressDialog(BaseActivity.this);
        dialog.setMessage("正在上传");
        dialog.setCancelable(false);//不能取消显示
        dialog.show();//显示小对话框

        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File f = new File(filePath);
        // The file goes in a form field named filePath, with the file's own name and an image/png
        // type.
        builder.addFormDataPart("filePath", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
        MultipartBody requestBody = builder.build();
        //构建请求
        Request request = new Request.Builder()
                .addHeader("Authorization", SPUtils.getInstance("UserDataInfoDb").getString("token"))//添加请求头
                .url(HttpConfig.APP_DEFAULT_URL + "api/Files")//地址
                .post(requestBody)//添加请求体
                .build();
        //发送请求获取响应
        client.newCall(request).enqueue(new okhttp3.Callback() {
            // OkHttp runs these callbacks on its own worker thread, not the main thread.
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLong("上传失败");
                dialog.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dialog.cancel();
                String str_response = response.body().string();
                try {
                    JSONObject resultO = new JSONObject(str_response);
                    Object data = resultO.get("result");
                    // Any other status, or a body that is not JSON, ends as a failed upload.
                    if (resultO.getInt("status") == 200 && data != null) {
                        // For example {"status":200,"result":{"fileNo":"abc"}} parses to a
                        // TempData with fileNo abc and calls handUpload(filePath, "abc",
                        // requestCode); a body with no result key throws JSONException and ends in
                        // the catch below.
                        TempData uploadPictureModel = GsonUtils.fromJson(data.toString(), TempData.class);
                        handUpload(filePath, uploadPictureModel.getFileNo(), requestCode);
                    } else {
                        ToastUtils.showLong("上传失败");
                    }
                } catch (JSONException e) {
                    ToastUtils.showLong("上传失败");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hook for subclasses that need the uploaded file's number; it is called from the OkHttp
     * callback thread, so an override that touches views has to post to the main thread.
     */
    public void handUpload(String ornalPath, String fileNo, int requestCode) {
    }

    /**
     * Gson target for the upload result; only its fileNo field is read.
     */
    private class TempData {
        private String fileNo;

        public TempData(String mfileNo) {
            this.fileNo = mfileNo;
        }

        public String getFileNo() {
            return fileNo;
        }

        public void setFileNo(String fileNo) {
            this.fileNo = fileNo;
        }
    }

    OptionsPickerView<String> mOptionsPickerView;
    /**
     * Filled by switchChanner's response and read by mHandler, whose picker index selects from it.
     */
    ArrayList<ServerWSModel> serverList;

    /**
     * Fetches the server list from CHANNER_URL + api/Servers with no Authorization header; a
     * network failure is ignored and shows nothing. On status 200 with a result the list is stored
     * and message 1 hands display to the main thread.
     */
    public void switchChanner() {
        OkHttpClient client = new OkHttpClient();
        //构建请求
        Request request = new Request.Builder()
                .url(HttpConfig.CHANNER_URL + "api/Servers")//地址
                .build();
        //发送请求获取响应
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }


            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str_response = response.body().string();
                try {
                    JSONObject resultO = new JSONObject(str_response);
                    Object data = resultO.get("result");
                    if (resultO.getInt("status") == 200 && data != null) {
                        serverList = GsonUtils.fromJson(data.toString(), new TypeToken<List<ServerWSModel>>() {
                        }.getType());
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skipped once the activity is finishing or destroyed, since the response may arrive
            // after the screen has closed.
            if (msg.what == 1 && !isFinishing() && !isDestroyed()) {
                ArrayList<String> channerList = new ArrayList<>();
                if (serverList != null && serverList.size() > 0) {
                    for (ServerWSModel server : serverList) {
                        channerList.add(server.getServerName());
                    }
                }


                // The picker and its listener are created once and reused; later lists only
                // replace the options through setPicker.
                if (mOptionsPickerView == null) {
                    mOptionsPickerView = new OptionsPickerView<>(BaseActivity.this);
                    mOptionsPickerView.setCancelTextColor(getResources().getColor(R.color.color282828));
                    mOptionsPickerView.setSubmitTextColor(getResources().getColor(R.color.color282828));
                    mOptionsPickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int option3) {
                            // option1 indexes serverList because channerList was filled in
                            // the same order. The domain is stored with a trailing slash.
                            SPUtils.getInstance("UserDataInfoDb").put("server_url", serverList.get(option1).getDomain() + "/");
                        }
                    });
                }
                mOptionsPickerView.setPicker(channerList);
                // Shown only if not already visible, so a repeated fetch refreshes the open picker
                // instead of showing it again.
                if (!mOptionsPickerView.isShowing()) {
                    mOptionsPickerView.show();
                }
            }
        }
    };

    public int getMyUserId() {
        return SPUtils.getInstance("UserDataInfoDb").getInt("user_id");
    }

    public String getUserPhone() {
        return SPUtils.getInstance("UserDataInfoDb").getString("phone");
    }

    //测试更新时候使用
    public void testUpdata() {

        AppUpdataModel testModle = new AppUpdataModel();
        testModle.setUpgrade(true);
        testModle.setDownLoadUrl("https://qpp.juancdn.com/qpp/190805/8/0/5d479e3833b089111a3986b3_750x1334.png");
        new UpdataDialog(this, testModle);
    }

    public void checkUpdata() {
        // Sends the current version name and the platform "Android"; the response body is parsed
        // as an AppUpdataModel.
        RetrofitManager.create(ApiService.class).checkUpdata(AppUtils.getAppVersionName(), "Android")
                .enqueue(new RequestCallBack(this) {
                    @Override
                    public void onSuc(String str_response) throws Exception {
                        AppUpdataModel modle = GsonUtils.fromJson(str_response, AppUpdataModel.class);
                        Log.e("checkUpdata", "checkUpdata info:" + str_response);
                        if (!modle.isUpgrade()) {
                            ToastUtils.showShort("已经是最新版本");
                        } else if (!isFinishing() && !isDestroyed()) {
                            new UpdataDialog(BaseActivity.this, modle);
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
    }


    /**
     * 得到一个fileNo类型的需要验证头的图片地址
     * @return
     */
    public GlideUrl getImageUrl(String fileNo) {
        // A null or empty fileNo returns null; otherwise fileNo abc gives APP_DEFAULT_URL +
        // api/Files/abc, with the stored token in the Authorization header Glide sends with the
        // image request.
        if (TextUtils.isEmpty(fileNo))return null;
        String imageHeatd = HttpConfig.APP_DEFAULT_URL + "api/Files/";
        return new GlideUrl(imageHeatd + fileNo, new LazyHeaders.Builder()
                .addHeader("Authorization", SPUtils.getInstance("UserDataInfoDb").getString("token"))//添加请求头
                .build());
    }


}
