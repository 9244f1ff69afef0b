/*
 * Adapts the heytap mobad reward video ad to this mediation layer's rewarded-video custom event.
 * loadRewardedVideo checks the server extras, initializes the SDK through DGOppo and starts a
 * fetch. This object is passed as the SDK listener, so the SDK's callbacks come back here and are
 * forwarded to the listener stored with setAdListener. The isReady and isReceiveRewarded flags are
 * shared by load, show and the callbacks. onInvalidate resets both flags and drops the listener,
 * so later callbacks are no longer forwarded.
 */
package com.ixnotia.admediation;

import android.content.Context;
import android.util.Log;

import com.ixnotia.admediation.event.DGAdRewardedVideoCustomEvent;
import com.ixnotia.admediation.type.DGAdErrorCode;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import java.util.Map;

public class DGOppoRewardedVideo extends DGAdRewardedVideoCustomEvent implements IRewardVideoAdListener {

    /**
     * Keeps completion from being reported twice. Both onVideoPlayComplete and onReward report
     * completion, and whichever fires first sets this to true so the other stays silent. Only
     * onInvalidate sets it back to false.
     */
    private boolean isReceiveRewarded = false;
    private boolean isReady = false;

    private RewardVideoAd mRewardVideoAd;
    /**
     * Both keys must be present in the server extras for a load to start.
     */
    private String PLACEMENT_ID_KEY = "platform_id";
    private String APP_ID = "platform_app_id";

    /**
     * Checks only that the keys are present. The values must be Strings, because sdkPlacementId
     * and sdkAppId cast them.
     */
    private boolean extrasAreValid(Map<String, Object> serverExtras) {
        return serverExtras.containsKey(APP_ID) && serverExtras.containsKey(PLACEMENT_ID_KEY);
    }

    @Override
    public String sdkPlacementId(Map<String, Object> serverExtras) {
        if (serverExtras.containsKey(PLACEMENT_ID_KEY)) {
            return (String) serverExtras.get(PLACEMENT_ID_KEY);
        }
        return null;
    }

    public String sdkAppId(Map<String, Object> serverExtras) {
        if (serverExtras.containsKey(APP_ID)) {
            return (String) serverExtras.get(APP_ID);
        }
        return null;
    }

    @Override
    public void loadRewardedVideo(Context context, DGAdRewardedVideoCustomEventListener listener, Map<String, Object> serverExtras) {

        // When a key is missing, the failure goes straight to the passed listener, because nothing
        // has been stored with setAdListener yet.
        if (extrasAreValid(serverExtras)) {
            setAdListener(listener);
            DGOppo.getInstance().initSdk(context, sdkAppId(serverExtras));
            // The SDK is given this object as its listener, so the callbacks below decide the
            // outcome of this load.
            mRewardVideoAd = new RewardVideoAd(context, sdkPlacementId(serverExtras), this);
            // The fetch timeout is 3000 milliseconds.
            RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();
            mRewardVideoAd.loadAd(params);
        } else {
            listener.onRewardedVideoLoadFailure(DGAdErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    @Override
    public boolean isReady() {
        // Set by onAdSuccess, cleared once the ad is shown and in onInvalidate.
        return isReady;
    }

    @Override
    public void show() {
        // Asks the SDK, not the local isReady flag. Calling show assumes a load has already
        // created mRewardVideoAd, since it is null before that. If the SDK is not ready, the
        // listener gets a load failure with VIDEO_NOT_AVAILABLE.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
            // Cleared once the ad is shown, so isReady() reports false until a later onAdSuccess.
            isReady = false;
        } else {
            if (getAdListener() != null) {
                getAdListener().onRewardedVideoLoadFailure(DGAdErrorCode.VIDEO_NOT_AVAILABLE);
            }
        }
    }

    @Override
    public void onInvalidate() {
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
        isReady = false;
        isReceiveRewarded = false;
        setAdListener(null);
    }

    @Override
    public void onAdSuccess() {
        isReady = true;
        if (getAdListener() != null) {
            getAdListener().onRewardedVideoLoadSuccess();
        }
    }

    /**
     * Only the (int, String) overload below forwards a failure to the listener.
     */
    @Override
    public void onAdFailed(String s) {
    }

    @Override
    public void onAdFailed(int code, String msg) {
        Log.e("onAdFailed", "code:" + code + ",msg:" + msg);
        if (getAdListener() != null) {
            getAdListener().onRewardedVideoLoadFailure(DGAdErrorCode.VIDEO_NOT_AVAILABLE);
        }
    }

    @Override
    public void onAdClick(long outTime) {
        if (getAdListener() != null) {
            getAdListener().onRewardedVideoClicked();
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (getAdListener() != null) {
            getAdListener().onRewardedVideoStarted();
        }
    }

    @Override
    public void onVideoPlayComplete() {
        if (!isReceiveRewarded && getAdListener() != null) {
            getAdListener().onRewardedVideoCompleted();
        }
        isReceiveRewarded = true;
    }

    @Override
    public void onVideoPlayError(String msg) {
        if (getAdListener() != null) {
            getAdListener().onRewardedVideoPlaybackError(DGAdErrorCode.VIDEO_PLAYBACK_ERROR);
        }
    }

    /**
     * Close is forwarded whether or not completion was reported.
     */
    @Override
    public void onVideoPlayClose(long outTime) {
        if (getAdListener() != null) {
            getAdListener().onRewardedVideoClosed();
        }
    }

    @Override
    public void onReward(Object... objects) {
        // Uses the same guard as onVideoPlayComplete, so either callback alone is enough to report
        // completion, and only the first one does.
        if (!isReceiveRewarded && getAdListener() != null) {
            getAdListener().onRewardedVideoCompleted();
        }
        isReceiveRewarded = true;
    }

    @Override
    public void onLandingPageOpen() {

    }

    @Override
    public void onLandingPageClose() {

    }
}
