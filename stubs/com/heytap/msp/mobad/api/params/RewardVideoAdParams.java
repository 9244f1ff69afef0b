package com.heytap.msp.mobad.api.params;

/**
 * Stand-in for the Heytap ads SDK. Loads answer at once, so the fetch timeout is not kept.
 */
public class RewardVideoAdParams {

    public static class Builder {
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
