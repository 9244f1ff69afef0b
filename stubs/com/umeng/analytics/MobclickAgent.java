package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for Umeng's analytics agent. It only logs the page collection mode it is told.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "setPageCollectionMode " + mode);
    }
}
