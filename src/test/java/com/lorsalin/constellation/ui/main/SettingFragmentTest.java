package com.lorsalin.constellation.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.CustomerWalletModel;
import com.lorsalin.constellation.ui.msg.view.MsgRecordActivity;
import com.lorsalin.constellation.ui.wallet.view.AccumulatedIncomeActivity;
import com.lorsalin.constellation.ui.wallet.view.AssetSaleActivity;
import com.lorsalin.constellation.ui.wallet.view.IntegralActivity;
import com.lorsalin.constellation.ui.wallet.view.IntegralTransferActivity;
import com.lorsalin.constellation.ui.wallet.view.LuckyDetailActivity;
import com.lorsalin.constellation.ui.wallet.view.MyTeamActivity;
import com.lorsalin.constellation.ui.wallet.view.RecommendedIncomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /** MainActivity as the splash opens it for a saved login, switched to its third page (the Me tab). */
    public static ActivityController<MainActivity> meTab() {
        // setup() runs the activity through create, start and resume before the tab button is
        // clicked.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.click(main.get(), R.id.wallet_click);
        return main;
    }

    /** Like AppDriver.follow(), but keeps the controller, so a test can play the user's return to the screen. */
    public static ActivityController<? extends Activity> open() throws ClassNotFoundException {
        // Drains every started intent and launches the last one; if nothing was started, null is
        // passed on.
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        return AppDriver.launch(next);
    }

    /** Opens the main screen on the Me tab and returns the tab's own view (each tab has a title bar with the same ids). */
    public static View meView() throws ClassNotFoundException {
        MainActivity main = (MainActivity) AppDriver.main();
        AppDriver.click(main, R.id.wallet_click);
        View me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            me = f instanceof SettingFragment ? f.getView() : me;
        }
        return me;
    }

    /** Waits until the view with the id shows the text. */
    public static void shows(Activity activity, int id, String text) throws InterruptedException {
        TextView view = activity.findViewById(id);
        // The wait's result is not checked; the assertion after it reports the text actually
        // shown.
        AppDriver.waitUntil(() -> text.equals(view.getText().toString()));
        assertEquals(text, view.getText().toString());
    }

    /** Waits until the view tree shows the text, letting frames pass so lists lay out their new rows. */
    public static void showsText(View root, String text) throws InterruptedException {
        AppDriver.waitUntil(() -> {
            // Each check first runs 20 ms of the app's clock, so rows added by a reply are laid
            // out before the text is read.
            AppDriver.idleFor(20);
            return AppDriver.screenText(root).contains(text);
        });
        // The message is the whole screen text, showing what was there instead.
        assertTrue(AppDriver.screenText(root), AppDriver.screenText(root).contains(text));
    }

    public static void showsText(Activity activity, String text) throws InterruptedException {
        showsText(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void showsProfileAndWalletTotalsRefreshedOnResume() throws Exception {
        AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        int id = AppDriver.loggedIn(phone);
        ActivityController<MainActivity> main = meTab();
        Activity me = main.get();
        shows(me, R.id.user_phone, phone);
        shows(me, R.id.user_level, "普通会员");
        // A new customer starts with 100 integral and zero incomes, and the prize row stays
        // hidden.
        shows(me, R.id.point_item_info, "100");
        // These two are read at once, without waiting for the fetch.
        assertEquals("0.00", ((TextView) me.findViewById(R.id.recommend_item_info)).getText().toString());
        assertEquals("0.00", ((TextView) me.findViewById(R.id.total_item_info)).getText().toString());
        assertEquals(View.GONE, me.findViewById(R.id.lucky_item_click).getVisibility());

        // The user gives 40 integral away elsewhere; coming back to the tab shows the new balance.
        AppDriver.call("api/Customers/" + id + "/integration/transfer",
                new JSONObject().put("integrationCount", 40).put("transferPhone", AppDriver.SELLER_PHONE), AppDriver.token());
        // Pausing and resuming makes the tab fetch again: 100 less the 40 transferred gives 60.
        main.pause().resume();
        shows(me, R.id.point_item_info, "60");
        assertTrue(AppDriver.screenText(me).contains(phone));
    }

    @Test
    public void rowsOpenWithZeroWhenALaterFetchHasNoAccount() throws Exception {
        AppDriver.useStandIn();
        AppDriver.logIn(AppDriver.SELLER_PHONE); // holds 星钻: the prize row shows
        MainActivity main = meTab().get();
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.lucky_item_click).getVisibility() == View.VISIBLE));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) { // a later fetch: a customer with no account
            if (f instanceof SettingFragment) {
                ((SettingFragment) f).getCustomersSuccess(GsonUtils.fromJson("{'phone':'13800000000'}", CustomerWalletModel.class));
            }
        }
        AppDriver.click(main, R.id.lucky_item_click);
        assertTrue(AppDriver.follow() instanceof LuckyDetailActivity);
        // Each of the three rows opens a screen that must show 0 for the value missing from the
        // model.
        for (int row : new int[]{R.id.cumulative_item_click, R.id.recommend_item_click, R.id.point_item_click}) {
            AppDriver.click(main, row);
            shows(AppDriver.follow(), R.id.lucky_number, "0");
        }
    }

    @Test
    public void screensLeftBeforeTheirReplyDropIt() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        List<String> before = AppDriver.toasts();
        for (Class<? extends Activity> screen : Arrays.asList(MyTeamActivity.class, IntegralActivity.class,
                RecommendedIncomeActivity.class, AccumulatedIncomeActivity.class, AssetSaleActivity.class, MsgRecordActivity.class)) {
            Robolectric.buildActivity(screen).create().start().resume().pause().stop().destroy();
        }
        ActivityController<IntegralTransferActivity> transfer = Robolectric.buildActivity(IntegralTransferActivity.class).setup();
        // One integral to the seller, submitted and then abandoned by destroying the screen.
        AppDriver.type(transfer.get(), R.id.et_info, "1");
        AppDriver.type(transfer.get(), R.id.et_confirm_info, AppDriver.SELLER_PHONE);
        transfer.get().findViewById(R.id.subit_info).performClick();
        transfer.pause().stop().destroy();
        AppDriver.letRepliesArrive();
        // No reply that arrived after its screen was gone may have added a toast.
        assertEquals(before, AppDriver.toasts());
    }
}
