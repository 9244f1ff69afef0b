package com.umeng.cconfig;

import android.util.Log;

/**
 * Stand-in for Umeng's remote config. There is no config server, so it only logs the settings it
 * is given.
 */
public class UMRemoteConfig {
    private static UMRemoteConfig sInstance;

    public static synchronized UMRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new UMRemoteConfig();
        }
        return sInstance;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        Log.i("UMRemoteConfig", "setConfigSettings autoUpdate=" + settings.mAutoUpdateModeEnabled);
    }
}
