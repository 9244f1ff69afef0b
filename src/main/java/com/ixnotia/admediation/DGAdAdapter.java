/*
 * Holds what an adapter is built from: a platform id, its config map and an ad type. The platform
 * is derived from the id on each call and the price is read from the config. The placement id is
 * asked of whatever custom event the subclass's load built, so it is null before that.
 */
package com.ixnotia.admediation;

import com.ixnotia.admediation.event.DGAdCustomEvent;
import com.ixnotia.admediation.type.DGAdCacheGroupGrade;
import com.ixnotia.admediation.type.DGAdPlatform;
import com.ixnotia.admediation.type.DGAdType;

import java.util.Map;

/**
 * Base of the adapters: one platform's config for one ad type, and the custom event built for it.
 */
public abstract class DGAdAdapter {
    private static final String KEY_PRICE = "price";

    protected final String mPlatformId;
    protected final Map<String, Object> mConfig;
    protected final DGAdType mAdType;

    public DGAdAdapter(String platformId, Map<String, Object> config, DGAdType type) {
        mPlatformId = platformId;
        mConfig = config;
        mAdType = type;
    }

    /**
     * The custom event built by the last load, or null.
     */
    protected abstract DGAdCustomEvent<?> getCustomEvent();

    public DGAdType getAdType() {
        return mAdType;
    }

    public String getPlatformId() {
        return mPlatformId;
    }

    /**
     * Resolved again on each call from the text before the first "_", so "oppo_splash" gives Oppo
     * and an unmatched name gives Unknown.
     */
    public DGAdPlatform getPlatform() {
        return DGAdConfig.getAdPlatform(mPlatformId);
    }

    /**
     * A missing or non-numeric price is 0, and an Integer 2 becomes 2.0.
     */
    public double getPrice() {
        Object price = mConfig.get(KEY_PRICE);
        return price instanceof Number ? ((Number) price).doubleValue() : 0;
    }

    public DGAdCacheGroupGrade getGrade() {
        return DGAdCacheGroupGrade.Default;
    }

    public boolean getIsSubs() {
        return false;
    }

    public String sdkPlacementId() {
        DGAdCustomEvent<?> customEvent = getCustomEvent();
        return customEvent != null ? customEvent.sdkPlacementId(mConfig) : null;
    }
}
