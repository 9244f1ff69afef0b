package com.degoo.diguogameshow;

import android.util.Log;

/**
 * Stand-in for the game show cross-promotion service. With no game to start it, it counts as
 * started, and it logs what it is told.
 */
public class DiguoGameShow {
    public static void pending(String key, String value) {
        Log.i("DiguoGameShow", "pending " + key + " " + value);
    }

    public static boolean isInited() {
        return true;
    }

    public static void cacheInterstitial() {
        Log.i("DiguoGameShow", "cacheInterstitial");
    }

    public static void setInterstitialEnable(boolean enable) {
        Log.i("DiguoGameShow", "setInterstitialEnable " + enable);
    }
}
