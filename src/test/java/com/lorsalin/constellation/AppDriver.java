package com.lorsalin.constellation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.lorsalin.constellation.constant.UserDataInfoDb;
import com.lorsalin.constellation.ui.main.MainActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import stubs.server.StandInServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    /** The token of the saved login ("" when none). */
    public static String token() {
        return SPUtils.getInstance(UserDataInfoDb.FILE_NAME).getString(UserDataInfoDb.TOKEN);
    }

    /** Sends a GET (post null) or POST to the stand-in as the given token (null: none) and returns the answer's body. */
    public static ResponseBody send(String path, String token, RequestBody post) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (token != null) {
            request.addHeader("Authorization", token);
        }
        return new OkHttpClient().newCall((post == null ? request : request.post(post)).build()).execute().body();
    }

    /** Sends as {@link #send} does and returns the envelope's result; fails unless its status is 200. */
    public static Object result(String path, String token, RequestBody post) throws Exception {
        String text = send(path, token, post).string();
        JSONObject envelope = new JSONObject(text);
        if (envelope.getInt("status") != 200) {
            throw new IllegalStateException(text);
        }
        return envelope.opt("result");
    }

    /** POSTs JSON to the stand-in as the given token (null: none) and returns the envelope's result. */
    public static JSONObject call(String path, JSONObject body, String token) throws Exception {
        Object result = result(path, token, RequestBody.create(MediaType.parse("application/json"), body.toString()));
        return result instanceof JSONObject ? (JSONObject) result : new JSONObject();
    }

    /** A PNG of the size, as a gallery picture or a payment proof. */
    public static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Uploads the picture as the logged-in customer (as BaseActivity.handPictureUpload does); returns its fileNo. */
    public static String upload(byte[] picture) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("filePath", "p.png",
                RequestBody.create(MediaType.parse("image/png"), picture)).build();
        return ((JSONObject) result("api/Files", token(), body)).getString("fileNo");
    }

    /** Points the app server and the channel server at the given base URL, as the settings do. */
    public static void pointAt(String baseUrl) {
        SPUtils sp = SPUtils.getInstance(UserDataInfoDb.FILE_NAME);
        sp.clear();
        sp.put(UserDataInfoDb.SERVER_URI, baseUrl);
        sp.put(UserDataInfoDb.CHANNER_URI, baseUrl);
    }

    /** Creates, starts and resumes the activity that the Intent names; the controller plays the user's return to it. */
    public static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> activity = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return activity;
    }

    /** Creates, starts and resumes the activity that the Intent names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return launch(intent).get();
    }

    /** Starts the activity that the app asked for last, or returns null when it asked for none. */
    public static Activity follow() throws ClassNotFoundException {
        ActivityController<? extends Activity> next = launchNext();
        return next == null ? null : next.get();
    }

    /** As {@link #follow}, returning the controller that plays the user's leaving and return. */
    public static ActivityController<? extends Activity> launchNext() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the newest
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // older requests stay behind, as in a back stack
        }
        return next == null || next.getComponent() == null ? null : launch(next);
    }

    /** Starts MainActivity as the splash does for a saved login. */
    public static Activity main() throws ClassNotFoundException {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Opens the main screen, taps its tab (a bottom bar view), then the row there; returns the screen it opened. */
    public static Activity fromMain(int tab, int row) throws ClassNotFoundException {
        Activity main = main();
        click(main, tab);
        click(main, row);
        return follow();
    }

    /** The user allows the storage permissions the picture pickers ask for. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Answers the gallery pick the activity asked for last with a PNG of the size in a file; returns the file. */
    public static File answerPick(Activity activity, int width, int height) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(activity.getCacheDir(), "pick" + System.nanoTime() + ".png");
        Files.write(picture.toPath(), png(width, height));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the gallery has answered: its Intent is no longer waiting to be started
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        return picture;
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

    /** A field the screen keeps without showing it (such as the fileNo an upload hands over off the main thread). */
    public static Object field(Object target, String name) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Waits until the picture upload has closed its dialog and handed its fileNo to the screen's field. */
    public static void uploaded(Activity form, String field) throws InterruptedException {
        assertTrue(waitUntil(() -> dialog() == null && field(form, field) != null));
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

    /** Runs the replies to screens already gone: waits (at most 3 s) for one posted to the main looper, then runs what comes within a second. */
    public static void letRepliesArrive() throws InterruptedException {
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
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

    /** The visible texts of a view tree, one a line; an empty text view shows its hint in brackets. */
    public static String screenText(View root) {
        return screenText(root, false);
    }

    /** As {@link #screenText(View)}, with only the views on the screen when onScreen is set. */
    public static String screenText(View root, boolean onScreen) {
        StringBuilder out = new StringBuilder();
        collect(root, out, onScreen);
        return out.toString();
    }

    /** Whether the view shows on the screen: not hidden, not scrolled away or on another page. */
    public static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void collect(View view, StringBuilder out, boolean onScreen) {
        if (!view.isShown() || onScreen && !onScreen(view)) {
            return;
        }
        String text = shows(view);
        if (text != null && !text.isEmpty()) {
            out.append(text).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append('[').append(((TextView) view).getHint()).append("]\n");
        }
        for (int i = 0; view instanceof ViewGroup && !(view instanceof NumberPicker) && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out, onScreen);
        }
        if (onScreen && view instanceof ViewGroup && view.canScrollVertically(1)) {
            out.append("(more below)\n");
        }
    }

    /** The text a view shows: a text view's text, a wheel's current item; null for other views. */
    public static String shows(View view) {
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            String[] items = wheel.getDisplayedValues();
            return items == null ? String.valueOf(wheel.getValue()) : items[wheel.getValue() - wheel.getMinValue()];
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }
}
