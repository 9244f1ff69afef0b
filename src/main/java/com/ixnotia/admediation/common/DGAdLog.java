package com.ixnotia.admediation.common;

import android.util.Log;

/**
 * Logging of the mediation library, all under one tag.
 */
public class DGAdLog {
    private static final String TAG = "DGAdMediation";

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
