/*
 * Reads two values about the app's own package through the application context.
 * readChannerMetaValue returns the JPUSH_CHANNEL manifest meta-data entry, "" when there is no
 * meta-data, and "lucky" when the package lookup fails. getVersion returns the versionName with a
 * build-type prefix added.
 */
package com.lorsalin.constellation.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorsalin.constellation.BuildConfig;
import com.lorsalin.constellation.JPApplication;

public class PackageInfoUtils {

    public static String readChannerMetaValue() {
        Context  mContext = JPApplication.getContext();
        String metaStr = "";
        try {
            ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // A missing key yields null, and a value that is not a String throws
                // ClassCastException, which is not caught here.
                metaStr = (String)applicationInfo.metaData.get("JPUSH_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            metaStr = "lucky";
        }
        return metaStr;
    }

    public static String getVersion() {
        Context mContext = JPApplication.getContext();
        String metaStr = "";
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            metaStr = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // For example, a release build with versionName "1.2.0" returns "v1.2.0", and a failed
        // lookup returns just "v" or "t".
        String version = BuildConfig.DEBUG ? "t" : "v";
        return version+metaStr;
    }
}
