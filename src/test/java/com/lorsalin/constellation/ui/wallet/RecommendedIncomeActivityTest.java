/*
 * Covers referral income: the amount on the Me tab, its rows on RecommendedIncomeActivity, and
 * selling it through AssetSaleActivity for integral. Income comes from MyTeamActivityTest.register
 * naming the user as inviter, worth 10.00. The first test checks the sale form's validation, a
 * refused fund password and the balances after a sale of 4. The second checks an empty
 * exchange-type list, a lone decimal point and a sale whose screen is destroyed before the reply
 * arrives.
 */
package com.lorsalin.constellation.ui.wallet;

import android.app.Activity;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.main.MainActivity;
import com.lorsalin.constellation.ui.wallet.view.AssetSaleActivity;
import com.lorsalin.constellation.ui.wallet.view.RecommendedIncomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;

import java.util.ArrayList;

import static com.lorsalin.constellation.ui.main.SettingFragmentTest.meTab;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.open;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.shows;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecommendedIncomeActivityTest {

    @Test
    public void referralIncomeIsListedAndSoldForIntegralAfterTheSaleChecks() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone(), friend = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        MyTeamActivityTest.register(server, friend, phone); // earns the inviter 10.00
        ActivityController<MainActivity> main = meTab();
        shows(main.get(), R.id.recommend_item_info, "10.00");
        AppDriver.click(main.get(), R.id.recommend_item_click);
        ActivityController<? extends Activity> income = open();
        assertTrue(income.get() instanceof RecommendedIncomeActivity);
        // The income screen's balance matches the tab's 10.00 and lists the invitation reward row
        // for the friend.
        shows(income.get(), R.id.lucky_number, "10.00");
        showsText(income.get(), "邀请" + friend + "注册奖励\n10.00\n");

        AppDriver.click(income.get(), R.id.lucky_extract);
        Activity sale = AppDriver.follow();
        assertTrue(sale instanceof AssetSaleActivity);
        // The sale form opens with 兑换积分 already chosen.
        shows(sale, R.id.zodiac_name, "兑换积分");
        AppDriver.click(sale, R.id.chooser_zodiac);
        MyBankActivityTest.pick(0);
        int from = AppDriver.toasts().size();
        AppDriver.click(sale, R.id.subit_info);
        AppDriver.type(sale, R.id.et_info, "4");
        AppDriver.click(sale, R.id.subit_info);
        // The empty form asks for the amount first; with the amount 4 filled in, it asks for the
        // fund password.
        assertEquals("请输入出售资产数量|请输入您的资金密码", MyBankActivityTest.toastsAfter(from));
        AppDriver.type(sale, R.id.et_password, "000000");
        AppDriver.click(sale, R.id.subit_info);
        assertTrue(AppDriver.toastShown("资金密码错误"));
        // A wrong fund password is refused by the server and leaves the form open so it can be
        // retried.
        assertFalse(sale.isFinishing());
        AppDriver.type(sale, R.id.et_password, AppDriver.PASSWORD);
        AppDriver.click(sale, R.id.subit_info);
        assertTrue(AppDriver.toastShown("出售成功"));
        assertTrue(sale.isFinishing());

        income.pause().resume();
        // The income list gains a -4.00 sale row.
        showsText(income.get(), "出售收益(兑换积分)\n-4.00\n");
        main.pause().resume();
        // Referral income drops from 10.00 to 6.00, and integral rises from 100 to 104, so selling
        // 4 gives 4 points here.
        shows(main.get(), R.id.recommend_item_info, "6.00");
        shows(main.get(), R.id.point_item_info, "104");
    }

    @Test
    public void saleTakesNoTypesAndALonePointAndIsLeftBeforeItsReply() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        // The returned id is used at the end to read the customer record straight from the server.
        int id = AppDriver.loggedIn(phone);
        MyTeamActivityTest.register(server, AppDriver.newPhone(), phone); // earns the inviter 10.00
        ActivityController<AssetSaleActivity> sale = Robolectric.buildActivity(AssetSaleActivity.class).setup();
        shows(sale.get(), R.id.zodiac_name, "兑换积分");
        // Calling the success callback with an empty list acts as a server offering no exchange
        // types. The form must keep 兑换积分 and still submit.
        sale.get().getExchangeListSuccess(new ArrayList<>()); // a server with no exchange types
        // A lone "." is treated as no amount and gives only the amount toast.
        AppDriver.type(sale.get(), R.id.et_info, ".");
        AppDriver.type(sale.get(), R.id.et_password, AppDriver.PASSWORD);
        int from = AppDriver.toasts().size();
        AppDriver.click(sale.get(), R.id.subit_info);
        assertEquals("请输入出售资产数量", MyBankActivityTest.toastsAfter(from));

        AppDriver.type(sale.get(), R.id.et_info, "4");
        // The submit is clicked directly and the screen destroyed at once, so the reply arrives
        // after the activity is gone.
        sale.get().findViewById(R.id.subit_info).performClick();
        sale.pause().stop().destroy();
        AppDriver.letRepliesArrive();
        // from + 1 skips the amount toast already raised; the late reply must add no toast.
        assertEquals("", MyBankActivityTest.toastsAfter(from + 1));
        // The server's totalPopularizeAmount of 6.00, that is 10.00 less 4.00, shows the sale went
        // through even though its screen was gone.
        assertTrue(AppDriver.send("api/Customers/" + id, AppDriver.token(), null).string().contains("\"totalPopularizeAmount\":\"6.00\""));
    }
}
