package com.lorsalin.constellation.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.AppDriver;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.ui.main.MainActivity;
import com.lorsalin.constellation.ui.main.SettingFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Opens the login screen as the splash does and waits for its picture code. */
    public static LoginActivity openLogin() throws Exception {
        // The cast assumes the started activity is a LoginActivity, which the explicit intent asks
        // for.
        LoginActivity login = (LoginActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Waits until mPictureCodeModle is set, since logInOnScreen and the tests read its check
        // sign.
        assertTrue(AppDriver.waitUntil(() -> login.mPictureCodeModle != null));
        return login;
    }

    /** Logs in on the login screen with the picture code the stand-in made; returns the screen the app opens. */
    public static Activity logInOnScreen(LoginActivity login, String phone, String password) throws Exception {
        AppDriver.type(login, R.id.login_phone, phone);
        AppDriver.type(login, R.id.login_password, password);
        AppDriver.type(login, R.id.login_code, AppDriver.useStandIn().lastPictureCode(login.mPictureCodeModle.getCheckSign()));
        AppDriver.click(login, R.id.login_subit);
        // The result of waitUntil is not checked: if the screen never finishes, follow still runs,
        // and callers check the type of the screen returned.
        AppDriver.waitUntil(login::isFinishing);
        return AppDriver.follow();
    }

    /** The content of the newest showing dialog that has a view with the id (other dialogs may pop up meanwhile). */
    public static View dialogWith(int id) {
        // Idles first so that dialogs posted by pending work are shown before the search.
        AppDriver.idle();
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and skips dialogs that were shown and have since been dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    private static String sp(String key) {
        return SPUtils.getInstance("UserDataInfoDb").getString(key);
    }

    @Test
    public void registerWithSmsCodeOnTheRegisterPanel() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        LoginActivity login = openLogin();
        AppDriver.click(login, R.id.login_regin);
        assertEquals(View.VISIBLE, login.findViewById(R.id.register_layout).getVisibility());
        AppDriver.type(login, R.id.regin_phone, phone);
        AppDriver.click(login, R.id.regin_get_code);
        assertTrue(AppDriver.toastShown("验证码已经发送"));
        // Right after the send toast the code button reads "60s".
        assertEquals("60s", ((TextView) login.findViewById(R.id.regin_get_code)).getText().toString());
        AppDriver.type(login, R.id.regin_code, server.lastSmsCode(phone));
        // SELLER_PHONE fills the field for the inviting account.
        AppDriver.type(login, R.id.regin_invitation, AppDriver.SELLER_PHONE);
        // The same PASSWORD goes into both login-password fields and both capital-password fields,
        // so each pair matches.
        for (int id : new int[]{R.id.regin_password, R.id.regin_confirn_password, R.id.regin_capital_password, R.id.regin_confirn_capital_password}) {
            AppDriver.type(login, id, AppDriver.PASSWORD);
        }
        AppDriver.click(login, R.id.regin_subit);
        assertTrue(AppDriver.toastShown("注册成功"));
        // A positive result from logIn shows that the new account can log in.
        assertTrue(AppDriver.logIn(phone) > 0);
    }

    @Test
    public void registerChecksNameEachBadFieldAndSendNothing() throws Exception {
        AppDriver.useStandIn();
        LoginActivity login = openLogin();
        AppDriver.click(login, R.id.login_regin);
        AppDriver.click(login, R.id.regin_get_code);
        // fields and values pair by index; the confirm field appears twice, first with a2 so it
        // differs from the password a1, then with a1 so it matches.
        int[] fields = {R.id.regin_phone, R.id.regin_code, R.id.regin_invitation, R.id.regin_password, R.id.regin_confirn_password,
                R.id.regin_confirn_password, R.id.regin_capital_password, R.id.regin_confirn_capital_password};
        String[] values = {AppDriver.newPhone(), "000000", AppDriver.SELLER_PHONE, "a1", "a2", "a1", "b1", "b2"};
        // Runs fields.length + 1 = 9 submits, each before the next field is typed, so submit i
        // sees fields 0 to i-1 filled; with the get-code tap before it, that gives the 10 toasts
        // below, one per missing or mismatched field.
        for (int i = 0; i <= fields.length; i++) {
            AppDriver.click(login, R.id.regin_subit);
            if (i < fields.length) {
                AppDriver.type(login, fields[i], values[i]);
            }
        }
        // Waits half a second so that any toast arriving late would show in the list; the exact
        // comparison fails on any extra toast.
        Thread.sleep(500);
        assertEquals(Arrays.asList("请输入手机号", "请输入手机号", "请输入验证码", "请输入邀请人", "请输入密码", "请输入确认密码",
                "两次输入密码不一致", "请输入资金密码", "请输入资金确认密码", "两次输入资金密码不一致"), AppDriver.toasts());
    }

    @Test
    public void logInWithPictureCodeAndRememberedPassword() throws Exception {
        AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        // loggedIn returns the account's user id, compared below with the stored user_id.
        int id = AppDriver.loggedIn(phone);
        AppDriver.useStandIn();
        LoginActivity login = openLogin();
        // The picture code arrives as an image set on the random_code view.
        assertTrue(((BitmapDrawable) ((ImageView) login.findViewById(R.id.random_code)).getDrawable()).getBitmap() != null);
        String sign = login.mPictureCodeModle.getCheckSign();
        AppDriver.click(login, R.id.refrsh_code);
        // The refresh counts only once the screen holds a check sign different from the first.
        assertTrue(AppDriver.waitUntil(() -> !sign.equals(login.mPictureCodeModle.getCheckSign())));
        ((CheckBox) login.findViewById(R.id.remendber_password)).setChecked(true);
        assertTrue(logInOnScreen(login, phone, AppDriver.PASSWORD) instanceof MainActivity);
        assertFalse(sp("token").isEmpty());
        assertEquals(id, SPUtils.getInstance("UserDataInfoDb").getInt("user_id"));
        LoginActivity again = openLogin();
        assertEquals(phone, ((TextView) again.findViewById(R.id.login_phone)).getText().toString());
        assertEquals(AppDriver.PASSWORD, ((TextView) again.findViewById(R.id.login_password)).getText().toString());
    }

    @Test
    public void loginChecksAndServerRefusals() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        String phone = AppDriver.newPhone();
        AppDriver.loggedIn(phone);
        AppDriver.useStandIn();
        LoginActivity login = openLogin();
        // Three submits, each with one more field filled: the toasts show the checks run phone,
        // then picture code, then password.
        AppDriver.click(login, R.id.login_subit);
        AppDriver.type(login, R.id.login_phone, phone);
        AppDriver.click(login, R.id.login_subit);
        AppDriver.type(login, R.id.login_code, "x");
        AppDriver.click(login, R.id.login_subit);
        assertEquals(Arrays.asList("请输入手机号", "请输入验证码", "请输入密码"), AppDriver.toasts());
        // With a wrong password and the wrong code x, the picture-code error is reported before
        // the password one.
        AppDriver.type(login, R.id.login_password, "wrong");
        AppDriver.click(login, R.id.login_subit);
        assertTrue(AppDriver.toastShown("图片验证码错误"));
        // Once the code is right, the wrong password is refused and the screen stays open with no
        // token stored.
        AppDriver.type(login, R.id.login_code, server.lastPictureCode(login.mPictureCodeModle.getCheckSign()));
        AppDriver.click(login, R.id.login_subit);
        assertTrue(AppDriver.toastShown("账号或密码错误"));
        assertFalse(login.isFinishing());
        assertTrue(sp("token").isEmpty());
    }

    @Test
    public void loginTappedBeforeThePictureCodeArrivedIsRefused() throws Exception {
        AppDriver.useStandIn();
        // Built directly rather than through openLogin, so the test does not wait for the picture
        // code before the submit.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().start().resume().get();
        AppDriver.type(login, R.id.login_phone, AppDriver.SELLER_PHONE);
        AppDriver.type(login, R.id.login_code, "1234");
        AppDriver.type(login, R.id.login_password, AppDriver.PASSWORD);
        login.findViewById(R.id.login_subit).performClick();
        assertTrue(AppDriver.toastShown("图片验证码错误"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void checkForUpdateOnLoginAndMeTab() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        AppDriver.loggedIn(AppDriver.newPhone());
        AppDriver.click(SettingFragmentTest.meView(), R.id.id_global_title_bar_layout_back_ll);
        assertTrue(AppDriver.toastShown("已经是最新版本"));
        // A version above the app's; the finally block puts back 1.0.0 so later tests see no
        // update.
        server.setLatestVersion("9.9.9");
        try {
            LoginActivity login = openLogin();
            AppDriver.click(login, R.id.login_check_updata);
            assertTrue(AppDriver.waitUntil(() -> dialogWith(R.id.confrim_click) != null));
            // Confirming the update dialog starts the download that the lines below check.
            AppDriver.click(dialogWith(R.id.confrim_click), R.id.confrim_click);
            assertTrue(AppDriver.toastShown("下载失败"));
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog));
            assertTrue(new java.io.File(login.getExternalCacheDir(), "luckyCon.apk").length() > 0);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The test accepts either no started activity or one that is not ACTION_VIEW.
            assertTrue(started == null || !Intent.ACTION_VIEW.equals(started.getAction()));
        } finally {
            server.setLatestVersion("1.0.0");
        }
    }

    @Test
    public void switchChannelStoresTheChosenServer() throws Exception {
        StandInServer server = AppDriver.useStandIn();
        LoginActivity login = openLogin();
        // Removing server_url first means the value read at the end can only come from this
        // choice.
        SPUtils.getInstance("UserDataInfoDb").remove("server_url");
        AppDriver.click(login, R.id.switch_channer);
        // Waits for both the dialog and a NumberPicker inside it.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() != null && find(AppDriver.dialog(), NumberPicker.class, null) != null));
        View picker = AppDriver.dialog();
        assertEquals("线路一", ((NumberPicker) find(picker, NumberPicker.class, null)).getDisplayedValues()[0]);
        find(picker, TextView.class, "确定").performClick();
        assertEquals(server.url(), sp("server_url"));
    }

    @Test
    public void leavingBeforeTheServerListArrivesShowsNoPicker() throws Exception {
        AppDriver.useStandIn();
        // launch returns a controller, so the test can destroy the screen itself.
        ActivityController<? extends Activity> login = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(AppDriver.waitUntil(() -> ((LoginActivity) login.get()).mPictureCodeModle != null));
        login.get().findViewById(R.id.switch_channer).performClick();
        // The screen is destroyed before the server list is handled; when the replies arrive, no
        // dialog may have been shown at all.
        login.pause().stop().destroy();
        AppDriver.letRepliesArrive();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The first view of the type (and with the text, unless null) in the tree. */
    public static View find(View root, Class<?> type, String text) {
        // Pre-order, depth-first search: a match among earlier children wins; the TextView cast is
        // made only when text is given, so a type that is not a TextView must come with null text.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) root).getChildAt(i), type, text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
