package com.ixnotia.admediation.factory;

import com.ixnotia.admediation.type.DGAdPlatform;
import com.ixnotia.admediation.type.DGAdType;

/**
 * Asks the factory of an ad type whether a platform's adapter is in the build.
 */
public class DGAdFactory {

    /**
     * A platform without a class name for the type (Unknown among them) is not supported.
     */
    public static boolean isAdSupported(DGAdPlatform platform, DGAdType type) {
        String className;
        if (DGAdType.Banner == type) {
            className = DGAdBannerFactory.getClassName(platform);
            return className != null && DGAdBannerFactory.isImplemented(className);
        } else if (DGAdType.Interstitial == type) {
            className = DGAdInterstitialFactory.getClassName(platform);
            return className != null && DGAdInterstitialFactory.isImplemented(className);
        } else if (DGAdType.RewardedVideo == type) {
            className = DGAdRewardedVideoFactory.getClassName(platform);
            return className != null && DGAdRewardedVideoFactory.isImplemented(className);
        } else if (DGAdType.Splash == type) {
            className = DGAdSplashFactory.getClassName(platform);
            return className != null && DGAdSplashFactory.isImplemented(className);
        }
        return false;
    }
}
