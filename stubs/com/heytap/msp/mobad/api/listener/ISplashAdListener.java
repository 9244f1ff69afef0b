package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the Heytap ads SDK.
 */
public interface ISplashAdListener {
    void onAdDismissed();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdShow(String msg);

    void onAdShow();

    void onAdClick();
}
