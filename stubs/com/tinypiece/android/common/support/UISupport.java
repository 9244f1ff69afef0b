package com.tinypiece.android.common.support;

import android.util.Log;

/**
 * Stand-in for the game's UI support. It has no activity to act on, so it only logs what it is
 * told.
 */
public class UISupport {
    private static UISupport sInstance;

    public static synchronized UISupport getInstance() {
        if (sInstance == null) {
            sInstance = new UISupport();
        }
        return sInstance;
    }

    public void hideSystemUI() {
        Log.i("UISupport", "hideSystemUI");
    }
}
