package com.unity.diguo;

import android.util.Log;

import com.tinypiece.android.common.support.ADSupport.AdInfo;
import com.unity.diguo.iap.IUnityPurchase;
import com.unity.diguo.iap.IUnitySkuDetails;

/**
 * Stand-in for the game's statistics hub: keeps the listener, which the game side (not here)
 * would send ad and purchase events to, and logs the app open.
 */
public class UnitySta {
    private static Listener sListener;

    public interface Listener {
        void onAdImpression(AdInfo adInfo, String s);

        void onAdDidClick(AdInfo adInfo, String s);

        void onAdDidDismiss(AdInfo adInfo, String s);

        void onAdRewarded(AdInfo adInfo, String s);

        void onIabPurchaseFailed(String s, IUnitySkuDetails skuDetails, String s1);

        void onIapPurchased(IUnityPurchase purchase, IUnitySkuDetails skuDetails);

        void onIapStartPurchase(String s, IUnitySkuDetails skuDetails);
    }

    public static void setListener(Listener listener) {
        sListener = listener;
    }

    public static void onAppOpen() {
        Log.i("UnitySta", "onAppOpen");
    }
}
