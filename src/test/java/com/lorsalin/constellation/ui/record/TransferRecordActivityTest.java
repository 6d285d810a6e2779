/*
 * Exercises the seller's side of a matched snap-buy: buyers are created and matched with the
 * helpers of AdoptActivityTest, and their orders are paid or left unpaid through the API. The
 * seeded seller then logs in to view, open and confirm them. rowOf finds an order in the transfer
 * list's adapter data, and unit finds the seller's unit for an order so the confirm screen can be
 * opened directly with go. A buyer's token is saved before the seller logs in, and the later order
 * checks use that saved token.
 */
package com.lorsalin.constellation.ui.record;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.AdoptModel;
import com.lorsalin.constellation.bean.TransferRecordModel;
import com.lorsalin.constellation.constant.UserDataInfoDb;
import com.lorsalin.constellation.ui.image.ImageActivity;
import com.lorsalin.constellation.ui.record.view.AdoptActivity;
import com.lorsalin.constellation.ui.record.view.AdoptDetailActivity;
import com.lorsalin.constellation.ui.record.view.TransferRecordActivity;
import com.lorsalin.constellation.ui.record.view.TransferRecordDetailActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static com.lorsalin.constellation.ui.record.AdoptActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Transfer records (paid and unpaid rows) and confirming; which rows open the detail screens; the refusal of a wrong fund password. */
@RunWith(RobolectricTestRunner.class)
public class TransferRecordActivityTest {

