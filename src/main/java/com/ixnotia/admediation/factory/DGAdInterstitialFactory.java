/*
 * Maps an ad platform to the fully qualified name of its interstitial adapter class, and builds
 * that adapter by reflection. For example, Oppo maps to
 * com.ixnotia.admediation.DGOppoAdInterstitial. buildCustomEvent(Oppo) then returns a new instance
 * of that class if it loads and extends DGAdInterstitialCustomEvent; otherwise it logs the
 * exception and returns null. isImplemented answers the same question for a class name without
 * building anything, and keeps the answer in a static cache.
 */
package com.ixnotia.admediation.factory;

import com.ixnotia.admediation.common.DGAdAssert;
import com.ixnotia.admediation.common.DGAdLog;
import com.ixnotia.admediation.event.DGAdInterstitialCustomEvent;
import com.ixnotia.admediation.type.DGAdPlatform;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class DGAdInterstitialFactory {

    /**
     * Caches isImplemented results by class name. Entries are never removed, so an answer is
     * computed at most once per name.
     */
    private static HashMap<String, Boolean> sClassQuery = new HashMap<>();

    public static String getClassName(DGAdPlatform platform) {
        // The branches are tested from top to bottom and the first matching platform decides the
        // class name.
        if (DGAdPlatform.Tencent == platform) {
            return "com.ixnotia.admediation.DGGdtInterstial";
        } else if (DGAdPlatform.Toutiao == platform) {
            return "com.ixnotia.admediation.DGTouTiaoInterstial";
        } else if (DGAdPlatform.Facebook == platform) {
            return "com.ixnotia.admediation.FacebookInterstitial";
        } else if (DGAdPlatform.Adsense == platform) {
            return "com.ixnotia.admediation.GooglePlayServicesInterstitial";
        } else if (DGAdPlatform.Oppo == platform) {
            return "com.ixnotia.admediation.DGOppoAdInterstitial";
        } else if (DGAdPlatform.AppLovin==platform){
            return "com.ixnotia.admediation.AppLovinleInterstitial";
        } else if (DGAdPlatform.Unity==platform){
            return "com.ixnotia.admediation.UnityInterstitial";
        } else if (DGAdPlatform.Mopub==platform){
            return "com.ixnotia.admediation.MopubInterstitial";
        } else if (DGAdPlatform.Chartboost==platform){
            return "com.ixnotia.admediation.ChartboostInterstitial";
        } else if (DGAdPlatform.Mmedia == platform) {
            return "com.ixnotia.admediation.MillennialInterstitial";
        } else if (DGAdPlatform.Adcolony==platform) {
            return "com.ixnotia.admediation.AdColonyInterstitial";
        } else if (DGAdPlatform.Tencent==platform) {
            return "com.ixnotia.admediation.TencentInterstitial";
        } else if (DGAdPlatform.Vungle==platform) {
            return "com.ixnotia.admediation.VungleInterstitial";
        } else if (DGAdPlatform.Toutiao == platform) {
            return "com.ixnotia.admediation.DGToutiaoInterstial";
        } else if (DGAdPlatform.Fyber == platform) {
            return "com.ixnotia.admediation.FyberInterstitial";
        }

        // Platforms without a branch reach this assertion. If checkState returns, the caller gets
        // null, and buildCustomEvent then returns null without trying to load anything.
        DGAdAssert.checkState(false, String.format("DGAdInterstitialFactory:getClassName from %s is null", platform));

        return null;
    }

    public static DGAdInterstitialCustomEvent buildCustomEvent(DGAdPlatform platform) {
        String adapterClassName = getClassName(platform);

        if (adapterClassName != null) {
            try {
                Class<? extends DGAdInterstitialCustomEvent> adapterClass = Class.forName(adapterClassName)
                        .asSubclass(DGAdInterstitialCustomEvent.class);

                // A null parameter-type array selects the no-argument constructor. setAccessible
                // allows a non-public constructor to be used.
                Constructor<?> constructor = adapterClass.getDeclaredConstructor((Class<?>[]) null);
                constructor.setAccessible(true);

                return (DGAdInterstitialCustomEvent) constructor.newInstance();
            } catch (Exception e) {
                DGAdLog.e("buildCustomEvent:%s", e);
            }
        }

        return null;
    }

    public static boolean isImplemented(String adapterClassName) {
        // A cached answer, true or false, is returned without touching the class loader again.
        if (sClassQuery.containsKey(adapterClassName)) {
            return sClassQuery.get(adapterClassName).booleanValue();
        }

        boolean isAdapterAvailable = false;

        try {
            Class<? extends DGAdInterstitialCustomEvent> adapterClass = Class.forName(adapterClassName)
                    .asSubclass(DGAdInterstitialCustomEvent.class);

            // Reaching here means the class loaded, since Class.forName never returns null. A
            // class that loads but is not an interstitial adapter throws ClassCastException from
            // asSubclass. That exception escapes this method, and no entry is cached for it.
            if (adapterClass != null) {
                isAdapterAvailable = true;
            }
        } catch (ClassNotFoundException e) {
            /* Ignore */
        }

        sClassQuery.put(adapterClassName, isAdapterAvailable);

        return isAdapterAvailable;
    }
}
