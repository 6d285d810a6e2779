/*
 * Checks how the splash screen routes. After 3000 ms of idle time it opens LoginActivity when no
 * token is saved and MainActivity when a user is logged in. It opens nothing if it is destroyed
 * before the delay runs out. The login and main screens reached this way both need two quick back
 * presses to exit.
 */
package com.lorsalin.constellation.ui.start;

import android.app.Activity;
import android.view.KeyEvent;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.ui.login.LoginActivity;
import com.lorsalin.constellation.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @Test
    public void withoutSavedTokenTheSplashOpensLogin() throws Exception {
        AppDriver.useStandIn();
        Robolectric.buildActivity(StartPageActivity.class).setup();
        AppDriver.idleFor(3000);
        Activity next = AppDriver.follow();
        assertTrue(next instanceof LoginActivity);
        assertTrue(AppDriver.screenText(next).contains("登录"));
        backTwiceExits(next);
    }

    @Test
    public void withSavedTokenTheSplashOpensMain() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        Robolectric.buildActivity(StartPageActivity.class).setup();
        AppDriver.idleFor(3000);
        Activity main = AppDriver.follow();
        assertTrue(main instanceof MainActivity);
        backTwiceExits(main);
    }

    @Test
    public void leavingTheSplashBeforeTheDelayOpensNothing() throws Exception {
        AppDriver.useStandIn();
        // The splash is destroyed before its delay, so the delayed start must be dropped with the
        // activity and follow returns null.
        Robolectric.buildActivity(StartPageActivity.class).setup().pause().stop().destroy();
        AppDriver.idleFor(3000);
        assertNull(AppDriver.follow());
    }

    /** The first back only warns ("再按一次退出"), a second one at once closes the screen. */
    private static void backTwiceExits(Activity activity) throws Exception {
        // Only key-down events are sent. The first press must leave the activity running and show
        // the warning toast.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AppDriver.toastShown("再按一次退出"));
        assertFalse(activity.isFinishing());
        // The second press comes with no idle time in between, so it falls inside the window the
        // screen allows for exiting.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
