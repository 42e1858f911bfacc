package com.nordenor.android.sdk.networks.adapters.appnext;

/**
 * The Appnext full-screen formats: a video or a plain interstitial.
 */
public enum AppnextAdType {
    VIDEO,
    INTERSTITIAL
}
