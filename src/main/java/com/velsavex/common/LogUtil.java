/*
 * Thin wrappers over Log.d: the one-argument form logs under the LogUtil tag, and the
 * three-argument form writes "where: message".
 */
package com.velsavex.common;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String where, String message) {
        debug(tag, where + ": " + message);
    }
}
