package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

/**
 * Stand-in for the Heytap ads SDK. A fill makes a plain View on the Activity as the ad view;
 * clicking it reports onAdClick. Results are posted to the main thread.
 */
public class BannerAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mPosId;
    private IBannerAdListener mListener;
    private View mAdView;

    public BannerAd(Activity activity, String posId) {
        mActivity = activity;
        mPosId = posId;
    }

    public void setAdListener(IBannerAdListener listener) {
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
                mAdView = new View(mActivity);
                mAdView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onAdClick();
                    }
                });
                mListener.onAdReady();
            }
        });
    }

    public View getAdView() {
        return mAdView;
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
