package com.ixnotia.admediation.type;

/**
 * Cache group grade of an adapter; every adapter here belongs to the Default group.
 */
public enum DGAdCacheGroupGrade {
    Default,
}
