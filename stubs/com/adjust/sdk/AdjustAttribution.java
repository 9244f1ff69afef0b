package com.adjust.sdk;

/**
 * Stand-in for Adjust's attribution: the network the install is attributed to.
 */
public class AdjustAttribution {
    public String network;
}
