/*
 * Stores the Application in a static field during onCreate, so getContext returns null before that
 * runs, and initializes the utilcode library with it.
 */
package com.lorsalin.constellation;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class JPApplication extends Application {
    private static JPApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    public static Context getContext() {
        return instance;
    }
}
