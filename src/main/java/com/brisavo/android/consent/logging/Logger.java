/*
 * Writes debug messages through android.util.Log only while Configuration.isDebug() is true, and
 * discards any RuntimeException that Log throws so that logging never interrupts the caller.
 */
package com.brisavo.android.consent.logging;

import android.util.Log;

import com.brisavo.android.consent.Configuration;

public class Logger {
    public static void debug(String tag, String msg) {
        if (Configuration.isDebug()) {
            try {
                Log.d(tag, msg);
            } catch (RuntimeException e) {

            }
        }
    }

    public static void debug(String tag, String msg, Throwable e) {
        if (Configuration.isDebug()) {
            try {
                Log.d(tag, msg, e);
            } catch (RuntimeException e1) {

            }
        }
    }
}
