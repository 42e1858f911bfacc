/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null" instead of
 * passing null on.
 */
package com.nordenor.android.sdk.util;

import android.util.Log;

public class AdClientLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable e) {
        Log.d(tag, String.valueOf(msg), e);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
