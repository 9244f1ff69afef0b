/*
 * Starts analytics, remote config, crash reporting, Adjust attribution, Firebase and OppoUnions in
 * onCreate. App keys come from manifest meta-data, and the analytics and Adjust steps are skipped
 * when their key is missing. As the UnitySta listener, it receives ad and purchase events and
 * forwards revenue to Adjust and Firebase. The attribution callback uses whether the install is
 * organic to decide if the local interstitial is cached or turned off.
 */
package com.ixnotia.android.colorio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnAttributionChangedListener;
import com.cocos2d.diguo.template.DDJni;
import com.cocos2d.diguo.template.UnityFirebase;
import com.cocos2d.diguo.template.Utils;
import com.degoo.diguogameshow.AppConfig;
import com.degoo.diguogameshow.DiguoGameShow;
import com.diguo.sdk.OppoUnions;
import com.efs.sdk.net.OkHttpInterceptor;
import com.efs.sdk.net.OkHttpListener;
import com.ixnotia.admediation.common.DGAdUtils;
import com.tinypiece.android.common.support.ADSupport.AdInfo;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.MobclickAgent.PageMode;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.unity.diguo.UnityActivityLifecycleCallbacks;
import com.unity.diguo.UnityAdjust;
import com.unity.diguo.UnitySta;
import com.unity.diguo.iap.IUnityPurchase;
import com.unity.diguo.iap.IUnitySkuDetails;

import java.math.BigDecimal;

import okhttp3.OkHttpClient;

public class GlobalApplication extends Application implements UnitySta.Listener {
    /**
     * These constants are manifest meta-data key names, not the values themselves.
     */
    private static final String UMENG_APPKEY = "UMENG_APPKEY";
    private static final String VivoUnion_AppId = "VivoUnion_appID";

    protected static final String Adjust_App_Token = "Adjust_App_Token";
    protected static final String Adjust_App_SecretId = "Adjust_App_SecretId";
    protected static final String Adjust_App_SecretInfo1 = "Adjust_App_SecretInfo1";
    protected static final String Adjust_App_SecretInfo2 = "Adjust_App_SecretInfo2";
    protected static final String Adjust_App_SecretInfo3 = "Adjust_App_SecretInfo3";
    protected static final String Adjust_App_SecretInfo4 = "Adjust_App_SecretInfo4";


    public GlobalApplication() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.setContext(this);

        // The listener is set before onAppOpen, so events raised from then on reach this class.
        UnitySta.setListener(this);
        UnitySta.onAppOpen();
        UMRemoteConfig remoteConfig = UMRemoteConfig.getInstance();
        RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(true)
                .build();
        remoteConfig.setConfigSettings(remoteConfigSettings);

        String appKey = DGAdUtils.getMetaData(this, UMENG_APPKEY);
        // Without the key, MobclickAgent and UMConfigure are never initialised.
        if (!TextUtils.isEmpty(appKey)) {
            UMConfigure.preInit(this, appKey, "Umeng");
            UMConfigure.setLogEnabled(false);
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(PageMode.AUTO);
        }
        final Bundle ucInfo = new Bundle();
        ucInfo.putBoolean("mCallNativeDefaultHandler", true);
        CrashApi.getInstance().updateCustomInfo(ucInfo);

        Bundle map = new Bundle();
        // Passes 5000 to UMCrash as pa_timeout_time.
        map.putLong("pa_timeout_time", 5000);
        UMCrash.initConfig(map);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder.eventListenerFactory(OkHttpListener.get())
                .addNetworkInterceptor(new OkHttpInterceptor()).build();

