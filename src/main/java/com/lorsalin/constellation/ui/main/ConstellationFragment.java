/*
 * Shows a pager of product cards, each with a status button that books or buys a product, counts
 * down once a second, and after a buy polls the server for the outcome. Presenter callbacks such
 * as getProductListSuccess, getMsgListSuccess and productSpikeSuccess deliver the data, and they
 * rebuild the card views, show dialogs or start polling. One Handler drives two loops:
 * RESHER_PRODUCT re-runs refreshUI on the current page every second, and RESHER_RESULT repeats
 * getSpickResult every ten seconds. Both loops read shared fields (mProductListViewModel,
 * mViewList, productId, spikeNo, call). The tick stops while the fragment is paused or hidden and
 * restarts with each fresh product list, and onDestroyView stops both loops and cancels the
 * pending request.
 */
package com.lorsalin.constellation.ui.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.base.BaseFragment;
import com.lorsalin.constellation.bean.BannerListModle;
import com.lorsalin.constellation.bean.MsgModel;
import com.lorsalin.constellation.bean.ProductListViewModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RequestCallBack;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.record.view.AdoptActivity;
import com.lorsalin.constellation.utils.LogUtil;
import com.lorsalin.constellation.utils.PageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements the contract's View callbacks, which the presenter made by getPresenter calls with
 * its results. mPresenter, getUserId and getActivityContext are not declared here, so they are
 * inherited through BaseFragment.
 */
