/*
 * Checks that the team screen lists a customer registered with the user as inviter. register is
 * shared with other tests. It asks api/Messages for an SMS code, reads that code back from the
 * StandInServer and posts api/Customers with expandPhone naming the inviter. Both calls are sent
 * without a token.
 */
package com.lorsalin.constellation.ui.wallet;

import android.app.Activity;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.wallet.view.MyTeamActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

import static com.lorsalin.constellation.ui.main.SettingFragmentTest.meTab;
import static com.lorsalin.constellation.ui.main.SettingFragmentTest.showsText;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

    /** Registers a customer who names the inviter, as the register panel sends it. */
    static void register(StandInServer server, String phone, String inviter) throws Exception {
        AppDriver.call("api/Messages", new JSONObject().put("phone", phone), null);
        AppDriver.call("api/Customers", new JSONObject().put("phone", phone).put("verificationCode", server.lastSmsCode(phone))
                .put("expandPhone", inviter).put("password", AppDriver.PASSWORD).put("tradePassword", AppDriver.PASSWORD), null);
    }

    @Test
    public void listsTheCustomersTheUserInvited() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone(), friend = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        register(server, friend, phone);
        AppDriver.click(meTab().get(), R.id.team_item_click);
        Activity team = AppDriver.follow();
        assertTrue(team instanceof MyTeamActivity);
        // The invited friend's row shows 0, the friend's phone number and the level 普通会员.
        showsText(team, "0\n" + friend + "\n普通会员\n");
    }
}
