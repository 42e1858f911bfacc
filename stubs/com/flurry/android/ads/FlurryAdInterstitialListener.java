// Stand-in for the Flurry SDK: the callback of its interstitial.
package com.flurry.android.ads;

public interface FlurryAdInterstitialListener {

    void onFetched(FlurryAdInterstitial interstitial);

    void onDisplay(FlurryAdInterstitial interstitial);

    void onClicked(FlurryAdInterstitial interstitial);

    void onClose(FlurryAdInterstitial interstitial);

    void onError(FlurryAdInterstitial interstitial, FlurryAdErrorType errorType, int errorCode);
}
