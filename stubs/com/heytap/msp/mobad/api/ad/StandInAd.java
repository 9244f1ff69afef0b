package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Heytap ads SDK: what the ads here share. A non-empty placement id fills; an
 * empty or null one gets the no-fill code. Results are posted to the main thread after the call
 * returns, and destroyAd drops those still pending for this ad.
 */
abstract class StandInAd {
    static final int NO_FILL = 1003;
    static final String NO_FILL_MSG = "no ad for an empty placement id";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    final String mPosId;

    StandInAd(String posId) {
        mPosId = posId;
    }

    boolean fills() {
        return mPosId != null && !mPosId.isEmpty();
    }

    /**
     * Each result is a post of its own, so a destroyAd from one callback stops the rest.
     */
    void post(Runnable... results) {
        for (Runnable result : results) {
            mHandler.post(result);
        }
    }

    public void destroyAd() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
