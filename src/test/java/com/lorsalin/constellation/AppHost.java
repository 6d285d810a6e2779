package com.lorsalin.constellation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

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
        Activity screen = AppDriver.start(launch.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        for (Activity next = screen; next != null; next = AppDriver.follow()) {
            screen = next;
            AppDriver.idleFor(3000);
            settle();
        }
        print(screen);
        // A person drives the screen from standard input: "type <view id> <text>", "click <view id>",
        // "press <view id>" (a long press), "back".
        Deque<Activity> behind = new ArrayDeque<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 3);
            Dialog dialog = ShadowDialog.getLatestDialog();
            Window front = dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow();
            View root = front.getDecorView();
            View view = words.length > 1 ? root.findViewById(screen.getResources().getIdentifier(words[1], "id", screen.getPackageName())) : null;
            if (words[0].equals("type") && view instanceof TextView) {
                ((TextView) view).setText(words.length > 2 ? words[2] : "");
            } else if (words[0].equals("click") && view != null) {
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent(); // a tap goes to the nearest view that takes it, such as a list row
                }
                view.performClick();
            } else if (words[0].equals("press") && view != null) {
                view.performLongClick();
            } else if (words[0].equals("back")) {
                front.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                front.getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                System.out.println("? type <view id> <text> | click <view id> | press <view id> | back");
                continue;
            }
            settle();
            allow(screen);
            for (Activity next; (next = AppDriver.follow()) != null; settle()) {
                behind.push(screen);
                screen = next;
            }
            while (screen.isFinishing() && !behind.isEmpty()) {
                screen = behind.pop(); // back on the screen under the one that closed
            }
            print(screen);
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
            AppDriver.idleFor(10);
            Thread.sleep(10);
        }
    }

    private static void print(Activity screen) throws InterruptedException {
        settle();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.print(AppDriver.screenText(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.print("-- dialog --\n" + AppDriver.screenText(dialog.getWindow().getDecorView()));
        }
        List<String> toasts = AppDriver.toasts();
        for (String toast : toasts.subList(shown, toasts.size())) {
            System.out.println("(toast) " + toast);
        }
        shown = toasts.size();
    }
}
