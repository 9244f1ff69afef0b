package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Stand-in for the Heytap ads SDK. The splash shows itself on construction: with a placement id it
 * reports onAdShow then onAdDismissed, else onAdFailed. Results are posted to the main thread.
 */
public class SplashAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SplashAd(Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        if (!AdFill.fills(posId)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdFailed(AdFill.NO_FILL, AdFill.NO_FILL_MSG);
                }
            });
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
