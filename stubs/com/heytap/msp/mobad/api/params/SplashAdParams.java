package com.heytap.msp.mobad.api.params;

import android.view.View;

/**
 * Stand-in for the Heytap ads SDK. The splash draws nothing and answers at once, so the values are
 * not kept.
 */
public class SplashAdParams {

    public static class Builder {
        public Builder setFetchTimeout(int fetchTimeout) {
            return this;
        }

        public Builder setTitle(String title) {
            return this;
        }

        public Builder setDesc(String desc) {
            return this;
        }

        public Builder setBottomArea(View bottomArea) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
