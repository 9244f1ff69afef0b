package com.unity.diguo;

import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;

/**
 * Stand-in for the game's Adjust bridge: starts Adjust with the config, logs the revenue events
 * it is told, and tells organic installs apart.
 */
public class UnityAdjust {
    public static void onCreate(Context context, AdjustConfig config) {
        Adjust.onCreate(config);
    }

    public static void onEventAdRevenue(double revenue, String currency) {
        Log.i("UnityAdjust", "onEventAdRevenue " + revenue + " " + currency);
    }

    public static void onEventIapRevenue(double revenue, String currency, String orderId) {
        Log.i("UnityAdjust", "onEventIapRevenue " + revenue + " " + currency + " " + orderId);
    }

    /**
     * True for a null or "Organic" network.
     */
    public static boolean isOrganic(AdjustAttribution attribution) {
        return attribution.network == null || "Organic".equals(attribution.network);
    }
}
