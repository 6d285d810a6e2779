/*
 * Books product 3 for a newly logged-in customer through the server API, then opens the booking
 * records from the wallet page. It checks that the row shows the sign, the booked status, the
 * reservation line and the points spent.
 */
package com.lorsalin.constellation.ui.record;

import android.app.Activity;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.record.view.BookOrderActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Booking records. */
@RunWith(RobolectricTestRunner.class)
public class BookOrderActivityTest {

    @Test
    public void bookingRecordsListTheCustomersBookings() throws Exception {
        AppDriver.useStandIn();
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        AppDriver.call("api/Products/3/order", new JSONObject().put("customerId", id), AppDriver.token());
        Activity bookings = AppDriver.fromMain(R.id.wallet_click, R.id.yuyue_item_click);
        assertTrue(bookings instanceof BookOrderActivity);
        // The text is read only once below, so waiting for the sign's name keeps the checks from
        // running on a list whose reply has not yet arrived.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screenText(bookings).contains("粉墨宝贝:双子座")));
        String text = AppDriver.screenText(bookings);
        assertTrue(text, text.contains("预约时间:") && text.contains("聘用状态:已预约") && text.contains("预约双子座 抢购时间")
                && text.contains("花费积分:10"));
    }
}
