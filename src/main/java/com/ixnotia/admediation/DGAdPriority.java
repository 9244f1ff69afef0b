package com.ixnotia.admediation;

/**
 * One entry of a placement's platform order.
 */
public class DGAdPriority {
    private final String mPlatformId;

    public DGAdPriority(String platformId) {
        mPlatformId = platformId;
    }

    public String getPlatformId() {
        return mPlatformId;
    }
}
