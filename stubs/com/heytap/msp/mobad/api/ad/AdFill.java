package com.heytap.msp.mobad.api.ad;

/**
 * Stand-in for the Heytap ads SDK: the fill rule the ads here share. A non-empty placement id
 * fills; an empty or null one gets the no-fill code.
 */
final class AdFill {
    static final int NO_FILL = 1003;
    static final String NO_FILL_MSG = "no ad for an empty placement id";

    static boolean fills(String posId) {
        return posId != null && !posId.isEmpty();
    }
}
