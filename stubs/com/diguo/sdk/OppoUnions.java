package com.diguo.sdk;

import android.content.Context;

/**
 * Stand-in for the Oppo union SDK entry: keeps the app context and the privacy consent, stored as
 * the boolean "consent" in the SharedPreferences file "OppoUnions".
 */
public class OppoUnions {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isConsent() {
        return sContext.getSharedPreferences("OppoUnions", Context.MODE_PRIVATE)
                .getBoolean("consent", false);
    }

    /**
     * Consent is kept, so the next launch goes straight to the splash ad.
     */
    public static void onPrivacyAgreed(Context context) {
        context.getSharedPreferences("OppoUnions", Context.MODE_PRIVATE).edit()
                .putBoolean("consent", true).apply();
    }
}
