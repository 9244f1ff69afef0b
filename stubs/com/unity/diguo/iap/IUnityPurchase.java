package com.unity.diguo.iap;

/**
 * Stand-in for the game's purchase record.
 */
public interface IUnityPurchase {
    String getOrderId();
}
