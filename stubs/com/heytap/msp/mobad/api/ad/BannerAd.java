package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * Stand-in for the Heytap ads SDK. A fill makes a plain View on the Activity as the ad view;
 * clicking it reports onAdClick.
 */
public class BannerAd extends StandInAd {
    private final Activity mActivity;
    private IBannerAdListener mListener;
    private View mAdView;

    public BannerAd(Activity activity, String posId) {
        super(posId);
        mActivity = activity;
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        post(() -> {
            if (!fills()) {
                mListener.onAdFailed(NO_FILL, NO_FILL_MSG);
                return;
            }
            mAdView = new View(mActivity);
            mAdView.setOnClickListener(v -> mListener.onAdClick());
            mListener.onAdReady();
        });
    }

    public View getAdView() {
        return mAdView;
    }
}
