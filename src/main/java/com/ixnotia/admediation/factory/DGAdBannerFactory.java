/*
 * Maps an ad platform to the fully qualified name of its banner adapter class, and builds that
 * adapter by reflection. buildCustomEvent resolves the name with getClassName, loads the class,
 * checks that it extends DGAdBannerCustomEvent and calls its no-argument constructor. Any failure
 * is logged and yields null. isImplemented tells whether a class name loads as a banner adapter,
 * and memoizes the answer in a static map.
 */
package com.ixnotia.admediation.factory;

import com.ixnotia.admediation.common.DGAdAssert;
import com.ixnotia.admediation.common.DGAdLog;
import com.ixnotia.admediation.event.DGAdBannerCustomEvent;
import com.ixnotia.admediation.type.DGAdPlatform;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class DGAdBannerFactory {
    /**
     * Caches isImplemented results by class name. Entries are never removed, so an answer stays
     * fixed for the life of the process.
     */
    private static HashMap<String, Boolean> sClassQuery = new HashMap<>();

    public static String getClassName(DGAdPlatform platform) {
        // The branches are tested in order and the first match wins.
        if (DGAdPlatform.Toutiao == platform) {
            return "com.ixnotia.admediation.DGTouTiaoBanner";
        } else if (DGAdPlatform.Facebook == platform) {
            return "com.ixnotia.admediation.FacebookBanner";
        } else if (DGAdPlatform.Tencent == platform) {
            return "com.ixnotia.admediation.DGGdtBanner";
        } else if (DGAdPlatform.Adsense == platform) {
            return "com.ixnotia.admediation.GooglePlayServicesBanner";
        } else if (DGAdPlatform.Mopub == platform) {
            return "com.ixnotia.admediation.MopubBanner";
        } else if (DGAdPlatform.Unity == platform) {
            return "com.ixnotia.admediation.UnityBanner";
        } else if (DGAdPlatform.Fyber == platform) {
            return "com.ixnotia.admediation.FyberBanner";
        } else if (DGAdPlatform.Mmedia == platform) {
            return "com.ixnotia.admediation.MillennialBanner";
        } else if (DGAdPlatform.Tencent == platform) {
            return "com.ixnotia.admediation.TencentBanner";
        } else if (DGAdPlatform.Oppo == platform) {
            return "com.ixnotia.admediation.DGOppoBanner";
        }

        // Platforms without a branch reach this assertion. If checkState returns, the caller gets
        // null, which buildCustomEvent treats as "no adapter".
        DGAdAssert.checkState(false, String.format("DGAdBannerFactory:getClassName from %s is null", platform));

        return null;
    }

    public static DGAdBannerCustomEvent buildCustomEvent(DGAdPlatform platform) {
        String adapterClassName = getClassName(platform);

        if (adapterClassName != null) {
            try {
                Class<? extends DGAdBannerCustomEvent> adapterClass = Class.forName(adapterClassName)
                        .asSubclass(DGAdBannerCustomEvent.class);

                // A null parameter-type array selects the no-argument constructor. setAccessible
                // lets a non-public constructor be called.
                Constructor<?> constructor = adapterClass.getDeclaredConstructor((Class<?>[]) null);
                constructor.setAccessible(true);

                return (DGAdBannerCustomEvent) constructor.newInstance();
            } catch (Exception e) {
                DGAdLog.e("buildCustomEvent:%s", e);
            }
        }

        return null;
    }

    public static boolean isImplemented(String adapterClassName) {
        // A cached false is returned too, so a class that was missing the first time is never
        // looked up again.
        if (sClassQuery.containsKey(adapterClassName)) {
            return sClassQuery.get(adapterClassName).booleanValue();
        }

        boolean isAdapterAvailable = false;

        try {
            Class<? extends DGAdBannerCustomEvent> adapterClass = Class.forName(adapterClassName)
                    .asSubclass(DGAdBannerCustomEvent.class);

            // Class.forName never returns null, so reaching this point means true. A class that
            // loads but does not extend DGAdBannerCustomEvent throws ClassCastException, which is
            // not caught here, so nothing is cached for it.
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
