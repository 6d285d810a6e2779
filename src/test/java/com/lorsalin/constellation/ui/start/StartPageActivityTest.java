package com.lorsalin.constellation.ui.start;

import android.app.Activity;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.ui.login.LoginActivity;
import com.lorsalin.constellation.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    }

    @Test
    public void withSavedTokenTheSplashOpensMain() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        Robolectric.buildActivity(StartPageActivity.class).setup();
        AppDriver.idleFor(3000);
        assertTrue(AppDriver.follow() instanceof MainActivity);
    }
}
