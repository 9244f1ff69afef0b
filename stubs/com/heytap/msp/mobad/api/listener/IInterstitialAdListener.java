package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the Heytap ads SDK.
 */
public interface IInterstitialAdListener {
    void onAdReady();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClick();

    void onAdClose();

    void onAdShow();
}
