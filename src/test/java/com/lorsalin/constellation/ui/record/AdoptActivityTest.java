package com.lorsalin.constellation.ui.record;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.image.ImageActivity;
import com.lorsalin.constellation.ui.record.view.AdoptActivity;
import com.lorsalin.constellation.ui.record.view.AdoptDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adoption records and paying; the helpers here serve the other record tests too. */
@RunWith(RobolectricTestRunner.class)
public class AdoptActivityTest {

    /** Logs in a new buyer whose snap-buy of product 1 matched a unit of the seeded seller; returns the order number. */
    public static String matchedOrder() throws Exception {
        return spike(AppDriver.loggedIn(AppDriver.newPhone()), "api/Products/1/spike");
    }

    /** The logged-in buyer (id) snap-buys the product (its spike path), matched to a unit of the seeded seller; returns the order number. */
    static String spike(int id, String product) throws Exception {
        String spike = AppDriver.call(product, new JSONObject().put("customerId", id), AppDriver.token()).getString("spikeNo");
        AppDriver.result(product + "?spikeNo=" + spike, AppDriver.token(), null);
        assertEquals("Match", ((JSONObject) AppDriver.result(product + "?spikeNo=" + spike, AppDriver.token(), null)).getString("result"));
        return order(AppDriver.token(), 0).getString("number");
    }

    /** The newest order in the status of the token's customer, as the stand-in holds it. */
    static JSONObject order(String token, int status) throws Exception {
        return ((JSONArray) AppDriver.result("api/Orders?Status=" + status, token, null)).getJSONObject(0);
    }

    /** The buyer pays the order through the stand-in, with a proof picture and the fund password. */
    public static void pay(String number) throws Exception {
        AppDriver.call("api/Orders/" + number + "/topay", new JSONObject().put("fileNo", AppDriver.upload(AppDriver.png(30, 10)))
                .put("tradePassword", AppDriver.PASSWORD), AppDriver.token());
    }

    static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.id_activity_list_rv)).getAdapter().getItemCount();
    }

    /** The list row at the position, scrolled into view. */
    static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.id_activity_list_rv);
        rv.scrollToPosition(position);
        AppDriver.idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list row at the position and returns the screen it opened, or null. */
    static Activity tapRow(Activity list, int position) throws Exception {
        row(list, position).performClick();
        return AppDriver.follow();
    }

    /** Grants the storage permission, taps the view that picks a picture, returns a picked PNG and waits for its upload. */
    static void pickPicture(Activity activity, int view) throws Exception {
        AppDriver.grantStorage();
        AppDriver.click(activity, view);
        AppDriver.answerPick(activity, 30, 10);
        AppDriver.uploaded(activity, "mFileNo");
    }

    @Test
    public void adoptionRecordsListTheMatchedOrderByStatus() throws Exception {
        AppDriver.useStandIn();
        String number = matchedOrder();
        Activity adopt = AppDriver.fromMain(R.id.wallet_click, R.id.adopt_item_click);
        assertTrue(adopt instanceof AdoptActivity);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screenText(adopt).contains("粉墨宝贝编号:" + number)));
        String text = AppDriver.screenText(adopt);
        assertTrue(text, text.contains("粉墨宝贝:白羊座\n") && text.contains("聘用时间:") && text.contains("价值:500.00")
                && text.contains("智能合约收益:3天/6%") && text.contains("每天收益:10.00") && text.contains("领养中")
                && text.contains("确认剩余时间:01:5"));
        GridView grid = adopt.findViewById(R.id.id_activity_table_rv);
        assertTrue(AppDriver.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        assertTrue(AppDriver.screenText(grid).contains("已取消"));

        AppDriver.click(adopt, R.id.adoption_end_fl);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 0));
        AppDriver.click(adopt, R.id.adoption_ing_fl);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 1));
        grid.performItemClick(null, 2, 2);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 0));
        grid.performItemClick(null, 0, 0);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 1));
    }

    @Test
    public void payingAMatchedOrderSendsTheProofAndFundPassword() throws Exception {
        AppDriver.useStandIn();
        matchedOrder();
        Activity adopt = AppDriver.fromMain(R.id.wallet_click, R.id.adopt_item_click);
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 1));
        Activity detail = tapRow(adopt, 0);
        assertTrue(detail instanceof AdoptDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> rows(detail) == 3));
        String text = AppDriver.screenText(detail);
        assertTrue(text, text.contains("转让方:官方卖家") && text.contains("转让方联系电话:13800000000") && text.contains("金额:500.00")
                && text.contains("账户名称:官方卖家") && text.contains("账户号:13800000000") && text.contains("账户类型:支付宝"));
        RecyclerView accounts = detail.findViewById(R.id.id_activity_list_rv);
        assertEquals(3, accounts.getChildCount()); // each of the seller's accounts is laid out at the start's default size
        assertTrue(accounts.getChildAt(2).getHeight() > 0);
        accounts.getChildAt(0).findViewById(R.id.account_code).performClick();
        assertTrue(AppDriver.follow() instanceof ImageActivity);

        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请输入资金密码"));
        AppDriver.type(detail, R.id.et_info, AppDriver.PASSWORD);
        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请上传付款凭证"));
        pickPicture(detail, R.id.upload_picture);
        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("提交成功"));
        assertTrue(detail.isFinishing());
        assertFalse(order(AppDriver.token(), 0).getBoolean("needPay"));
    }
}
