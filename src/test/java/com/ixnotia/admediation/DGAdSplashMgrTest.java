/*
 * Drives the splash manager singleton through its load, fallback and timeout paths, and records
 * each listener call by name in mLog. The tests reach into mPlatforms, the manager's ordered
 * platform ids, to insert or swap in "oppo_missing", which the tests expect to fail to load.
 */
package com.ixnotia.admediation;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DGAdSplashMgrTest {
    private final List<Object> mLog = new ArrayList<>();
    // held here: the manager keeps its listener weakly
    private final DGAdSplashMgr.DGAdSplashMgrListener mListener =
            DGOppoAdaptersTest.rec(DGAdSplashMgr.DGAdSplashMgrListener.class, mLog);
    private DGAdSplashMgr mMgr;

    @Before
    public void setUp() {
        // Cleared so getInstance builds a fresh manager and init runs on it for every test.
        DGAdSplashMgr.sInstance = null;
        mMgr = DGAdSplashMgr.getInstance();
        mMgr.init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void showsTheShippedOppoSplashBeforeTheTimeout() {
        assertEquals(asList("oppo_splash"), mMgr.mPlatforms);
        mMgr.loadAd(mListener, 5);
        // With a timeout of 5, idling 4999 ms keeps the show ahead of the timeout.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999));
        // A click forwarded after dismissal is still reported as onSplashClicked.
        mMgr.onSplashAdClicked(null, null);
        assertEquals(asList("onSplashAdShown", "onSplashAdDismissed", "onSplashClicked"), mLog);
    }

    @Test
    public void triesTheNextPlatformAfterAFailureAndReportsAllFailed() {
        mMgr.mPlatforms.add(0, "oppo_missing");
        mMgr.loadAd(mListener, 5);
        // The failing first platform reports nothing; the manager moves on to oppo_splash, whose
        // ad shows.
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("onSplashAdShown", "onSplashAdDismissed"), mLog);
        mLog.clear();
        mMgr.mPlatforms.set(1, "oppo_missing");
        mMgr.loadAd(mListener, 5);
        // With every platform failing, one onSplashAdFailed arrives before loadAd returns, and
        // idling past the timeout adds no onSplashTimeOut.
        assertEquals(asList("onSplashAdFailed"), mLog);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(asList("onSplashAdFailed"), mLog);
    }

    @Test
    public void ignoresALoadAfterTheTimeout() {
        mMgr.loadAd(mListener, 0);
        // With a timeout of 0, one task fires the timeout before any load. The later
        // onSplashAdLoaded is ignored and leaves the manager not ready.
        shadowOf(getMainLooper()).runOneTask();
        mMgr.onSplashAdLoaded(null, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("onSplashTimeOut"), mLog);
        assertFalse(mMgr.isReady());
    }

    @Test
    public void reportsTheNextLoadAfterATimeout() {
        mMgr.loadAd(mListener, 0);
        shadowOf(getMainLooper()).runOneTask();
        mMgr.mPlatforms.set(0, "oppo_missing");
        mMgr.loadAd(mListener, 5);
        // A timed-out load does not silence the next one: its synchronous failure is still
        // reported.
        assertEquals(asList("onSplashTimeOut", "onSplashAdFailed"), mLog);
    }
}
