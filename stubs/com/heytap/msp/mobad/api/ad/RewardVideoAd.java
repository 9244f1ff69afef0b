package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Stand-in for the Heytap ads SDK. A fill makes isReady() true until the ad is shown; showing
 * reports play start, play complete, reward and close.
 */
public class RewardVideoAd extends StandInAd {
    private final IRewardVideoAdListener mListener;
    private boolean mReady = false;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(posId);
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        post(() -> {
            if (!fills()) {
                mListener.onAdFailed(NO_FILL, NO_FILL_MSG);
                return;
            }
            mReady = true;
            mListener.onAdSuccess();
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        if (!mReady) {
            return;
        }
        mReady = false;
        // Nothing really plays, so the play time reported on close is 0.
        post(() -> mListener.onVideoPlayStart(), () -> mListener.onVideoPlayComplete(),
                () -> mListener.onReward(), () -> mListener.onVideoPlayClose(0L));
    }
}
