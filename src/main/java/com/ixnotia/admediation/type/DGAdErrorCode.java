package com.ixnotia.admediation.type;

/**
 * Mediation error codes that adapters report; DGOppo.getError maps the SDK codes onto them.
 */
public enum DGAdErrorCode {
    NO_FILL,
    NO_CONNECTION,
    SERVER_ERROR,
    UNSPECIFIED,
    ADAPTER_CONFIGURATION_ERROR,
    VIDEO_NOT_AVAILABLE,
    VIDEO_PLAYBACK_ERROR,
}
