package com.lorsalin.constellation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity,
 * then each activity it starts, and prints the screen it reaches. The server address comes from
 * the setting -Dserver.url (the README starts it with the server stand-in's address).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gallery.class)
public class AppHost {
    private static int shown;
    private static ShadowActivity.PermissionsRequest answered;
    private static ActivityController<? extends Activity> current; // the screen in front
    private static final String END = new String("end of input"); // put after the last line, told apart by identity

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppDriver.pointAt(System.getProperty("server.url", "http://127.0.0.1:8088/"));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        current = AppDriver.launch(launch.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        for (ActivityController<? extends Activity> next = current; next != null; next = AppDriver.launchNext()) {
            current = next;
            AppDriver.idleFor(3000);
            settle();
        }
        print(current.get());
        // A person drives the screen from standard input, a line at a time (the README lists the lines).
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.put(line);
                }
            } catch (IOException | InterruptedException e) {
                // input ended
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        Deque<ActivityController<? extends Activity>> behind = new ArrayDeque<>();
        ShadowActivity.IntentForResult gallery = null;
        for (String line; (line = next(lines)) != END; ) {
            String[] words = line.trim().split(" ", 3);
            Activity screen = current.get();
            Dialog dialog = front(screen);
            Window front = dialog != null ? dialog.getWindow() : screen.getWindow();
            View view = words.length > 1 ? find(front.getDecorView(), words[1], screen) : null;
            File picture = new File(line.trim().substring(Math.min(5, line.trim().length())));
            if (gallery != null && (words[0].equals("back") || words[0].equals("pick") && picture.isFile())) {
                // the gallery answers with the person's picture, or as cancelled on back
                shadowOf(screen).receiveResult(gallery.intent, words[0].equals("back") ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(picture)));
                gallery = null;
            } else if (words.length > 1 && view == null && !words[0].equals("pick")) {
                System.out.println("(" + words[1] + " is not on the screen)");
                continue;
            } else if (words[0].equals("type") && view instanceof TextView) {
                ((TextView) view).setText(words.length > 2 ? words[2] : "");
            } else if (words[0].equals("click") && view != null) {
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent(); // a tap goes to the nearest view that takes it, such as a list row
                }
                if (view.getParent() instanceof AdapterView && !view.isClickable()) { // a row of a list or grid
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
            } else if (words[0].equals("press") && view != null) {
                view.performLongClick();
            } else if (words[0].equals("scroll") && view != null && words.length > 2 && words[2].matches("-?\\d+")) {
                scroll(view, Integer.parseInt(words[2]));
            } else if (words[0].equals("back")) {
                front.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                front.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (!words[0].isEmpty()) { // an empty line shows the screen again
                System.out.println("? type <view> <text> | click <view> | press <view> | scroll <view> <n> | back"
                        + (gallery != null ? " | pick <picture file>" : ""));
                continue;
            }
            settle();
            allow(screen);
            for (ActivityController<? extends Activity> next; (next = AppDriver.launchNext()) != null; settle()) {
                behind.push(current.pause().stop()); // covered by the new screen
                current = next;
            }
            if (current.get().isFinishing() && !behind.isEmpty()) {
                current.pause().stop().destroy();
                do {
                    current = behind.pop(); // back on the screen under the one that closed, unless it closed too
                } while (current.get().isFinishing() && !behind.isEmpty());
                current.restart().resume();
                settle();
            }
            print(current.get());
            for (ShadowActivity.IntentForResult asked; (asked = shadowOf(current.get()).getNextStartedActivityForResult()) != null; ) {
                if (Intent.ACTION_PICK.equals(asked.intent.getAction())) {
                    gallery = asked;
                    System.out.println("(gallery) pick <picture file> | back");
                }
            }
        }
    }

    /** The next line the person types; meanwhile the app's clock runs, as a device's does. */
    private static String next(BlockingQueue<String> lines) throws InterruptedException {
        String line;
        while ((line = lines.poll(10, TimeUnit.MILLISECONDS)) == null) {
            tick();
        }
        return line;
    }

    /** The dialog that the screen in front shows last, or null: a dialog of a screen behind it is not in front. */
    private static Dialog front(Activity screen) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (owner == screen && dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * The view on the screen that the name gives: a view id as in the layouts, the text a view shows or
     * an empty field's hint, "#n" after it for the n-th of several such views; null when none is on the screen.
     */
    private static View find(View root, String name, Activity screen) {
        String[] parts = name.split("#(?=\\d+$)");
        List<View> found = new ArrayList<>();
        collect(root, screen.getResources().getIdentifier(parts[0], "id", screen.getPackageName()), parts[0], found);
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
    }

    private static void collect(View view, int id, String text, List<View> found) {
        if (!AppDriver.onScreen(view)) {
            return;
        }
        if (id != 0 && view.getId() == id || text.equals(AppDriver.shows(view))
                || view instanceof TextView && ((TextView) view).getText().length() == 0 && text.equals(String.valueOf(((TextView) view).getHint()))) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, text, found);
        }
    }

    /** A swipe on the view: turns a pager by n pages or a wheel by n items, else scrolls what holds it n screens down (up when n < 0). */
    private static void scroll(View view, int n) {
        while (!(view instanceof ViewPager || view instanceof NumberPicker || view.canScrollVertically(n)) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + n, false);
        } else if (view instanceof NumberPicker) {
            ((NumberPicker) view).setValue(((NumberPicker) view).getValue() + n);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(n * view.getHeight());
        } else if (view.canScrollVertically(n)) {
            view.scrollBy(0, n * view.getHeight());
        }
    }

    /** Plays the system's permission dialog with the person allowing what the screen asked for last. */
    private static void allow(Activity screen) throws InterruptedException {
        ShadowActivity.PermissionsRequest ask = shadowOf(screen).getLastRequestedPermission();
        if (ask != null && ask != answered) {
            answered = ask;
            System.out.println("(permission allowed) " + String.join(", ", ask.requestedPermissions));
            shadowOf(screen.getApplication()).grantPermissions(ask.requestedPermissions);
            screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
            settle();
        }
    }

    /** Lets network answers and short delays arrive for two seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            tick();
            Thread.sleep(10);
        }
    }

    /** 10 ms of the app's clock, then a frame of the screen drawn as a device draws it: scrolls and page turns move on in frames. */
    private static void tick() {
        AppDriver.idleFor(10);
        current.get().getWindow().getDecorView().draw(new Canvas());
    }

    private static void print(Activity screen) throws InterruptedException {
        settle();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.print(AppDriver.screenText(screen.getWindow().getDecorView(), true));
        Dialog dialog = front(screen);
        if (dialog != null) {
            System.out.print("-- dialog --\n" + AppDriver.screenText(dialog.getWindow().getDecorView(), true));
        }
        List<String> toasts = AppDriver.toasts();
        for (String toast : toasts.subList(shown, toasts.size())) {
            System.out.println("(toast) " + toast);
        }
        shown = toasts.size();
    }
}
