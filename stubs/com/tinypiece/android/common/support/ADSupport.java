package com.tinypiece.android.common.support;

/**
 * Stand-in for the game's ad support, for its ad info: price, currency and whether the ad is
 * rewarded.
 */
public class ADSupport {
    public static class AdInfo {
        private double mPrice;
        private String mCurrency;
        private boolean mRewarded;

        public AdInfo(double price, String currency, boolean rewarded) {
            mPrice = price;
            mCurrency = currency;
            mRewarded = rewarded;
        }

        public double getPrice() {
            return mPrice;
        }

        public String getCurrency() {
            return mCurrency;
        }

        public boolean isRewardedAd() {
            return mRewarded;
        }
    }
}
