package com.ixnotia.admediation.event;

import java.util.Map;

/**
 * Shared base of the custom events: the listener it reports to, and what every platform adapter
 * implements.
 */
public abstract class DGAdCustomEvent<T> {
    private T mAdListener;

    public void setAdListener(T listener) {
        mAdListener = listener;
    }

    public T getAdListener() {
        return mAdListener;
    }

    public abstract String sdkPlacementId(Map<String, Object> extras);

    /**
     * Releases the SDK ad; no callback is reported after it.
     */
    public abstract void onInvalidate();
}
