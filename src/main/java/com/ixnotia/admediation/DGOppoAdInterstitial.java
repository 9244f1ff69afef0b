/*
 * Mediation custom event for heytap interstitials. The boolean "platform_client_options" in extras
 * picks a plain InterstitialAd when true and an InterstitialVideoAd when false or absent.
 * loadInterstitial checks the extras, sets the mediation listener, starts the SDK through DGOppo
 * and loads. The SDK listeners forward ready, coded failure, click, close and show to that
 * listener. isReady gates showInterstitial, which reads the stored extras again so it shows the
 * same kind it loaded.
 */
package com.ixnotia.admediation;

import android.content.Context;

import com.ixnotia.admediation.common.DGAdUtils;
import com.ixnotia.admediation.event.DGAdInterstitialCustomEvent;
import com.ixnotia.admediation.type.DGAdErrorCode;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

import java.util.Map;

public class DGOppoAdInterstitial extends DGAdInterstitialCustomEvent {
    /**
     * Set by either SDK listener's onAdReady; cleared after a show and in onInvalidate.
     */
    private boolean isReady = false;

    private InterstitialAd mInterstitialAd;
    private InterstitialVideoAd mInterstitialVideoAd;
    private String PLACEMENT_ID_KEY = "platform_id";
    private String APP_ID = "platform_app_id";
    private String PLACEMENT_OPTIONS = "platform_client_options";
    /**
     * Extras of the last load, kept so showInterstitial makes the same choice as loadInterstitial.
     */
    Map<String, Object> mExtras = null;

    @Override
    public String sdkPlacementId(Map<String, Object> extras) {
        // Uses toString, so a non-String id such as a number still works. Returns null when the
        // key is absent or maps to null.
        return  extras.get(PLACEMENT_ID_KEY) != null ? extras.get(PLACEMENT_ID_KEY).toString() : null;
    }

    public String sdkAppId(Map<String, Object> extras) {

        if(extras.containsKey(APP_ID)){
            // Cast, so a non-String value throws ClassCastException.
            return (String) extras.get(APP_ID);
        }
        else{
            return  null;
        }
    }

    public boolean sdkOptions(Map<String, Object> extras) {

        if(extras.containsKey(PLACEMENT_OPTIONS)){
            // A non-Boolean value throws ClassCastException, and a null value throws
            // NullPointerException on unboxing.
            return (boolean)extras.get(PLACEMENT_OPTIONS);
        }
        else{
            return  false;
        }
    }

    private boolean extrasAreValid(Map<String, Object> extras) {
        // The options key is not required; its absence selects the video ad.
        return extras.containsKey(APP_ID) &&  extras.containsKey(PLACEMENT_ID_KEY);
    }

    @Override
    public void loadInterstitial(Context context, DGAdInterstitialCustomEventListener listener, Map<String, Object> extras) {
        mExtras = extras;
        if (context == null || !extrasAreValid(extras)) {
            // Reported to the argument directly, because no listener has been set yet.
            listener.onInterstitialFailed(DGAdErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // Set before the SDK starts and loads, so that its callbacks find the listener.
        setAdListener(listener);
        DGOppo.getInstance().initSdk(context, sdkAppId(extras));

        if(sdkOptions(extras)){
            mInterstitialAd = new InterstitialAd(DGAdUtils.getActivity(), sdkPlacementId(extras));
            mInterstitialAd.setAdListener(new IInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    // Cleared once the ad is shown, and in `onInvalidate`.
                    isReady = true;
                    if (getAdListener() != null) {
                        getAdListener().onInterstitialLoaded();
                    }
                }

                // Only the coded overload below reports a failure; this one is ignored.
                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdFailed(int i, String s) {
                    if (getAdListener() != null) {
                        // The code is mapped by DGOppo.getError, e.g. 10001 gives NO_CONNECTION.
                        getAdListener().onInterstitialFailed(DGOppo.getInstance().getError(i));
                    }
                }

                @Override
                public void onAdClick() {
                    if (getAdListener() != null) {
                        getAdListener().onInterstitialClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    if (getAdListener() != null) {
                        getAdListener().onInterstitialDismissed();
                    }
                }

                @Override
                public void onAdShow() {
                    if (getAdListener() != null) {
                        getAdListener().onInterstitialShown();
                    }
                }
            });
            mInterstitialAd.loadAd();
        }
        else{
            // The video ad takes its listener in the constructor instead of through a setter.
            mInterstitialVideoAd = new InterstitialVideoAd(DGAdUtils.getActivity(), sdkPlacementId(extras), new IInterstitialVideoAdListener() {
                @Override
                public void onAdReady() {
                    isReady = true;
                    if (getAdListener() != null) {
                        getAdListener().onInterstitialLoaded();
                    }
                }

                // Video completion is not forwarded; the mediation listener sees only shown and
                // dismissed.
                @Override
                public void onVideoPlayComplete() {

                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onAdFailed(int i, String s) {
                    if (getAdListener() != null) {
                        getAdListener().onInterstitialFailed(DGOppo.getInstance().getError(i));
                    }
                }

                @Override
                public void onAdClick() {
                    if (getAdListener() != null) {
                        getAdListener().onInterstitialClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    if (getAdListener() != null) {
                        getAdListener().onInterstitialDismissed();
                    }
                }

                @Override
                public void onAdShow() {
                    if (getAdListener() != null) {
                        getAdListener().onInterstitialShown();
                    }
                }
            });
            mInterstitialVideoAd.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        return  isReady;
    }

    @Override
    public void showInterstitial() {

        try {
            // When not ready the call does nothing and reports nothing. Clearing isReady after
            // showAd makes a second call do nothing until the next onAdReady. Any exception is
            // swallowed.
            if (isReady) {

                if(sdkOptions(mExtras)){
                    if(mInterstitialAd != null){
                        mInterstitialAd.showAd();
                        isReady = false;
                    }
                }
                else{
                    if(mInterstitialVideoAd != null){
                        mInterstitialVideoAd.showAd();
                        isReady = false;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onInvalidate() {
        // The listener is cleared first, so SDK callbacks during or after destroy reach nobody.
        // Both ad objects are destroyed if present.
        setAdListener(null);
        if(mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
        if(mInterstitialVideoAd != null) {
            mInterstitialVideoAd.destroyAd();
        }
        isReady = false;
    }
}
