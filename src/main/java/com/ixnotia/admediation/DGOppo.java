/*
 * Process-wide singleton that starts the heytap MobAdManager once and translates its numeric error
 * codes into DGAdErrorCode values for the adapters.
 */
package com.ixnotia.admediation;

import android.content.Context;

import com.ixnotia.admediation.type.DGAdErrorCode;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class DGOppo {
    private static DGOppo mInstance;
    private AtomicBoolean isInit = new AtomicBoolean(false);

    public static synchronized DGOppo getInstance() {
        if (mInstance == null) {
            mInstance = new DGOppo();
        }
        return mInstance;
    }

    public void initSdk(Context context, String appId) {

        // getAndSet lets only the first call initialize, even when calls run concurrently. Later
        // calls do nothing, including ones with another app id. The flag is set before the result
        // arrives and both init callbacks are empty, so a failed start is not attempted again.
        if (!isInit.getAndSet(true)) {
            InitParams initParams = new InitParams.Builder()
                    .setDebug(false)
                    .build();

            MobAdManager.getInstance().init(context, appId, initParams, new IInitListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed(String s) {

                }
            });
        }
    }

    public DGAdErrorCode getError(int code) {
        // Listed codes fall into three groups; any other code, e.g. 0, maps to UNSPECIFIED.
        switch (code) {
            case 1003:
            case 1004:
            case 10002:
            case 10004:
            case 10005:
            case 10011:
            case 10400:
            case 10402:
            case 40004:
                return DGAdErrorCode.NO_FILL;

            case 10001:
            case 10101:
                return  DGAdErrorCode.NO_CONNECTION;

            case 10100:
            case 10403:
                return DGAdErrorCode.SERVER_ERROR;

            default:
                return  DGAdErrorCode.UNSPECIFIED;
        }
    }
}
