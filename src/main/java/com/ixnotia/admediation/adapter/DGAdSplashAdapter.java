/*
 * loadAd asks the splash factory for the platform's custom event and starts it with the shared
 * context, this adapter as its listener and the config map. Each callback from the event is
 * forwarded to mListener together with DGAdInfo.build(this), taken at that moment. showSplashAd
 * and invalidate act only on the event of the last load, so loadAd must come first, and after
 * invalidate showing does nothing.
 */
package com.ixnotia.admediation.adapter;

import android.widget.FrameLayout;

import com.ixnotia.admediation.DGAdAdapter;
import com.ixnotia.admediation.DGAdInfo;
import com.ixnotia.admediation.common.DGAdUtils;
import com.ixnotia.admediation.event.DGAdCustomEvent;
import com.ixnotia.admediation.event.DGAdSplashCustomEvent;
import com.ixnotia.admediation.factory.DGAdSplashFactory;
import com.ixnotia.admediation.type.DGAdType;

import java.util.Map;

/**
 * Drives one platform's splash custom event and hands each of its events on, with a snapshot of
 * this adapter, to the listener.
 */
public class DGAdSplashAdapter extends DGAdAdapter
        implements DGAdSplashCustomEvent.DGAdSplashCustomEventListener {

    private final DGAdSplashAdapterListener mListener;
    /**
     * Null before loadAd, when the factory has no event for the platform, and after invalidate.
     */
    private DGAdSplashCustomEvent mCustomEvent;

    public DGAdSplashAdapter(String platformId, Map<String, Object> config, DGAdType type,
                             DGAdSplashAdapterListener listener) {
        super(platformId, config, type);
        mListener = listener;
    }

    @Override
    protected DGAdCustomEvent<?> getCustomEvent() {
        return mCustomEvent;
    }

    /**
     * A platform without a splash custom event fails at once.
     */
    public void loadAd() {
        mCustomEvent = DGAdSplashFactory.buildCustomEvent(getPlatform());
        if (mCustomEvent == null) {
            // The failure reaches the listener before loadAd returns, with mCustomEvent still
            // null.
            onSplashAdFailed();
            return;
        }
        mCustomEvent.loadSplashAd(DGAdUtils.getContext(), this, mConfig);
    }

    public void showSplashAd(FrameLayout container) {
        if (mCustomEvent == null) {
            return;
        }
        // An expired ad is not shown; the listener hears onSplashAdExpired instead, and the event
        // is kept.
        if (mCustomEvent.isExpired()) {
            mListener.onSplashAdExpired(this, DGAdInfo.build(this));
        } else {
            mCustomEvent.showSplashAd(container);
        }
    }

    public void invalidate() {
        if (mCustomEvent != null) {
            // Released first so the SDK ad reports nothing more, then dropped so a later
            // showSplashAd returns at once.
            mCustomEvent.onInvalidate();
            mCustomEvent = null;
        }
    }

    @Override
    public void onSplashAdFailed() {
        mListener.onSplashAdFailed(this, DGAdInfo.build(this));
    }

    @Override
    public void onSplashAdShown() {
        mListener.onSplashAdShown(this, DGAdInfo.build(this));
    }

    @Override
    public void onSplashClicked() {
        // The event's onSplashClicked is reported under the listener's onSplashAdClicked name.
        mListener.onSplashAdClicked(this, DGAdInfo.build(this));
    }

    @Override
    public void onSplashAdDismissed() {
        mListener.onSplashAdDismissed(this, DGAdInfo.build(this));
    }

    public interface DGAdSplashAdapterListener {
        void onSplashAdLoaded(DGAdSplashAdapter adapter, DGAdInfo info);

        void onSplashAdFailed(DGAdSplashAdapter adapter, DGAdInfo info);

        void onSplashAdShown(DGAdSplashAdapter adapter, DGAdInfo info);

        void onSplashAdClicked(DGAdSplashAdapter adapter, DGAdInfo info);

        void onSplashAdDismissed(DGAdSplashAdapter adapter, DGAdInfo info);

        void onSplashAdExpired(DGAdSplashAdapter adapter, DGAdInfo info);
    }
}
