/*
 * Marks a full-screen wrapper as rewarded; it adds only a constructor.
 */
package com.nordenor.android.sdk.view;

/**
 * A rewarded ad.
 */
public abstract class RewardedAdWrapper extends AdWrapper {

    public RewardedAdWrapper(Object ad) {
        super(ad);
    }
}
