package com.unity.diguo.iap;

/**
 * Stand-in for the game's product details: price in micros and currency code.
 */
public interface IUnitySkuDetails {
    long getPriceAmountMicros();

    String getPriceCurrencyCode();
}
