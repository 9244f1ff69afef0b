package com.ixnotia.admediation.common;

import com.ixnotia.admediation.DGAdDebug;

/**
 * State checks. A failed check is always logged, but throws only when DGAdDebug.ON_DEBUG is on,
 * so release builds carry on with the caller's fallback.
 */
public class DGAdAssert {

    public static void checkState(boolean state, String message) {
        if (!state) {
            DGAdLog.e("%s", message);
            if (DGAdDebug.ON_DEBUG) {
                throw new IllegalStateException(message);
            }
        }
    }
}
