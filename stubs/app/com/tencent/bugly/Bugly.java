package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugly crash-report service, which can't be had here: init only notes that it
 * was called; no report is ever sent.
 */
public class Bugly {

    private static boolean initialized;

    public static void init(Context context, String appId, boolean debug) {
        initialized = true;
        Log.i("Bugly", "crash reports off: stand-in for the Bugly service");
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
