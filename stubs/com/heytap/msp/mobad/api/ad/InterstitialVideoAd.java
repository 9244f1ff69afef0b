package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/**
 * Stand-in for the Heytap ads SDK. Showing a filled ad reports onAdShow, onVideoPlayComplete and
 * onAdClose, and uses the fill up.
 */
public class InterstitialVideoAd extends StandInAd {
    private final IInterstitialVideoAdListener mListener;
    private boolean mLoaded = false;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(posId);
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
        post(() -> mListener.onAdShow(), () -> mListener.onVideoPlayComplete(), () -> mListener.onAdClose());
    }
}
