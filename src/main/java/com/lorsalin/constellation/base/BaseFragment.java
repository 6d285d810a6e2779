/*
 * Base class for the app's fragments that connects a presenter, EventBus, ButterKnife binding and
 * shared title-bar helpers. onCreate registers with EventBus, gets the presenter from getPresenter
 * and attaches this fragment as its view. onCreateView inflates the layout once, binds views, then
 * calls initView and initStatus. onDestroy unbinds, unregisters and detaches the presenter. The
 * title-bar helpers search mRootView, so they only work after onCreateView; the class also reads
 * stored user data and runs an update check.
 */
package com.lorsalin.constellation.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.Dialog.UpdataDialog;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.AppUpdataModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.utils.LogUtil;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * P is a presenter for view type V. Subclasses supply the layout id, initView and the presenter,
 * and should implement V themselves, because attachView passes this fragment to the presenter as
 * V.
 */
public abstract class BaseFragment<P extends BaseContract.Basepresenter<V>, V extends BaseContract.Baseview> extends SupportFragment implements BaseContract.Baseview {
    @Nullable
    protected P mPresenter;
    /**
     * Kept for the fragment's whole life, so a later onCreateView returns this same view instead
     * of inflating a new one.
     */
    private View mRootView;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so the check makes this call
        // safe to repeat.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getPresenter may return null; attachView and detachView both skip a null presenter.
        mPresenter = getPresenter();
        attachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object eventBusModel) {
    }

    private void attachView() {
        // The cast to V is not checked at run time. It is only correct when the subclass really
        // implements V.
        if (null != mPresenter)
            mPresenter.attachview((V) this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: inflate or reuse the root view, bind ButterKnife fields, then
        // initView, then initStatus. initView can then use the bound fields and the title-bar
        // helpers.
        inflaterView(inflater, container);
        unbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView);
        initStatus();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy, not onDestroyView. The order is: release bindings, stop receiving
        // events, then tell the presenter to drop the view.
        if (unbinder != null) unbinder.unbind();
        EventBus.getDefault().unregister(this);
        detachView();
    }

    private void detachView() {
        if (null != mPresenter) {
            mPresenter.destroyview();
        }
    }


    private void inflaterView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
    }

    protected void initStatus() {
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
        return getContext();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract P getPresenter();

    protected View setTitleView(int msgId) {
        View title_tv = mRootView.findViewById(R.id.id_global_title_bar_layout_title_tv);
        // Returns whatever view was found, even null or a view that is not a TextView; neither is
        // changed, so callers must check the result.
        if (title_tv != null && title_tv instanceof TextView) {
            ((TextView) title_tv).setText(getText(msgId));
            title_tv.setVisibility(View.VISIBLE);
        }
        return title_tv;
    }

    protected View setBackButtonShow(View.OnClickListener back_button_click) {
        View back_button_layout = mRootView.findViewById(R.id.id_global_title_bar_layout_back_ll);
        if (back_button_layout != null) {
            back_button_layout.setVisibility(View.VISIBLE);
            if (back_button_click != null)
                back_button_layout.setOnClickListener(back_button_click);
        }
        return back_button_layout;
    }

    protected View setRightButtonShow(int id_drawable, View.OnClickListener right_button_click) {
        View back_right_layout = mRootView.findViewById(R.id.id_global_title_bar_layout_right_iv);
        if (back_right_layout != null) {
            // The drawable is set as the background, and the click listener is attached only if it
            // is non-null.
            back_right_layout.setBackgroundResource(id_drawable);
            back_right_layout.setVisibility(View.VISIBLE);
            if (right_button_click != null)
                back_right_layout.setOnClickListener(right_button_click);
        }
        return back_right_layout;
    }

    protected View setRightTextView(int msgId, View.OnClickListener right_button_click) {
        View back_right_layout = mRootView.findViewById(R.id.id_global_title_bar_layout_right_tv);
        if (back_right_layout != null && back_right_layout instanceof TextView) {
            ((TextView) back_right_layout).setText(getText(msgId));
            back_right_layout.setVisibility(View.VISIBLE);
            if (right_button_click != null)
                back_right_layout.setOnClickListener(right_button_click);
        }
        return back_right_layout;
    }
    public int getUserId() {
        // SPUtils returns -1 when no user_id has been stored.
        return SPUtils.getInstance("UserDataInfoDb").getInt("user_id");
    }

    public String getUserPhone() {
        // SPUtils returns an empty string when no phone has been stored.
        return SPUtils.getInstance("UserDataInfoDb").getString("phone");
    }
    /**
     * Builds an update model by hand with upgrade set to true and opens the update dialog without
     * any network call.
     */
    public void testUpdata(){
        AppUpdataModel testModle = new AppUpdataModel();
        testModle.setUpgrade(true);
        testModle.setDownLoadUrl("http://shouji.360tpcdn.com/360sj/tpi/20130201/com.flikie.wallpapers.gallery_4.apk");
        new UpdataDialog(getActivity(), testModle);
    }
    public void checkUpdata() {
        // Sends the app's version name and the platform string "Android" to the server. The answer
        // arrives later on the callback.
        RetrofitManager.create(ApiService.class)
                .checkUpdata(AppUtils.getAppVersionName(), "Android")
                .enqueue(new RequestCallBack(getActivity()) {
                    @Override
                    public void onSuc(String str_response) throws Exception {
                        AppUpdataModel modle = GsonUtils.fromJson(str_response, AppUpdataModel.class);
                        // When upgrade is false, a short toast says the app is already the latest
                        // version; otherwise the update dialog opens.
                        if (!modle.isUpgrade()) {
                            ToastUtils.showShort("已经是最新版本");

                        } else if (getActivity() != null) {
                            new UpdataDialog(BaseFragment.this.getActivity(), modle);
                        }

                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
    }
    public void getImageUrl(final String fileNo) {
        RetrofitManager.create(ApiService.class)
                .getImageUrl(fileNo)
                .enqueue(new RequestCallBack(getActivity()) {
                    @Override
                    public void onSuc(String data) throws Exception {
                        LogUtil.e("getImageUrl:" + data);
                        // JSONObject.getString throws if the key "result" is missing. Because
                        // onSuc declares Exception, that error passes to the caller of onSuc. An
                        // empty result returns early.
                        JSONObject jsonObject = new JSONObject(data);
                        String result = jsonObject.getString("result");
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }

                    }
                });
    }
}
