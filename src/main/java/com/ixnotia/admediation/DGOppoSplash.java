/*
 * Adapts the heytap mobad splash ad to this mediation layer's splash custom event. loadSplashAd
 * keeps the context, checks the server extras, initializes the SDK through DGOppo and calls
 * fetchSplashAd. fetchSplashAd inflates a bottom view and constructs a SplashAd with this object
 * as its listener. The SDK's show, click, dismiss and failure callbacks are then forwarded to the
 * stored listener. The SplashAd is built with DGAdUtils.getActivity() rather than the context
 * passed to loadSplashAd.
 */
package com.ixnotia.admediation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnotia.admediation.common.DGAdUtils;
import com.ixnotia.admediation.event.DGAdSplashCustomEvent;
import com.ixnotia.admediation.supports.R;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import java.util.Map;

public class DGOppoSplash extends DGAdSplashCustomEvent implements ISplashAdListener {

    /**
     * The title and description are handed to the SDK through SplashAdParams.
     */
    private static final String APP_TITLE = "OPPO广告联盟";
    private static final String APP_DESC = "让天下没有难做的广告";

    private String PLACEMENT_ID_KEY = "platform_id";
    private String APP_ID = "platform_app_id";

    private String mPlacementId = null;
    /**
     * The fetch timeout in milliseconds, passed to SplashAdParams.
     */
    private int FETCH_TIME_OUT = 5000;
    private View bottomArea;
    private SplashAd mSplashAd;
    private Context context;

    private boolean extrasAreValid(Map<String, Object> serverExtras) {
        return serverExtras.containsKey(PLACEMENT_ID_KEY) && serverExtras.containsKey(APP_ID);
    }

    @Override
    public String sdkPlacementId(Map<String, Object> serverExtras) {
        // A non-empty mPlacementId takes precedence over the value in the server extras.
        if (mPlacementId != null && !mPlacementId.isEmpty()) {
            return mPlacementId;
        }
        if (serverExtras.containsKey(PLACEMENT_ID_KEY)) {
            return (String) serverExtras.get(PLACEMENT_ID_KEY);
        }
        return null;
    }

    @Override
    public void onInvalidate() {
        if (mSplashAd != null)
            mSplashAd.destroyAd();

        setAdListener(null);
    }

    @Override
    public void loadSplashAd(Context context, DGAdSplashCustomEventListener listener, Map<String, Object> serverExtras) {
        // Stored before validation, because fetchSplashAd inflates its layout from this field.
        this.context = context;
        // A null context or a missing key reports onSplashAdFailed to the passed listener without
        // storing that listener.
        if (context != null && extrasAreValid(serverExtras)) {

            setAdListener(listener);
            // The app id value must be a String for this cast to succeed.
            DGOppo.getInstance().initSdk(context, (String) serverExtras.get(APP_ID));

            fetchSplashAd(sdkPlacementId(serverExtras));
        } else {
            listener.onSplashAdFailed();
        }
    }

    @Override
    public void showSplashAd(FrameLayout adContainer) {
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    public void fetchSplashAd(String placementId) {
        // Inflated without a parent view, then handed to the SDK through setBottomArea.
        bottomArea = LayoutInflater.from(context).inflate(R.layout.splash_bottom, null, false);
        SplashAdParams splashAdParams = new SplashAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT)
                .setTitle(APP_TITLE)
                .setDesc(APP_DESC)
                .setBottomArea(bottomArea)
                .build();

        // No separate load call follows the construction.
        mSplashAd = new SplashAd(DGAdUtils.getActivity(), placementId, this, splashAdParams);
    }

    @Override
    public void onAdDismissed() {
        // The ad is destroyed here only while a listener is still set. After onInvalidate the
        // listener is null, but onInvalidate has already destroyed the ad.
        if (getAdListener() != null) {
            getAdListener().onSplashAdDismissed();
            if (mSplashAd != null) {
                mSplashAd.destroyAd();
            }
        }
    }

    /**
     * Only the (int, String) overload reports a failure. Likewise, only the no-argument onAdShow
     * reports that the ad was shown.
     */
    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdFailed(int code, String msg) {
        if (getAdListener() != null)
            getAdListener().onSplashAdFailed();
    }

    @Override
    public void onAdShow(String msg) {
    }

    @Override
    public void onAdShow() {
        if (getAdListener() != null) {
            getAdListener().onSplashAdShown();
        }
    }

    @Override
    public void onAdClick() {
        if (getAdListener() == null)
            return;

        getAdListener().onSplashClicked();
    }
}
