/*
 * Platform interstitial events load from a context, a listener and the config map, then report
 * load or failure to the listener. showInterstitial shows the loaded ad, and the listener then
 * hears shown, clicked and dismissed.
 */
package com.ixnotia.admediation.event;

import android.content.Context;

import com.ixnotia.admediation.type.DGAdErrorCode;

import java.util.Map;

/**
 * Base of the platform interstitial adapters.
 */
public abstract class DGAdInterstitialCustomEvent
        extends DGAdCustomEvent<DGAdInterstitialCustomEvent.DGAdInterstitialCustomEventListener> {

    public abstract void loadInterstitial(Context context, DGAdInterstitialCustomEventListener listener,
                                          Map<String, Object> extras);

    public abstract boolean isReady();

    public abstract void showInterstitial();

    public interface DGAdInterstitialCustomEventListener {
        void onInterstitialLoaded();

        void onInterstitialFailed(DGAdErrorCode errorCode);

        void onInterstitialShown();

        void onInterstitialClicked();

        void onInterstitialDismissed();
    }
}
