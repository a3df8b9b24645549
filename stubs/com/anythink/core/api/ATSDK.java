/* Stand-in for the ad SDK (com.anythink), which no registry here serves: written from its callers, no network. */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {

    static final String TAG = "anythink";

    private static boolean networkLogDebug = false;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** Logs what the stand-in can check of the integration: the package it runs in. */
    public static void integrationChecking(Context context) {
        log("integrationChecking package=" + context.getPackageName());
    }

    public static void init(Context context, String appId, String appKey) {
        log("init appId=" + appId + " appKey=" + appKey);
    }

    static void log(String message) {
        if (networkLogDebug) {
            Log.i(TAG, message);
        }
    }
}
