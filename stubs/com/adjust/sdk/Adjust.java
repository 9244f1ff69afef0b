package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Adjust SDK. It logs what it is told. The attribution server is not there, so
 * after onCreate it reports one attribution on the main thread, its network read from the string
 * "network" in the SharedPreferences file "Adjust" (what the install referrer would tell),
 * "Organic" when absent.
 */
public class Adjust {
    public static void onCreate(final AdjustConfig config) {
        Log.i("Adjust", "onCreate " + config.mAppToken + " " + config.mEnvironment);
        final OnAttributionChangedListener listener = config.mOnAttributionChangedListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdjustAttribution attribution = new AdjustAttribution();
                attribution.network = config.mContext.getSharedPreferences("Adjust", Context.MODE_PRIVATE)
                        .getString("network", "Organic");
                listener.onAttributionChanged(attribution);
            }
        });
    }

    public static void onResume() {
        Log.i("Adjust", "onResume");
    }

    public static void onPause() {
        Log.i("Adjust", "onPause");
    }
}
