/*
 * Checks what GlobalApplication.onCreate sets up by reading the Log lines that the SDK classes on
 * the test classpath write under their own tags. Each scenario edits manifest metadata or
 * SharedPreferences, clears ShadowLog, calls onCreate again and compares each tag's lines in
 * order. Attribution arrives through a post to the main looper, so those checks idle it first. The
 * last two tests feed ad and purchase callbacks and check which ones reach revenue logging.
 */
package com.ixnotia.android.colorio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.cocos2d.diguo.template.Utils;
import com.diguo.sdk.OppoUnions;
import com.tinypiece.android.common.support.ADSupport.AdInfo;
import com.unity.diguo.UnitySta;
import com.unity.diguo.iap.IUnitySkuDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GlobalApplicationTest {
    /**
     * Robolectric creates the manifest's Application before each test, so onCreate has already run
     * once here; the cast fails if the manifest names another class.
     */
    private final GlobalApplication mApp = (GlobalApplication) RuntimeEnvironment.getApplication();

    /**
     * Messages for one tag, in the order they were logged, without priority or throwable.
     */
    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void startSetsUpServices() throws Exception {
        // UnitySta keeps its listener in a private static field, so it is read by reflection to
        // confirm the app registered itself.
        Field listener = UnitySta.class.getDeclaredField("sListener");
        listener.setAccessible(true);
        assertSame(mApp, listener.get(null));
        assertSame(mApp, Utils.getContext());
        assertEquals(Arrays.asList("onAppOpen"), logs("UnitySta"));
        assertEquals(Arrays.asList("setConfigSettings autoUpdate=true"), logs("UMRemoteConfig"));
        // Order matters: preInit with the key and channel, then logging turned off, then init.
        assertEquals(Arrays.asList("preInit umeng-app-key-placeholder Umeng", "setLogEnabled false", "init 1 "),
                logs("UMConfigure"));
        assertEquals(Arrays.asList("setPageCollectionMode AUTO"), logs("MobclickAgent"));
        assertEquals(Arrays.asList("updateCustomInfo Bundle[{mCallNativeDefaultHandler=true}]"), logs("CrashApi"));
        assertEquals(Arrays.asList("initConfig Bundle[{pa_timeout_time=5000}]"), logs("UMCrash"));
        // The five numbers come from the Adjust_App_Secret metadata entries; startFollowsMetaData
        // shows that a missing entry drops this call.
        assertEquals(Arrays.asList("setAppSecret 1 11 22 33 44"), logs("AdjustConfig"));
        assertEquals(Arrays.asList("initFirebase"), logs("UnityFirebase"));
        // isConsent reads through the context that OppoUnions.init stored, so a true result also
        // shows that start called init.
        mApp.getSharedPreferences("OppoUnions", Context.MODE_PRIVATE).edit().putBoolean("consent", true).commit();
        assertTrue(OppoUnions.isConsent());

        // Resume and pause of any activity must reach Adjust, after the onCreate with token and
        // production environment.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals(Arrays.asList("onCreate adjust-token-placeholder production", "onResume", "onPause"),
                logs("Adjust"));
    }

    @Test
    public void startFollowsMetaData() throws Exception {
        // Edits to this bundle change what getApplicationInfo returns, as the assert below
        // confirms.
        Bundle meta = shadowOf(mApp.getPackageManager())
                .getInternalMutablePackageInfo(mApp.getPackageName()).applicationInfo.metaData;
        meta.remove("UMENG_APPKEY");
        meta.remove("Adjust_App_SecretInfo4");
        assertNull(mApp.getPackageManager().getApplicationInfo(mApp.getPackageName(),
                PackageManager.GET_META_DATA).metaData.get("UMENG_APPKEY"));
        // With UMENG_APPKEY gone, no Umeng call is made; with Adjust_App_SecretInfo4 gone,
        // setAppSecret is skipped but Adjust still starts.
        ShadowLog.clear();
        mApp.onCreate();
        assertTrue(logs("UMConfigure").isEmpty());
        assertTrue(logs("MobclickAgent").isEmpty());
        assertTrue(logs("AdjustConfig").isEmpty());
        assertEquals("onCreate adjust-token-placeholder production", logs("Adjust").get(0));

        // Restoring SecretInfo4 while removing SecretId still skips setAppSecret, so the secret
        // call needs both entries present.
        meta.putInt("Adjust_App_SecretInfo4", 44);
        meta.remove("Adjust_App_SecretId");
        ShadowLog.clear();
        mApp.onCreate();
        assertTrue(logs("AdjustConfig").isEmpty());

        // Without Adjust_App_Token Adjust never starts, but Firebase init still runs.
        meta.remove("Adjust_App_Token");
        ShadowLog.clear();
        mApp.onCreate();
        assertTrue(logs("Adjust").isEmpty());
        assertTrue(logs("UnityFirebase").contains("initFirebase"));
    }

    @Test
    public void attributionGoesToFirebaseAndGameShow() {
        // Attribution is posted to the main looper after Adjust.onCreate, so idle first; with no
        // stored network it is Organic.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("initFirebase", "setAttribution Organic"), logs("UnityFirebase"));
        // An Organic install, with no test flag, turns interstitials off after passing the network
        // on.
        assertEquals(Arrays.asList("pending network Organic", "setInterstitialEnable false"), logs("DiguoGameShow"));

        // The Non-Organic test flag, read from the DDJni preferences, makes an organic install
        // cache the interstitial instead of disabling it.
        mApp.getSharedPreferences("DDJni", Context.MODE_PRIVATE).edit().putBoolean("Non-Organic", true).commit();
        ShadowLog.clear();
        mApp.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("pending network Organic", "cacheInterstitial"), logs("DiguoGameShow"));

        mApp.getSharedPreferences("DDJni", Context.MODE_PRIVATE).edit().clear().commit();
        // A stored network of Facebook becomes the attribution; it is the second Firebase line
        // after initFirebase, and this network caches the interstitial.
        mApp.getSharedPreferences("Adjust", Context.MODE_PRIVATE).edit().putString("network", "Facebook").commit();
        ShadowLog.clear();
        mApp.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("setAttribution Facebook", logs("UnityFirebase").get(1));
        assertEquals(Arrays.asList("pending network Facebook", "cacheInterstitial"), logs("DiguoGameShow"));

        // With the interstitial metadata false, the network is still passed on, but neither
        // cacheInterstitial nor setInterstitialEnable is called.
        shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName())
                .applicationInfo.metaData.putBoolean("com.diguo.dcb.interstitial.on", false);
        ShadowLog.clear();
        mApp.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("pending network Facebook"), logs("DiguoGameShow"));
    }

    @Test
    public void adRevenueCountedOncePerAd() {
        ShadowLog.clear();
        // Two impressions log revenue, while the rewarded callback for the second ad logs nothing,
        // so each ad's revenue counts only at impression.
        mApp.onAdImpression(new AdInfo(0.5, "USD", false), null);
        mApp.onAdImpression(new AdInfo(0.25, "EUR", true), null);
        mApp.onAdRewarded(new AdInfo(0.25, "EUR", true), null);
        assertEquals(Arrays.asList("onEventAdRevenue 0.5 USD", "onEventAdRevenue 0.25 EUR"), logs("UnityAdjust"));
        assertEquals(Arrays.asList("logAdImpressionEvent 0.5 USD", "logAdImpressionEvent 0.25 EUR"),
                logs("UnityFirebase"));
    }

    @Test
    public void purchaseRevenueFromMicros() {
        IUnitySkuDetails sku = new IUnitySkuDetails() {
            @Override
            public long getPriceAmountMicros() {
                // 990000 micros divided by 1,000,000 gives the 0.99 USD in the logged line.
                return 990000;
            }

            @Override
            public String getPriceCurrencyCode() {
                return "USD";
            }
        };
        ShadowLog.clear();
        mApp.onIapPurchased(() -> "order-1", sku);
        // A null purchase or a null sku logs nothing; only the first call, which has both, reaches
        // Adjust.
        mApp.onIapPurchased(null, sku);
        mApp.onIapPurchased(() -> "order-2", null);
        assertEquals(Arrays.asList("onEventIapRevenue 0.99 USD order-1"), logs("UnityAdjust"));
    }
}
