package com.lorsalin.constellation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity,
 * then each activity it starts, and prints the screen it reaches. The server address comes from
 * the setting -Dserver.url (the README starts it with the server stand-in's address).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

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
        }
        AppDriver.waitUntil(() -> false);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.print(AppDriver.screenText(screen));
    }
}
