package com.ixnotia.admediation.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Shared helpers of the mediation library: the context it works on, config conversion, manifest
 * meta-data and main-thread posting.
 */
public class DGAdUtils {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The SDK ads are built on an Activity, so this is the context only when it is one.
     */
    public static Activity getActivity() {
        return sContext instanceof Activity ? (Activity) sContext : null;
    }

    /**
     * A null object gives an empty map, so a platform missing from the config fails as a
     * configuration error. JSON null values become null.
     */
    public static Map<String, Object> jsonToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.isNull(key) ? null : json.opt(key));
            }
        }
        return map;
    }

    private static Bundle getMetaDataBundle(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            DGAdLog.e("getMetaData:%s", e);
            return null;
        }
    }

    public static String getMetaData(Context context, String key) {
        Bundle metaData = getMetaDataBundle(context);
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * aapt stores a numeric value as an Integer, so any number is read as a long.
     */
    public static long getMetaDataLong(Context context, String key, long defaultValue) {
        Bundle metaData = getMetaDataBundle(context);
        Object value = metaData == null ? null : metaData.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public static boolean getMetaDataBoolean(Context context, String key) {
        Bundle metaData = getMetaDataBundle(context);
        return metaData != null && metaData.getBoolean(key);
    }

    public static void runOnUIThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
