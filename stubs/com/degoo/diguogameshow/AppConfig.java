package com.degoo.diguogameshow;

/**
 * Stand-in for the game show's config. With no game to set it, the local interstitial is on.
 */
public class AppConfig {
    public static boolean getIsLocalCBInterstititial() {
        return true;
    }
}
