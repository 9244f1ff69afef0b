/*
 * Platform splash events load from a context, a listener and the config map; the listener hears
 * only shown, clicked, dismissed and a failure that carries no code.
 */
package com.ixnotia.admediation.event;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Base of the platform splash adapters.
 */
public abstract class DGAdSplashCustomEvent
        extends DGAdCustomEvent<DGAdSplashCustomEvent.DGAdSplashCustomEventListener> {

    public abstract void loadSplashAd(Context context, DGAdSplashCustomEventListener listener,
                                      Map<String, Object> extras);

    public abstract void showSplashAd(FrameLayout adContainer);

    /**
     * DGAdSplashAdapter checks this before showing and reports expiry instead of showing.
     */
    public abstract boolean isExpired();

    public interface DGAdSplashCustomEventListener {
        void onSplashAdFailed();

        void onSplashAdShown();

        void onSplashClicked();

        void onSplashAdDismissed();
    }
}
