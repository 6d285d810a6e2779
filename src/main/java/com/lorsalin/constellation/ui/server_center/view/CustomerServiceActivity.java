/*
 * Shows the online customer-service page in a WebView. initView configures the WebView and calls
 * getKefuUrl, which asks the server for the page address on an OkHttp background thread; on
 * success it stores the address in bot4ParadigmPageUrl and posts message 1 to mHandler, whose
 * handleMessage loads the page on the main thread. The field is written on the network thread and
 * read on the main thread, with the message ordering the two. Failures only show a toast and leave
 * the WebView blank.
 */
package com.lorsalin.constellation.ui.server_center.view;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseActivity;
import com.lorsalin.constellation.http.HttpConfig;
import com.lorsalin.constellation.ui.server_center.contract.CustomerServiceContract;
import com.lorsalin.constellation.ui.server_center.presenter.CustomerServicePresenter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线客服界面
 */
public class CustomerServiceActivity extends BaseActivity<CustomerServicePresenter, CustomerServiceContract.View> implements CustomerServiceContract.View {


    /**
     * Created during construction on the main thread, so handleMessage runs there; WebView calls
     * belong on that thread, which is why the network callback posts a message instead of loading
     * directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Loads only http or https addresses; a missing address or any other scheme leaves the
            // page empty.
            if (msg.what == 1 && isWebUrl(bot4ParadigmPageUrl)) {
                pyq_web.loadUrl(bot4ParadigmPageUrl);
            }
        }
    };
    @BindView(R.id.id_activity_ll)
    public LinearLayout headerLayout;
    @BindView(R.id.face_web)
    WebView pyq_web;
    private String bot4ParadigmPageUrl;

    public static void go() {
        ActivityUtils.startActivity(CustomerServiceActivity.class,0,0);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) return false;
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
    @Override
    protected void initStatus() {
        super.initStatus();
        // Pushes the header down by the status bar height so the title is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(headerLayout);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_server;
    }

    @Override
    protected void initView() {
        setTitleView(R.string.online_title);
        setBackButtonShow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = pyq_web.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        //不允许文件读取
        webSettings.setAllowFileAccess(false);
//        允许js代码
        webSettings.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        pyq_web.setWebChromeClient(new WebChromeClient());
        // Mixed-content mode and third-party cookie control need API 21 (Lollipop); older devices
        // keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//            https页面不加载http资源
            pyq_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(pyq_web, true);
        }
        // Setting any WebViewClient makes links open inside this WebView instead of an external
        // browser.
        pyq_web.setWebViewClient(new WebViewClient());
        getKefuUrl();
    }

    private void getKefuUrl() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(HttpConfig.CHANNER_URL + "api/Servers/IntelligentCustomerUrls")
                .build();

        // OkHttp runs both callbacks on a background thread, which is why the success path hands
        // off to mHandler rather than calling pyq_web itself.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLong("获取客服地址失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP code is not checked; success is decided by the status field inside the
                // JSON body, so a reply that is not JSON ends in the JSONException branch.
                String str_response = response.body().string();
                JSONObject resultO = null;
                try {
                    resultO = new JSONObject(str_response);
                    // get and getInt throw when a key is missing. The catch then shows the failure
                    // message, and no page appears.
                    Object data = resultO.get("result");
                    int status = resultO.getInt("status");
                    if (status == 200 && !resultO.isNull("result")) {
                        TempData serviceAddress = GsonUtils.fromJson(data.toString(), TempData.class);
                        bot4ParadigmPageUrl = serviceAddress.getBot4ParadigmPageUrl();
                        mHandler.sendEmptyMessage(1);
                    }else {
                        ToastUtils.showLong("获取客服地址失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showLong("获取客服地址失败");
                }
            }
        });
    }

    @Override
    protected CustomerServicePresenter getPresenter() {
        return new CustomerServicePresenter();
    }

    private class TempData {

        String bot4ParadigmPageUrl;

        public String getBot4ParadigmPageUrl() {
            return bot4ParadigmPageUrl;
        }

        public void setBot4ParadigmPageUrl(String bot4ParadigmPageUrl) {
            this.bot4ParadigmPageUrl = bot4ParadigmPageUrl;
        }
    }
}
