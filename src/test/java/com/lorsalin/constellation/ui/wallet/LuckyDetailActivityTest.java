/*
 * Checks the prize row of the Me tab for the seeded seller, who holds 5 星钻. The single-coin row is
 * visible and the "more" row is gone. Tapping the row opens LuckyDetailActivity titled with the
 * coin's name, and its extract button opens LuckyExtractActivity with its amount field shown.
 */
package com.lorsalin.constellation.ui.wallet;

import android.app.Activity;
import android.view.View;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.wallet.view.LuckyDetailActivity;
import com.lorsalin.constellation.ui.wallet.view.LuckyExtractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lorsalin.constellation.ui.main.SettingFragmentTest.meTab;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LuckyDetailActivityTest {

    @Test
    public void prizeRowOpensTheFirstCoinsDetailAndItsExtraction() throws Exception {
        AppDriver.useStandIn();
        AppDriver.logIn(AppDriver.SELLER_PHONE); // holds 5 星钻
        Activity me = meTab().get();
        shows(me, R.id.prize_name, "星钻");
        shows(me, R.id.lucky_item_info, "5");
        // Only lucky_item_click may be shown here; lucky_item_click_more must be GONE, so the tap
        // below goes straight to the detail screen.
        assertEquals(View.VISIBLE, me.findViewById(R.id.lucky_item_click).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.lucky_item_click_more).getVisibility());

        AppDriver.click(me, R.id.lucky_item_click);
        Activity detail = AppDriver.follow();
        assertTrue(detail instanceof LuckyDetailActivity);
        // The detail screen's title bar carries the coin name shown on the tab.
        shows(detail, R.id.id_global_title_bar_layout_title_tv, "星钻");
        AppDriver.click(detail, R.id.lucky_extract);
        Activity extract = AppDriver.follow();
        assertTrue(extract instanceof LuckyExtractActivity);
        // isShown also requires every parent to be visible, so the amount field really appears on
        // the extract screen.
        assertTrue(extract.findViewById(R.id.et_info).isShown());
    }
}
