/*
 * Maps an ad platform to the fully qualified name of its splash adapter class, and builds that
 * adapter by reflection. Only three platforms have a mapping; any other platform falls through to
 * the assertion, and its result is null. buildCustomEvent loads the class, checks that it extends
 * DGAdSplashCustomEvent and calls its no-argument constructor, returning null after logging any
 * failure. isImplemented memoizes per class name whether the class loads.
 */
package com.ixnotia.admediation.factory;

import com.ixnotia.admediation.common.DGAdAssert;
import com.ixnotia.admediation.common.DGAdLog;
import com.ixnotia.admediation.event.DGAdSplashCustomEvent;
import com.ixnotia.admediation.type.DGAdPlatform;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class DGAdSplashFactory {

    /**
     * Caches isImplemented answers by class name, for the life of the process.
     */
    private static HashMap<String, Boolean> sClassQuery = new HashMap<>();


    public static String getClassName(DGAdPlatform platform) {
        if (DGAdPlatform.Tencent == platform) {
            return "com.ixnotia.admediation.DGGdtSplash";
        } else if (DGAdPlatform.Toutiao == platform) {
            return "com.ixnotia.admediation.DGTouTiaoSplash";
        } else if (DGAdPlatform.Oppo == platform) {
            return "com.ixnotia.admediation.DGOppoSplash";
        }

        // If checkState returns, null comes back, and buildCustomEvent skips the reflective load.
        DGAdAssert.checkState(false, String.format("DGAdSplashFactory:getClassName from %s is null", platform));

        return null;
    }

    public static DGAdSplashCustomEvent buildCustomEvent(DGAdPlatform platform) {
        String adapterClassName = getClassName(platform);

        if (adapterClassName != null) {
            try {
                Class<? extends DGAdSplashCustomEvent> adapterClass = Class.forName(adapterClassName)
                        .asSubclass(DGAdSplashCustomEvent.class);

                // A null parameter-type array selects the no-argument constructor, and
                // setAccessible allows it to be non-public.
                Constructor<?> constructor = adapterClass.getDeclaredConstructor((Class<?>[]) null);
                constructor.setAccessible(true);

                return (DGAdSplashCustomEvent) constructor.newInstance();
            } catch (Exception e) {
                DGAdLog.e("buildCustomEvent:%s", e);
            }
        }

        return null;
    }

    public static boolean isImplemented(String adapterClassName) {
        if (sClassQuery.containsKey(adapterClassName)) {
            return sClassQuery.get(adapterClassName).booleanValue();
        }

        boolean isAdapterAvailable = false;

        try {
            Class<? extends DGAdSplashCustomEvent> adapterClass = Class.forName(adapterClassName)
                    .asSubclass(DGAdSplashCustomEvent.class);

            // Class.forName never returns null. A class that loads but is not a splash adapter
            // throws ClassCastException from asSubclass, which is not caught here, so nothing is
            // cached.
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
