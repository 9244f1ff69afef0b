package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Stand-in for the Heytap ads SDK. The splash shows itself on construction: with a placement id it
 * reports onAdShow then onAdDismissed, else onAdFailed.
 */
public class SplashAd extends StandInAd {

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(posId);
        if (fills()) {
            post(() -> listener.onAdShow(), () -> listener.onAdDismissed());
        } else {
            post(() -> listener.onAdFailed(NO_FILL, NO_FILL_MSG));
        }
    }
}
