package com.uc.crashsdk.export;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the crash SDK's API. It only logs the custom info it is given.
 */
public class CrashApi {
    private static CrashApi sInstance;

    public static synchronized CrashApi getInstance() {
        if (sInstance == null) {
            sInstance = new CrashApi();
        }
        return sInstance;
    }

    public void updateCustomInfo(Bundle info) {
        Log.i("CrashApi", "updateCustomInfo " + info);
    }
}
