/*
 * Exercises each Oppo custom event through its factory, with a reflective listener that records
 * every call and argument in mLog, so each test ends by comparing one ordered list. The
 * Robolectric main looper is idled to let load and show results arrive. Calls made between idles
 * show that onInvalidate cuts off pending and later callbacks. The two bad configs, a blank
 * platform_id and a missing id, show which error each ad type reports.
 */
package com.ixnotia.admediation;

import android.app.Activity;
import android.view.View;

import com.ixnotia.admediation.common.DGAdUtils;
import com.ixnotia.admediation.event.DGAdBannerCustomEvent.DGAdBannerCustomEventListener;
import com.ixnotia.admediation.event.DGAdInterstitialCustomEvent.DGAdInterstitialCustomEventListener;
import com.ixnotia.admediation.event.DGAdRewardedVideoCustomEvent.DGAdRewardedVideoCustomEventListener;
import com.ixnotia.admediation.event.DGAdSplashCustomEvent.DGAdSplashCustomEventListener;
import com.ixnotia.admediation.factory.DGAdBannerFactory;
import com.ixnotia.admediation.factory.DGAdInterstitialFactory;
import com.ixnotia.admediation.factory.DGAdRewardedVideoFactory;
import com.ixnotia.admediation.factory.DGAdSplashFactory;
import com.ixnotia.admediation.type.DGAdPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static com.ixnotia.admediation.type.DGAdErrorCode.ADAPTER_CONFIGURATION_ERROR;
import static com.ixnotia.admediation.type.DGAdErrorCode.NO_FILL;
import static com.ixnotia.admediation.type.DGAdErrorCode.VIDEO_NOT_AVAILABLE;
import static com.ixnotia.admediation.type.DGAdErrorCode.VIDEO_PLAYBACK_ERROR;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DGOppoAdaptersTest {
    /**
     * OK carries both ids, and EMPTY_ID keeps the app id but blanks the placement id.
     */
    private static final Map<String, Object> OK = Map.of("platform_id", "p", "platform_app_id", "a");
    private static final Map<String, Object> EMPTY_ID = Map.of("platform_id", "", "platform_app_id", "a");

    private final List<Object> mLog = new ArrayList<>();
    private Activity mActivity;

    /** A listener that logs each call's name, then its arguments. */
    static <T> T rec(Class<T> type, List<Object> log) {
        // The handler returns null, which suits only methods returning void, as all listener
        // methods here do.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            log.add(m.getName());
            // a is null for a method with no arguments, such as onBannerClicked.
            if (a != null) Collections.addAll(log, a);
            return null;
        }));
    }

    @Before
    public void setUp() {
        // Stored in DGAdUtils so adapters reading the shared context or activity find this
        // Activity.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        DGAdUtils.setContext(mActivity);
    }

    @Test
    public void bannerLoadsClicksFailsAndInvalidates() {
        DGOppoBanner banner = (DGOppoBanner) DGAdBannerFactory.buildCustomEvent(DGAdPlatform.Oppo);
        DGAdBannerCustomEventListener l = rec(DGAdBannerCustomEventListener.class, mLog);
        banner.loadBanner(mActivity, l, OK);
        // Invalidated before the looper runs, so the first load never reaches the listener.
        banner.onInvalidate();
        shadowOf(getMainLooper()).idle();
        banner.loadBanner(mActivity, l, OK);
        shadowOf(getMainLooper()).idle();
        // Index 0 is the name onBannerLoaded and index 1 is its View argument.
        View view = (View) mLog.get(1);
        view.performClick();
        banner.onInvalidate();
        // This click comes after onInvalidate, and the expected list has only one onBannerClicked.
        view.performClick();
        banner.loadBanner(mActivity, l, EMPTY_ID);
        // In the expected order, the blank placement id fails with ADAPTER_CONFIGURATION_ERROR and
        // the missing app id with NO_FILL.
        banner.loadBanner(mActivity, l, Map.of("platform_id", "p"));
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("onBannerLoaded", view, "onBannerClicked",
                "onBannerFailed", ADAPTER_CONFIGURATION_ERROR, "onBannerFailed", NO_FILL), mLog);
    }

    @Test
    public void interstitialShowsThePlainOrVideoAdItsOptionPicked() {
        // Runs once with platform_client_options true and once with it false, so both kinds of
        // interstitial are built and shown.
        for (boolean plain : new boolean[] {true, false}) {
            mLog.clear();
            DGOppoAdInterstitial ad = (DGOppoAdInterstitial) DGAdInterstitialFactory.buildCustomEvent(DGAdPlatform.Oppo);
            // A mutable copy, because the test changes the option between load and show through
            // this same map.
            Map<String, Object> config = new HashMap<>(OK);
            config.put("platform_client_options", plain);
            ad.loadInterstitial(mActivity, rec(DGAdInterstitialCustomEventListener.class, mLog), config);
            shadowOf(getMainLooper()).idle();
            assertTrue(ad.isReady());
            // show re-reads the option: the other kind was never built, so nothing shows
            config.put("platform_client_options", !plain);
            ad.showInterstitial();
            shadowOf(getMainLooper()).idle();
            assertEquals(asList("onInterstitialLoaded"), mLog);
            config.put("platform_client_options", plain);
            ad.showInterstitial();
            // Shown and dismissed arrive only once the option again matches the kind that was
            // loaded.
            shadowOf(getMainLooper()).idle();
            assertEquals(asList("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), mLog);
        }
    }

    @Test
    public void interstitialFailuresAndInvalidate() {
        DGOppoAdInterstitial ad = (DGOppoAdInterstitial) DGAdInterstitialFactory.buildCustomEvent(DGAdPlatform.Oppo);
        DGAdInterstitialCustomEventListener l = rec(DGAdInterstitialCustomEventListener.class, mLog);
        ad.loadInterstitial(mActivity, l, OK);
        shadowOf(getMainLooper()).idle();
        ad.onInvalidate();
        // onInvalidate clears readiness, and the following show adds nothing to the log.
        assertFalse(ad.isReady());
        ad.showInterstitial();
        ad.loadInterstitial(mActivity, l, EMPTY_ID);
        // A missing platform_id gives NO_FILL here, after the blank id's
        // ADAPTER_CONFIGURATION_ERROR.
        ad.loadInterstitial(mActivity, l, Map.of("platform_app_id", "a"));
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("onInterstitialLoaded", "onInterstitialFailed", ADAPTER_CONFIGURATION_ERROR,
                "onInterstitialFailed", NO_FILL), mLog);
    }

    @Test
    public void rewardedVideoShowsCompletesOnceAndReportsErrors() {
        DGOppoRewardedVideo ad = (DGOppoRewardedVideo) DGAdRewardedVideoFactory.buildCustomEvent(DGAdPlatform.Oppo);
        DGAdRewardedVideoCustomEventListener l = rec(DGAdRewardedVideoCustomEventListener.class, mLog);
        ad.loadRewardedVideo(mActivity, l, OK);
        shadowOf(getMainLooper()).idle();
        assertTrue(ad.isReady());
        ad.show();
        // One show plays through: started, completed and closed all arrive by the time the looper
        // is idle.
        shadowOf(getMainLooper()).idle();
        // SDK callbacks are called straight on the event: a click, then a play error mapped to
        // VIDEO_PLAYBACK_ERROR.
        ad.onAdClick(0);
        ad.onVideoPlayError("e");
        // A second show after the video closed fails at once with VIDEO_NOT_AVAILABLE, so
        // completion is reported only once.
        ad.show();
        assertEquals(asList("onRewardedVideoLoadSuccess", "onRewardedVideoStarted", "onRewardedVideoCompleted",
                "onRewardedVideoClosed", "onRewardedVideoClicked", "onRewardedVideoPlaybackError", VIDEO_PLAYBACK_ERROR,
                "onRewardedVideoLoadFailure", VIDEO_NOT_AVAILABLE), mLog);
    }

    @Test
    public void rewardedVideoFailuresAndInvalidate() {
        DGOppoRewardedVideo ad = (DGOppoRewardedVideo) DGAdRewardedVideoFactory.buildCustomEvent(DGAdPlatform.Oppo);
        DGAdRewardedVideoCustomEventListener l = rec(DGAdRewardedVideoCustomEventListener.class, mLog);
        ad.loadRewardedVideo(mActivity, l, OK);
        ad.onInvalidate();
        shadowOf(getMainLooper()).idle();
        // After onInvalidate, neither the pending load nor this play start reaches the listener.
        ad.onVideoPlayStart();
        ad.loadRewardedVideo(mActivity, l, EMPTY_ID);
        // A missing app id gives VIDEO_NOT_AVAILABLE, unlike the blank placement id's
        // ADAPTER_CONFIGURATION_ERROR.
        ad.loadRewardedVideo(mActivity, l, Map.of("platform_id", "p"));
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("onRewardedVideoLoadFailure", ADAPTER_CONFIGURATION_ERROR,
                "onRewardedVideoLoadFailure", VIDEO_NOT_AVAILABLE), mLog);
    }

    @Test
    public void splashShowsItselfClicksFailsAndInvalidates() {
        DGOppoSplash ad = (DGOppoSplash) DGAdSplashFactory.buildCustomEvent(DGAdPlatform.Oppo);
        DGAdSplashCustomEventListener l = rec(DGAdSplashCustomEventListener.class, mLog);
        ad.loadSplashAd(mActivity, l, OK);
        ad.onInvalidate();
        shadowOf(getMainLooper()).idle();
        ad.loadSplashAd(mActivity, l, OK);
        // No showSplashAd is called: once loaded, the splash shows and dismisses itself.
        shadowOf(getMainLooper()).idle();
        ad.onAdClick();
        ad.onInvalidate();
        // Clicks are reported only before onInvalidate.
        ad.onAdClick();
        ad.loadSplashAd(mActivity, l, EMPTY_ID);
        // Both bad configs give onSplashAdFailed, which carries no error code.
        ad.loadSplashAd(mActivity, l, Map.of("platform_app_id", "a"));
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("onSplashAdShown", "onSplashAdDismissed", "onSplashClicked",
                "onSplashAdFailed", "onSplashAdFailed"), mLog);
    }
}
