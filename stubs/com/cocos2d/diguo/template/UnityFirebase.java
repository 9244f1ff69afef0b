package com.cocos2d.diguo.template;

import android.content.Context;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.tinypiece.android.common.support.ADSupport.AdInfo;

/**
 * Stand-in for the game's Firebase bridge. Firebase is not here, so it only logs what it is told.
 */
public class UnityFirebase {
    private static UnityFirebase sInstance;

    public static synchronized UnityFirebase getInstance() {
        if (sInstance == null) {
            sInstance = new UnityFirebase();
        }
        return sInstance;
    }

    public void initFirebase(Context context) {
        Log.i("UnityFirebase", "initFirebase");
    }

    public static void setAttribution(AdjustAttribution attribution) {
        Log.i("UnityFirebase", "setAttribution " + attribution.network);
    }

    public static void logAdImpressionEvent(AdInfo adInfo) {
        Log.i("UnityFirebase", "logAdImpressionEvent " + adInfo.getPrice() + " " + adInfo.getCurrency());
    }
}
