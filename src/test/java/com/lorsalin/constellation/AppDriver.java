package com.lorsalin.constellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.constant.UserDataInfoDb;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.StandInServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for the app under Robolectric: points the app at a server, starts activities
 * from the Intents the app records, waits for network answers and reads what the screen shows.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** The seeded customer that new customers name as their inviter. */
    public static final String SELLER_PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    private static StandInServer server;
    private static final TimeZone MORNING = morning();
    private static int customers;

    /**
     * Starts the server stand-in once and points the app at it, with no one logged in. The app and the
     * stand-in read the time of day ("H:mm" sale windows within one day), so the tests' clock shows
     * 10:00 local time at the start of the run, far from midnight whenever the run takes place.
     */
    public static StandInServer useStandIn() throws IOException {
        TimeZone.setDefault(MORNING);
        if (server == null) {
            server = StandInServer.start(0);
        }
        pointAt(server.url());
        return server;
    }

    private static TimeZone morning() {
        long utcMinute = System.currentTimeMillis() / 60000 % (24 * 60);
        long offset = 10 * 60 - utcMinute;
        offset = offset < -12 * 60 ? offset + 24 * 60 : offset;
        return TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60));
    }

    /** A new phone number for each customer a test registers. */
    public static String newPhone() {
        return String.format("139%04d%04d", (int) (System.nanoTime() % 10000), ++customers);
    }

    /**
     * Registers a customer invited by the seeded seller (password and trade password {@link #PASSWORD})
     * through the stand-in and saves the login as LoginActivity does. Returns the customer id.
     */
    public static int loggedIn(String phone) throws Exception {
        call("api/Messages", new JSONObject().put("phone", phone), null);
        call("api/Customers", new JSONObject().put("phone", phone).put("verificationCode", server.lastSmsCode(phone))
                .put("expandPhone", SELLER_PHONE).put("password", PASSWORD).put("tradePassword", PASSWORD), null);
        return logIn(phone);
    }

    /** Logs an existing customer in through the stand-in and saves the login as LoginActivity does. */
    public static int logIn(String phone) throws Exception {
        String sign = call("api/Notifications/verificationcode", new JSONObject(), null).getString("checkSign");
        JSONObject user = call("api/Customers/auth", new JSONObject().put("phone", phone).put("password", PASSWORD)
                .put("checkSign", sign).put("verificationCode", server.lastPictureCode(sign)), null);
        SPUtils sp = SPUtils.getInstance(UserDataInfoDb.FILE_NAME);
        sp.put(UserDataInfoDb.TOKEN, user.getString("token"));
        sp.put(UserDataInfoDb.USER_ID, user.getInt("customerId"));
        sp.put(UserDataInfoDb.PHONE_NUM, phone);
        return user.getInt("customerId");
    }

    /** POSTs JSON to the stand-in as the given token (null: none) and returns the envelope's result. */
    public static JSONObject call(String path, JSONObject body, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) {
            request.addHeader("Authorization", token);
        }
        String text = new OkHttpClient().newCall(request.build()).execute().body().string();
        JSONObject envelope = new JSONObject(text);
        if (envelope.getInt("status") != 200) {
            throw new IllegalStateException(text);
        }
        Object result = envelope.opt("result");
        return result instanceof JSONObject ? (JSONObject) result : new JSONObject();
    }

    /** Points the app server and the channel server at the given base URL, as the settings do. */
    public static void pointAt(String baseUrl) {
        SPUtils sp = SPUtils.getInstance(UserDataInfoDb.FILE_NAME);
        sp.clear();
        sp.put(UserDataInfoDb.SERVER_URI, baseUrl);
        sp.put(UserDataInfoDb.CHANNER_URI, baseUrl);
    }

    /** Creates, starts and resumes the activity that the Intent names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the app asked for last, or returns null when it asked for none. */
    public static Activity follow() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the newest
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // older requests stay behind, as in a back stack
        }
        return next == null || next.getComponent() == null ? null : start(next);
    }

    /** Taps the view with the id in the activity (or in its open dialog) and lets the looper run. */
    public static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Types the text into the text field with the id. */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** The content of the dialog shown last, or null when none is showing. */
    public static View dialog() {
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Texts of every toast shown so far (utilcode's ToastUtils uses its own view). */
    public static List<String> toasts() {
        idle();
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView();
            TextView message = view == null ? null : view.findViewById(android.R.id.message);
            texts.add(message != null ? message.getText().toString() : String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        }
        return texts;
    }

    public static boolean toastShown(String text) throws InterruptedException {
        return waitUntil(() -> toasts().contains(text));
    }

    /** The visible texts of a view tree, one a line; an empty field shows its hint in brackets. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append(text.getText()).append('\n');
            } else if (view instanceof EditText && text.getHint() != null) {
                out.append('[').append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }
}
