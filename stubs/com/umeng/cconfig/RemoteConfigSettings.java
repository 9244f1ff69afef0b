/*
 * The builder copies its auto update flag into each new settings object.
 */
package com.umeng.cconfig;

/**
 * Stand-in for Umeng's remote config settings: keeps the auto update switch.
 */
public class RemoteConfigSettings {
    boolean mAutoUpdateModeEnabled;

    public static class Builder {
        private boolean mAutoUpdateModeEnabled;

        public Builder setAutoUpdateModeEnabled(boolean enabled) {
            mAutoUpdateModeEnabled = enabled;
            return this;
        }

        public RemoteConfigSettings build() {
            RemoteConfigSettings settings = new RemoteConfigSettings();
            settings.mAutoUpdateModeEnabled = mAutoUpdateModeEnabled;
            return settings;
        }
    }
}
