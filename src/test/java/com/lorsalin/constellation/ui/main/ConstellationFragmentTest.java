package com.lorsalin.constellation.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.ProductListViewModel;
import com.lorsalin.constellation.http.ApiService;
import com.lorsalin.constellation.http.RetrofitManager;
import com.lorsalin.constellation.ui.record.view.AdoptActivity;
import com.lorsalin.constellation.ui.record.view.BookOrderActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConstellationFragmentTest {

    /** The home tab of the MainActivity, once its cards are there. */
    private static ConstellationFragment home(Activity main) throws Exception {
        // Scans every fragment of the activity and keeps the last ConstellationFragment; if there
        // is none, home stays null and the wait below throws.
        ConstellationFragment home = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ConstellationFragment) home = (ConstellationFragment) f;
        }
        // An effectively final copy, as the lambda requires; the wait returns only once the
        // product fetch has built at least one card.
        ConstellationFragment found = home;
        assertTrue(AppDriver.waitUntil(() -> found.mViewList.size() > 0));
        return home;
    }

    /**
     * The id is looked up inside the page's own card view, since every card holds views with the
     * same ids.
     */
    private static View card(ConstellationFragment home, int page, int id) {
        return home.mViewList.get(page).findViewById(id);
    }

    private static String text(ConstellationFragment home, int page, int id) {
        return ((TextView) card(home, page, id)).getText().toString();
    }

    /** Swipes to the last card whose button shows the text and returns that button. */
    private static TextView swipeTo(ConstellationFragment home, String status) {
        // Scanning from the end picks the last matching card; the pager moves there and idle()
        // lets the page change settle before the button is returned.
        for (int i = home.mViewList.size() - 1; i >= 0; i--) {
            if (status.equals(text(home, i, R.id.item_states))) {
                home.mViewPager.setCurrentItem(i);
                AppDriver.idle();
                return (TextView) card(home, i, R.id.item_states);
            }
        }
        // Fails the test when no card shows that status.
        throw new AssertionError("no card " + status);
    }

    /** Waits for the answer to the first poll (None), so that the next poll is due in 10 s of the app's clock. */
    private static void nextPollDue(ConstellationFragment home) throws InterruptedException {
        // mHandler is private, so it is read by reflection through AppDriver.field.
        android.os.Handler polls = (android.os.Handler) AppDriver.field(home, "mHandler");
        assertTrue(AppDriver.waitUntil(() -> polls.hasMessages(2))); // RESHER_RESULT
    }

    private static int dotColor(LinearLayout dots, int i) {
        // GradientDrawable.getColor() gives a ColorStateList; its default color is the dot's fill.
        return ((GradientDrawable) dots.getChildAt(i).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void browsingShowsACardPerProductWithDotsAndCountdown() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        ConstellationFragment home = home(AppDriver.main());
        assertEquals(12, home.mViewList.size());
        assertEquals("白羊座", text(home, 0, R.id.item_name));
        assertEquals("500-1500", text(home, 0, R.id.item_jiazhi));
        assertEquals("5/10", text(home, 0, R.id.item_yuyue));
        assertEquals("3天/6%", text(home, 0, R.id.item_shouyi));
        assertEquals("可挖星币", text(home, 0, R.id.kewa_name2));
        assertEquals("2枚", text(home, 0, R.id.kewa_number1));
        // The sale window as start and end times, each as hours and two-digit minutes.
        assertTrue(text(home, 0, R.id.item_time).matches("\\d+:\\d\\d-\\d+:\\d\\d"));
        assertEquals(R.mipmap.icon_baiyang, shadowOf(((ImageView) card(home, 0, R.id.item_imag)).getDrawable()).getCreatedFromResId());
        assertEquals("预约", text(home, 2, R.id.item_states));
        // The third card can still be booked: its button has the booking background and its prize
        // section is hidden.
        assertEquals(R.drawable.shape_rectangle_color_f5a623_bg_rectangle_30,
                shadowOf(card(home, 2, R.id.item_states).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, card(home, 2, R.id.first_prize_layout).getVisibility());

        LinearLayout dots = home.getView().findViewById(R.id.dot_horizontal);
        // One dot per card; before any swipe the first and third dots differ.
        assertEquals(12, dots.getChildCount());
        assertTrue(dotColor(dots, 0) != dotColor(dots, 2));
        // 双子座 opens in 20 minutes: its countdown runs once the card is the current page.
        home.mViewPager.setCurrentItem(2);
        AppDriver.idleFor(1000);
        // After the swipe the first two dots share a color and only the current page's dot
        // differs, while the button shows a two-digit minutes:seconds countdown.
        assertEquals(dotColor(dots, 0), dotColor(dots, 1));
        assertTrue(dotColor(dots, 2) != dotColor(dots, 0));
        assertTrue(text(home, 2, R.id.item_states).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void bookingAnOrderCardShowsInTheBookingRecords() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        Activity main = AppDriver.main();
        ConstellationFragment home = home(main);
        // The card's name is read through the button's parent so the booking record can be matched
        // later.
        TextView button = swipeTo(home, "预约");
        String product = ((TextView) ((View) button.getParent()).findViewById(R.id.item_name)).getText().toString();
        button.performClick();
        assertTrue(AppDriver.toastShown("预约成功"));

        // wallet_click switches to the Me tab, whose booking row opens BookOrderActivity.
        AppDriver.click(main, R.id.wallet_click);
        AppDriver.click(main, R.id.yuyue_item_click);
        Activity bookings = AppDriver.follow();
        assertTrue(bookings instanceof BookOrderActivity);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screenText(bookings).contains(product)));
    }

    @Test
    public void snapBuyPollsUntilMatchAndTheSuccessDialogOpensTheRecords() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        ConstellationFragment home = home(AppDriver.main());
        TextView button = swipeTo(home, "抢购");
        String product = ((TextView) ((View) button.getParent()).findViewById(R.id.item_name)).getText().toString();
        // A card open for snap-buy has the red button background.
        assertEquals(R.drawable.shape_rectangle_color_red_bg_rectangle_30, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        // The snap-buy answer opens a waiting dialog with a loader, whose running animation is
        // checked.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() != null
                && AppDriver.dialog().findViewById(R.id.roate_loading) != null));
        View waiting = AppDriver.dialog();
        assertNotNull(waiting.findViewById(R.id.roate_loading).getAnimation());
        nextPollDue(home);
        AppDriver.idleFor(10000);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() != null
                && AppDriver.dialog().findViewById(R.id.go_record) != null));
        // The success dialog's go_record button opens AdoptActivity, which must list the product.
        AppDriver.click(AppDriver.dialog(), R.id.go_record);
        Activity records = AppDriver.follow();
        assertTrue(records instanceof AdoptActivity);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screenText(records).contains(product)));
    }

    @Test
    public void spikeClosingTheWaitStopsPollingAndUnMatchShowsTheFailureDialog() throws Exception {
        AppDriver.useStandIn();
        // Every unit for sale is the seller's own, so his snap-buy is not matched.
        AppDriver.logIn(AppDriver.SELLER_PHONE);
        ConstellationFragment home = home(AppDriver.main());
        TextView button = swipeTo(home, "抢购");
        button.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() != null
                && AppDriver.dialog().findViewById(R.id.roate_loading) != null));
        // After closing the wait, twenty seconds on the app's clock and one second of real time
        // for replies on other threads must leave no dialog: polling has stopped.
        AppDriver.click(AppDriver.dialog(), R.id.close_icon);
        AppDriver.idleFor(20000);
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            AppDriver.idle();
        }
        assertNull(AppDriver.dialog());

        // A second snap-buy on the same card is polled to its end, where the unmatched answer
        // brings the failure dialog and go_cancle closes it.
        button.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() != null
                && AppDriver.dialog().findViewById(R.id.roate_loading) != null));
        nextPollDue(home);
        AppDriver.idleFor(10000);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() != null
                && AppDriver.dialog().findViewById(R.id.go_cancle) != null));
        AppDriver.click(AppDriver.dialog(), R.id.go_cancle);
        assertNull(AppDriver.dialog());
    }

    @Test
    public void unreadNoticesPopUpOneAfterAnother() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        AppDriver.main();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() != null));
        View popup = AppDriver.dialog();
        assertEquals("系统维护通知", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        assertTrue(AppDriver.screenText(popup).contains("每日 0:00-0:10 系统维护"));
        AppDriver.click(popup, R.id.next_msg);
        // The same dialog now shows the second, and as the last one it hides next_msg.
        assertEquals("欢迎加入", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, popup.findViewById(R.id.next_msg).getVisibility());
    }

    @Test
    public void unreadNoticesStartFromTheFirstWhenTheHomeTabIsBuiltAgain() throws Exception {
        AppDriver.useStandIn();
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        Activity main = AppDriver.main();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() != null));
        View popup = AppDriver.dialog();
        AppDriver.click(popup, R.id.next_msg);
        // The first notice is read meanwhile; the home tab, built again after the Me tab, gets only the other.
        JSONArray unread = (JSONArray) AppDriver.result("api/Notifications/" + id, AppDriver.token(), null);
        RetrofitManager.create(ApiService.class).ReadMsg(unread.getJSONObject(0).getInt("notificationId"), id).execute();
        for (int page : new int[]{2, 0}) { // the user swipes to the Me tab and back
            ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(page, false);
            AppDriver.idle();
        }
        // Only a new dialog counts, so the first pop-up still on screen cannot satisfy the wait.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() != null && AppDriver.dialog() != popup));
        assertEquals("欢迎加入", ((TextView) AppDriver.dialog().findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, AppDriver.dialog().findViewById(R.id.next_msg).getVisibility());
    }

    @Test
    public void aPollInFlightWhenTheWaitIsClosedOrTheHomeTabGoesIsNotRepeated() throws Exception {
        AppDriver.useStandIn();
        int id = AppDriver.loggedIn(AppDriver.newPhone());
        ActivityController<? extends Activity> main = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ConstellationFragment home = home(main.get());
        // Snap-buy needs a card in its sale window; its pager index and product id are used in
        // both rounds.
        swipeTo(home, "抢购");
        int page = home.mViewPager.getCurrentItem();
        int product = ((List<ProductListViewModel>) AppDriver.field(home, "mProductListViewModel")).get(page).getProductId();
        // Round 0 closes the wait, round 1 destroys the whole activity.
        for (int leave = 0; leave < 2; leave++) {
            // The stand-in takes the snap-buy and the app handles its answer: the wait opens and the first
            // poll goes out, still on its way when the user closes the wait or leaves.
            JSONObject spike = AppDriver.call("api/Products/" + product + "/spike", new JSONObject().put("customerId", id), AppDriver.token());
            home.productSpikeSuccess(page, spike.getString("spikeNo"));
            if (leave == 0) {
                ((com.afollestad.materialdialogs.MaterialDialog) AppDriver.field(home, "mOrderActivityDialog"))
                        .getCustomView().findViewById(R.id.close_icon).performClick();
            } else {
                main.pause().stop().destroy();
            }
            // Replies are let through, the next poll's time passes and replies are let through
            // again; the fragment's call must end canceled and no dialog may open.
            AppDriver.letRepliesArrive();
            AppDriver.idleFor(10000);
            AppDriver.letRepliesArrive();
            assertTrue(((Call<?>) AppDriver.field(home, "call")).isCanceled());
            assertNull(AppDriver.dialog());
        }
    }

    /**
     * Minutes of the day as hours and two-digit minutes, e.g. 605 gives 10:05.
     */
    private static String hm(int minutes) {
        return String.format("%d:%02d", minutes / 60, minutes % 60);
    }

    @Test
    public void compareTimeAndTheCardStatesBeforeDuringAndAfterTheSaleWindow() throws Exception {
        AppDriver.useStandIn();
        Calendar now = Calendar.getInstance();
        // Current minute of the day, e.g. 14:30 gives 870.
        int m = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        ConstellationPresenter presenter = new ConstellationPresenter();
        // With a 30-minute countdown: a start 40 minutes ahead is before the countdown (-1), a
        // start 10 minutes ahead gives the seconds left, checked between 480 and 600, inside the
        // window gives 0, a window already over gives -2, and an unreadable start gives -1.
        assertEquals(-1, presenter.compareTime(hm(m + 40), hm(m + 41), 30));
        int left = presenter.compareTime(hm(m + 10), hm(m + 11), 30);
        assertTrue(left >= 480 && left <= 600);
        assertEquals(0, presenter.compareTime(hm(m - 1), hm(m + 1), 30));
        assertEquals(-2, presenter.compareTime(hm(m - 2), hm(m - 1), 30));
        assertEquals(-1, presenter.compareTime("soon", hm(m + 60), 30));

        AppDriver.loggedIn(AppDriver.newPhone());
        ConstellationFragment home = home(AppDriver.main());
        // GsonUtils parses this single-quoted JSON into the card models.
        String row = "{'productId':1,'productName':'p%d','imgUrl':'Aries','startTime':'%s','endTime':'%s',"
                + "'orderCountDownMinute':30,'status':'%s','statusText':'%s'}";
        // Cards before the countdown, in the countdown, in the window (the client turns it to Sale), sold out, ended.
        List<ProductListViewModel> cards = GsonUtils.fromJson("[" + String.format(row, 0, hm(m + 40), hm(m + 41), "Order", "预约")
                + "," + String.format(row, 1, hm(m + 10), hm(m + 11), "Order", "预约")
                + "," + String.format(row, 2, hm(m - 1), hm(m + 2), "Order", "预约")
                + "," + String.format(row, 3, hm(m - 1), hm(m + 2), "SaleOut", "已售罄")
                + "," + String.format(row, 4, hm(m - 2), hm(m - 1), "Sale", "抢购") + "]",
                new TypeToken<List<ProductListViewModel>>() {
                }.getType());
        home.getProductListSuccess(cards);
        // Expected button text per card: booking, a countdown between 08:00 and 10:00, snap-buy
        // for the card whose window has opened, and sold out.
        String[] shown = {"预约", "(0[89]:[0-5]\\d|10:00)", "抢购", "已售罄"};
        for (int i = 0; i < shown.length; i++) {
            home.mViewPager.setCurrentItem(i);
            AppDriver.idleFor(1000);
            assertTrue(text(home, i, R.id.item_states), text(home, i, R.id.item_states).matches(shown[i]));
        }
        // The card the client turned to Sale also takes the red snap-buy background.
        assertEquals(R.drawable.shape_rectangle_color_red_bg_rectangle_30,
                shadowOf(card(home, 2, R.id.item_states).getBackground()).getCreatedFromResId());
        home.mViewPager.setCurrentItem(4);
        AppDriver.idleFor(1000);
        assertTrue(AppDriver.waitUntil(() -> home.mViewList.size() == 12 && text(home, 0, R.id.item_name).equals("白羊座")));
    }
}
