package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInitListener;

/**
 * Stand-in for the Heytap ads SDK. Init logs the app id it is told and succeeds for a non-empty
 * app id; the result is posted to the main thread.
 */
public class MobAdManager {
    private static MobAdManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized MobAdManager getInstance() {
        if (sInstance == null) {
            sInstance = new MobAdManager();
        }
        return sInstance;
    }

    public void init(Context context, final String appId, InitParams initParams, final IInitListener listener) {
        Log.i("MobAdManager", "init " + appId);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (appId != null && !appId.isEmpty()) {
                    listener.onSuccess();
                } else {
                    listener.onFailed("empty app id");
                }
            }
        });
    }
}
