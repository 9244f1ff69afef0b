package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * Stand-in for the Heytap ads SDK. Showing a filled ad reports onAdShow then onAdClose, and uses
 * the fill up.
 */
public class InterstitialAd extends StandInAd {
    private IInterstitialAdListener mListener;
    private boolean mLoaded = false;

    public InterstitialAd(Activity activity, String posId) {
        super(posId);
    }

    public void setAdListener(IInterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        post(() -> {
            if (!fills()) {
                mListener.onAdFailed(NO_FILL, NO_FILL_MSG);
                return;
            }
            mLoaded = true;
            mListener.onAdReady();
        });
    }

    public void showAd() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        post(() -> mListener.onAdShow(), () -> mListener.onAdClose());
    }
}
