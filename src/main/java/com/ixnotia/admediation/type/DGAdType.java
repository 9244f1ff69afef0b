package com.ixnotia.admediation.type;

/**
 * Ad formats, one per factory. Unknown is the default of a DGAdInfo made with `new`.
 */
public enum DGAdType {
    Unknown,
    Banner,
    Interstitial,
    RewardedVideo,
    Splash,
}
