/*
 * Holds debug switches as public static final booleans, grouped by comment. Each one is
 * `BuildConfig.DEBUG & false`, so every flag is false in every build as written.
 */
package com.ixnotia.admediation;

public class DGAdDebug {

    // base
    public static final boolean ON_DEBUG = BuildConfig.DEBUG & false;
    public static final boolean ON_DEBUG_SUBS_INTERSTITIAL = BuildConfig.DEBUG & false;
    public static final boolean ON_DEBUG_SUBS_REWARDEDVIDEO = BuildConfig.DEBUG & false;

    // app id
    public static final boolean ON_ECPM_TEST_APP = BuildConfig.DEBUG & false;
    public static final boolean ON_ECPM_LOCAL = BuildConfig.DEBUG & false;

    // disable test
    public static final boolean OFF_ADCOLONY = BuildConfig.DEBUG & false;
    public static final boolean OFF_ADSENSE = BuildConfig.DEBUG & false;
    public static final boolean OFF_APPLOVIN = BuildConfig.DEBUG & false;
    public static final boolean OFF_CHARTBOOST = BuildConfig.DEBUG & false;
    public static final boolean OFF_FACEBOOK = BuildConfig.DEBUG & false;
    public static final boolean OFF_HBANNER = BuildConfig.DEBUG & false;
    public static final boolean OFF_INMOBI = BuildConfig.DEBUG & false;
    public static final boolean OFF_MOPUB = BuildConfig.DEBUG & false;
    public static final boolean OFF_BANNER = BuildConfig.DEBUG & false;
    public static final boolean OFF_INTERSTITIAL = BuildConfig.DEBUG & false;
    public static final boolean OFF_NATIVE = BuildConfig.DEBUG & false;
    public static final boolean OFF_MOBVISTA = BuildConfig.DEBUG & false;
    public static final boolean OFF_BBANNER = BuildConfig.DEBUG & false;
    public static final boolean OFF_REWARDEDVIDEO = BuildConfig.DEBUG & false;
    public static final boolean OFF_FYBER = BuildConfig.DEBUG & false;
    public static final boolean OFF_TOUTIAO = BuildConfig.DEBUG & false;
    public static final boolean OFF_TENCENT = BuildConfig.DEBUG & false;
    public static final boolean OFF_VUNGLE = BuildConfig.DEBUG & false;
    public static final boolean OFF_UNITY = BuildConfig.DEBUG & false;
    public static final boolean OFF_MMEDIA = BuildConfig.DEBUG & false;
    public static final boolean OFF_OPPO = BuildConfig.DEBUG & false;

    public static final boolean ON_NATIVE_LAYOUT_TEST = BuildConfig.DEBUG & false;
    // disable impression
    public static final boolean OFF_CHECK_IMP = BuildConfig.DEBUG & false;

    // splash
    public static final boolean OFF_SPLASH = BuildConfig.DEBUG & false;
}
