/*
 * Drives the settings screen end to end under Robolectric. Each test sets up the StandInServer
 * through AppDriver, logs in a fresh phone number and reaches SettingActivity from the Me tab's
 * title bar through openSettings. It then walks one flow: editing the display name and emergency
 * contact in a dialog, changing the login or fund password with an SMS code read back from the
 * server, real-name authentication, logging out, or leaving screens before their replies arrive.
 * Results are seen only through widget text, toasts, the next started intent and the saved token,
 * so every wait or follow must come after the click that triggers it.
 */
package com.lorsalin.constellation.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.login.LoginActivity;
import com.lorsalin.constellation.ui.login.LoginActivityTest;
import com.lorsalin.constellation.ui.main.MainActivity;
import com.lorsalin.constellation.ui.main.SettingFragmentTest;
import com.lorsalin.constellation.ui.setting.view.RealAuthActivity;
import com.lorsalin.constellation.ui.setting.view.SettingActivity;
import com.lorsalin.constellation.ui.setting.view.UpdataUserNameActivity;
import com.lorsalin.constellation.ui.setting.view.UpdataUserPasswordActivity;
import com.lorsalin.constellation.ui.setting.view.UpdataUserSecondPasswordActivity;
import com.lorsalin.constellation.ui.start.StartPageActivity;
import com.lorsalin.constellation.ui.wallet.view.AssetSaleActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Opens the main screen, its Me tab, and from its title bar the settings screen. */
    private static Activity openSettings() throws Exception {
        // The phone field of the tab is filled asynchronously, so waiting for non-empty user_phone
        // ensures the profile has reached the tab before its title bar is used.
        View tab = SettingFragmentTest.meView();
        assertTrue(AppDriver.waitUntil(() -> ((TextView) tab.findViewById(R.id.user_phone)).getText().length() > 0));
        AppDriver.click(tab, R.id.id_global_title_bar_layout_right_tv);
        Activity settings = AppDriver.follow();
        // The instanceof check fails the test early if the title bar opened another screen, before
        // any settings id is looked up in the wrong layout.
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    /**
     * The cast fails if the id is not a TextView in that activity's layout, and a missing id gives
     * a NullPointerException, so a failure here points at the id rather than at the value.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the dialog of the row, confirms it empty (the toast), then with the value. */
    private static void editInDialog(Activity settings, int row, String emptyToast, String value) throws Exception {
        // The empty confirm must come first. The same dialog view is then typed into and confirmed
        // again, so the refusal that shows emptyToast must leave the dialog open.
        AppDriver.click(settings, row);
        View dialog = LoginActivityTest.dialogWith(R.id.input_info);
        AppDriver.click(dialog, R.id.confrim_click);
        assertTrue(AppDriver.toastShown(emptyToast));
        AppDriver.type(dialog, R.id.input_info, value);
        AppDriver.click(dialog, R.id.confrim_click);
    }

    @Test
    public void changeDisplayNameAndEmergencyContact() throws Exception {
        AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        Activity settings = openSettings();
        assertEquals(phone, text(settings, R.id.user_phone));
        editInDialog(settings, R.id.user_name_click, "请输入用户名", "小明");
        // The row updates asynchronously after the dialog is confirmed, so it is polled instead of
        // read once.
        assertTrue(AppDriver.waitUntil(() -> text(settings, R.id.user_name).equals("小明")));
        editInDialog(settings, R.id.user_urgent_phone_click, "请输入联系人", "13700000000");
        assertTrue(AppDriver.waitUntil(() -> text(settings, R.id.user_requel_phone).equals("13700000000")));
        // Re-reading the name after the contact edit proves the second dialog did not overwrite
        // the first row.
        assertEquals("小明", text(settings, R.id.user_name));
        // A newly opened settings screen must show both values, so they were stored rather than
        // only written into the first screen's views.
        Activity again = openSettings();
        assertEquals("小明", text(again, R.id.user_name));
        assertEquals("13700000000", text(again, R.id.user_requel_phone));
    }

    @Test
    public void changeLoginPasswordThenLogInWithIt() throws Exception {
        // The server is kept so the SMS code sent for this phone can be read back and typed into
        // the form.
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        AppDriver.click(openSettings(), R.id.user_password_click);
        Activity screen = AppDriver.follow();
        assertTrue(screen instanceof UpdataUserPasswordActivity);
        AppDriver.click(screen, R.id.regin_get_code);
        assertTrue(AppDriver.toastShown("验证码已发送"));
        AppDriver.type(screen, R.id.regin_code, server.lastSmsCode(phone));
        AppDriver.type(screen, R.id.et_info, "abc123");
        AppDriver.type(screen, R.id.et_confirm_info, "abc123");
        AppDriver.click(screen, R.id.subit_info);
        // Success must also clear the saved token (an empty string), which logs the user out.
        assertTrue(AppDriver.toastShown("密码修改成功，请重新登录"));
        assertEquals("", AppDriver.token());
        Activity login = AppDriver.follow();
        assertTrue(login instanceof LoginActivity);
        // Logging in with abc123 and reaching MainActivity shows that the server now accepts the
        // new password.
        assertTrue(LoginActivityTest.logInOnScreen((LoginActivity) login, phone, "abc123") instanceof MainActivity);
    }

    @Test
    public void changeFundPasswordThenSellWithIt() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        AppDriver.click(openSettings(), R.id.user_second_password_click);
        Activity screen = AppDriver.follow();
        assertTrue(screen instanceof UpdataUserSecondPasswordActivity);
        AppDriver.click(screen, R.id.regin_get_code);
        // Here the wait is on the server having a code for the phone, not on a toast, before the
        // code is read.
        assertTrue(AppDriver.waitUntil(() -> server.lastSmsCode(phone) != null));
        AppDriver.type(screen, R.id.regin_code, server.lastSmsCode(phone));
        AppDriver.type(screen, R.id.et_info, "888888");
        AppDriver.type(screen, R.id.et_confirm_info, "888888");
        AppDriver.click(screen, R.id.subit_info);
        assertTrue(AppDriver.toastShown("密码修改成功"));
        // A successful change finishes the fund-password screen.
        assertTrue(screen.isFinishing());
        // an invited customer earns this one referral income to sell with the fund password
        String friend = AppDriver.newPhone();
        // Registering the friend with expandPhone set to this phone gives the user the income that
        // the sale below spends. The friend's own passwords play no part.
        AppDriver.call("api/Messages", new JSONObject().put("phone", friend), null);
        AppDriver.call("api/Customers", new JSONObject().put("phone", friend).put("verificationCode", server.lastSmsCode(friend))
                .put("expandPhone", phone).put("password", "1").put("tradePassword", "1"), null);
        AssetSaleActivity.go();
        Activity sale = AppDriver.follow();
        // The sale form loads its asset asynchronously, so it is used only once zodiac_name has
        // text.
        assertTrue(AppDriver.waitUntil(() -> text(sale, R.id.zodiac_name).length() > 0));
        AppDriver.type(sale, R.id.et_info, "1");
        AppDriver.type(sale, R.id.et_password, AppDriver.PASSWORD);
        AppDriver.click(sale, R.id.subit_info);
        // The former AppDriver.PASSWORD must now be refused, which shows the change replaced it.
        assertTrue(AppDriver.toastShown("资金密码错误"));
        AppDriver.type(sale, R.id.et_password, "888888");
        AppDriver.click(sale, R.id.subit_info);
        assertTrue(AppDriver.toastShown("出售成功"));
    }

    @Test
    public void realNameAuthenticationOnceThenVerified() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        Activity settings = openSettings();
        AppDriver.click(settings, R.id.user_real_name_click);
        // The row starts RealAuthActivity only after some asynchronous step, so the test waits
        // until an intent has been started before following it.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Activity auth = AppDriver.follow();
        assertTrue(auth instanceof RealAuthActivity);
        AppDriver.click(auth, R.id.subit_info);
        AppDriver.type(auth, R.id.et_info, "张三");
        AppDriver.click(auth, R.id.subit_info);
        // Submitting with nothing and then with only a name must raise both toasts: the name is
        // missing first, then the ID number.
        assertTrue(AppDriver.toastShown("请输入真实姓名") && AppDriver.toastShown("请输入身份证号码"));
        AppDriver.type(auth, R.id.et_confirm_info, "110101199001011234");
        AppDriver.click(auth, R.id.subit_info);
        assertTrue(AppDriver.toastShown("保存成功"));
        assertTrue(auth.isFinishing());
        // Once verified, tapping the row shows 已认证 instead of opening the form again.
        AppDriver.click(settings, R.id.user_real_name_click);
        assertTrue(AppDriver.toastShown("已认证"));
    }

    @Test
    public void leavingBeforeTheRepliesArriveShowsNothing() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        // screens and buttons are parallel arrays. Entry i launches screens[i] and clicks
        // buttons[i], covering the code request and the submit on both password screens and the
        // submit on RealAuthActivity.
        Class<?>[] screens = {UpdataUserSecondPasswordActivity.class, UpdataUserSecondPasswordActivity.class, RealAuthActivity.class,
                UpdataUserPasswordActivity.class, UpdataUserPasswordActivity.class};
        int[] buttons = {R.id.regin_get_code, R.id.subit_info, R.id.subit_info, R.id.regin_get_code, R.id.subit_info};
        for (int i = 0; i < screens.length; i++) {
            ActivityController<? extends Activity> screen = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), screens[i]));
            boolean auth = screens[i] == RealAuthActivity.class;
            if (!auth) {
                // Only the password screens have a code field. In the last pass, lastSmsCode
                // returns the code that the fourth pass asked for on the login-password screen.
                AppDriver.type(screen.get(), R.id.regin_code, server.lastSmsCode(phone));
            }
            AppDriver.type(screen.get(), R.id.et_info, auth ? "张三" : "abc123");
            AppDriver.type(screen.get(), R.id.et_confirm_info, auth ? "110101199001011234" : "abc123");
            // The click is made directly and the screen is destroyed at once, so its request is
            // still open when the activity goes away. letRepliesArrive then delivers that reply to
            // a destroyed screen.
            screen.get().findViewById(buttons[i]).performClick();
            screen.pause().stop().destroy();
            AppDriver.letRepliesArrive();
        }
        // None of the five late replies may raise a toast.
        assertEquals(Collections.emptyList(), AppDriver.toasts());
        // Logging in with abc123 proves that the last pass's submit reached the server even though
        // its screen was already gone.
        assertTrue(LoginActivityTest.logInOnScreen(LoginActivityTest.openLogin(), phone, "abc123") instanceof MainActivity);
    }

    @Test
    public void logOutClearsTheTokenAndTheSplashThenOpensLogin() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        AppDriver.click(openSettings(), R.id.exit_click);
        // The next intent is only peeked, so follow below can still take it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The two flags together make the login screen start a new task that replaces the cleared
        // back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(AppDriver.follow() instanceof LoginActivity);
        assertEquals("", AppDriver.token());
        // A fresh splash, given 3000 ms, must also route to login, which confirms the token was
        // not just blanked in memory.
        Robolectric.buildActivity(StartPageActivity.class).setup();
        AppDriver.idleFor(3000);
        assertTrue(AppDriver.follow() instanceof LoginActivity);
    }

    @Test
    public void updataUserNameScreenShowsItsForm() throws Exception {
        AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        UpdataUserNameActivity.go();
        String screen = AppDriver.screenText(AppDriver.follow());
        // The whole screen text is the assertion message, so a failure shows what was rendered.
        assertTrue(screen, screen.contains("修改用户名") && screen.contains("[请输入用户名]") && screen.contains("提交"));
    }
}
