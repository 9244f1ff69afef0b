package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Adjust's config: keeps the context, token, environment and attribution listener,
 * and logs the app secret it is given.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    Context mContext;
    String mAppToken;
    String mEnvironment;
    OnAttributionChangedListener mOnAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        mContext = context;
        mAppToken = appToken;
        mEnvironment = environment;
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
        Log.i("AdjustConfig", "setAppSecret " + secretId + " " + info1 + " " + info2 + " " + info3 + " " + info4);
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        mOnAttributionChangedListener = listener;
    }
}
