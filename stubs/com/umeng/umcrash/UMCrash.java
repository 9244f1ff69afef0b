package com.umeng.umcrash;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Umeng's crash reporter. It only logs the config it is given.
 */
public class UMCrash {
    public static void initConfig(Bundle config) {
        Log.i("UMCrash", "initConfig " + config);
    }
}
