package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the Heytap ads SDK.
 */
public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick(long outTime);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long outTime);

    void onReward(Object... objects);

    void onLandingPageOpen();

    void onLandingPageClose();
}