        String token = DGAdUtils.getMetaData(this, Adjust_App_Token);
        // Adjust starts only with a non-empty token; otherwise no attribution listener and no
        // resume or pause hooks are set up.
        if (null != token && !token.isEmpty()) {
            AdjustConfig adjustConfig
                    = new AdjustConfig(this, token
                    , AdjustConfig.ENVIRONMENT_PRODUCTION);

            // The do-while(false) lets break skip the secret. It is set only when the id and all
            // four info values are present, with -1 marking a missing entry.
            do{
                long secretId = DGAdUtils.getMetaDataLong(this, Adjust_App_SecretId, -1);
                if (-1 == secretId) {
                    break;
                }
                long info1 = DGAdUtils.getMetaDataLong(this, Adjust_App_SecretInfo1, -1);
                long info2 = DGAdUtils.getMetaDataLong(this, Adjust_App_SecretInfo2, -1);
                long info3 = DGAdUtils.getMetaDataLong(this, Adjust_App_SecretInfo3, -1);
                long info4 = DGAdUtils.getMetaDataLong(this, Adjust_App_SecretInfo4, -1);
                if (-1 == info1 || -1 == info2 || -1 == info3 || -1 == info4) {
                    break;
                }
                adjustConfig.setAppSecret(secretId, info1, info2, info3, info4);
            }while (false);

            adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener(){
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    UnityFirebase.setAttribution(attribution);
                    DiguoGameShow.pending("network", attribution.network);

                    // The network is passed to pending before this check, so it is recorded even
                    // when DiguoGameShow is not yet initialised.
                    if (!DiguoGameShow.isInited()) return;

                    if (AppConfig.getIsLocalCBInterstititial()
                            && DGAdUtils.getMetaDataBoolean(GlobalApplication.this, "com.diguo.dcb.interstitial.on")) {
                        // Non-organic installs cache the interstitial. Organic installs cache it
                        // only when the "Non-Organic" test is on; otherwise the interstitial is
                        // disabled.
                        if (!UnityAdjust.isOrganic(attribution)) {
                            DiguoGameShow.cacheInterstitial();
                        } else {
                            if (DDJni.isTestOn("Non-Organic")) {
                                DiguoGameShow.cacheInterstitial();
                            }else {
                                DiguoGameShow.setInterstitialEnable(false);
                            }
                        }
                    }
                }
            });
            UnityAdjust.onCreate(this, adjustConfig);

            // Forwards each activity's resume and pause to Adjust so it can track sessions.
            registerActivityLifecycleCallbacks(new UnityActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    Adjust.onResume();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Adjust.onPause();
                }
            });
        }

        // Runs whether or not Adjust was configured.
        UnityFirebase.getInstance().initFirebase(this);
        OppoUnions.init(this);
    }

    /**
     * Reports one ad's revenue to both Adjust and Firebase.
     */
    private static void onAdRevenue(AdInfo adInfo) {
        UnityAdjust.onEventAdRevenue(adInfo.getPrice(), adInfo.getCurrency());
        UnityFirebase.logAdImpressionEvent(adInfo);
    }

    @Override
    public void onAdImpression(@NonNull AdInfo adInfo, @Nullable String s) {
        // Rewarded ads are skipped here and reported from onAdRewarded instead.
        if (!adInfo.isRewardedAd()) {
            onAdRevenue(adInfo);
        }
    }

    @Override
    public void onAdDidClick(@NonNull AdInfo adInfo, @Nullable String s) {

    }

    @Override
    public void onAdDidDismiss(@NonNull AdInfo adInfo, @Nullable String s) {

    }

    @Override
    public void onAdRewarded(@NonNull AdInfo adInfo, @Nullable String s) {
        onAdRevenue(adInfo);
    }

    @Override
    public void onIabPurchaseFailed(@NonNull String s, @Nullable IUnitySkuDetails iUnitySkuDetails, @Nullable String s1) {

    }

    @Override
    public void onIapPurchased(@NonNull IUnityPurchase iUnityPurchase, @NonNull IUnitySkuDetails iUnitySkuDetails) {
        // Checks for null even though the parameters are annotated NonNull.
        if (null != iUnityPurchase && null != iUnitySkuDetails) {
            // The price arrives in micros, so 1990000 divided by 1,000,000 gives 1.99. This exact
            // BigDecimal divide always terminates, because 10^6 has only the factors 2 and 5.
            UnityAdjust.onEventIapRevenue(new BigDecimal(iUnitySkuDetails.getPriceAmountMicros())
                            .divide(new BigDecimal(1000000)).doubleValue(),
                    iUnitySkuDetails.getPriceCurrencyCode(),
                    iUnityPurchase.getOrderId());
        }
    }

    @Override
    public void onIapStartPurchase(@NonNull String s, @Nullable IUnitySkuDetails iUnitySkuDetails) {

    }
}
