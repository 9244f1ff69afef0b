package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's common SDK setup. It only logs what it is told.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + appKey + " " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i("UMConfigure", "setLogEnabled " + enabled);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init " + deviceType + " " + pushSecret);
    }
}
