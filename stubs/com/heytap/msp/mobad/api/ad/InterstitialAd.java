package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/**
 * Stand-in for the Heytap ads SDK. Showing a filled ad reports onAdShow then onAdClose, and uses
 * the fill up. Results are posted to the main thread.
 */
public class InterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private IInterstitialAdListener mListener;
    private boolean mLoaded = false;

    public InterstitialAd(Activity activity, String posId) {
        mPosId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!AdFill.fills(mPosId)) {
                    mListener.onAdFailed(AdFill.NO_FILL, AdFill.NO_FILL_MSG);
                    return;
                }
                mLoaded = true;
                mListener.onAdReady();
            }
        });
    }

    public void showAd() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onAdClose();
            }
        });
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
