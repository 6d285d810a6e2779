/*
 * Checks the cumulative income screen opened from the Me tab after a seller confirms payment on a
 * matched order. sellerConfirmsASale is shared with other tests. It builds and pays an order
 * through AdoptActivityTest, then logs in as the seeded seller and confirms payment over the API,
 * so the seller is the logged-in user when it returns.
 */
package com.lorsalin.constellation.ui.wallet;

import android.app.Activity;
import android.widget.TextView;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.record.AdoptActivityTest;
import com.lorsalin.constellation.ui.wallet.view.AccumulatedIncomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorsalin.constellation.ui.main.SettingFragmentTest.meTab;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.showsText;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccumulatedIncomeActivityTest {

    /** A new customer snap-buys product 1 from the seeded seller and pays; the seller confirms. Returns the order number. */
    static String sellerConfirmsASale() throws Exception {
        String orderNo = AdoptActivityTest.matchedOrder();
        AdoptActivityTest.pay(orderNo);
        AppDriver.logIn(AppDriver.SELLER_PHONE);
        // The confirmation is sent with the seller's token, so the Me tab opened afterwards
        // belongs to the seller.
        AppDriver.call("api/Orders/" + orderNo + "/payment", new JSONObject().put("tradePassword", AppDriver.PASSWORD),
                AppDriver.token());
        return orderNo;
    }

    @Test
    public void listsTheContractIncomeRows() throws Exception {
        AppDriver.useStandIn();
        String orderNo = sellerConfirmsASale();
        Activity me = meTab().get();
        // The total fills in asynchronously and starts as "0", so the test waits for it to change
        // before copying it.
        assertTrue(AppDriver.waitUntil(() -> !"0".equals(((TextView) me.findViewById(R.id.cumulative_item_info)).getText().toString())));
        String total = ((TextView) me.findViewById(R.id.cumulative_item_info)).getText().toString();
        AppDriver.click(me, R.id.cumulative_item_click);
        Activity income = AppDriver.follow();
        assertTrue(income instanceof AccumulatedIncomeActivity);
        // The total copied from the tab must reappear on the income screen, and the order's row
        // must read 30.00.
        showsText(income, total + "\n");
        showsText(income, "白羊座合约收益(订单" + orderNo + ")\n30.00\n");
    }
}
