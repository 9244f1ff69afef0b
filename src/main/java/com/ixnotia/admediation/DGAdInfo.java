/*
 * Snapshot of one adapter's ad description. build reads the adapter's ad type, platform, platform
 * id, placement id, price, grade and subscription flag into a fresh object. Currency does not come
 * from the adapter: it starts as "USD" and only setCurrency changes it. The transaction id is made
 * on first request and reused after that.
 */
package com.ixnotia.admediation;

import android.text.TextUtils;

import com.ixnotia.admediation.type.DGAdCacheGroupGrade;
import com.ixnotia.admediation.type.DGAdPlatform;
import com.ixnotia.admediation.type.DGAdType;

import java.util.UUID;

public class DGAdInfo {

    private DGAdType mAdType = DGAdType.Unknown;
    private DGAdPlatform mPlatform = DGAdPlatform.Unknown;
    private double mPrice = 0.0;
    private String mPlatformId = "";
    private String mCurrency = "USD";
    private String mSdkPlacementId = "";
    private DGAdCacheGroupGrade mGrade = DGAdCacheGroupGrade.Default;
    /**
     * Null until getTransactionId first runs.
     */
    private String mTransactionId;
    private boolean mIsSubs;

    public boolean getIsSubs() {
        return mIsSubs;
    }

    public DGAdType getAdType() {
        return mAdType;
    }

    public DGAdPlatform getPlatform() {
        return mPlatform;
    }

    public String getPlatformId() {
        return mPlatformId;
    }

    public double getPrice() {
        return mPrice;
    }

    public String getNetworkPlacementId(){
        return mSdkPlacementId;
    }

    public DGAdCacheGroupGrade getGrade() {
        return mGrade;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    /**
     * Values are read from the adapter once, at call time, so later changes on the adapter do not
     * reach this object.
     */
    public static DGAdInfo build(DGAdAdapter adapter) {
        DGAdInfo info  = new DGAdInfo();
        info.mAdType = adapter.getAdType();
        info.mPlatform = adapter.getPlatform();
        info.mPlatformId = adapter.getPlatformId();
        info.mSdkPlacementId = adapter.sdkPlacementId();
        info.mPrice = adapter.getPrice();
        info.mGrade = adapter.getGrade();
        info.mIsSubs = adapter.getIsSubs();

        return info;
    }

    public String getTransactionId() {
        // TextUtils.isEmpty treats both null and "" as empty, so an id is made on the first call.
        // For example, platform id "p1" gives a random UUID followed by "-p1", and later calls
        // return that same string.
        if(TextUtils.isEmpty(mTransactionId)){
            mTransactionId = UUID.randomUUID().toString() + "-" + mPlatformId;
        }
        return mTransactionId;
    }
}
