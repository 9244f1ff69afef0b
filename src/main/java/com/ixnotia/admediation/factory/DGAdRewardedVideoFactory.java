/*
 * Maps an ad platform to the fully qualified name of its rewarded-video adapter class, and
 * instantiates it by reflection. For example, Oppo maps to
 * com.ixnotia.admediation.DGOppoRewardedVideo, the adapter whose no-argument constructor
 * buildCustomEvent calls. buildCustomEvent returns null for an unmapped platform or after logging
 * any reflective failure. isImplemented checks whether a class name loads as a rewarded-video
 * adapter, and memoizes the answer in a static map.
 */
package com.ixnotia.admediation.factory;

import android.util.Log;

import com.ixnotia.admediation.common.DGAdAssert;
import com.ixnotia.admediation.common.DGAdLog;
import com.ixnotia.admediation.event.DGAdRewardedVideoCustomEvent;
import com.ixnotia.admediation.type.DGAdPlatform;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class DGAdRewardedVideoFactory {
    /**
     * Holds one cached isImplemented answer per class name. Entries are never removed.
     */
    private static HashMap<String, Boolean> sClassQuery = new HashMap<>();

    public static String getClassName(DGAdPlatform platform) {
        // The branches are tested in order and the first match wins.
        if (DGAdPlatform.Tencent == platform) {
            return "com.ixnotia.admediation.DGGdtRewardedVideo";
        } else if (DGAdPlatform.Toutiao == platform) {
            return "com.ixnotia.admediation.DGTouTiaoRewardedVideo";
        } else if (DGAdPlatform.Facebook == platform) {
            return "com.ixnotia.admediation.FacebookRewardedVideo";
        } else if (DGAdPlatform.Adsense == platform) {
            return "com.ixnotia.admediation.GooglePlayServicesRewardedVideo";
        } else if (DGAdPlatform.Unity == platform) {
            return "com.ixnotia.admediation.UnityRewardedVideo";
        } else if (DGAdPlatform.Mopub == platform) {
            return "com.ixnotia.admediation.MopubRewardedVideo";
        } else if (DGAdPlatform.Vungle == platform) {
            return "com.ixnotia.admediation.VungleRewardedVideo";
        } else if (DGAdPlatform.Oppo == platform) {
            return "com.ixnotia.admediation.DGOppoRewardedVideo";
        } else if (DGAdPlatform.AppLovin == platform) {
            return "com.ixnotia.admediation.AppLovinRewardedVideo";
        } else if (DGAdPlatform.Adcolony == platform) {
            return "com.ixnotia.admediation.AdColonyRewardedVideo";
        } else if (DGAdPlatform.MobVista == platform) {
            return "com.ixnotia.admediation.MobvistaRewardedVideo";
        } else if (DGAdPlatform.Chartboost == platform) {
            return "com.ixnotia.admediation.ChartboostRewardedVideo";
        } else if (DGAdPlatform.Toutiao == platform) {
            return "com.ixnotia.admediation.DGToutiaoRewardedVideo";
        } else if (DGAdPlatform.Fyber == platform) {
            return "com.ixnotia.admediation.FyberRewardedVideo";
        }

        // Platforms without a branch reach this assertion. If checkState returns, null is
        // returned, so buildCustomEvent returns null as well.
        DGAdAssert.checkState(false, String.format("DGAdRewardedVideoFactory:getClassName from %s is null", platform));

        return null;
    }

    public static DGAdRewardedVideoCustomEvent buildCustomEvent(DGAdPlatform platform) {
        String adapterClassName = getClassName(platform);

        if (adapterClassName != null) {
            try {
                Class<? extends DGAdRewardedVideoCustomEvent> adapterClass = Class.forName(adapterClassName)
                        .asSubclass(DGAdRewardedVideoCustomEvent.class);

                // A null parameter-type array selects the no-argument constructor. setAccessible
                // lets a non-public constructor be called.
                Constructor<?> constructor = adapterClass.getDeclaredConstructor((Class<?>[]) null);
                constructor.setAccessible(true);

                return (DGAdRewardedVideoCustomEvent) constructor.newInstance();
            } catch (Exception e) {
                DGAdLog.e("buildCustomEvent:%s", e);
            }
        }

        return null;
    }

    public static boolean isImplemented(String adapterClassName) {
        if (sClassQuery.containsKey(adapterClassName)) {
            // A cached false is returned as readily as a cached true, so a missing class is looked
            // up only once.
            return sClassQuery.get(adapterClassName).booleanValue();
        }

        boolean isAdapterAvailable = false;

        try {
            Class<? extends DGAdRewardedVideoCustomEvent> adapterClass = Class.forName(adapterClassName)
                    .asSubclass(DGAdRewardedVideoCustomEvent.class);

            // Class.forName never returns null, so this is always true when reached. A class that
            // loads but does not extend DGAdRewardedVideoCustomEvent throws ClassCastException,
            // which escapes without caching.
            if (adapterClass != null) {
                isAdapterAvailable = true;
            }
        } catch (ClassNotFoundException e) {
            // Unlike the other factories here, a missing class is logged before false is cached.
            Log.e("DGAdFactory", "ClassNotFoundException");
        }

        sClassQuery.put(adapterClassName, isAdapterAvailable);

        return isAdapterAvailable;
    }
}
