package com.heytap.msp.mobad.api.listener;

/**
 * Stand-in for the Heytap ads SDK.
 */
public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
