package com.lorsalin.constellation.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Test
    public void resetForgottenPasswordThenLogInWithIt() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        AppDriver.useStandIn();
        // The reset screen is reached from the link on the login screen and picked up with
        // follow().
        AppDriver.click(LoginActivityTest.openLogin(), R.id.login_reset_password);
        Activity reset = AppDriver.follow();
        assertTrue(reset instanceof ResetPasswordActivity);
        AppDriver.type(reset, R.id.phone, phone);
        AppDriver.click(reset, R.id.get_code);
        assertTrue(AppDriver.toastShown("验证码已经发送"));
        AppDriver.type(reset, R.id.input_code, server.lastSmsCode(phone));
        AppDriver.type(reset, R.id.new_password, "654321");
        AppDriver.type(reset, R.id.confirm_new_password, "654321");
        AppDriver.click(reset, R.id.subit_result);
        assertTrue(AppDriver.toastShown("重置密码成功"));
        // A successful reset leaves the screen open rather than finishing it.
        assertFalse(reset.isFinishing());
        assertTrue(LoginActivityTest.logInOnScreen(LoginActivityTest.openLogin(), phone, "654321") instanceof MainActivity);
    }

    @Test
    public void leavingBeforeTheRepliesArriveShowsNothing() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        // Each pass uses a fresh screen and presses one button, so both the code request and the
        // submit get their reply only after destroy.
        for (int button : new int[]{R.id.get_code, R.id.subit_result}) {
            ActivityController<? extends Activity> reset = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class));
            AppDriver.type(reset.get(), R.id.phone, phone);
            AppDriver.type(reset.get(), R.id.input_code, server.lastSmsCode(phone));
            AppDriver.type(reset.get(), R.id.new_password, "654321");
            AppDriver.type(reset.get(), R.id.confirm_new_password, "654321");
            reset.get().findViewById(button).performClick();
            reset.pause().stop().destroy();
            AppDriver.letRepliesArrive();
        }
        assertEquals(Collections.emptyList(), AppDriver.toasts());
        assertTrue(LoginActivityTest.logInOnScreen(LoginActivityTest.openLogin(), phone, "654321") instanceof MainActivity);
    }
}