public class ConstellationFragment extends BaseFragment<ConstellationPresenter, ConstellationContract.View> implements ConstellationContract.View {
    /**
     * Holds one inflated card per product, in the same order as mProductListViewModel, so one
     * pager position indexes both lists. The list is cleared and refilled in place, and the
     * adapter is notified after each change.
     */
    List<View> mViewList = new ArrayList<>();
    private HomePagerAdapter mHomePagerAdapter;
    /**
     * Holds the last product list from the server. It is null until the first
     * getProductListSuccess, and the tick only starts after that call.
     */
    private List<ProductListViewModel> mProductListViewModel;
    private Handler mHandler;
    /**
     * The pager position whose status button is held in item_states. A value of -1 means none,
     * which forces refreshUI to look the button up again.
     */
    int index = -1;
    /**
     * The latest spike-result request, kept so that closing the wait dialog or onDestroyView can
     * cancel it.
     */
    private Call<String> call;
    /**
     * The status button of the card last refreshed by refreshUI. It is a separate field from the
     * local variable of the same name in createView.
     */
    TextView item_states;
    private MaterialDialog mOrderActivityDialog;
    private ImageView roate_loading;
    /**
     * productSpikeSuccess stores spikeNo and productId here so that a RESHER_RESULT message can
     * repeat the poll for the same buy.
     */
    private String spikeNo;
    private int productId;
    private MaterialDialog mOrderFailDialog;
    private MaterialDialog mOrderSuccessDialog;
    private MaterialDialog mMsgDialog;
    private List<MsgModel> mUnReadMsgList;
    /**
     * Index into mUnReadMsgList of the message shown in the dialog. The dialog's next button
     * advances it.
     */
    private int msgPostion = 0;
    @BindView(R.id.dot_horizontal)
    LinearLayout dotHorizontal;
    private PageIndicator pageIndicator;
    @BindView(R.id.view_pager)
    public
    ViewPager mViewPager;
    /**
     * Message that re-runs the countdown for the current page. Each handled tick schedules the
     * next one 1000 ms later.
     */
    private static final int RESHER_PRODUCT = 1;
    /**
     * Message that repeats getSpickResult. It is sent 10000 ms after a None result or a failed
     * request.
     */
    private static final int RESHER_RESULT = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constellation;
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initView(View view) {
        // The reply arrives in getMsgListSuccess, which shows a dialog only when the list is not
        // empty.
        mPresenter.getMsgList(getUserId(),0,50);
        // The no-argument Handler runs on the looper of the thread that calls initView.
        // onDestroyView clears every message it holds with removeCallbacksAndMessages(null).
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case RESHER_PRODUCT:
                        // A tick can arrive after the fragment is detached or the pager is
                        // unbound. The tick then returns without rescheduling, which ends the
                        // loop.
                        if (getActivity() == null || mViewPager == null) {
                            return;
                        }
                        // Only the card on screen is refreshed. Other cards keep their last text
                        // until the user pages to them and the next tick reaches them.
                        final ProductListViewModel data = mProductListViewModel.get(mViewPager.getCurrentItem());
                        // compareTime turns the start time, end time and countdown minutes into a
                        // count. refreshUI treats -2, -1, 0 and positive values differently.
                        int count = mPresenter.compareTime(data.getStartTime(), data.getEndTime(),data.getOrderCountDownMinute());
                        refreshUI(count, mViewList.get(mViewPager.getCurrentItem()), data, mViewPager.getCurrentItem());
                        break;
                    case RESHER_RESULT:
                        // Repeats the poll for the buy saved by productSpikeSuccess.
                        getSpickResult(productId, spikeNo);
                        break;
                        default:break;
                }
            }

        };


        // The adapter and indicator start from the still-empty view list. getProductListSuccess
        // fills the list and updates both.
        mHomePagerAdapter = new HomePagerAdapter(getActivityContext(), mViewList);
        mViewPager.setAdapter(mHomePagerAdapter);
        pageIndicator = new PageIndicator(getActivity(),dotHorizontal,mViewList.size());
        mViewPager.addOnPageChangeListener(pageIndicator);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("setUserVisibleHint= " + isVisibleToUser);
        // Becoming visible while attached reloads the products, which restarts the tick. Becoming
        // hidden only stops the tick, so a RESHER_RESULT poll already under way keeps running.
        if (isVisibleToUser && getActivity() != null) {
            getProductList();
        } else{
            // This null check exists because the method can run before initView has built the
            // handler.
            if(mHandler!=null){
                mHandler.removeMessages(RESHER_PRODUCT);
            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on each resume. getProductListSuccess drops any pending tick before
        // starting one, so repeated replies do not stack tick loops.
        getProductList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while the fragment is paused. The reload in onResume starts it
        // again.
        mHandler.removeMessages(RESHER_PRODUCT);
    }

    private void getProductList() {
        // The reply arrives in getProductListSuccess, which replaces every card.
        mPresenter.getProductList(0, 20);
    }

    @Override
    protected ConstellationPresenter getPresenter() {
        return new ConstellationPresenter();
    }

    @Override
    public void getBannerListSuccess(List<BannerListModle> data) {
    }

    @Override
    public void getProductListSuccess(List<ProductListViewModel> data) {
        // A null reply keeps the current cards and leaves the running tick untouched.
        if (data == null){
            return;
        }
        // Removing the pending tick before a new one is scheduled keeps at most one tick loop
        // alive, however many replies arrive.
        mHandler.removeMessages(RESHER_PRODUCT);
        mProductListViewModel = data;
        List<Integer> CountDownTimes = new ArrayList<>();
        // The old cards are removed and the adapter is notified before the new cards are built. A
        // second notify follows the rebuild.
        mViewList.clear();
        mHomePagerAdapter.notifyDataSetChanged();
        for (int i = 0; i <data.size() ; i++) {
            ProductListViewModel oneData = data.get(i);
            if (oneData.getOrderCountDownMinute() >0 ){
                CountDownTimes.add(oneData.getOrderCountDownMinute());
            }
            // The card's click listener captures the loop index, so order and buy callbacks report
            // which card was used.
            View addView = createView(oneData,i);
            mViewList.add(addView);
        }
        // The indicator dots follow the new page count.
        pageIndicator.updateSize(mViewList.size());

        mHomePagerAdapter.notifyDataSetChanged();
        if (mViewList.size() > 0) {
            // Resetting index makes the first tick look up the status button in the new views
            // rather than reuse one from the discarded cards.
            index = -1;
            // The first tick comes 1 s after the list arrives, and refreshUI schedules each tick
            // after that. An empty list starts no tick.
            mHandler.sendEmptyMessageDelayed(RESHER_PRODUCT, 1000);
        }
    }

    /**
     * Builds one card from a product: it fills the texts, prize rows and icon, then sets the
     * status button's colour, text and click action. The caller adds the card to mViewList at
     * postion.
     */
    private View createView(ProductListViewModel data, final int postion) {
        View itemView = View.inflate(getActivityContext(), R.layout.item_home_constellation, null);
        String imgUrl = data.getImgUrl();
        String productName = data.getProductName();
        int minAmount = data.getMinAmount();
        int maxAmount = data.getMaxAmount();
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();
        int orderCoinAmount = data.getOrderCoinAmount();
        int coinAmount = data.getCoinAmount();
        int dayofProfit = data.getDayofProfit();
        String profitRatio = data.getProfitRatio();
        final String status = data.getStatus();
        ImageView item_imag = itemView.findViewById(R.id.item_imag);
        TextView item_name = itemView.findViewById(R.id.item_name);
        TextView item_jiazhi = itemView.findViewById(R.id.item_jiazhi);
        TextView item_time = itemView.findViewById(R.id.item_time);
        TextView item_yuyue = itemView.findViewById(R.id.item_yuyue);
        TextView item_shouyi = itemView.findViewById(R.id.item_shouyi);
        TextView item_states = itemView.findViewById(R.id.item_states);
        TextView kewa_name1 = itemView.findViewById(R.id.kewa_name1);
        TextView kewa_number1 = itemView.findViewById(R.id.kewa_number1);
        TextView kewa_name2 = itemView.findViewById(R.id.kewa_name2);
        TextView kewa_number2 = itemView.findViewById(R.id.kewa_number2);
        LinearLayout second_prize_layout = itemView.findViewById(R.id.second_prize_layout);
        LinearLayout first_prize_layout = itemView.findViewById(R.id.first_prize_layout);
        List<ProductListViewModel.Prizes> prizesList = data.getPrizes();
        // With no prizes both rows are hidden. With one prize only the first row is shown. With
        // two or more, the first two are shown and the rest are ignored. For example, prizes A
        // with 5 and B with 3 give '可挖' plus A's coin name and '5枚', then the same for B.
        if (prizesList != null && prizesList.size() > 0) {
            first_prize_layout.setVisibility(View.VISIBLE);
            if(prizesList.size()==1){
                second_prize_layout.setVisibility(View.GONE);
            }else{
                kewa_name2.setText("可挖" + prizesList.get(1).getCoin().getName());
                kewa_number2.setText(prizesList.get(1).getPrize() + "枚");
                second_prize_layout.setVisibility(View.VISIBLE);
            }
            kewa_name1.setText("可挖" + prizesList.get(0).getCoin().getName());
            kewa_number1.setText(prizesList.get(0).getPrize() + "枚");
        } else {
            first_prize_layout.setVisibility(View.GONE);
            second_prize_layout.setVisibility(View.GONE);
        }

        // The image key is matched against a fixed set of names. Any other key leaves the layout's
        // default image.
        if (!TextUtils.isEmpty(imgUrl)) {
            switch (imgUrl) {
                case "Aries":
                    item_imag.setImageResource(R.mipmap.icon_baiyang);
                    break;
                case "Virgo":
                    item_imag.setImageResource(R.mipmap.icon_chunv);
                    break;
                case "Taurus":
                    item_imag.setImageResource(R.mipmap.icon_jinniu);
                    break;
                case "Cancer":
                    item_imag.setImageResource(R.mipmap.icon_juxie);
                    break;
                case "Capricornus":
                    item_imag.setImageResource(R.mipmap.icon_moxie);
                    break;
                case "Sagittarius":
                    item_imag.setImageResource(R.mipmap.icon_shooter);
                    break;
                case "Leonis":
                    item_imag.setImageResource(R.mipmap.icon_shizi);
                    break;
                case "Pisces":
                    item_imag.setImageResource(R.mipmap.icon_shuanyu);
                    break;
                case "Genimi":
                    item_imag.setImageResource(R.mipmap.icon_shuanzi);
                    break;
                case "Aguarius":
                    item_imag.setImageResource(R.mipmap.icon_shuipin);
                    break;
                case "Libra":
                    item_imag.setImageResource(R.mipmap.icon_tianpin);
                    break;
                case "Scorpius":
                    item_imag.setImageResource(R.mipmap.icon_tianxie);
                    break;
            }
        }
        item_name.setText(productName);
        // Each field pair is joined with a separator. For example, minAmount 100 and maxAmount 500
        // show '100-500', orderCoinAmount 30 and coinAmount 200 show '30/200', and dayofProfit 7
        // is shown as '7天/' followed by profitRatio.
        item_jiazhi.setText(minAmount + "-" + maxAmount);
        item_time.setText(startTime + "-" + endTime);
        item_yuyue.setText(orderCoinAmount + "/" + coinAmount);
        item_shouyi.setText(dayofProfit + "天/" + profitRatio);
        // The status picks the button background. Order, Sale and Produce each have their own, and
        // any other status keeps the layout's background.
        switch (status) {
            case "Order":
                item_states.setBackgroundResource(R.drawable.shape_rectangle_color_f5a623_bg_rectangle_30);
                break;
            case "Sale":
                item_states.setBackgroundResource(R.drawable.shape_rectangle_color_red_bg_rectangle_30);
                break;
            case "Produce":
                item_states.setBackgroundResource(R.drawable.shape_rectangle_color_5bbd6b_bg_rectangle_30);
                break;
                default:break;

        }
        item_states.setText(data.getStatusText());

        // Order books the product through productOrder, and Sale buys it through productSpike;
        // both pass the card position. Produce and any other status do nothing. The listener
        // captures the status at build time, so a card that later turns to Sale needs the new
        // listener that updateView sets.
        item_states.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("Produce")) {

                } else if (status.equals("Order")) {
                    mPresenter.productOrder(data.getProductId(),getUserId(),postion);
                } else  if(status.equals("Sale")){
                    mPresenter.productSpike(data.getProductId(),getUserId(),postion);
                }
            }

        });

        // Rounds the card's corners with a 20-pixel clip radius.
        setClipViewCornerRadius(itemView,20);
        return itemView;
    }

    /**
     * Applies the status colour, text and click action again to an existing button. refreshUI
     * calls this when a countdown reaches zero, because the listener set in createView still holds
     * the old status.
     */
    private void updateView(ProductListViewModel data,  TextView item_states, int position) {
        final String status = data.getStatus();
        switch (status) {
            case "Order":
                item_states.setBackgroundResource(R.drawable.shape_rectangle_color_f5a623_bg_rectangle_30);
                break;
            case "Sale":
                item_states.setBackgroundResource(R.drawable.shape_rectangle_color_red_bg_rectangle_30);
                break;
            case "Produce":
                item_states.setBackgroundResource(R.drawable.shape_rectangle_color_5bbd6b_bg_rectangle_30);
                break;
            default:break;

        }
        item_states.setText(data.getStatusText());

        item_states.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("Produce")) {

                } else if (status.equals("Order")) {
                    mPresenter.productOrder(data.getProductId(),getUserId(),position);
                } else  if(status.equals("Sale")){
                    mPresenter.productSpike(data.getProductId(),getUserId(),position);
                }
            }

        });

    }

    /**
     * Handles one tick for the card at position. count is the value from compareTime, and v is
     * that card's view. Each path that keeps the loop going schedules the next tick itself.
     */
    public void refreshUI(int count, View v, ProductListViewModel data, int position) {

        // SaleOut and Produce cards have no countdown, so the tick only reschedules. It keeps
        // running so that paging to another card still gets refreshed.
        if (data.getStatus().contains("SaleOut") || data.getStatus().contains("Produce")) {
            mHandler.sendEmptyMessageDelayed(RESHER_PRODUCT, 1000);
            return;
        }

        // The button lookup is cached per position. Paging to another card, or an index of -1
        // after a reload, forces a fresh findViewById.
        if (index == position) {
            if(item_states==null)
                item_states = v.findViewById(R.id.item_states);
        } else {
            item_states = v.findViewById(R.id.item_states);
            index = position;
        }
        // A count of -2 reloads the whole list and returns without rescheduling;
        // getProductListSuccess starts the next tick, so only one loop exists. A count of -1
        // leaves the card unchanged and only reschedules.
        if (count == -2) {
            getProductList();
            return;
        } else if (count == -1) {
        } else if (count == 0) {
            // At zero the card turns into a Sale card once. The model's status is then Sale, so
            // later zero ticks skip this branch.
            if(!data.getStatus().equals("Sale")){
                data.setStatus("Sale");
                data.setStatusText("抢购");
                updateView(data,item_states,position);
            }
        } else {
            // A positive count is formatted by getCurHM and replaces the button text on every
            // tick.
            item_states.setText(mPresenter.getCurHM(count));
        }
        mHandler.sendEmptyMessageDelayed(RESHER_PRODUCT, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops everything the view started: page listeners, all handler messages for both loops,
        // the in-flight poll and the wait dialog.
        mViewPager.clearOnPageChangeListeners();
        mHandler.removeCallbacksAndMessages(null);
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (mOrderActivityDialog != null) {
            mOrderActivityDialog.dismiss();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setClipViewCornerRadius(View view, final int radius) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (view == null) {
            return;
        }
        if (radius <= 0) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(
                        0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        radius);
            }
        });
        view.setClipToOutline(true);
    }

    private void showOrderDialog() {
        // The waiting dialog is built once and reused. Touching outside does not close it, so only
        // the close icon or the back key ends the wait.
        if (mOrderActivityDialog == null) {
            mOrderActivityDialog = new MaterialDialog.Builder(getActivityContext())
                    .customView(R.layout.pop_order_product, false)
                    .canceledOnTouchOutside(false)
                    .show();
            // The close button and spinner are looked up once. roate_loading is kept so that later
            // shows can restart its animation.
            View customeView = mOrderActivityDialog.getCustomView();
            mOrderActivityDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView closeIcon = customeView.findViewById(R.id.close_icon);
            roate_loading = customeView.findViewById(R.id.roate_loading);
            // A linear interpolator keeps the spin at a constant speed, replacing whatever
            // interpolator the animation resource sets.
            Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.tip_roate);
            if (operatingAnim != null) {
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                roate_loading.startAnimation(operatingAnim);
            }
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing stops the pending RESHER_RESULT and cancels the in-flight request.
                    // That request's onFailure then sees a cancelled call and schedules nothing.
                    mOrderActivityDialog.dismiss();
                    mHandler.removeMessages(RESHER_RESULT);
                    if (call != null && !call.isCanceled()) {
                        call.cancel();
                    }
                }
            });
            // The back key stops the wait as the close icon does.
            mOrderActivityDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    closeIcon.performClick();
                }
            });
        } else {
            // On reuse, the dialog is shown again only if it is hidden, and its spinner animation
            // restarts from the beginning. The close and cancel listeners from the first build
            // still apply.
            if(!mOrderActivityDialog.isShowing()){
                mOrderActivityDialog.show();
                roate_loading.clearAnimation();
                Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.tip_roate);
                if (operatingAnim != null) {
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    roate_loading.startAnimation(operatingAnim);
                }
            }
        }

    }

    /**
     * A new dialog is built on each Match. Closing it reloads the products so the cards show fresh
     * state. go_record opens AdoptActivity and leaves this dialog open.
     */
    private void showOrderSucessDialog() {
        mOrderSuccessDialog = new MaterialDialog.Builder(getActivityContext())
                .customView(R.layout.pop_order_success, false)
                .canceledOnTouchOutside(true)
                .show();
        View customeView = mOrderSuccessDialog.getCustomView();
        mOrderSuccessDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView closeIcon = customeView.findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderSuccessDialog.dismiss();
                getProductList();
            }
        });
        customeView.findViewById(R.id.go_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdoptActivity.go();
            }
        });
    }

    /**
     * A new dialog is built on each UnMatch. Both of its buttons only dismiss it, and the product
     * list is not reloaded.
     */
    private void showOrderFailDialog() {
        mOrderFailDialog = new MaterialDialog.Builder(getActivityContext())
                .customView(R.layout.pop_order_fail, false)
                .canceledOnTouchOutside(true)
                .show();
        View customeView = mOrderFailDialog.getCustomView();
        mOrderFailDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView closeIcon = customeView.findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderFailDialog.dismiss();
            }
        });
        customeView.findViewById(R.id.go_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderFailDialog.dismiss();
            }
        });
    }
    @Override
    public void productOrderSuccess(int postion) {
        // Shows only a toast. The card keeps its Order state until the next product reload.
        ToastUtils.showShort("预约成功");
    }

    @Override
    public void productOrderFail() {
    }

    @Override
    public void productSpikeSuccess(int postion, String spikeNo) {
        // Shows the waiting dialog first, then stores the buy in productId and spikeNo for
        // repeated polls, and sends the first poll at once.
        showOrderDialog();
        this.productId = mProductListViewModel.get(postion).getProductId();
        this.spikeNo = spikeNo;
        getSpickResult(productId, spikeNo);
    }

    @Override
    public void productSpikeFail() {

    }

    @Override
    public void productSpikeResult(boolean isSuccess,int postion) {

    }

    @Override
    public void noticeMsgSuccess() {

    }

    @Override
    public void getMsgListSuccess(List<MsgModel> modleList) {
        // A null or empty list shows nothing and leaves msgPostion as it was.
        if (modleList != null && modleList.size() > 0){
            mUnReadMsgList = modleList;
            // A new list (the view is built again on returning to the tab) starts at its first message.
            msgPostion = 0;
            // A new dialog is built for each reply, and mMsgDialog is replaced rather than reused.
            mMsgDialog = new MaterialDialog.Builder(getActivityContext())
                    .customView(R.layout.pop_unread_msg, false)
                    .canceledOnTouchOutside(true)
                    .show();
            final View customeView = mMsgDialog.getCustomView();
            mMsgDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mMsgDialog.getWindow().setGravity(Gravity.CENTER);
            final TextView title =customeView.findViewById(R.id.title);
            final TextView content = customeView.findViewById(R.id.content);
            final TextView createdTime = customeView.findViewById(R.id.createdTime);
            setData(title, content, createdTime);
            // The next button is hidden on the last message. For example, with 3 messages it shows
            // at positions 0 and 1 and hides at 2; with a single message it is hidden from the
            // start.
            customeView.findViewById(R.id.next_msg).setVisibility(msgPostion==mUnReadMsgList.size()-1?View.GONE:View.VISIBLE);
            customeView.findViewById(R.id.next_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click advances the shared index and redraws the same three text views.
                    msgPostion++;
                    setData(title, content, createdTime);
                    customeView.findViewById(R.id.next_msg).setVisibility(msgPostion==mUnReadMsgList.size()-1?View.GONE:View.VISIBLE);
                }
            });

        }

    }

    private MsgModel getCurrentMsgModle() {
        // Reads the message at msgPostion. The index stays below the list size because the next
        // button is hidden on the last message.
        return mUnReadMsgList.get(msgPostion);
    }

    private void setData(TextView title, TextView content, TextView createdTime) {
        MsgModel msgMolde = getCurrentMsgModle();
        title.setText(msgMolde.getTitle());
        content.setText(msgMolde.getContent());
        createdTime.setText(msgMolde.getCreatedTime());
    }

    /**
     * Asks the server for the outcome of buy spikeNo of productId. The call is stored in the field
     * before enqueue so that closing the wait dialog or onDestroyView can cancel it.
     */
    private void getSpickResult(final int productId,final String spikeNo){
        call = RetrofitManager.create(ApiService.class).ProductsSpikeResult(productId,spikeNo);
        call.enqueue(new RequestCallBack(getActivity()) {
            @Override
            public void onSuc(String data) throws Exception {
                // The reply is JSON with a string named result. An empty result, or any value
                // other than Match, UnMatch or None, returns without scheduling another poll and
                // leaves the wait dialog open.
                String result = new JSONObject(data).getString("result");
                if (TextUtils.isEmpty(result))
                    return;
                if (result.equals("Match")) {
                    // 挖矿成功
                    mOrderActivityDialog.dismiss();
                    showOrderSucessDialog();
                } else if (result.equals("UnMatch")) {
                    //挖矿失败
                    mOrderActivityDialog.dismiss();
                    showOrderFailDialog();
                } else if (result.equals("None")) {
                    // 继续轮询
                    mHandler.sendEmptyMessageDelayed(RESHER_RESULT, 10000);
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A poll cancelled by closing the wait or by onDestroyView is not repeated.
                if (call.isCanceled()) {
                    return;
                }
                // Other failures first go to RequestCallBack's own handling, then the poll is
                // tried again after 10 s.
                super.onFailure(call, t);
                //轮询结果
                mHandler.sendEmptyMessageDelayed(RESHER_RESULT, 10000);
            }
        });
    }
}
