package com.lorsalin.constellation;

/**
 * Written by hand in place of the build-generated BuildConfig.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
