/*
 * Holds small static helpers: a null-to-empty string and a dp to pixel conversion.
 */
package com.lorsalin.constellation.utils;

import android.content.Context;

public class ToolUtils {

    public static String getNullString(String str) {
        return str == null ? "" : str;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds rather than truncates: 6dp at density 2.75 is 16.5, plus 0.5 gives 17
        // pixels.
        return (int) (dpValue * scale + 0.5f);
    }
}
