package com.nordenor.android.sdk.nativeads;

/**
 * The app's listener for a native ad.
 */
public interface ClientNativeAdListener {

    /**
     * Each callback gets the native ad it concerns.
     */
    void onReceivedAd(AdClientNativeAd nativeAd);

    void onFailedToReceiveAd(AdClientNativeAd nativeAd, String message);

    void onClickedAd(AdClientNativeAd nativeAd);

    void onShowAd(AdClientNativeAd nativeAd);
}
