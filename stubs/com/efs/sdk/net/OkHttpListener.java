package com.efs.sdk.net;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Stand-in for the APM OkHttp event listener. There is no monitor to report to, so each call gets
 * OkHttp's no-op listener.
 */
public class OkHttpListener {
    public static EventListener.Factory get() {
        return new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                return EventListener.NONE;
            }
        };
    }
}
