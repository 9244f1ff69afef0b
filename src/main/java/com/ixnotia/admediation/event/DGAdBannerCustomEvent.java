/*
 * Platform banner events load from a context, a listener and the adapter's config map, and report
 * to that listener the loaded View, a failure with its mediation error code, or a click.
 */
package com.ixnotia.admediation.event;

import android.content.Context;
import android.view.View;

import com.ixnotia.admediation.type.DGAdErrorCode;

import java.util.Map;

/**
 * Base of the platform banner adapters.
 */
public abstract class DGAdBannerCustomEvent
        extends DGAdCustomEvent<DGAdBannerCustomEvent.DGAdBannerCustomEventListener> {

    public abstract void loadBanner(Context context, DGAdBannerCustomEventListener listener,
                                    Map<String, Object> extras);

    public interface DGAdBannerCustomEventListener {
        void onBannerLoaded(View view);

        void onBannerFailed(DGAdErrorCode errorCode);

        void onBannerClicked();
    }
}
