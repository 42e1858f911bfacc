package com.nordenor.android.sdk.view;

/**
 * A rewarded ad.
 */
public abstract class AdWrapper2 extends AdWrapper {

    public AdWrapper2(Object ad) {
        super(ad);
    }
}
