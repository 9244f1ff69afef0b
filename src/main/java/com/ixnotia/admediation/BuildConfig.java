package com.ixnotia.admediation;

/**
 * Build switches of the mediation library. This is a release build, so DEBUG is false and every
 * DGAdDebug switch stays off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
