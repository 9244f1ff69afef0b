/*
 * Checks the factory and platform plumbing under Robolectric. Each per-type factory builds the
 * Oppo adapter and reports support, while absent adapters and unknown platforms are refused with
 * one log entry per absent class. The Oppo SDK wrapper initialises once and maps SDK error codes.
 * DGAdInfo copies an adapter's fields, and platform bit masks and debug switches hold their
 * release values.
 */
package com.ixnotia.admediation;

import android.app.Activity;

import com.ixnotia.admediation.adapter.DGAdSplashAdapter;
import com.ixnotia.admediation.common.DGAdUtils;
import com.ixnotia.admediation.factory.DGAdBannerFactory;
import com.ixnotia.admediation.factory.DGAdFactory;
import com.ixnotia.admediation.factory.DGAdInterstitialFactory;
import com.ixnotia.admediation.factory.DGAdRewardedVideoFactory;
import com.ixnotia.admediation.factory.DGAdSplashFactory;
import com.ixnotia.admediation.type.DGAdCacheGroupGrade;
import com.ixnotia.admediation.type.DGAdPlatform;
import com.ixnotia.admediation.type.DGAdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import static com.ixnotia.admediation.type.DGAdErrorCode.NO_CONNECTION;
import static com.ixnotia.admediation.type.DGAdErrorCode.NO_FILL;
import static com.ixnotia.admediation.type.DGAdErrorCode.SERVER_ERROR;
import static com.ixnotia.admediation.type.DGAdErrorCode.UNSPECIFIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DGAdFactoryTest {

    @Test
    public void factoriesBuildTheOppoAdapters() {
        // Each factory maps Oppo to its own adapter class, so isAdSupported is true for all four
        // ad types below.
        assertTrue(DGAdBannerFactory.buildCustomEvent(DGAdPlatform.Oppo) instanceof DGOppoBanner);
        assertTrue(DGAdInterstitialFactory.buildCustomEvent(DGAdPlatform.Oppo) instanceof DGOppoAdInterstitial);
        assertTrue(DGAdRewardedVideoFactory.buildCustomEvent(DGAdPlatform.Oppo) instanceof DGOppoRewardedVideo);
        assertTrue(DGAdSplashFactory.buildCustomEvent(DGAdPlatform.Oppo) instanceof DGOppoSplash);
        for (DGAdType type : new DGAdType[] {DGAdType.Banner, DGAdType.Interstitial, DGAdType.RewardedVideo, DGAdType.Splash}) {
            assertTrue(DGAdFactory.isAdSupported(DGAdPlatform.Oppo, type));
        }
    }

    @Test
    public void absentAdaptersAndUnknownPlatformsAreNotSupported() {
        // No Tencent splash adapter is in the build, so the factory yields null; Unknown has no
        // class name in any factory.
        assertNull(DGAdSplashFactory.buildCustomEvent(DGAdPlatform.Tencent));
        assertFalse(DGAdFactory.isAdSupported(DGAdPlatform.Tencent, DGAdType.Splash));
        assertNull(DGAdBannerFactory.buildCustomEvent(DGAdPlatform.Unknown));
        assertFalse(DGAdFactory.isAdSupported(DGAdPlatform.Unknown, DGAdType.Interstitial));
        // An Unknown ad type falls through every branch of isAdSupported to false, even for Oppo.
        assertFalse(DGAdFactory.isAdSupported(DGAdPlatform.Oppo, DGAdType.Unknown));
        // the absent class is looked up, and logged, once
        assertFalse(DGAdFactory.isAdSupported(DGAdPlatform.Vungle, DGAdType.RewardedVideo));
        // The second identical query must add no log entry, and the count of one below checks
        // that.
        assertFalse(DGAdFactory.isAdSupported(DGAdPlatform.Vungle, DGAdType.RewardedVideo));
        assertEquals(1, ShadowLog.getLogsForTag("DGAdFactory").size());
    }

    @Test
    @Config(instrumentedPackages = "com.heytap") // a sandbox of its own: DGOppo's init flag is fresh
    public void oppoInitsOnceAndMapsErrorCodes() {
        // The second init with another app id is ignored: only "init a1" is logged under
        // MobAdManager.
        DGOppo.getInstance().initSdk(RuntimeEnvironment.getApplication(), "a1");
        DGOppo.getInstance().initSdk(RuntimeEnvironment.getApplication(), "a2");
        List<ShadowLog.LogItem> inits = ShadowLog.getLogsForTag("MobAdManager");
        assertEquals(1, inits.size());
        assertEquals("init a1", inits.get(0).msg);
        assertEquals(NO_FILL, DGOppo.getInstance().getError(10002));
        assertEquals(NO_CONNECTION, DGOppo.getInstance().getError(10101));
        assertEquals(SERVER_ERROR, DGOppo.getInstance().getError(10403));
        // An unlisted code such as -1 maps to UNSPECIFIED.
        assertEquals(UNSPECIFIED, DGOppo.getInstance().getError(-1));
    }

    @Test
    public void adInfoSnapshotsTheAdapter() {
        // An Activity is set because DGAdUtils.getActivity returns null for any other context, and
        // loadAd starts the event on this context.
        DGAdUtils.setContext(Robolectric.buildActivity(Activity.class).setup().get());
        // The listener is null, so any callback the adapter fired would throw; the test never
        // idles the main looper.
        DGAdSplashAdapter adapter = new DGAdSplashAdapter("oppo_splash",
                Map.of("platform_id", "p", "platform_app_id", "a", "price", 1.5), DGAdType.Splash, null);
        adapter.loadAd();
        DGAdInfo info = DGAdInfo.build(adapter);
        assertEquals(DGAdType.Splash, info.getAdType());
        assertEquals(DGAdPlatform.Oppo, info.getPlatform());
        assertEquals("oppo_splash", info.getPlatformId());
        // "p" is the config's platform_id; DGAdAdapter.sdkPlacementId is null until loadAd has
        // built the custom event.
        assertEquals("p", info.getNetworkPlacementId());
        assertEquals(1.5, info.getPrice(), 0);
        assertEquals(DGAdCacheGroupGrade.Default, info.getGrade());
        assertFalse(info.getIsSubs());
        assertEquals("USD", info.getCurrency());
        // The transaction id ends with "-" and the platform id, and repeated calls on one info
        // return the same id.
        String id = info.getTransactionId();
        assertTrue(id.endsWith("-oppo_splash"));
        assertEquals(id, info.getTransactionId());
    }

    @Test
    public void platformMasksAndDebugSwitches() {
        // Platform values are bit flags OR-ed into a mask, and isPlatformHit tests a platform's
        // bit. Unknown does not hit even -1L, whose bits are all set.
        long mask = DGAdPlatform.Oppo.getValue() | DGAdPlatform.Tencent.getValue();
        assertTrue(DGAdPlatform.Oppo.isPlatformHit(mask));
        assertTrue(DGAdPlatform.Tencent.isPlatformHit(mask));
        assertFalse(DGAdPlatform.Toutiao.isPlatformHit(mask));
        assertFalse(DGAdPlatform.Unknown.isPlatformHit(-1L));
        // The release switch is off, so DGAdAssert logs failed checks without throwing.
        assertFalse(DGAdDebug.ON_DEBUG);
    }
}
