package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * Stand-in for the Heytap ads SDK. A fill makes isReady() true until the ad is shown; showing
 * reports play start, play complete, reward and close. Results are posted to the main thread.
 */
public class RewardVideoAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mPosId;
    private final IRewardVideoAdListener mListener;
    private boolean mReady = false;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!AdFill.fills(mPosId)) {
                    mListener.onAdFailed(AdFill.NO_FILL, AdFill.NO_FILL_MSG);
                    return;
                }
                mReady = true;
                mListener.onAdSuccess();
            }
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
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onVideoPlayStart();
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onVideoPlayComplete();
            }
        });
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onReward();
            }
        });
        // Nothing really plays, so the play time reported on close is 0.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onVideoPlayClose(0L);
            }
        });
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