    /** The position of the seller's record of the order in the screen's list, or -1. */
    static int rowOf(Activity records, String number) {
        // Reads the adapter's data rather than the views, so a row is found even off screen. Each
        // entry is cast to TransferRecordModel, and a null data list gives -1.
        List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.id_activity_list_rv)).getAdapter()).getData();
        for (int i = 0; data != null && i < data.size(); i++) {
            if (number.equals(((TransferRecordModel) data.get(i)).getOrderNo())) {
                return i;
            }
        }
        return -1;
    }

    /** The seller's unit (customerProductId) that the order sells. */
    static int unit(int seller, String number) throws Exception {
        JSONArray units = (JSONArray) AppDriver.result("api/Customers/" + seller + "/products?transferStatus=1", AppDriver.token(), null);
        // Stays 0 when no unit with transferStatus 1 carries the order number. If several do, the
        // loop keeps overwriting, so the last match wins.
        int unit = 0;
        for (int i = 0; i < units.length(); i++) {
            unit = number.equals(units.getJSONObject(i).getString("orderNo")) ? units.getJSONObject(i).getInt("customerProductId") : unit;
        }
        return unit;
    }

    @Test
    public void theSellerConfirmsTheBuyersPayment() throws Exception {
        AppDriver.useStandIn();
        // Two matched orders come from two new buyers: the first stays unpaid and the second is
        // paid, so the seller's list shows one row of each payment state.
        String unpaid = matchedOrder();
        // matchedOrder logs in a new buyer each time, so this token and the phone read from the
        // user data preferences belong to the second buyer.
        String number = matchedOrder(), buyer = AppDriver.token(), buyerPhone = SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.PHONE_NUM);
        pay(number);
        AppDriver.logIn(AppDriver.SELLER_PHONE);
        Activity records = AppDriver.fromMain(R.id.wallet_click, R.id.transfer_item_click);
        assertTrue(records instanceof TransferRecordActivity);
        GridView grid = records.findViewById(R.id.id_activity_table_rv);
        assertTrue(AppDriver.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4));
        AppDriver.click(records, R.id.adoption_ing_fl);
        assertTrue(AppDriver.waitUntil(() -> rowOf(records, number) >= 0 && rowOf(records, unpaid) >= 0));
        String row = AppDriver.screenText(row(records, rowOf(records, number)));
        assertTrue(row, row.contains("粉墨宝贝:白羊座") && row.contains("付款状态:已支付") && row.contains("收款确认剩余时间:01:5"));
        row = AppDriver.screenText(row(records, rowOf(records, unpaid)));
        assertTrue(row, row.contains("付款状态:未支付") && row.contains("聘用方支付剩余时间:01:5"));

        Activity detail = tapRow(records, rowOf(records, number));
        assertTrue(detail instanceof TransferRecordDetailActivity);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screenText(detail).contains("聘用方联系电话:" + buyerPhone)));
        String text = AppDriver.screenText(detail);
        assertTrue(text, text.contains("转让方:官方卖家") && text.contains("金额:500.00"));
        ImageView voucher = detail.findViewById(R.id.account_code);
        // The proof picture sent by pay is shown here and must be loaded before it is tapped to
        // open the full image.
        assertTrue(AppDriver.waitUntil(() -> voucher.getDrawable() != null));
        AppDriver.click(detail, R.id.account_code);
        assertTrue(AppDriver.follow() instanceof ImageActivity);
        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("请输入资金密码"));
        AppDriver.type(detail, R.id.et_info, AppDriver.PASSWORD);
        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("确认成功"));
        assertTrue(detail.isFinishing());

        // This is read with the saved buyer token. The confirmed order is now the newest in status
        // 1, and the seller's record then appears under the ended button.
        assertEquals(number, order(buyer, 1).getString("number"));
        AppDriver.click(records, R.id.adoption_end_fl);
        assertTrue(AppDriver.waitUntil(() -> rowOf(records, number) >= 0));
    }

    @Test
    public void onlyRowsToPayOrToConfirmOpenTheDetailScreens() throws Exception {
        AppDriver.useStandIn();
        String number = matchedOrder();
        AdoptActivity.go();
        Activity adopt = AppDriver.follow();
        assertTrue(AppDriver.waitUntil(() -> rows(adopt) == 1));
        assertTrue(tapRow(adopt, 0) instanceof AdoptDetailActivity);
        pay(number);
        AppDriver.click(adopt, R.id.adoption_ing_fl);
        BaseQuickAdapter<?, ?> orders = (BaseQuickAdapter<?, ?>) ((RecyclerView) adopt.findViewById(R.id.id_activity_list_rv)).getAdapter();
        // Checks the adapter's data rather than the text, waiting until the reloaded first order
        // is no longer marked as needing pay. Tapping it then opens nothing, which tapRow reports
        // as null.
        assertTrue(AppDriver.waitUntil(() -> !((AdoptModel) orders.getData().get(0)).isNeedPay()));
        assertNull(tapRow(adopt, 0));

        AppDriver.logIn(AppDriver.SELLER_PHONE);
        TransferRecordActivity.go();
        Activity records = AppDriver.follow();
        assertTrue(AppDriver.waitUntil(() -> rows(records) > 0));
        // The first row of the seller's records as first shown opens no screen. After grid
        // position 1 is chosen, the paid order's row opens the confirm screen.
        assertNull(tapRow(records, 0));
        GridView grid = records.findViewById(R.id.id_activity_table_rv);
        assertTrue(AppDriver.waitUntil(() -> grid.getAdapter() != null));
        grid.performItemClick(null, 1, 1);
        assertTrue(AppDriver.waitUntil(() -> rowOf(records, number) >= 0));
        assertTrue(tapRow(records, rowOf(records, number)) instanceof TransferRecordDetailActivity);
    }

    @Test
    public void aWrongFundPasswordIsRefusedWhenPayingAndWhenConfirming() throws Exception {
        AppDriver.useStandIn();
        String number = matchedOrder(), buyer = AppDriver.token();
        // The pay screen is opened directly with the order number, and a picture is attached so
        // that only the fund password is wrong.
        AdoptDetailActivity.go(number, true);
        Activity detail = AppDriver.follow();
        pickPicture(detail, R.id.upload_picture);
        // 654321 differs from AppDriver.PASSWORD, so the submit is refused and the order stays in
        // status 0 with needPay still true.
        AppDriver.type(detail, R.id.et_info, "654321");
        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("资金密码错误"));
        assertFalse(detail.isFinishing());
        assertTrue(order(buyer, 0).getBoolean("needPay"));

        pay(number);
        TransferRecordDetailActivity.go(unit(AppDriver.logIn(AppDriver.SELLER_PHONE), number), number);
        Activity confirm = AppDriver.follow();
        AppDriver.type(confirm, R.id.et_info, "654321");
        AppDriver.click(confirm, R.id.subit_info);
        // The same toast was already shown by the refused payment, so the wait counts occurrences
        // and needs a second one.
        assertTrue(AppDriver.waitUntil(() -> Collections.frequency(AppDriver.toasts(), "资金密码错误") == 2));
        assertFalse(confirm.isFinishing());
        assertEquals(number, order(buyer, 0).getString("number"));
    }

    @Test
    public void eachDetailScreenConfirmsItsOwnOrder() throws Exception {
        AppDriver.useStandIn();
        // Two new buyers each snap-buy product 2 and pay, giving the seller two paid orders. Only
        // the first buyer's token is kept.
        String first = spike(AppDriver.loggedIn(AppDriver.newPhone()), "api/Products/2/spike"), buyer = AppDriver.token();
        pay(first);
        String second = spike(AppDriver.loggedIn(AppDriver.newPhone()), "api/Products/2/spike");
        pay(second);
        int seller = AppDriver.logIn(AppDriver.SELLER_PHONE);
        TransferRecordDetailActivity.go(unit(seller, first), first);
        Activity detail = AppDriver.follow();
        // The second confirm screen is opened after the first, yet the first screen, typed into
        // and submitted, must confirm the order it was opened with.
        TransferRecordDetailActivity.go(unit(seller, second), second);
        AppDriver.follow();
        AppDriver.type(detail, R.id.et_info, AppDriver.PASSWORD);
        AppDriver.click(detail, R.id.subit_info);
        assertTrue(AppDriver.toastShown("确认成功"));
        assertEquals(first, order(buyer, 1).getString("number"));
    }
}
