// Stand-in for the Tappx SDK: hears an interstitial load, fail, show and dismiss
package com.tappx.sdk.android;

public interface TappxInterstitialListener {
    void onInterstitialLoaded(TappxInterstitial interstitial);

    void onInterstitialLoadFailed(TappxInterstitial interstitial, String error);

    void onInterstitialShown(TappxInterstitial interstitial);

    void onInterstitialDismissed(TappxInterstitial interstitial);
}
