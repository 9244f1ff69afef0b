/*
 * Platform rewarded video events load from a context, a listener and the config map, and report
 * load success or failure. show plays the loaded video, which is reported as started, completed
 * and closed.
 */
package com.ixnotia.admediation.event;

import android.content.Context;

import com.ixnotia.admediation.type.DGAdErrorCode;

import java.util.Map;

/**
 * Base of the platform rewarded video adapters.
 */
public abstract class DGAdRewardedVideoCustomEvent
        extends DGAdCustomEvent<DGAdRewardedVideoCustomEvent.DGAdRewardedVideoCustomEventListener> {

    public abstract void loadRewardedVideo(Context context, DGAdRewardedVideoCustomEventListener listener,
                                           Map<String, Object> extras);

    public abstract boolean isReady();

    public abstract void show();

    public interface DGAdRewardedVideoCustomEventListener {
        void onRewardedVideoLoadSuccess();

        void onRewardedVideoLoadFailure(DGAdErrorCode errorCode);

        void onRewardedVideoStarted();

        void onRewardedVideoClicked();

        void onRewardedVideoCompleted();

        /**
         * A failure during playback, reported apart from a failed load.
         */
        void onRewardedVideoPlaybackError(DGAdErrorCode errorCode);

        void onRewardedVideoClosed();
    }
}
