/*
 * Mediation custom event for a heytap banner. loadBanner validates the extras, starts the SDK
 * through DGOppo and loads a BannerAd with this object as its SDK listener. On ready, the banner's
 * view goes to the mediation listener. Coded failures are mapped through DGOppo.getError, clicks
 * are forwarded, and close and show are ignored. onInvalidate destroys the banner and drops the
 * listener.
 */
package com.ixnotia.admediation;

import android.content.Context;
import android.util.Log;

import com.ixnotia.admediation.common.DGAdUtils;
import com.ixnotia.admediation.event.DGAdBannerCustomEvent;
import com.ixnotia.admediation.type.DGAdErrorCode;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;

import java.util.Map;

public class DGOppoBanner extends DGAdBannerCustomEvent implements IBannerAdListener {

    private BannerAd mBannerAd;

    private String PLACEMENT_ID_KEY = "platform_id";
    private String APP_ID = "platform_app_id";

    private boolean extrasAreValid(Map<String, Object> extras) {
        return extras.containsKey(PLACEMENT_ID_KEY) && extras.containsKey(APP_ID);
    }

    @Override
    public String sdkPlacementId(Map<String, Object> extras) {

        if(extras.containsKey(PLACEMENT_ID_KEY)){
            // Cast, unlike the interstitial's toString: a non-String id throws ClassCastException.
            return (String) extras.get(PLACEMENT_ID_KEY);
        }
        else{
            return  null;
        }
    }

    public String sdkAppId(Map<String, Object> extras) {

        if(extras.containsKey(APP_ID)){
            return (String) extras.get(APP_ID);
        }
        else{
            return  null;
        }
    }

    @Override
    public void loadBanner(Context context, DGAdBannerCustomEventListener listener, Map<String, Object> extras) {
        // Set first, so the configuration failure below goes through getAdListener.
        setAdListener(listener);

        if (context == null || !extrasAreValid(extras)) {
            getAdListener().onBannerFailed(DGAdErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        DGOppo.getInstance().initSdk(context, sdkAppId(extras));

        // The ad is created on DGAdUtils.getActivity(); the context argument is used only to start
        // the SDK.
        mBannerAd = new BannerAd(DGAdUtils.getActivity(), sdkPlacementId(extras));
        mBannerAd.setAdListener(this);
        mBannerAd.loadAd();
    }

    @Override
    public void onInvalidate() {
        if(mBannerAd != null){
            mBannerAd.destroyAd();
        }

        setAdListener(null);
    }

    @Override
    public void onAdReady() {
        // If the banner or its view is missing, nothing is reported, neither a load nor a failure.
        if(getAdListener() != null && mBannerAd != null && mBannerAd.getAdView() != null) {
            getAdListener().onBannerLoaded(mBannerAd.getAdView());
        }
    }

    /**
     * Only the coded overload below reports failure.
     */
    @Override
    public void onAdFailed(String s) {

    }

    @Override
    public void onAdFailed(int i, String s) {
        Log.e("onAdFailed", "code:" + i +",msg:" + s);
        if(getAdListener() != null) {
            getAdListener().onBannerFailed(DGOppo.getInstance().getError(i));
        }
    }

    @Override
    public void onAdClick() {
        if(getAdListener() != null) {
            getAdListener().onBannerClicked();
        }
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdShow() {
    }
}
